/*
 * Spawns, moves and draws the scrolling road items of a run: RandomItem, RoadHazard,
 * FloatingPickup, Coin and a single BridgeItem. The sprites are static so every item class draws
 * from the same arrays, and the constructor loads them before init empties the item list. update
 * rolls each spawn chance, advances every item and the bridge by the given speed and handles the
 * timed coins; draw then prunes finished items and paints the rest, drawing the bridge last so it
 * lands above them.
 */
package sr.car.sprite;

import android.graphics.Canvas;

import java.util.ArrayList;

import sr.car.game2.GameController;
import sr.car.game2.GameView;
import sr.car.game.GameScreen;
import sr.car.media.GameUtils;
import sr.car.media.Sprite;

public final class ObstacleManager {

	public static Sprite shaloSprite;
	public static Sprite quanSprite;
	public static Sprite gantanSprite;
	/**
	 * Read by index: RandomItem uses its variant, RoadHazard uses 6 to 8 and BridgeItem uses 10.
	 */
	public static Sprite[] propSprites = new Sprite[11];
	/**
	 * Twelve frames over four images; FloatingPickup steps through them one per tick.
	 */
	public static Sprite[] coinSprites = new Sprite[12];
	public ArrayList<EffectBase> items;
	/**
	 * Kept apart from items, so at most one bridge exists and draw's pruning never removes it.
	 */
	private BridgeItem bridge;
	private boolean bonusSpawned;
	/**
	 * Pickup cooldown: it counts up to 11 with no roll, then a roll is made each tick until a
	 * pickup spawns and resets it.
	 */
	private int spawnTimer;
	private int ticks;
	/**
	 * Ticks since the last road hazard; it is only reset when one spawns, so after 50 ticks a roll
	 * is made every tick until one succeeds.
	 */
	private int countdown;
	public String propDir = "imgs/prop/";

	public ObstacleManager() {
		this.loadSprites();
		this.init();
	}

	/**
	 * Only valid after loadSprites has filled every slot, since each array entry is dereferenced.
	 */
	public static void recycleSprites() {
		shaloSprite.recycle();
		quanSprite.recycle();

		for (int i = 0; i < coinSprites.length; ++i) {
			coinSprites[i].recycle();
		}

		for (int j = 0; j < propSprites.length; ++j) {
			propSprites[j].recycle();
		}

		gantanSprite.recycle();
	}

	private void loadSprites() {
		propSprites[0] = new Sprite(GameUtils.loadBitmap(this.propDir + "shu1.png"));
		propSprites[1] = new Sprite(GameUtils.loadBitmap(this.propDir + "shu2.png"));
		propSprites[2] = new Sprite(GameUtils.loadBitmap(this.propDir + "shu3.png"));
		propSprites[3] = new Sprite(GameUtils.loadBitmap(this.propDir + "shu4.png"));
		propSprites[4] = new Sprite(GameUtils.loadBitmap(this.propDir + "ludeng1.png"));
		propSprites[5] = new Sprite(GameUtils.loadBitmap(this.propDir + "ludeng2.png"));
		propSprites[6] = new Sprite(GameUtils.loadBitmap(this.propDir + "luzhang.png"));
		propSprites[7] = new Sprite(GameUtils.loadBitmap(this.propDir + "luzhang2.png"));
		propSprites[8] = new Sprite(GameUtils.loadBitmap(this.propDir + "luzhang3.png"));
		propSprites[9] = new Sprite(GameUtils.loadBitmap(this.propDir + "youzhi.png"));
		propSprites[10] = new Sprite(GameUtils.loadBitmap(this.propDir + "qiao1.png"));
		shaloSprite = new Sprite(GameUtils.loadBitmap(this.propDir + "shalou.png"));
		quanSprite = new Sprite(GameUtils.loadBitmap(this.propDir + "quan.png"));
		// Each coin image is shown for three consecutive animation frames.
		coinSprites[2] = coinSprites[1] = coinSprites[0] = new Sprite(
				GameUtils.loadBitmap(this.propDir + "coin1.png"));
		coinSprites[5] = coinSprites[4] = coinSprites[3] = new Sprite(
				GameUtils.loadBitmap(this.propDir + "coin2.png"));
		coinSprites[8] = coinSprites[7] = coinSprites[6] = new Sprite(
				GameUtils.loadBitmap(this.propDir + "coin3.png"));
		coinSprites[11] = coinSprites[10] = coinSprites[9] = new Sprite(
				GameUtils.loadBitmap(this.propDir + "coin4.png"));
		gantanSprite = new Sprite(GameUtils.loadBitmap(this.propDir + "gantan.png"));
		quanSprite.setCentered();

		for (int i = 0; i < propSprites.length; ++i) {
			propSprites[i].setCentered();
		}

	}

	/**
	 * Clears the item list and the spawn counters; the bridge and ticks keep their values.
	 */
	public final void init() {
		this.items = new ArrayList<EffectBase>();
		this.bonusSpawned = false;
		this.countdown = 0;
		this.spawnTimer = 0;
	}

