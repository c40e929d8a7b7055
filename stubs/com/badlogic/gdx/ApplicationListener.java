// Stand-in for libGDX ApplicationListener: the game's lifecycle callbacks, driven by AndroidApplication.
package com.badlogic.gdx;

public interface ApplicationListener {
	void create();

	void resize(int width, int height);

	void render();

	void pause();

	void resume();

	void dispose();
}
