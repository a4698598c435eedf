package sr.car.effect;

import android.graphics.Canvas;

import sr.car.media.Sprite;

/**
 * One frame animation played once at a fixed place; EffectManager drops it when its frames run
 * out.
 */
public final class Effect {
	private final Sprite[] frames;
	private final float x, y;
	private int frame;

	public Effect(Sprite[] frames, float x, float y) {
		this.frames = frames;
		this.x = x;
		this.y = y;
	}

	/**
	 * Steps to the next frame; false once the last one has been shown.
	 */
	final boolean update() {
		// Pre-increment: with 16 frames this returns true 15 times, then false. Draw must not run
		// after false, since frame would equal the length.
		return ++frame < frames.length;
	}

	final void draw(Canvas canvas) {
		frames[frame].drawTransformed(canvas, x, y, null);
	}
}