	public final void update(float speed) {
		++this.countdown;
		// Road hazards only appear on some levels.
		if (this.countdown > 50) {
			switch (GameController.menuScene.selectedLevel) {
			case 2:
				if (GameScreen.gameResult.distance > 4
						&& GameUtils.randomInt(200, 500) == 200) {
					// Hazards need a distance above 4, and a spawn resets countdown so the next
					// roll waits another 50 ticks.
					this.items.add(new RoadHazard());
					this.countdown = 0;
				}
				break;
			case 3:
			case 4:
			case 6:
				if (GameScreen.gameResult.distance > 4
						&& GameUtils.randomInt(300, 1000) == 500) {
					this.items.add(new RoadHazard());
					this.countdown = 0;
				}
				break;
			default:
				break;
			}
		}

		// A RandomItem is rolled every tick, with no cooldown, level or distance condition.
		if (GameUtils.randomInt(0, 250) == 10) {
			this.items.add(new RandomItem());
		}

		// Pickups spawn more often the higher the distance value.
		if (this.spawnTimer > 10) {
			if (GameScreen.gameResult.distance < 5) {
				if (GameUtils.randomInt(0, 80) == 0) {
					this.items.add(new FloatingPickup());
					this.spawnTimer = 0;
				}
			} else if (GameScreen.gameResult.distance < 8) {
				if (GameUtils.randomInt(0, 60) == 0) {
					this.items.add(new FloatingPickup());
					this.spawnTimer = 0;
				}
			} else if (GameScreen.gameResult.distance < 9) {
				if (GameUtils.randomInt(0, 50) == 0) {
					this.items.add(new FloatingPickup());
					this.spawnTimer = 0;
				}
			} else if (GameScreen.gameResult.distance < 10) {
				// This band matches on 11 instead of 0; either way one value of the range triggers
				// a spawn.
				if (GameUtils.randomInt(0, 40) == 11) {
					this.items.add(new FloatingPickup());
					this.spawnTimer = 0;
				}
			} else if (GameScreen.gameResult.distance < 12) {
				if (GameUtils.randomInt(0, 35) == 0) {
					this.items.add(new FloatingPickup());
					this.spawnTimer = 0;
				}
			} else if (GameScreen.gameResult.distance >= 12
					&& GameUtils.randomInt(0, 30) == 0) {
				this.items.add(new FloatingPickup());
				this.spawnTimer = 0;
			}
		} else {
			++this.spawnTimer;
		}

		if (GameUtils.randomInt(0, 700) == 300) {
			// A new bridge is only made when none exists or the current one is below y 850, so a
			// roll while a bridge is on screen does nothing.
			if (this.bridge != null) {
				if (this.bridge.posY > 850.0F) {
					this.bridge = new BridgeItem();
				}
			} else {
				this.bridge = new BridgeItem();
			}
		}

		// Items added earlier in this tick are updated at once, since the loop reads the size on
		// every pass.
		for (int i = 0; i < this.items.size(); ++i) {
			this.items.get(i).update(speed);
		}

		// Cycles from 0 to 100 and back to 0, once every 101 ticks.
		if (this.ticks < 100) {
			++this.ticks;
		} else {
			this.ticks = 0;
		}

		if (this.bridge != null) {
			this.bridge.update(speed);
		}

		// One guaranteed coin at 30, 20 and 10; the flag is re-armed two ticks earlier.
		if (GameView.timeLeft == 30 && !this.bonusSpawned) {
			this.bonusSpawned = true;
			this.items.add(new Coin());
		}

		if (GameView.timeLeft == 20 && !this.bonusSpawned) {
			this.bonusSpawned = true;
			this.items.add(new Coin());
		}

		if (GameView.timeLeft == 10 && !this.bonusSpawned) {
			this.bonusSpawned = true;
			this.items.add(new Coin());
		}

		// Example: at timeLeft 30 a coin spawns and sets the flag, blocking repeats while timeLeft
		// stays 30; reaching 28 clears it so timeLeft 20 can spawn the next one.
		if (GameView.timeLeft == 38 || GameView.timeLeft == 28
				|| GameView.timeLeft == 18 || GameView.timeLeft == 8) {
			this.bonusSpawned = false;
		}

		// Apart from the timed coins, any tick with timeLeft under 40 may roll an extra one.
		if (GameView.timeLeft < 40 && GameUtils.randomInt(0, 1000) == 0) {
			this.items.add(new Coin());
		}

	}

	public final void draw(Canvas canvas) {
		// Walks backwards so removing a finished item keeps lower indexes valid; items that finish
		// during update stay in the list until the next draw.
		for (int i = this.items.size() - 1; i >= 0; --i) {
			if (this.items.get(i) != null) {
				if (this.items.get(i).finished) {
					this.items.remove(i);
				} else {
					this.items.get(i).draw(canvas);
				}
			}
		}

		if (this.bridge != null) {
			this.bridge.draw(canvas);
		}

	}
}
