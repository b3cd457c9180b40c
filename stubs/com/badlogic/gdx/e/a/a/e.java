// Stand-in for libGDX's MoveByAction.
package com.badlogic.gdx.e.a.a;

public class e extends q {
	float amountX, amountY, last;

	@Override
	protected void begin() {
		last = 0;
	}

	@Override
	protected void b(float percent) {
		float step = percent - last;
		last = percent;
		a.a(a.i() + amountX * step, a.j() + amountY * step);
	}
}
