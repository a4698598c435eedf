/*
 * A falling obstacle that spawns above the screen at a random x from 30 to 345, moves down by
 * elapsedTime each update, and is marked finished once its y passes 900. While its 42 by 5 hit box
 * overlaps the player's, it sets the player's stateTimer and the game result's barrierTimer on
 * every update.
 */
package sr.car.sprite;

import android.graphics.Canvas;
import android.graphics.RectF;

import sr.car.game.GameScreen;
import sr.car.game2.GameView;
import sr.car.media.GameUtils;

public final class Barrier extends EffectBase {
	private boolean hitPlayed;

	public Barrier() {
		hitPlayed = false;
		finished = false;
		posX = GameUtils.randomInt(30, 345);
		posY = -170;
		hitBox = new RectF();
	}

	@Override
	public final void update(float elapsedTime) {
		if (!finished) {
			// The check runs before the move, so the barrier still moves and can hit the player on
			// the update that finishes it.
			if (posY > 900) {
				finished = true;
			}
			posY += elapsedTime;
			hitBox.set(posX, posY, posX + 42, posY + 5);
			if (GameUtils.intersects(hitBox, GameScreen.player.hitBox)) {
				GameScreen.player.stateTimer = 10;
				GameScreen.gameResult.barrierTimer = 7;
				// the hit sound plays only once per barrier
				if (!hitPlayed) {
					hitPlayed = true;
					GameView.soundManager.playSound(6);
				}
			}
		}
	}

	@Override
	public final void draw(Canvas canvas) {
		if (!finished) {
			ObstacleManager.propSprites[9].drawRotated(canvas, posX, posY, 0);
		}
	}

}
