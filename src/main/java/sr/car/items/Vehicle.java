package sr.car.items;

import android.graphics.Canvas;
import android.graphics.RectF;
import sr.car.effect.Effect;
import sr.car.effect.EffectManager;
import sr.car.game.GameScreen;
import sr.car.game2.GameController;
import sr.car.game2.GameView;
import sr.car.media.GameUtils;

/**
 * Base for lane traffic. Subclasses must create bodyBox and attackBox in init, which the
 * constructor calls.
 */
public class Vehicle {
	
	public float posX;
	public float posY;
	public RectF bodyBox;
	public RectF attackBox;
	public float speed;
	public int health;
	public int typeIndex;
	public boolean dead;
	public boolean paused;
	public int imageKind;
	public float frameWidth;
	public float frameHeight;
	public float scale;

	public Vehicle(float top, int speed, int type) {
		if(speed == 0) {
			// A speed of 0 means pick one at random; every subclass passes 0.
			this.speed = GameUtils.randomInt(3, 6);
		}
		else {
			this.speed = speed;
		}
		typeIndex = type;
		
		//Register in its lane
		NpcManager.slotBusy[typeIndex] += 1;
		NpcManager.slotCooldown[typeIndex] = 100;
		// Lanes are 60 apart starting at x 32, so lane 3 sits at x 212.
		posX = 32 + typeIndex * 60;
		if(top == 0) {
			// A top of 0 means spawn just above the screen, between y -260 and -250.
			posY = -250 - GameUtils.randomInt(0, 10);
		}
		else posY = top;
		
		paused = false;
		dead = false;
		init();
	}

	public void init() {

	}

	public void draw(Canvas canvas) {
		// Item collision
		for (int a = 0; a < GameScreen.obstacles.items.size(); a++) {
			if (GameScreen.obstacles.items.get(a).hitBox != null) {
				if (GameScreen.obstacles.items.get(a).kind == 2) {
					if(GameUtils.intersects(attackBox,
										GameScreen.obstacles.items.get(a).hitBox)) {
						// Stops when an obstacle of kind 2 is ahead, and is destroyed if its body
						// touches one.
						speed = 0;
					}
					if (GameUtils.intersects(bodyBox,
							GameScreen.obstacles.items.get(a).hitBox)) {
						health = 0;
					}
				}
			}
		}
		// Vehicle collision
		for (int z = 0; z < NpcManager.items.size(); z++) {
			if (GameUtils.intersects(attackBox,
								NpcManager.items.get(z).bodyBox)) {
				// Takes the speed of the vehicle ahead so it does not drive into it.
				speed = NpcManager.items.get(z).speed;
			}
		}
		for (int z = 0; z < NpcManager.items.size(); z++) {
			// Comparing box references skips this vehicle itself in the list.
			if (bodyBox != NpcManager.items.get(z).bodyBox) {
				if (GameUtils.intersects(bodyBox,
									NpcManager.items.get(z).bodyBox)) {
					dead = true;
				}
			}
		}

		if (health <= 0) {
			// Vehicles taller than 90 get the big explosion, drawn 50 further left.
			if (frameHeight > 90) {
				GameScreen.effects.effects.add(new Effect(
						EffectManager.explosionBigFrames, posX - 50, posY));
			}
			else {
				GameScreen.effects.effects.add(new Effect(
						EffectManager.explosionFrames, posX, posY));
			}
			GameView.soundManager.playSound(7);
			if (GameController.menuScene.selectedLevel == 7) {
				GameScreen.gameResult.score += 10;
				GameScreen.gameResult.popupTimer = 20;
				GameScreen.gameResult.popupValue = 10;
			}
			dead = true;
		}
	}

	public void update() {
	}

}
