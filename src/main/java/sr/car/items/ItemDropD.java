/*
 * A drop that falls at the full road speed, since its own speed is fixed at 0, and is drawn with
 * NpcManager.sprites[20]. Each update moves it, rebuilds its body box and a 50-pixel attack strip
 * above it, and once it passes y 830 it is marked dead and releases its lane in
 * NpcManager.slotBusy without touching slotCount.
 */
package sr.car.items;

import android.graphics.Canvas;
import android.graphics.RectF;

import sr.car.game.GameScreen;

public final class ItemDropD extends Vehicle {

	public ItemDropD(float top, int type) {
		super(top, 0, type);
	}

	@Override
	public final void init() {
		this.bodyBox = new RectF();
		this.attackBox = new RectF();
		this.frameWidth = NpcManager.sprites[20].width;
		this.frameHeight = NpcManager.sprites[20].height;
		// This one is heavier than the other drops, with more health and impact.
		this.health = 10;
		this.imageKind = 15;
	}

	@Override
	public final void update() {
		if (this.dead) {
			// Park the boxes off screen so nothing can collide with them.
			this.bodyBox.set(-100, -100, -100, -100);
			this.attackBox.set(-200, -200, -200, -200);
		} else {
			// With a speed of 0 the step is the road speed itself; at road speed 12 it moves 12
			// pixels down per tick.
			this.posY += GameScreen.gameResult.speed - this.speed;
			if (!this.paused || !this.dead) {
				// The body box is 194 tall, about twice the height of the other drops' boxes.
				this.bodyBox.set(this.posX + 5, this.posY, this.posX + 48, this.posY + 194);
				this.attackBox.set(this.posX, this.posY - 50, this.posX + this.frameWidth, this.posY);
			}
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
			NpcManager.sprites[20].drawRotated(canvas, this.posX, this.posY, this.scale);
		}
	}
}
