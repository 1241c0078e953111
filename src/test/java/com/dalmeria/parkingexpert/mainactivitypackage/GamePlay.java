package com.dalmeria.parkingexpert.mainactivitypackage;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.dalmeria.parkingexpert.R;
import com.dalmeria.parkingexpert.TestHost;
import com.dalmeria.parkingexpert.physics.world.PhysicsWorld;

import javax.microedition.khronos.opengles.GL10;

import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Plays the host's part in a game: starts MainMenu for a level as MenuScreen does, runs its loading
 * task, then acts as the GL thread (renderer calls with a GL10 that does nothing) and as the touch
 * screen (MotionEvents to the GameSurface) on a 960x600 surface, 10 px per world unit.
 */
final class GamePlay {

	static final float[] ACCELERATOR = { 100, 150 }, PAUSE = { 910, 40 },
			RESTART = { 880, 150 }, LEVEL_SELECT = { 880, 230 }, YES = { 370, 370 }, OK = { 480, 400 };

	final MainMenu activity;
	final GL10 gl = TestHost.noOpGl();

	GamePlay(int level) {
		MenuScreen.currentLevel = level;
		MainMenu.level = null;
		GameIntroScreen.renderer = new GameRenderer(RuntimeEnvironment.getApplication());
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		activity = Robolectric.buildActivity(MainMenu.class).setup().get();
		idle();
		GameIntroScreen.renderer.onSurfaceCreated(gl, null);
		GameIntroScreen.renderer.onSurfaceChanged(gl, 960, 600);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	GameSurface surface() {
		return (GameSurface) ((LinearLayout) activity.findViewById(R.id.gameContainer)).getChildAt(0);
	}

	PhysicsWorld world() {
		return MainMenu.level.getPhysicsWorld();
	}

	void frames(int count) {
		for (int i = 0; i < count; i++) {
			GameIntroScreen.renderer.onDrawFrame(gl);
		}
		idle();
	}

	void touch(int action, float[] at) {
		long now = SystemClock.uptimeMillis();
		surface().onTouchEvent(MotionEvent.obtain(now, now, action, at[0], at[1], 0));
	}

	/** Sends a touch of several fingers: the finger at at[i] has the pointer id ids[i]. */
	void touch(int action, int[] ids, float[]... at) {
		MotionEvent.PointerProperties[] fingers = new MotionEvent.PointerProperties[ids.length];
		MotionEvent.PointerCoords[] places = new MotionEvent.PointerCoords[ids.length];
		for (int i = 0; i < ids.length; i++) {
			fingers[i] = new MotionEvent.PointerProperties();
			fingers[i].id = ids[i];
			places[i] = new MotionEvent.PointerCoords();
			places[i].x = at[i][0];
			places[i].y = at[i][1];
		}
		long now = SystemClock.uptimeMillis();
		surface().onTouchEvent(MotionEvent.obtain(now, now, action, ids.length, fingers, places, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	void tap(float[] at) {
		touch(MotionEvent.ACTION_DOWN, at);
		touch(MotionEvent.ACTION_UP, at);
	}

	/** Moves the car and its wheels as one so that the car's centre is at target. */
	void moveCarTo(Vec2 target) {
		turnCarTo(target, 0);
	}

	/** Turns the car and its wheels as one by turn radians about the car's centre, then moves it to target. */
	void turnCarTo(Vec2 target, float turn) {
		Vec2 centre = world().getBody("car").getWorldCenter();
		float cos = (float) Math.cos(turn), sin = (float) Math.sin(turn);
		for (String name : new String[] { "car", "left_wheel", "right_wheel", "left_rear_wheel", "right_rear_wheel" }) {
			Body body = world().getBody(name);
			Vec2 arm = body.getPosition().sub(centre);
			body.setXForm(new Vec2(target.x + cos * arm.x - sin * arm.y, target.y + sin * arm.x + cos * arm.y),
					body.getAngle() + turn);
			body.setLinearVelocity(new Vec2());
		}
	}

	/**
	 * Waits, as the fade and timer threads need, for the next activity this game starts, drawing
	 * frames while the game surface runs.
	 */
	Intent awaitNextActivity() throws InterruptedException {
		for (int i = 0; i < 150; i++) {
			if (MainMenu.isGameRunning) {
				GameIntroScreen.renderer.onDrawFrame(gl);
			}
			idle();
			Intent next = shadowOf(activity).getNextStartedActivity();
			if (next != null) {
				return next;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no activity started");
	}
}
