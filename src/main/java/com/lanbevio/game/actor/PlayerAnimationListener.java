/*
 * Watches the player's animation events and compares each one by reference with owner.deathEvent;
 * only that instance sets owner.dead, and other events are ignored.
 */
package com.lanbevio.game.actor;

import com.a.a.AnimationStateListener;
import com.a.a.y;

/**
 * Marks the player dead when the death animation fires the "dead" event, which lets the level
 * show the game over.
 */
final class PlayerAnimationListener implements AnimationStateListener {
	private final Player owner;

	PlayerAnimationListener(Player owner) {
		this.owner = owner;
	}

	@Override
	public void event(int trackIndex, y event) {
		if (event == owner.deathEvent) owner.dead = true;
	}
}
