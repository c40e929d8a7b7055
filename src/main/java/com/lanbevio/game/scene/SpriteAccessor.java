/*
 * getValues reports two values and setValues writes both back. tweenType is ignored, so every
 * sprite tween through this accessor moves x and y together.
 */
package com.lanbevio.game.scene;

import a.a.TweenAccessor;
import com.badlogic.gdx.graphics.g2d.s;

/**
 * Tweens a sprite's position: values are x and y.
 */
public final class SpriteAccessor implements TweenAccessor<s> {

	@Override
	public int getValues(s target, int tweenType, float[] returnValues) {
		returnValues[0] = target.b();
		returnValues[1] = target.c();
		return 2;
	}

	@Override
	public void setValues(s target, int tweenType, float[] newValues) {
		target.b(newValues[0], newValues[1]);
	}
}
