/*
 * An item that starts at y -170 on the left edge (x -60) or the right edge (x 400), falls at the
 * given speed and finishes past y 900, drawn with the propSprites entry indexed by its variant.
 */
package sr.car.sprite;

import android.graphics.Canvas;

import sr.car.media.GameUtils;

public final class RandomItem extends EffectBase {

	private int variant;

	public RandomItem() {
		this.finished = false;
		int side = GameUtils.randomInt(0, 1);
		this.variant = GameUtils.randomInt(0, 3);
		if (this.variant < 4) {
			if (side == 0) {
				this.posX = -60.0F;
			} else {
				this.posX = 400.0F;
			}
		} else if (this.variant == 5) {
			this.posX = -2.0F;
		} else if (this.variant == 4) {
			this.posX = 442.0F;
		}

		this.posY = -170.0F;
	}

	@Override
	public final void update(float speed) {
		if (!this.finished) {
			// Moves before the check, unlike the base class, so it finishes on the same tick it
			// crosses 900.
			this.posY += speed;
			if (this.posY > 900.0F) {
				this.finished = true;
			}
		}

	}

	@Override
	public final void draw(Canvas canvas) {
		if (!this.finished) {
			ObstacleManager.propSprites[this.variant].drawRotated(canvas, this.posX, this.posY,
					0.0F);
		}

	}
}
