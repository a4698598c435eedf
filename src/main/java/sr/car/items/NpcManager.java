/*
 * Spawns, updates and draws the road traffic and pickup objects kept in the shared static items
 * list. The constructor loads 21 sprites into the static array that vehicle classes index, then
 * reset clears the list and slot counters and places a level-dependent opening set. Each update
 * advances every item, ticks slot cooldowns and, once frameCounter passes spawnInterval, adds
 * objects into random slots numbered 0 to 6: with start position 0 above speed 4, or 800 to 829 at
 * speed 4 or less. drawAll, called separately, paints live items and drops dead ones.
 * PaocheSpriteOne and PaocheSpriteTwo write back into slotBusy and slotCount themselves.
 */
package sr.car.items;

import android.graphics.Canvas;

import java.util.ArrayList;

import sr.car.game.GameScreen;
import sr.car.game2.GameController;
import sr.car.game2.LevelScene;
import sr.car.media.GameUtils;
import sr.car.media.Sprite;

public final class NpcManager {
	
	/**
	 * List of Vehicle objects; drawAll removes dead entries, and update skips null ones.
	 */
	public static ArrayList<Vehicle> items;
	
	/**
	 * Updates since the last spawn round; compared with spawnInterval and set back to 0 whenever a
	 * round runs, in either branch of update.
	 */
	private int frameCounter;
	/**
	 * Updates to wait before the next spawn round; starts at 30 in reset, then is redrawn after
	 * each round from a range that depends on level and speed.
	 */
	private int spawnInterval;
	/**
	 * Subtracted from the lower bound of every interval range at speeds above 4, so larger values
	 * allow shorter gaps between rounds; grows by 10 up to 30 as distance reaches multiples of
	 * 100.
	 */
	private int spawnBonus;
	
	public String imageDir = "imgs/Npc/";
	/**
	 * Shared by all instances and filled in a fixed order by loadSprites; vehicle classes read
	 * fixed indices such as 10 and 11, so the load order decides which image each index shows.
	 */
	public static Sprite[] sprites = new Sprite[21];
	/**
	 * Per-slot counters for slots 0 to 6: findFreeSlot treats slotBusy at or below 0 as free,
	 * update skips a slot while its slotCooldown is above 0, and vehicles adjust slotBusy and
	 * slotCount themselves.
	 */
	public static int[] slotBusy = new int[7], slotCount = new int[7], slotCooldown = new int[7];
	
	// 構造
	public NpcManager() {
		// Each construction reloads the shared static sprite array, replacing images from any
		// earlier instance, before reset builds the opening traffic.
		loadSprites();
		reset();
	}
	
