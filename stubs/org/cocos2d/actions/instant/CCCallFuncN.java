// Stand-in for the cocos2d-android engine: calls target.selector(node) by reflection when it starts.
package org.cocos2d.actions.instant;

import java.lang.reflect.Method;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.CCNode;

public class CCCallFuncN extends CCAction {
	private final Object callTarget;
	private final String selector;
	private boolean done;

	private CCCallFuncN(Object callTarget, String selector) {
		this.callTarget = callTarget;
		this.selector = selector;
	}

	public static CCCallFuncN action(Object target, String selector) {
		return new CCCallFuncN(target, selector);
	}

	@Override
	public void start(CCNode aTarget) {
		super.start(aTarget);
		done = true;
		Method m;
		try {
			m = callTarget.getClass().getMethod(selector, Object.class);
		} catch (NoSuchMethodException e) {
			return; // a selector the target lacks does nothing
		}
		try {
			m.invoke(callTarget, aTarget);
		} catch (ReflectiveOperationException e) {
			// A reflective call that fails is rethrown here as a RuntimeException. The engine's
			// version prints the error and carries on.
			throw new RuntimeException(e);
		}
	}

	@Override
	public void step(float dt) {
	}

	@Override
	public boolean isDone() {
		return done;
	}
}
