/*
 * An item placed at x 0 and y -120 that moves down by the given speed, finishes once it is past y
 * 900 and draws propSprites[10].
 */
package sr.car.sprite;

import android.graphics.Canvas;

public final class BridgeItem extends EffectBase {

	public BridgeItem() {
		this.finished = false;
		this.posX = 0.0F;
		this.posY = -120.0F;
	}

	@Override
	public final void update(float speed) {
		if (!this.finished) {
			// The check runs before the move, so the item takes one more step after it crosses
			// 900.
			if (this.posY > 900.0F) {
				this.finished = true;
			}

			this.posY += speed;
		}

	}

	@Override
	public final void draw(Canvas canvas) {
		if (!this.finished) {
			ObstacleManager.propSprites[10].drawRotated(canvas, this.posX, this.posY, 0.0F);
		}

	}
}
