package sr.car.items;

import android.graphics.Canvas;
import android.graphics.RectF;

import sr.car.game.GameScreen;

/**
 * Obstacle placed at a given start position that only leaves downward, past y 830.
 */
public final class ItemDropA extends Vehicle {

	/**
	 * The speed passed up is always 0, and init adds nothing to slotCount for this lane.
	 */
	public ItemDropA(float top, int type) {
		super(top, 0, type);
	}

	@Override
	public final void init() {
		this.bodyBox = new RectF();
		this.attackBox = new RectF();
		this.health = 8;
		this.frameWidth = NpcManager.sprites[17].width;
		this.frameHeight = NpcManager.sprites[17].height;
		this.imageKind = 10;
	}

	@Override
	public final void update() {
		if (this.dead) {
			// Park the boxes off screen so nothing can collide with them.
			this.bodyBox.set(-100, -100, -100, -100);
			this.attackBox.set(-200, -200, -200, -200);
		} else {
			this.posY += GameScreen.gameResult.speed - this.speed;
			if (!this.paused || !this.dead) {
				// The hit box is inset 5 and 3 and is 30 by 89, for example from x plus 5 to x
				// plus 35.
				this.bodyBox.set(this.posX + 5, this.posY + 3, this.posX + 35, this.posY + 92);
				this.attackBox.set(this.posX, this.posY - 50, this.posX + this.frameWidth, this.posY);
			}
			// Only slotBusy is released here, since slotCount was never raised for this item.
			if (this.posY > 830) {
				this.dead = true;
				NpcManager.slotBusy[this.typeIndex]--;
			}
		}
	}

	@Override
	public final void draw(Canvas canvas) {
		if (!this.dead) {
			super.draw(canvas);
			NpcManager.sprites[17].drawRotated(canvas, this.posX, this.posY, this.scale);
		}
	}
}
