package sr.car.sprite;

import android.graphics.Canvas;
import android.graphics.RectF;

import sr.car.effect.Effect;
import sr.car.effect.EffectManager;
import sr.car.game2.GameView;
import sr.car.game.GameScreen;
import sr.car.media.GameUtils;

/**
 * Coin pickup that falls at road speed and, on touching the player, adds score and shows the +10
 * popup beside it.
 */
public final class FloatingPickup extends EffectBase {

	private int frame;

	public FloatingPickup() {
		this.finished = false;
		// Random x from 71 to 367, starting above the screen at -170.
		this.posX = GameUtils.randomInt(71, 367);
		this.kind = 3;
		this.posY = -170.0F;
		this.frame = 0;
		this.hitBox = new RectF();
	}

	@Override
	public final void update(float speed) {
		if (!this.finished) {
			if (this.posY > 900.0F) {
				this.finished = true;
			}
			// The box is set before posY moves, so the hit test uses last frame's position.
			this.hitBox.set(this.posX + 10, this.posY + 10, this.posX + 40, this.posY + 40);
			this.posY += speed;
			// Cycles through all 12 coin frames, then wraps back to 0.
			if (this.frame < ObstacleManager.coinSprites.length - 1) {
				++this.frame;
			} else {
				this.frame = 0;
			}

			if (GameUtils.intersects(this.hitBox, GameScreen.player.hitBox)) {
				GameView.soundManager.playSound(19);
				GameScreen.gameResult.score += 10;
				// The popup timer and value are set to fixed values rather than added, so a second
				// pickup does not stack them.
				GameScreen.gameResult.popupTimer = 20;
				GameScreen.gameResult.popupValue = 10;
				this.finished = true;
				GameScreen.effects.effects
						.add(new Effect(EffectManager.pickupFrames, this.posX - 68.0F, this.posY - 70.0F));
			}

		}
	}

	@Override
	public final void draw(Canvas canvas) {
		if (!this.finished) {
			ObstacleManager.coinSprites[this.frame].drawTransformed(canvas, this.posX, this.posY, null);
		}

	}
}
