package com.synevex.jewelsblast;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.synevex.manager.Screen;
import com.synevex.manager.ScreenManager;
import com.synevex.manager.SoundManager;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import com.badlogic.gdx.scenes.scene2d.Group;

/** Starts the game as the launcher does and plays it through the screen: frames, taps, the Back key. */
public final class GameDriver {
	public final ActivityController<PikachuActivity> controller = fresh().setup();
	public final PikachuActivity activity = controller.get();

	/** The game's singletons outlive a test in this JVM: start without them, as a new process does. */
	private static ActivityController<PikachuActivity> fresh() {
		ReflectionHelpers.setStaticField(ScreenManager.class, "instance", null);
		ReflectionHelpers.setStaticField(SoundManager.class, "instance", null);
		return Robolectric.buildActivity(PikachuActivity.class);
	}

	/** Plays frames for that many seconds of the main looper's clock. */
	public GameDriver play(double seconds) {
		for (long ms = Math.round(seconds * 1000); ms > 0; ms -= 16)
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(16, ms)));
		return this;
	}

	public Screen screen() {
		return ReflectionHelpers.getField(ScreenManager.getInstance().getGame(), "screen");
	}

	/** The stage that takes the input now. */
	public Stage stage() {
		return (Stage) Gdx.input.processor;
	}

	/** Every visible actor of that type on the stage, in drawing order. */
	public <T> List<T> find(Class<T> type) {
		List<T> found = new ArrayList<>();
		collect(ReflectionHelpers.getField(stage(), "root"), type, found);
		return found;
	}

	private static <T> void collect(Actor actor, Class<T> type, List<T> found) {
		if (!actor.visible)
			return;
		if (type.isInstance(actor))
			found.add(type.cast(actor));
		if (actor instanceof Group)
			for (Actor child : new ArrayList<>(((Group) actor).children))
				collect(child, type, found);
	}

	/** The topmost visible actor that draws the atlas region of that name, or null. */
	public Actor region(String name) {
		Actor hit = null;
		for (Actor actor : find(Actor.class))
			for (Class<?> c = actor.getClass(); c != Actor.class; c = c.getSuperclass())
				if (ReflectionHelpers.hasField(c, "region")) {
					Object region = ReflectionHelpers.getField(actor, "region");
					if (region instanceof TextureAtlas.AtlasRegion && name.equals(((TextureAtlas.AtlasRegion) region).name))
						hit = actor;
					break;
				}
		return hit;
	}

	/** Taps the middle of the actor and lets the game answer. */
	public GameDriver tap(Actor actor) {
		float x = actor.getWidth() / 2, y = actor.getHeight() / 2;
		for (Actor a = actor; a != null; a = a.parent) {
			x += a.getX();
			y += a.getY();
		}
		return tapWorld(x, y);
	}

	public GameDriver tapRegion(String name) {
		Actor actor = region(name);
		if (actor == null)
			throw new AssertionError("nothing on screen draws " + name);
		return tap(actor);
	}

	/** Taps the stage's world point (x, y): y goes up, as the game places things. */
	public GameDriver tapWorld(float x, float y) {
		ExtendViewport viewport = stage().getViewport();
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		view = ((ViewGroup) view).getChildAt(0);
		float sx = viewport.screenX + x * viewport.scale;
		float sy = view.getHeight() - (viewport.screenY + y * viewport.scale);
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, sx, sy, 0));
		play(0.05);
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, sx, sy, 0));
		return play(0.05);
	}

	public GameDriver back() {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		return play(0.1);
	}
}
