package sr.car.items;

import android.graphics.Canvas;
import android.graphics.RectF;
import sr.car.game.GameScreen;

/**
 * Traffic vehicle drawn with sprite 3; its body box is inset 3 and is 27 by 67.
 */
public final class VehicleType3 extends Vehicle {

	public VehicleType3(float top, int type) {
		super(top, 0, type);
	}
	
	@Override
	public void init() {
		imageKind = 2;
		health = 5;
		frameWidth = NpcManager.sprites[3].width;
		frameHeight = NpcManager.sprites[3].height;
		
		bodyBox = new RectF();
		attackBox = new RectF();
	}

	@Override
	public void draw(Canvas canvas) {
		if (!dead) {
			super.draw(canvas);
			NpcManager.sprites[3].drawRotated(canvas, posX, posY, scale);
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
				bodyBox.set(posX + 3, posY, posX + 30, posY + 67);
				// The look-ahead zone reaches right up to the top edge, from 50 above it.
				attackBox.set(posX, posY - 50, posX + frameWidth, posY);
			}

			if (posY > 830) {
				dead = true;
				NpcManager.slotBusy[typeIndex]--;
			}
		}
	}

}
