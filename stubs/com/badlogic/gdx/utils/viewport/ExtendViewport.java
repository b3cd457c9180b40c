// Stand-in for the stage's libGDX viewport: 640 wide, at least 960 high (taller on taller screens), letterboxed on wider ones.
package com.badlogic.gdx.utils.viewport;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;

public class ExtendViewport {
	public final OrthographicCamera camera = new OrthographicCamera((byte) 0);
	public float worldHeight = 960, scale = 1;
	/** the viewport's rectangle on the screen, in pixels, y from the bottom */
	public int screenX, screenY, screenWidth, screenHeight;

	public ExtendViewport() {
		camera.viewportWidth = 640;
		camera.viewportHeight = 960;
		camera.position.set(320, 480, 0);
		if (Gdx.graphics != null)
			update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
	}

	/** update to the screen size */
	public void update(int w, int h) {
		if (w <= 0 || h <= 0)
			return;
		worldHeight = Math.max(960, 640f * h / w);
		scale = Math.min(w / 640f, h / worldHeight);
		screenWidth = Math.round(640 * scale);
		screenHeight = Math.round(worldHeight * scale);
		screenX = (w - screenWidth) / 2;
		screenY = (h - screenHeight) / 2;
		camera.viewportHeight = worldHeight;
		camera.position.set(320, worldHeight / 2, 0);
		camera.screenHeight = h;
		camera.update();
	}
}