	// 読み込み
	private void loadSprites() {
		int i = 0;
		
		// The i-th load lands at sprites[i], so entry 10 is paoche1.png and entry 11 is
		// paoche2.png, the ones PaocheSpriteOne and PaocheSpriteTwo draw; inserting a load earlier
		// shifts both.
		sprites[i++] = new Sprite(GameUtils.loadBitmap(imageDir + "hongse1.png"));
		sprites[i++] = new Sprite(GameUtils.loadBitmap(imageDir + "hongse2.png"));
		sprites[i++] = new Sprite(GameUtils.loadBitmap(imageDir + "hongse3.png"));
		sprites[i++] = new Sprite(GameUtils.loadBitmap(imageDir + "huangse1.png"));
		sprites[i++] = new Sprite(GameUtils.loadBitmap(imageDir + "huise1.png"));
		sprites[i++] = new Sprite(GameUtils.loadBitmap(imageDir + "jiaoban.png"));
		sprites[i++] = new Sprite(GameUtils.loadBitmap(imageDir + "kachehuang.png"));
		sprites[i++] = new Sprite(GameUtils.loadBitmap(imageDir + "lanse1.png"));
		sprites[i++] = new Sprite(GameUtils.loadBitmap(imageDir + "lanse2.png"));
		sprites[i++] = new Sprite(GameUtils.loadBitmap(imageDir + "moto.png"));
		sprites[i++] = new Sprite(GameUtils.loadBitmap(imageDir + "paoche1.png"));
		sprites[i++] = new Sprite(GameUtils.loadBitmap(imageDir + "paoche2.png"));
		sprites[i++] = new Sprite(GameUtils.loadBitmap(imageDir + "paoche3.png"));
		sprites[i++] = new Sprite(GameUtils.loadBitmap(imageDir + "paoche4.png"));
		sprites[i++] = new Sprite(GameUtils.loadBitmap(imageDir + "paoche5.png"));
		sprites[i++] = new Sprite(GameUtils.loadBitmap(imageDir + "paoche6.png"));
		sprites[i++] = new Sprite(GameUtils.loadBitmap(imageDir + "paoche7.png"));
		sprites[i++] = new Sprite(GameUtils.loadBitmap(imageDir + "pika.png"));
		sprites[i++] = new Sprite(GameUtils.loadBitmap(imageDir + "pika2.png"));
		sprites[i++] = new Sprite(GameUtils.loadBitmap(imageDir + "shangwu.png"));
		sprites[i++] = new Sprite(GameUtils.loadBitmap(imageDir + "youguan.png"));
		
		// Runs over the whole array, so all 21 entries must be filled above; an array slot left
		// without a load would make setCentered throw on null.
		for (i = 0; i < sprites.length; i++) {
			sprites[i].setCentered();
		}
	}
	
	// 次のポジション
	private static int findFreeSlot() {
		// Makes at most slotBusy.length random picks instead of scanning in order, and may pick
		// the same slot repeatedly, so it can return -1 even while a slot is free; callers must
		// check for -1.
		int result = -1, choice = 0;
		// 空いているスロットをランダムに探す、見つからなければ -1
		for (int i = 0; i < slotBusy.length; i++) {
			choice = GameUtils.randomInt(0, 6);
			if (slotBusy[choice] <= 0) {
				result = choice;
				break;
			}
		}
		
		return (result);
	}
	
	// リセット
	public final void reset() {
		// Replaces the static list rather than clearing it, so any reference to the old list held
		// elsewhere no longer sees new items.
		items = new ArrayList<Vehicle>();
		
		frameCounter = 0;
		// With 30 here the first spawn round happens on the 31st update after reset, because
		// update needs frameCounter to exceed the interval.
		spawnInterval = 30;
		spawnBonus = 0;
		
		// All three slot arrays are static, so they are zeroed here to drop counts left from a
		// previous run.
		for (int i = 0; i < slotBusy.length; i++) {
			slotBusy[i] = 0;
			slotCount[i] = 0;
			slotCooldown[i] = 0;
		}
		
		// Opening traffic for the selected level: spawnByType takes the slot first and the start
		// position second, here drawn from randomInt(100, 700) or fixed at 0. A level outside 1 to
		// 6 gets no opening objects.
		switch (GameController.menuScene.selectedLevel) {
			case 1: {
				spawnByType(0, GameUtils.randomInt(100, 700));
				spawnByType(2, GameUtils.randomInt(100, 700));
				spawnByType(4, GameUtils.randomInt(100, 700));
			} break;
			case 2: {
				spawnByType(0, GameUtils.randomInt(100, 700));
				spawnByType(2, GameUtils.randomInt(100, 700));
				spawnByType(4, GameUtils.randomInt(100, 700));
				spawnByType(5, GameUtils.randomInt(100, 700));
				spawnByType(0, 0);
				spawnByType(4, 0);
			} break;
			case 3: {
				spawnByType(0, GameUtils.randomInt(100, 700));
				spawnByType(3, GameUtils.randomInt(100, 700));
				spawnByType(5, GameUtils.randomInt(100, 700));
				spawnByType(0, 0);
				spawnByType(3, 0);
			} break;
			case 4: {
				spawnByType(0, GameUtils.randomInt(100, 700));
				spawnByType(3, GameUtils.randomInt(100, 700));
				spawnByType(4, GameUtils.randomInt(100, 700));
				spawnByType(0, 0);
				spawnByType(2, 0);
				spawnByType(5, 0);
			} break;
			case 5: {
				spawnByType(0, GameUtils.randomInt(100, 700));
				spawnByType(2, GameUtils.randomInt(100, 700));
				spawnByType(5, GameUtils.randomInt(100, 700));
				spawnByType(0, 0);
				spawnByType(2, 0);
				spawnByType(4, 0);
			} break;
			case 6: {
				spawnByType(1, GameUtils.randomInt(100, 700));
				spawnByType(3, GameUtils.randomInt(100, 700));
				spawnByType(0, 0);
			} break;
		}
	}
	
