// Stand-in for libGDX's ParticleEffect: a small subset of its .p text format, drawn with atlas regions.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class ParticleEffect {
	private static final Random RANDOM = new Random();
	private final List<Emitter> emitters = new ArrayList<>();

	/** Emitters are separated by blank lines; image paths name atlas regions. */
	public void load(FileHandle file, TextureAtlas atlas) {
		emitters.clear();
		Map<String, String> v = null;
		String section = "";
		for (String line : (file.readString() + "\n").split("\r?\n", -1)) {
			String s = line.trim();
			if (s.isEmpty()) {
				if (v != null) emitters.add(new Emitter(v, atlas));
				v = null;
			} else if (v == null) {
				v = new HashMap<>();
			} else if (s.startsWith("- ") && s.endsWith(" -")) {
				section = s.substring(2, s.length() - 2).trim();
			} else if (s.indexOf(':') > 0) {
				v.put(section + "." + s.substring(0, s.indexOf(':')).trim(), s.substring(s.indexOf(':') + 1).trim());
			} else {
				v.put(section, s);
			}
		}
	}

	public void start() {
		for (Emitter e : emitters) e.start();
	}

	public void update(float delta) {
		for (Emitter e : emitters) e.update(delta);
	}

	public void setPosition(float x, float y) {
		for (Emitter e : emitters) {
			e.x = x;
			e.y = y;
		}
	}

	public void draw(Batch batch) {
		for (Emitter e : emitters)
			for (float[] p : e.particles) {
				float t = p[5] / p[4], w = p[6], h = w * e.image.rh / e.image.rw;
				// fades in and out over its life
				batch.draw(e.image, p[0] - w / 2, p[1] - h / 2, w / 2, h / 2, w, h, 1, 1, p[7] + p[8] * t, 1, 1, 1,
						(float) Math.sin(Math.PI * t));
			}
	}

	private static float random(float min, float max) {
		return min + RANDOM.nextFloat() * (max - min);
	}

	/**
	 * One emitter. Count min/max: particles kept alive at least / at most; Duration lowMin: ms of
	 * emission, over again when Options continuous is true; Emission: particles per second; Life: ms;
	 * X/Y Offset lowMin: spawn centre from the position; Spawn Width/Height: the spawn rectangle;
	 * Scale: size; Velocity: speed; Angle: direction in degrees; Rotation: degrees turned over a life.
	 */
	private static final class Emitter {
		final TextureRegion image;
		final int min, max;
		final float duration, emission, lifeMin, lifeMax, offX, offY, spawnW, spawnH, sizeMin, sizeMax, speedMin, speedMax,
				angleMin, angleMax, rotMin, rotMax;
		final boolean continuous;
		/** x, y, vx, vy, life, age, size, rotation, turn */
		final List<float[]> particles = new ArrayList<>();
		float x, y, timer, due;
		boolean on;

		Emitter(Map<String, String> v, TextureAtlas atlas) {
			String path = v.get("Image Path").replace('\\', '/');
			String name = path.substring(path.lastIndexOf('/') + 1);
			if (name.lastIndexOf('.') > 0) name = name.substring(0, name.lastIndexOf('.'));
			image = atlas.findRegion(name);
			if (image == null) throw new IllegalArgumentException("SpriteSheet missing image: " + name);
			min = (int) get(v, "Count.min");
			max = (int) get(v, "Count.max");
			duration = get(v, "Duration.lowMin") / 1000;
			emission = random(get(v, "Emission.highMin"), get(v, "Emission.highMax"));
			lifeMin = get(v, "Life.highMin") / 1000;
			lifeMax = get(v, "Life.highMax") / 1000;
			offX = get(v, "X Offset.lowMin");
			offY = get(v, "Y Offset.lowMin");
			spawnW = get(v, "Spawn Width.highMin");
			spawnH = get(v, "Spawn Height.highMin");
			sizeMin = get(v, "Scale.highMin");
			sizeMax = get(v, "Scale.highMax");
			speedMin = get(v, "Velocity.highMin");
			speedMax = get(v, "Velocity.highMax");
			angleMin = get(v, "Angle.highMin");
			angleMax = get(v, "Angle.highMax");
			rotMin = get(v, "Rotation.highMin");
			rotMax = get(v, "Rotation.highMax");
			continuous = "true".equals(v.get("Options.continuous"));
			on = continuous;
		}

		private static float get(Map<String, String> v, String key) {
			String s = v.get(key);
			return s == null ? 0 : Float.parseFloat(s);
		}

		void start() {
			on = true;
			timer = 0;
			due = 0;
		}

		void update(float delta) {
			for (int i = particles.size() - 1; i >= 0; i--) {
				float[] p = particles.get(i);
				p[5] += delta;
				if (p[5] >= p[4]) {
					particles.remove(i);
					continue;
				}
				p[0] += p[2] * delta;
				p[1] += p[3] * delta;
			}
			if (!on) return;
			timer += delta;
			if (timer >= duration) {
				if (continuous) timer = 0;
				else on = false;
			}
			due += emission * delta;
			while (particles.size() < max && (due >= 1 || particles.size() < min)) {
				if (due >= 1) due--;
				float speed = random(speedMin, speedMax);
				double angle = Math.toRadians(random(angleMin, angleMax));
				particles.add(new float[] { x + offX + random(-spawnW, spawnW) / 2, y + offY + random(-spawnH, spawnH) / 2,
						speed * (float) Math.cos(angle), speed * (float) Math.sin(angle), random(lifeMin, lifeMax), 0,
						random(sizeMin, sizeMax), random(0, 360), random(rotMin, rotMax) });
			}
			due = Math.min(due, 1);
		}
	}
}
