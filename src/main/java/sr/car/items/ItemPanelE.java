package sr.car.items;

import android.graphics.Canvas;
import android.graphics.RectF;

import sr.car.game.GameScreen;

/**
 * Fixed-lane obstacle using sprite 16; it frees its lane slot once it leaves the band from -100 to
 * 850.
 */
public final class ItemPanelE extends Vehicle {

	public ItemPanelE(int rideLine, int rideDriver) {
		super(810, rideLine, rideDriver);
	}

	@Override
	public final void init() {
		this.hitBox = new RectF();
		this.aheadBox = new RectF();
		// Counted here and released in update when the panel scrolls out, so init must run once
		// per instance.
		NpcManager.slotCount[this.lane]++;
		this.width = NpcManager.sprites[16].width;
		this.height = NpcManager.sprites[16].height;
		this.rideBy = 5;
		this.impact = 5;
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
				// The hit box is a fixed 37 by 77 rather than the sprite size, so it must change
				// when the art does.
				this.hitBox.set(this.x, this.y, this.x + 37, this.y + 77);
				this.aheadBox.set(this.x, this.y - 50, this.x + this.width, this.y);
			}
			// Runs once, since the removed branch above stops any further decrement of the lane
			// counters.
			if (this.y < -100 || this.y > 850) {
				this.removed = true;
				NpcManager.slotBusy[this.lane]--;
				NpcManager.slotCount[this.lane]--;
			}
		}
	}

	@Override
	public final void draw(Canvas canvas) {
		if (!this.removed) {
			super.draw(canvas);
			NpcManager.sprites[16].drawRotated(canvas, this.x, this.y, this.scale);
		}
	}
}
