/*
 * A falling coin spawned at a random x from 70 to 367 that finishes once its y passes 900.
 * Touching the player plays sound 16, adds 30 to GameView.timeLeft, sets the popup timer and
 * value, spawns a pickup effect and finishes the coin.
 */
package sr.car.sprite;

import android.graphics.Canvas;
import android.graphics.RectF;

import sr.car.effect.Effect;
import sr.car.effect.EffectManager;
import sr.car.game.GameScreen;
import sr.car.game2.GameView;
import sr.car.media.GameUtils;

public final class Coin extends EffectBase {
	private int rotation;

	public Coin() {
		finished = false;
		posX = GameUtils.randomInt(70, 367);
		kind = 3;
		posY = -170;
		rotation = 0;
		hitBox = new RectF();
	}

	@Override
	public final void update(float elapsedTime) {
		if (!finished) {
			if (posY > 900) {
				finished = true;
			}
			// The hit box is set before the move, so it lags one step behind the drawn position;
			// posX 100 and posY 0 give a box from (135, 35) to (170, 70).
			hitBox.set(posX + 35, posY + 35, posX + 70, posY + 70);
			posY += elapsedTime;
			// rotation climbs by 10 up to 360 and resets to 0 on the following update.
			if (rotation < 360) {
				rotation += 10;
			} else {
				rotation = 0;
			}
			if (GameUtils.intersects(hitBox, GameScreen.player.hitBox)) {
				GameView.soundManager.playSound(16);
				GameView.timeLeft += 30;
				GameScreen.gameResult.secondaryPopupTimer = 50;
				GameScreen.gameResult.secondaryPopupValue = 30;
				finished = true;
				GameScreen.effects.effects.add(new Effect(
						EffectManager.pickupFrames, posX - 30, posY - 60));
			}
		}
	}

	@Override
	public final void draw(Canvas canvas) {
		if (!finished) {
			// shaloSprite is drawn unrotated at offset (40, 35), then quanSprite is drawn on top,
			// turned by rotation.
			ObstacleManager.shaloSprite.drawRotated(canvas, posX + 40, posY + 35,
					0);
			ObstacleManager.quanSprite.drawRotated(canvas, posX, posY, rotation);
		}
	}
}
