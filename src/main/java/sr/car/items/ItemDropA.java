package sr.car.items;

import android.graphics.Canvas;
import android.graphics.RectF;

import sr.car.game.GameScreen;

/**
 * Obstacle placed at a given start position that only leaves downward, past y 830.
 */
public final class ItemDropA extends Vehicle {

	/**
	 * The lane passed up is always 0, and init adds nothing to slotCount for it.
	 */
	public ItemDropA(float start, int rideDriver) {
		super(start, 0, rideDriver);
	}

	@Override
	public final void init() {
		this.hitBox = new RectF();
		this.aheadBox = new RectF();
		this.rideBy = 8;
		this.width = NpcManager.sprites[17].width;
		this.height = NpcManager.sprites[17].height;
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
				// The hit box is inset 5 and 3 and is 30 by 89, for example from x plus 5 to x
				// plus 35.
				this.hitBox.set(this.x + 5, this.y + 3, this.x + 35, this.y + 92);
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
			NpcManager.sprites[17].drawRotated(canvas, this.x, this.y, this.scale);
		}
	}
}
