package sr.car.items;

import android.graphics.Canvas;
import android.graphics.RectF;
import sr.car.game.GameScreen;

/**
 * Traffic vehicle drawn with sprite 0; its body box is 30 by 60.
 */
public final class VehicleType0 extends Vehicle {

	public VehicleType0(float top, int type) {
		super(top, 0, type);
	}
	
	@Override
	public void init() {
		imageKind = 2;
		health = 5;
		frameWidth = NpcManager.sprites[0].width;
		frameHeight = NpcManager.sprites[0].height;

		bodyBox = new RectF();
		attackBox = new RectF();
	}

	@Override
	public void draw(Canvas canvas) {
		if (!dead) {
			super.draw(canvas);
			NpcManager.sprites[0].drawRotated(canvas, posX, posY, scale);
		}
	}

	@Override
	public void update() {
		if (dead) {
			// Parks both boxes off screen with zero size so a dead vehicle no longer blocks or
			// slows others.
			bodyBox.set(-100, -100, -100, -100);
			attackBox.set(-200, -200, -200, -200);
		}
		else {
			// Moves down by the scroll speed minus its own speed, so faster vehicles fall behind
			// more slowly.
			posY += GameScreen.gameResult.speed - speed;
			if (!paused || !dead) {
				bodyBox.set(posX, posY, posX + 30, posY + 60);
				attackBox.set(posX, posY - 50, posX + frameWidth, posY - 10);
			}

			if (posY > 830) {
				dead = true;
				NpcManager.slotBusy[typeIndex]--;
			}
		}
	}

}
