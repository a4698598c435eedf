/*
 * A panel that enters at y 810 with its own speed, counts itself in NpcManager.slotCount on init
 * and draws NpcManager.sprites[16]. Each update moves it by road speed minus its speed and
 * rebuilds its body box and attack strip. Leaving the band from -100 to 850 marks it dead and
 * gives back its slotBusy and slotCount entries.
 */
package sr.car.items;

import android.graphics.Canvas;
import android.graphics.RectF;

import sr.car.game.GameScreen;

public final class ItemPanelE extends Vehicle {

	public ItemPanelE(int speed, int type) {
		super(810, speed, type);
	}

	@Override
	public final void init() {
		this.bodyBox = new RectF();
		this.attackBox = new RectF();
		NpcManager.slotCount[this.typeIndex]++;
		this.frameWidth = NpcManager.sprites[16].width;
		this.frameHeight = NpcManager.sprites[16].height;
		this.health = 5;
		this.imageKind = 5;
	}

	@Override
	public final void update() {
		if (this.dead) {
			// Park the boxes off screen so nothing can collide with them.
			this.bodyBox.set(-100, -100, -100, -100);
			this.attackBox.set(-200, -200, -200, -200);
		} else {
			// Example: road speed 10 and panel speed 15 give a step of -5, so from 810 it passes
			// -100 after 183 ticks.
			this.posY += GameScreen.gameResult.speed - this.speed;
			if (!this.paused || !this.dead) {
				this.bodyBox.set(this.posX, this.posY, this.posX + 37, this.posY + 77);
				// The attack strip is the 50 pixels directly above the panel, as wide as its
				// sprite.
				this.attackBox.set(this.posX, this.posY - 50, this.posX + this.frameWidth, this.posY);
			}
			// Runs once, since the dead branch above stops any further decrement of the lane
			// counters.
			if (this.posY < -100 || this.posY > 850) {
				this.dead = true;
				NpcManager.slotBusy[this.typeIndex]--;
				NpcManager.slotCount[this.typeIndex]--;
			}
		}
	}

	@Override
	public final void draw(Canvas canvas) {
		if (!this.dead) {
			super.draw(canvas);
			NpcManager.sprites[16].drawRotated(canvas, this.posX, this.posY, this.scale);
		}
	}
}
