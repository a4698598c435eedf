/*
 * A hazard placed at a random x between 30 and 345 and at y -800, so it travels a long way above
 * the screen while a warning mark is drawn at y 60. Its type, 1 to 3, picks both the sprite
 * (propSprites 6 to 8) and the hit box; kind is 2 and a sound plays as soon as it is created.
 */
package sr.car.sprite;

import android.graphics.Canvas;
import android.graphics.RectF;

import sr.car.game2.GameView;
import sr.car.media.GameUtils;

public final class RoadHazard extends EffectBase {

	private int type;

	public RoadHazard() {
		this.finished = false;
		this.posX = GameUtils.randomInt(30, 345);
		this.type = GameUtils.randomInt(1, 3);
		this.posY = -800.0F;
		// The box stays empty until the first update sets it from the type.
		this.hitBox = new RectF();
		this.kind = 2;
		GameView.soundManager.playSound(20);
	}

	@Override
	public final void update(float speed) {
		if (!this.finished) {
			this.posY += speed;
			if (this.posY > 900.0F) {
				this.finished = true;
			}

			switch (this.type) {
			case 1:
				this.hitBox.set(this.posX + 3, this.posY + 10, this.posX + 98, this.posY + 40);
				break;
			case 2:
				// Example: at x 100 and y 200 a type 2 hazard covers 116 to 149 across and 216 to
				// 253 down.
				this.hitBox.set(this.posX + 16, this.posY + 16, this.posX + 49, this.posY + 53);
				break;
			case 3:
				this.hitBox.set(this.posX + 14, this.posY + 9, this.posX + 70, this.posY + 45);
			}
		}

	}

	@Override
	public final void draw(Canvas canvas) {
		if (!this.finished) {
			switch (this.type) {
			case 1:
				ObstacleManager.propSprites[6].drawRotated(canvas, this.posX, this.posY, 0.0F);
				break;
			case 2:
				ObstacleManager.propSprites[7].drawRotated(canvas, this.posX, this.posY, 0.0F);
				break;
			case 3:
				ObstacleManager.propSprites[8].drawRotated(canvas, this.posX, this.posY, 0.0F);
			}
		}

		// Warning mark at the top while the hazard is still above the screen.
		if (!this.finished && this.posY < 0.0F) {
			// The mark is fixed at y 60 on screen and follows only the hazard's x.
			ObstacleManager.gantanSprite.drawTransformed(canvas, this.posX + 10, 60.0F, GameUtils.redPaint);
		}

	}
}
