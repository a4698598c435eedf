package sr.car.effect;

import android.graphics.Canvas;

import java.util.ArrayList;

import sr.car.media.GameUtils;
import sr.car.media.Sprite;

/**
 * Plays the one-shot animations of a run: explosions, smoke as the player's health falls and the
 * pickup flash. The frame arrays are static so the sprites that start an effect can reach them.
 */
public final class EffectManager {
	public static Sprite[] explosionFrames, explosionBigFrames, smokeFrames, smokeFramesB, smokeFramesC,
			pickupFrames;
	public ArrayList<Effect> effects = new ArrayList<Effect>();
	private String effectDir = "imgs/effect/";

	public EffectManager() {
		explosionFrames = loadFrames("bao", 4);
		explosionBigFrames = loadFrames("dabao", 4);
		smokeFrames = loadFrames("yan", 3);
		smokeFramesB = loadFrames("yanb", 3);
		smokeFramesC = loadFrames("yanc", 3);
		pickupFrames = loadFrames("jie", 3);
	}

	/**
	 * Each image is shown for four consecutive frames, as the coin images are shown for three.
	 */
	private Sprite[] loadFrames(String name, int count) {
		Sprite[] frames = new Sprite[count * 4];
		for (int i = 0; i < count; i++) {
			Sprite image = new Sprite(GameUtils.loadBitmap(effectDir + name + (i + 1) + ".png"));
			for (int j = 0; j < 4; j++) {
				frames[i * 4 + j] = image;
			}
		}
		return frames;
	}

	public final void update() {
		// Walks backwards so removing a finished effect does not skip the next one.
		for (int i = effects.size() - 1; i >= 0; i--) {
			if (!effects.get(i).update()) {
				effects.remove(i);
			}
		}
	}

	public final void draw(Canvas canvas) {
		for (int i = 0; i < effects.size(); i++) {
			effects.get(i).draw(canvas);
		}
	}

	public final void reset() {
		effects.clear();
	}
}