	// 描画
	public static void drawAll(Canvas canvas) {
		// Walks backwards so items.remove(i) never shifts an unvisited element into the current
		// index; a forward loop would skip the item after each removal.
		for (int i = items.size() - 1; i >= 0; i--) {
			if (items.get(i) == null) continue;
			
			// Dead items leave the list here rather than in update, so a dead item stays listed
			// until the next draw.
			if (items.get(i).dead) items.remove(i);
			else items.get(i).draw(canvas);
		}
	}
	
	// 更新
	public final void update() {
		// Advances every non-null item before any spawning, so objects added later in this call
		// get their first update on the next frame.
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i) == null) continue;
			
			items.get(i).update();
		}
		
		// Cooldowns fall by one per update and stop at 0; a slot can receive a new object once its
		// value is 0 or below.
		for (int i = 0; i < slotCooldown.length; i++) {
			if (slotCooldown[i] > 0) slotCooldown[i]--;
		}
		// 100m ごと
		if (LevelScene.distance > 99 && LevelScene.distance % 100 == 0) {
			// The test runs on every update, so while distance stays at a value such as 200 the
			// bonus rises 10 per update; checking before adding keeps it at most 30 (20 becomes
			// 30, then stops).
			if (spawnBonus < 30) spawnBonus += 10;
		}
		
		frameCounter++;
		// レベルの変化によって、異なるインターバルの間にアイテムが出現
		if (frameCounter > spawnInterval && GameScreen.gameResult.speed > 4) {
			// Spawn round for speeds above 4: slot0 to slot2 are three independent random slots
			// and may coincide.
			int slot0 = -1;
			int slot1 = -1;
			int slot2 = -1;
			frameCounter = 0;
			slot0 = GameUtils.randomInt(0, 6);
			slot1 = GameUtils.randomInt(0, 6);
			slot2 = GameUtils.randomInt(0, 6);
			
			System.out.println("\u95f4\u9694\u51cf\u5c0f\u81f3=" + spawnBonus);
			// 各車の間隔は異なり、レベルは高くなるにつれて車両の台数は密になる
			switch (GameController.menuScene.selectedLevel) {
				case 1: {
					switch (GameScreen.gameResult.speed) {
						// Example: level 1, speed 5, spawnBonus 20 gives randomInt(120, 150);
						// speeds above 12 use the default, so with bonus 30 the range becomes
						// randomInt(60, 100).
						case 5: spawnInterval = GameUtils.randomInt(140 - spawnBonus, 150); break;
						case 6: spawnInterval = GameUtils.randomInt(140 - spawnBonus, 150); break;
						case 7: spawnInterval = GameUtils.randomInt(140 - spawnBonus, 150); break;
						case 8: spawnInterval = GameUtils.randomInt(140 - spawnBonus, 150); break;
						case 9: spawnInterval = GameUtils.randomInt(130 - spawnBonus, 150); break;
						case 10: spawnInterval = GameUtils.randomInt(120 - spawnBonus, 140); break;
						case 11: spawnInterval = GameUtils.randomInt(110 - spawnBonus, 130); break;
						case 12: spawnInterval = GameUtils.randomInt(100 - spawnBonus, 120); break;
						default: spawnInterval = GameUtils.randomInt(90 - spawnBonus, 100); break;
					}
					// Each pick spawns only if its slot's cooldown has run out, with start
					// position 0; in level 1 the second pick also needs distance above 300.
					if (slotCooldown[slot0] <= 0) spawnByType(slot0, 0);
					// 2台目は 300m を超えてから
					if (slotCooldown[slot1] <= 0 && LevelScene.distance > 300) {
						spawnByType(slot1, 0);
					}
					if (slotCooldown[slot2] <= 0) spawnByType(slot2, 0);
				} break;
				case 2: {
					switch (GameScreen.gameResult.speed) {
						case 5: spawnInterval = GameUtils.randomInt(90 - spawnBonus, 150); break;
						case 6: spawnInterval = GameUtils.randomInt(90 - spawnBonus, 140); break;
						case 7: spawnInterval = GameUtils.randomInt(90 - spawnBonus, 130); break;
						case 8: spawnInterval = GameUtils.randomInt(90 - spawnBonus, 120); break;
						case 9: spawnInterval = GameUtils.randomInt(90 - spawnBonus, 120); break;
						case 10: spawnInterval = GameUtils.randomInt(85 - spawnBonus, 110); break;
						case 11: spawnInterval = GameUtils.randomInt(80 - spawnBonus, 105); break;
						case 12: spawnInterval = GameUtils.randomInt(80 - spawnBonus, 100); break;
						default: spawnInterval = GameUtils.randomInt(75 - spawnBonus, 90); break;
					}
					if (slotCooldown[slot0] <= 0) spawnByType(slot0, 0);
					if (slotCooldown[slot1] <= 0) spawnByType(slot1, 0);
					if (slotCooldown[slot2] <= 0) spawnByType(slot2, 0);
				} break;
				case 3: {
					switch (GameScreen.gameResult.speed) {
						case 5: spawnInterval = GameUtils.randomInt(90 - spawnBonus, 110); break;
						case 6: spawnInterval = GameUtils.randomInt(90 - spawnBonus, 110); break;
						case 7: spawnInterval = GameUtils.randomInt(90 - spawnBonus, 110); break;
						case 8: spawnInterval = GameUtils.randomInt(90 - spawnBonus, 110); break;
						case 9: spawnInterval = GameUtils.randomInt(90 - spawnBonus, 110); break;
						case 10: spawnInterval = GameUtils.randomInt(88 - spawnBonus, 100); break;
						case 11: spawnInterval = GameUtils.randomInt(85 - spawnBonus, 90); break;
						case 12: spawnInterval = GameUtils.randomInt(80 - spawnBonus, 90); break;
						default: spawnInterval = GameUtils.randomInt(75 - spawnBonus, 85); break;
					}
					// 生成方法をランダムに切り替え
					if (GameUtils.randomInt(1, 4) == 1) {
						// In level 3 a draw of 1 from randomInt(1, 4) uses the full spawnByType
						// mix; any other draw uses spawnRandomSingle's smaller set.
						if (slotCooldown[slot0] <= 0) spawnByType(slot0, 0);
						if (slotCooldown[slot1] <= 0) spawnByType(slot1, 0);
						if (slotCooldown[slot2] <= 0) spawnByType(slot2, 0);
					} else {
						if (slotCooldown[slot0] <= 0) spawnRandomSingle(slot0);
						if (slotCooldown[slot1] <= 0) spawnRandomSingle(slot1);
						if (slotCooldown[slot2] <= 0) spawnRandomSingle(slot2);
					}
				} break;
				case 4: {
					switch (GameScreen.gameResult.speed) {
						case 5: spawnInterval = GameUtils.randomInt(100 - spawnBonus, 120); break;
						case 6: spawnInterval = GameUtils.randomInt(100 - spawnBonus, 120); break;
						case 7: spawnInterval = GameUtils.randomInt(100 - spawnBonus, 120); break;
						case 8: spawnInterval = GameUtils.randomInt(100 - spawnBonus, 120); break;
						case 9: spawnInterval = GameUtils.randomInt(100 - spawnBonus, 120); break;
						case 10: spawnInterval = GameUtils.randomInt(95 - spawnBonus, 120); break;
						case 11: spawnInterval = GameUtils.randomInt(90 - spawnBonus, 110); break;
						case 12: spawnInterval = GameUtils.randomInt(85 - spawnBonus, 100); break;
						default: spawnInterval = GameUtils.randomInt(80 - spawnBonus, 95); break;
					}
					if (slotCooldown[slot0] <= 0) spawnByType(slot0, 0);
					if (slotCooldown[slot1] <= 0) spawnByType(slot1, 0);
					if (slotCooldown[slot2] <= 0) spawnByType(slot2, 0);
				} break;
				case 5: {
					switch (GameScreen.gameResult.speed) {
						case 5: spawnInterval = GameUtils.randomInt(100 - spawnBonus, 150); break;
						case 6: spawnInterval = GameUtils.randomInt(100 - spawnBonus, 150); break;
						case 7: spawnInterval = GameUtils.randomInt(100 - spawnBonus, 150); break;
						case 8: spawnInterval = GameUtils.randomInt(100 - spawnBonus, 150); break;
						case 9: spawnInterval = GameUtils.randomInt(100 - spawnBonus, 150); break;
						case 10: spawnInterval = GameUtils.randomInt(95 - spawnBonus, 140); break;
						case 11: spawnInterval = GameUtils.randomInt(90 - spawnBonus, 130); break;
						case 12: spawnInterval = GameUtils.randomInt(85 - spawnBonus, 120); break;
						default: spawnInterval = GameUtils.randomInt(75 - spawnBonus, 115); break;
					}
					if (slotCooldown[slot0] <= 0) spawnByType(slot0, 0);
					if (slot0 <= 3) {
						// 空いているスロットに追加で生成
						int random = GameUtils.randomInt(1, 7);
						// Level 5 only, when slot0 is 3 or lower: one extra object goes into the
						// slot findFreeSlot returns, and nothing is added when it returns -1.
						// randomInt(1, 7) chooses among the seven constructors below.
						int slotResult = findFreeSlot();
						
						if (slotResult != -1) {
							switch (random) {
								case 1: {
									// The value passed is road speed plus 1 to 3; PaocheSpriteOne
									// adds road speed minus this value to posY each update, so at
									// road speed 6 and value 8 posY drops by 2 per update.
									int xSpeedRandom = GameUtils.randomInt(GameScreen.gameResult.speed + 1, GameScreen.gameResult.speed + 3);
									items.add(new PaocheSpriteOne(xSpeedRandom, slotResult));
								} break;
								case 2: {
									int xSpeedRandom = GameUtils.randomInt(GameScreen.gameResult.speed + 1, GameScreen.gameResult.speed + 3);
									items.add(new PaocheSpriteTwo(xSpeedRandom, slotResult));
								} break;
								case 3: {
									int xSpeedRandom = GameUtils.randomInt(GameScreen.gameResult.speed + 1, GameScreen.gameResult.speed + 3);
									items.add(new ItemPanelA(xSpeedRandom, slotResult));
								} break;
								case 4: {
									int xSpeedRandom = GameUtils.randomInt(GameScreen.gameResult.speed + 1, GameScreen.gameResult.speed + 3);
									items.add(new ItemPanelB(xSpeedRandom, slotResult));
								} break;
								case 5: {
									int xSpeedRandom = GameUtils.randomInt(GameScreen.gameResult.speed + 1, GameScreen.gameResult.speed + 3);
									items.add(new ItemPanelC(xSpeedRandom, slotResult));
								} break;
								case 6: {
									int xSpeedRandom = GameUtils.randomInt(GameScreen.gameResult.speed + 1, GameScreen.gameResult.speed + 3);
									items.add(new ItemPanelD(xSpeedRandom, slotResult));
								} break;
								case 7: {
									int xSpeedRandom = GameUtils.randomInt(GameScreen.gameResult.speed + 1, GameScreen.gameResult.speed + 3);
									items.add(new ItemPanelE(xSpeedRandom, slotResult));
								} break;
							}
						}
					}
				} break;
				case 6: {
					switch (GameScreen.gameResult.speed) {
						case 5: spawnInterval = GameUtils.randomInt(110 - spawnBonus, 150); break;
						case 6: spawnInterval = GameUtils.randomInt(110 - spawnBonus, 150); break;
						case 7: spawnInterval = GameUtils.randomInt(100 - spawnBonus, 145); break;
						case 8: spawnInterval = GameUtils.randomInt(100 - spawnBonus, 145); break;
						case 9: spawnInterval = GameUtils.randomInt(95 - spawnBonus, 140); break;
						case 10: spawnInterval = GameUtils.randomInt(95 - spawnBonus, 140); break;
						case 11: spawnInterval = GameUtils.randomInt(90 - spawnBonus, 135); break;
						case 12: spawnInterval = GameUtils.randomInt(90 - spawnBonus, 135); break;
						default: spawnInterval = GameUtils.randomInt(80 - spawnBonus, 130); break;
					}
					if (slotCooldown[slot0] <= 0) spawnByType(slot0, 0);
					if (slotCooldown[slot1] <= 0) spawnByType(slot1, 0);
					if (slotCooldown[slot2] <= 0) spawnByType(slot2, 0);
				} break;
			}
		}
		
		// 低速時は画面下から生成
		if (GameScreen.gameResult.speed <= 4 && frameCounter > spawnInterval) {
			// Low-speed branch, speed 4 or less: the next interval comes from randomInt(50, 100)
			// regardless of level or spawnBonus.
			frameCounter = 0;
			spawnInterval = GameUtils.randomInt(50, 100);
			
			int randomType = GameUtils.randomInt(1, 21);
			int randomSlot = GameUtils.randomInt(0, 6);
			// Start position near 800 to 829 rather than the 0 used by the high-speed rounds.
			int fixY = GameUtils.randomInt(800, 829);
			
			// Only one slot is tried; if its cooldown is still running, this round adds nothing
			// even though frameCounter and spawnInterval were already reset.
			if (slotCooldown[randomSlot] <= 0) {
				switch (randomType) {
					case 1: spawnKindC(fixY, randomSlot); break;
					case 2: spawnKindD(fixY, randomSlot); break;
					case 3: spawnKindE(fixY, randomSlot); break;
					case 4: spawnKindF(fixY, randomSlot); break;
					case 5: spawnKindA(fixY, randomSlot); break;
					case 6: spawnKindG(fixY, randomSlot); break;
					case 7: spawnKindH(fixY, randomSlot); break;
					case 8: spawnKindI(fixY, randomSlot); break;
					case 9: spawnKindJ(fixY, randomSlot); break;
					case 10: spawnKindB(fixY, randomSlot); break;
					case 11: spawnKindC(fixY, randomSlot); break;
					case 12: spawnKindF(fixY, randomSlot); break;
					case 13: spawnKindG(fixY, randomSlot); break;
					case 14: spawnKindI(fixY, randomSlot); break;
					case 15: spawnKindE(fixY, randomSlot); break;
					case 16: spawnKindJ(fixY, randomSlot); break;
					case 17: spawnKindD(fixY, randomSlot); break;
					case 18: spawnKindK(fixY, randomSlot); break;
					case 19: spawnKindL(fixY, randomSlot); break;
					case 20: spawnKindM(fixY, randomSlot); break;
					case 21: spawnKindN(fixY, randomSlot); break;
				}
			}
		}
	}
	
	// A
	private static void spawnKindA(float driveY, int typeNr) {
		// Each spawnKind helper appends one object of a fixed class to items; driveY is passed
		// through as the start position and typeNr is the slot chosen by the caller.
		items.add(new VehicleType6(driveY, typeNr));
	}
	
	// B
	private static void spawnKindB(float driveY, int typeNr) {
		items.add(new VehicleType9(driveY, typeNr));
	}
	
	// C
	private static void spawnKindC(float driveY, int typeNr) {
		items.add(new VehicleType0(driveY, typeNr));
	}
	
	// D
	private static void spawnKindD(float driveY, int typeNr) {
		items.add(new VehicleType1(driveY, typeNr));
	}
	
	// E
	private static void spawnKindE(float driveY, int typeNr) {
		items.add(new VehicleType2(driveY, typeNr));
	}
	
	// F
	private static void spawnKindF(float driveY, int typeNr) {
		items.add(new VehicleType3(driveY, typeNr));
	}
	
	// G
	private static void spawnKindG(float driveY, int typeNr) {
		items.add(new VehicleType4(driveY, typeNr));
	}
	
	// H
	private static void spawnKindH(float driveY, int typeNr) {
		items.add(new VehicleType5(driveY, typeNr));
	}
	
	// I
	private static void spawnKindI(float driveY, int typeNr) {
		items.add(new VehicleType7(driveY, typeNr));
	}
	
	// J
	private static void spawnKindJ(float driveY, int typeNr) {
		items.add(new VehicleType8(driveY, typeNr));
	}
	
	// K
	private static void spawnKindK(float driveY, int typeNr) {
		items.add(new ItemDropA(driveY, typeNr));
	}
	
	// L
	private static void spawnKindL(float driveY, int typeNr) {
		items.add(new ItemDropB(driveY, typeNr));
	}
	
	// M
	private static void spawnKindM(float driveY, int typeNr) {
		items.add(new ItemDropC(driveY, typeNr));
	}
	
	// N
	private static void spawnKindN(float driveY, int typeNr) {
		items.add(new ItemDropD(driveY, typeNr));
	}
	
	// 開始
	private static void spawnRandomSingle(int typeNr) {
		// Five numbered cases, 1 to 5, with kind N on two of them (3 and 5); a draw of 0 matches
		// no case, so nothing is added. Start position is 0.
		int random = GameUtils.randomInt(0, 5);
		
		switch (random) {
			case 1: spawnKindH(0, typeNr); break;
			case 2: spawnKindA(0, typeNr); break;
			case 3: spawnKindN(0, typeNr); break;
			case 4: spawnKindM(0, typeNr); break;
			case 5: spawnKindN(0, typeNr); break;
		}
	}
	
	// スロットにランダムな種類を生成
	private static void spawnByType(int typeNr, int seed) {
		int random = GameUtils.randomInt(1, 21);
		
		switch (random) {
			case 1: spawnKindC(seed, typeNr); break;
			case 2: spawnKindD(seed, typeNr); break;
			case 3: spawnKindE(seed, typeNr); break;
			case 4: spawnKindF(seed, typeNr); break;
			case 5: spawnKindA(seed, typeNr); break;
			case 6: spawnKindG(seed, typeNr); break;
			case 7: spawnKindH(seed, typeNr); break;
			case 8: spawnKindI(seed, typeNr); break;
			case 9: spawnKindJ(seed, typeNr); break;
			case 10: spawnKindB(seed, typeNr); break;
			case 11: spawnKindC(seed, typeNr); break;
			case 12: spawnKindD(seed, typeNr); break;
			case 13: spawnKindE(seed, typeNr); break;
			case 14: spawnKindI(seed, typeNr); break;
			case 15: spawnKindJ(seed, typeNr); break;
			case 16: spawnKindF(seed, typeNr); break;
			case 17: spawnKindB(seed, typeNr); break;
			case 18: spawnKindK(seed, typeNr); break;
			case 19: spawnKindL(seed, typeNr); break;
			case 20: spawnKindM(seed, typeNr); break;
			case 21: spawnKindN(seed, typeNr); break;
		}
	}
}
