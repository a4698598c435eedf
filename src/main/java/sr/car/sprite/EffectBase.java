package sr.car.sprite;

import android.graphics.Canvas;
import android.graphics.RectF;

/**
 * Base for scrolling road items; finished items are dropped by ObstacleManager.draw.
 */
public class EffectBase {

	public float posX;

	public float posY;

	public boolean finished;

	public RectF hitBox;

	public int kind;

	/**
	 * The check comes before the move, so an item ends one frame after passing 900.
	 */
	public void update(float speed) {
		if (!this.finished) {
			if (this.posY > 900.0F) {
				this.finished = true;
			}

			this.posY += speed;
		}

	}

	public void draw(Canvas canvas) {
		if (this.finished) {
			;
		}

	}
}
