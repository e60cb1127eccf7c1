// Stand-in for the cocos2d-android engine: holds the running actions and steps them each frame.
package org.cocos2d.actions;

import java.util.ArrayList;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.CCNode;

public class CCActionManager {
	private static final CCActionManager shared = new CCActionManager();
	private final ArrayList<CCAction> actions = new ArrayList<CCAction>();

	public static CCActionManager sharedManager() {
		return shared;
	}

	public void addAction(CCAction action) {
		if (!actions.contains(action))
			actions.add(action);
	}

	public void removeAllActions() {
		actions.clear();
	}

	public void removeAllActions(CCNode target) {
		actions.removeIf(a -> a.getTarget() == target);
	}

	/** Steps each action whose node runs; a finished one is dropped. */
	public void tick(float dt) {
		for (CCAction a : new ArrayList<CCAction>(actions)) {
			if (!actions.contains(a) || !a.getTarget().isRunning())
				continue;
			a.step(dt);
			if (a.isDone())
				actions.remove(a);
		}
	}
}
