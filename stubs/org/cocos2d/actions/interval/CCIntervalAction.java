// Stand-in for the cocos2d-android engine: an action that lasts a given time.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.CCNode;

public abstract class CCIntervalAction extends CCAction {
	protected final float duration;
	private float elapsed;
	private boolean started;

	protected CCIntervalAction(float duration) {
		this.duration = duration;
	}

	@Override
	public void start(CCNode aTarget) {
		super.start(aTarget);
		elapsed = 0;
		started = true;
	}

	@Override
	public void step(float dt) {
		elapsed += dt;
		update(duration <= 0 ? 1 : Math.min(1, elapsed / duration));
	}

	/** t runs from 0 to 1 over the duration. */
	protected void update(float t) {
	}

	@Override
	public boolean isDone() {
		return started && elapsed >= duration;
	}
}
