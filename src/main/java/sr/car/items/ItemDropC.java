package sr.car.items;

import android.graphics.Canvas;
import android.graphics.RectF;

import sr.car.game.GameScreen;

/**
 * Obstacle placed at a given start position that only leaves downward, past y 830.
 */
public final class ItemDropC extends Vehicle {

	public ItemDropC(float start, int rideDriver) {
		// The lane passed up is always 0, and init adds nothing to slotCount for it.
		super(start, 0, rideDriver);
	}

	@Override
	public final void init() {
		this.hitBox = new RectF();
		this.aheadBox = new RectF();
		this.rideBy = 6;
		this.width = NpcManager.sprites[19].width;
		this.height = NpcManager.sprites[19].height;
		this.impact = 10;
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
				// The hit box is inset 7 and 2 and is 31 by 90, so it must change when the art
				// does.
				this.hitBox.set(this.x + 7, this.y + 2, this.x + 38, this.y + 92);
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
			NpcManager.sprites[19].drawRotated(canvas, this.x, this.y, this.scale);
		}
	}
}
