package sr.car.items;

import android.graphics.Canvas;
import android.graphics.RectF;

import sr.car.game.GameScreen;

/**
 * Long obstacle placed at a given start position that only leaves downward, past y 830.
 */
public final class ItemDropD extends Vehicle {

	public ItemDropD(float start, int rideDriver) {
		super(start, 0, rideDriver);
	}

	@Override
	public final void init() {
		this.hitBox = new RectF();
		this.aheadBox = new RectF();
		this.width = NpcManager.sprites[20].width;
		this.height = NpcManager.sprites[20].height;
		// This one is heavier than the other drops, with a higher rideBy and impact.
		this.rideBy = 10;
		this.impact = 15;
	}

	@Override
	public final void update() {
		if (this.removed) {
			// Park the boxes off screen so nothing can collide with them.
			this.hitBox.set(-100, -100, -100, -100);
			this.aheadBox.set(-200, -200, -200, -200);
		} else {
			this.y += GameScreen.gameResult.distance - this.rideTo;
			if (!this.paused || !this.removed) {
				// The tall hit box is 43 by 194 and follows the long sprite, so it must change
				// when the art does.
				this.hitBox.set(this.x + 5, this.y, this.x + 48, this.y + 194);
				this.aheadBox.set(this.x, this.y - 50, this.x + this.width, this.y);
			}
			// Only slotBusy is released here, since slotCount was never raised for this item.
			if (this.y > 830) {
				this.removed = true;
				NpcManager.slotBusy[this.lane]--;
			}
		}
	}

	@Override
	public final void draw(Canvas canvas) {
		if (!this.removed) {
			super.draw(canvas);
			NpcManager.sprites[20].drawRotated(canvas, this.x, this.y, this.scale);
		}
	}
}
