package sr.car.items;

import android.graphics.Canvas;
import android.graphics.RectF;
import sr.car.game.GameScreen;

/**
 * Traffic vehicle drawn with sprite 1; its body box is inset 4 and is 28 by 70.
 */
public final class VehicleType1 extends Vehicle {

	public VehicleType1(float top, int type) {
		super(top, 0, type);
	}
	
	@Override
	public void init() {
		imageKind = 2;
		health = 5;
		frameWidth = NpcManager.sprites[1].width;
		frameHeight = NpcManager.sprites[1].height;

		bodyBox = new RectF();
		attackBox = new RectF();
	}

	@Override
	public void draw(Canvas canvas) {
		if (!dead) {
			super.draw(canvas);
			NpcManager.sprites[1].drawRotated(canvas, posX, posY, scale);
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
			posY += GameScreen.gameResult.speed - speed;
			if (!paused || !dead) {
				bodyBox.set(posX + 4, posY, posX + 32, posY + 70);
				attackBox.set(posX, posY - 50, posX + frameWidth, posY - 10);
			}

			// Past y 830 the vehicle leaves and frees its lane count once, because the dead branch
			// runs from then on.
			if (posY > 830) {
				dead = true;
				NpcManager.slotBusy[typeIndex]--;
			}
		}
	}

}
