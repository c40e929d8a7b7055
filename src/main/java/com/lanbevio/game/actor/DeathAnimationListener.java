/*
 * An animation listener given the one event instance to watch. event() compares by reference and,
 * on a match, sets the owner's hidden flag; every other event is ignored.
 */
package com.lanbevio.game.actor;

import com.a.a.AnimationStateListener;
import com.a.a.y;

/**
 * Hides a killed enemy when its death animation fires the "dead" event; the level then removes it.
 */
final class DeathAnimationListener implements AnimationStateListener {
	private final Character owner;
	private final y deadEvent;

	DeathAnimationListener(Character owner, y deadEvent) {
		this.owner = owner;
		this.deadEvent = deadEvent;
	}

	@Override
	public void event(int trackIndex, y event) {
		if (event == deadEvent) owner.hidden = true;
	}
}
