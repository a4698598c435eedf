package sr.car.items;

import android.graphics.Canvas;
import android.graphics.RectF;
import sr.car.game.GameScreen;
import sr.car.media.GameUtils;

/**
 * Small vehicle drawn with sprite 9 with only 2 health; its body box is 20 by 52.
 */
public final class VehicleType9 extends Vehicle {

	public VehicleType9(float top, int type) {
		super(top, 0, type);
	}
	
	@Override
	public void init() {
		imageKind = 1;
		health = 2;
		frameWidth = NpcManager.sprites[9].width;
		frameHeight = NpcManager.sprites[9].height;

		bodyBox = new RectF();
		attackBox = new RectF();
	}

	@Override
	public void draw(Canvas canvas) {
		if (!dead) {
			super.draw(canvas);
			NpcManager.sprites[9].drawRotated(canvas, posX, posY, scale);
		}
	}

	@Override
	public void update() {
		// Unlike the other types, a dead one leaves its boxes where they were, so others can still
		// collide with its last position.
		if (!dead) {
			posY += GameScreen.gameResult.speed - speed;
			if (!paused || !dead) {
				bodyBox.set(posX + 3, posY + 11, posX + 23, posY + 63);
				attackBox.set(posX, posY - 50, posX + frameWidth, posY);
			}

			if (posY > 830) {
				dead = true;
				NpcManager.slotBusy[typeIndex]--;
			}

			// Repeats the speed matching from draw inside update, so it takes effect in the same
			// frame it moved.
			for (int t = 0; t < NpcManager.items.size(); t++) {
				if (GameUtils.intersects(attackBox,
						NpcManager.items.get(t).bodyBox)) {
					speed = NpcManager.items.get(t).speed;
				}
			}
		}
	}

}
