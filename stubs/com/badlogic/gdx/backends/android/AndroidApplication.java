// Stand-in for libGDX AndroidApplication: an Activity that sets up Gdx, runs the listener's frames every
// 16 ms on the main Looper, feeds touch and key events to Input and maps the lifecycle to the listener.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.g;

public class AndroidApplication extends Activity {
	private static final long FRAME_MS = 16;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable frame = this::frame;
	private ApplicationListener listener;
	private Graphics graphics;
	private Input input;
	private boolean paused;
	private long lastFrame;

	/** initialize(listener, config) */
	public void a(ApplicationListener listener, c config) {
		this.listener = listener;
		graphics = new Graphics();
		input = new Input();
		com.badlogic.gdx.c.a_2.assets = getAssets();
		g.a = Gdx.app = new Application(this);
		g.b = graphics;
		g.d = Gdx.input = input;
		g.e = Gdx.files = new Files();
		listener.create();
		// The size is always 800x480 here, whatever the screen; libGDX reports the real surface
		// size.
		listener.resize(Graphics.WIDTH, Graphics.HEIGHT);
		start();
	}

	private void start() {
		lastFrame = 0;
		handler.postDelayed(frame, FRAME_MS);
	}

	/** frame(): none after the activity has finished */
	private void frame() {
		if (isFinishing()) return;
		long now = SystemClock.uptimeMillis();
		// The delta is 1/60 s on the first frame after a start and is capped at 100 ms; libGDX
		// reports the measured gap without a cap.
		graphics.setDelta(lastFrame == 0 ? 1 / 60f : Math.min(now - lastFrame, 100) / 1000f);
		lastFrame = now;
		input.processEvents();
		listener.render();
		DrawLog.endFrame();
		handler.postDelayed(frame, FRAME_MS);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		int action = ev.getActionMasked(), idx = ev.getActionIndex();
		if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
			touch(Input.TOUCH_DOWN, ev, idx);
		} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) {
			touch(Input.TOUCH_UP, ev, idx);
		} else if (action == MotionEvent.ACTION_MOVE) {
			for (int i = 0; i < ev.getPointerCount(); i++) touch(Input.TOUCH_DRAGGED, ev, i);
		}
		return true;
	}

	private void touch(int type, MotionEvent ev, int idx) {
		input.post(type, (int) ev.getX(idx), (int) ev.getY(idx), ev.getPointerId(idx));
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent ev) {
		if (ev.getKeyCode() == KeyEvent.KEYCODE_BACK && !input.isCatchBackKey()) return super.dispatchKeyEvent(ev);
		if (ev.getAction() == KeyEvent.ACTION_DOWN) input.post(Input.KEY_DOWN, ev.getKeyCode(), 0, 0);
		else if (ev.getAction() == KeyEvent.ACTION_UP) input.post(Input.KEY_UP, ev.getKeyCode(), 0, 0);
		return true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		handler.removeCallbacks(frame);
		paused = true;
		listener.pause();
	}

	/** the listener resumes after a pause, not on the first start */
	@Override
	protected void onResume() {
		super.onResume();
		if (paused) {
			paused = false;
			listener.resume();
			start();
		}
	}

	@Override
	protected void onDestroy() {
		listener.dispose();
		super.onDestroy();
	}
}
