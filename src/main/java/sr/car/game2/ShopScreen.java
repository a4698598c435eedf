/*
 * Runs the shop screen where the player browses five car brands, four wheels, six body colors,
 * four mods and five gold items, each on a sliding strip with items 480 pixels apart. handleTouch
 * turns taps into tab switches, slide starts and buy-or-equip actions, writes the results to the
 * static CarData store and then saves it. update() advances any slide by 20 pixels per call and
 * recomputes the stat values. draw() renders the active tab and also sets canAfford to whether the
 * shown item is already owned, which the next tap on the button then acts on. loadImages must run
 * before draw, and releaseImages frees the sprites again.
 */
package sr.car.game2;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Message;

import sr.car.activity.MainActivity;
import sr.car.media.GameUtils;
import sr.car.media.Sprite;
import sr.car.storage.CarData;

public final class ShopScreen {
	/**
	 * Public and static, so any code reading ShopScreen.digitImgs shares these ten sprites;
	 * loadImages fills them in index order from the hsuzi files, and every number on this screen
	 * is drawn from them through GameUtils.drawNumber.
	 */
	public static Sprite[] digitImgs = new Sprite[10];
	private String imagePath = "imgs/shop/";
	private Sprite backgroundImg, arrowImg, propertyImg, levelIcon1, levelIcon2,
			levelIcon3, frameImg, equipButtonImg, buyButtonImg;
	/**
	 * One sprite per color for each car brand; draw picks entry levels[brand]-1, so a car's
	 * picture follows the color number stored for it in CarData.levels.
	 */
	private Sprite[] mazdaImgs = new Sprite[5];
	private Sprite[] bmwImgs = new Sprite[5];
	private Sprite[] audiImgs = new Sprite[5];
	private Sprite[] porscheImgs = new Sprite[5];
	private Sprite[] lamborghiniImgs = new Sprite[5];
	private Sprite[] wheelImgs = new Sprite[4];
	private Sprite[] bodyImgs = new Sprite[6];
	private Sprite[] modImgs = new Sprite[4];
	private Sprite[] goldImgs = new Sprite[5];
	/**
	 * Base stats per brand, with row present-1 and columns matching CarData.slots 0, 1 and 2; e.g.
	 * the third brand's first stat with presentLT 2 and total 0 is 4 + 2 + 0 = 6.
	 */
	private int[][] baseStats = { { 3, 3, 1 }, { 3, 4, 1 }, { 4, 5, 3 },
			{ 4, 6, 2 }, { 5, 8, 3 } };
	/**
	 * Index into the current brand's image array for the car preview in the color tab; update
	 * steps it by one each time a color slide finishes.
	 */
	private int brandIndex;
	/**
	 * Each scroll value is the x of the first item in its strip, and item i sits at scroll +
	 * i*480, so at rest the item in view sits at 60 on the brand strip and at 120 on the others.
	 * wheelScroll serves both the wheel and the mod tabs.
	 */
	private float brandScroll, wheelScroll, bodyScroll, goldScroll, frameX;
	/**
	 * Selections are 1-based, so price lookups use choice-1; goldIndex alone is 0-based.
	 */
	private int modChoice, colorChoice, brandChoice, levelValue1, levelValue2,
			levelValue3;
	/**
	 * Set by draw to whether the item now shown is already owned; handleTouch equips when it is
	 * true and tries to buy when it is false.
	 */
	public boolean canAfford;
	public int menuState;
	/**
	 * Active tab: 1 brands, 2 wheels, 3 colors, 4 mods, 5 gold.
	 */
	private byte tab;
	public Sprite crossImg, equippedImg;
	private Sprite notEnoughImg, unavailableImg, boughtImg, coinImg;
	/**
	 * Pixels slid so far in the current slide; a slide ends when this reaches 480, which 20-pixel
	 * steps hit exactly after 24 updates.
	 */
	private int slideProgress;
	private int wheelChoice;
	/**
	 * notEnoughMoney shows an overlay that the next tap only dismisses; the animating flags mark a
	 * slide in progress and block tab changes while set.
	 */
	private boolean notEnoughMoney, animatingRight, animatingLeft;
	/**
	 * Touch areas in screen pixels. leftArrow and rightArrow split the band between y 165 and 480
	 * into halves, so a tap anywhere on a side slides that way. goldTab starts at the same corner
	 * as the coin drawn at 381,566.
	 */
	private RectF brandTab = new RectF(14, 66, 95, 146),
			wheelTab = new RectF(134, 66, 218, 146),
			colorTab = new RectF(260, 66, 344, 146),
			modTab = new RectF(381, 66, 468, 146),
			goldTab = new RectF(381, 566, 468, 646),
			detailPanelTop = new RectF(351, 514, 480, 618),
			detailPanelBottom = new RectF(351, 618, 480, 718),
			buyButton = new RectF(255, 729, 480, 800),
			leftArrow = new RectF(0, 165, 240, 480),
			rightArrow = new RectF(241, 165, 480, 480);

	private int goldIndex = 0;
	/**
	 * Prices are indexed by selection minus one, and a purchase needs money strictly greater than
	 * the price.
	 */
	private int[] brandPrices = { 10000, 20000, 30000, 50000, 139000 };
	private int[] wheelPrices = { 2000, 3000, 5000, 8000 };
	private int[] colorPrices = { 1000, 1000, 1000, 1000, 1000, 1000, 1000 };
	private int[] modPrices = { 4000, 6000, 10000, 15000 };
	/**
	 * resetState reads CarData.present and the other CarData fields, so CarData must already be
	 * loaded; present must lie from 1 to 5, or the baseStats lookup throws.
	 */
	public ShopScreen() {
		resetState();
	}

	/**
	 * Decodes every sprite the shop draws from files under imagePath. Until this runs the Sprite
	 * fields are null and draw would throw; releaseImages undoes it.
	 */
	public final void loadImages() {
		backgroundImg = new Sprite(GameUtils.loadBitmap(imagePath
				+ "shopface.jpg"));
		coinImg = new Sprite(GameUtils.loadBitmap(imagePath + "jinbi.png"));
		arrowImg = new Sprite(GameUtils.loadBitmap(imagePath + "jiantou.png"));
		propertyImg = new Sprite(
				GameUtils.loadBitmap(imagePath + "property.png"));
		frameImg = new Sprite(GameUtils.loadBitmap(imagePath + "kuang_.png"));
		levelIcon1 = new Sprite(GameUtils.loadBitmap(imagePath + "1.png"));
		levelIcon2 = new Sprite(GameUtils.loadBitmap(imagePath + "2.png"));
		levelIcon3 = new Sprite(GameUtils.loadBitmap(imagePath + "3.png"));
		buyButtonImg = new Sprite(GameUtils.loadBitmap(imagePath + "goumai.png"));
		equipButtonImg = new Sprite(
				GameUtils.loadBitmap(imagePath + "zhuangbei.png"));

		wheelImgs[0] = new Sprite(GameUtils.loadBitmap(imagePath + "lun1.png"));
		wheelImgs[1] = new Sprite(GameUtils.loadBitmap(imagePath + "lun2.png"));
		wheelImgs[2] = new Sprite(GameUtils.loadBitmap(imagePath + "lun3.png"));
		wheelImgs[3] = new Sprite(GameUtils.loadBitmap(imagePath + "lun4.png"));

		bodyImgs[0] = new Sprite(GameUtils.loadBitmap(imagePath + "co_1.png"));
		bodyImgs[1] = new Sprite(GameUtils.loadBitmap(imagePath + "co_2.png"));
		bodyImgs[2] = new Sprite(GameUtils.loadBitmap(imagePath + "co_3.png"));
		bodyImgs[3] = new Sprite(GameUtils.loadBitmap(imagePath + "co_4.png"));
		bodyImgs[4] = new Sprite(GameUtils.loadBitmap(imagePath + "co_5.png"));
		bodyImgs[5] = new Sprite(GameUtils.loadBitmap(imagePath + "co_6.png"));

		modImgs[0] = new Sprite(GameUtils.loadBitmap(imagePath + "mo1.png"));
		modImgs[1] = new Sprite(GameUtils.loadBitmap(imagePath + "mo2.png"));
		modImgs[2] = new Sprite(GameUtils.loadBitmap(imagePath + "mo3.png"));
		modImgs[3] = new Sprite(GameUtils.loadBitmap(imagePath + "mo4.png"));

		// Gold pictures are numbered from 0, gold0.png to gold4.png, unlike the other sets, which
		// start at 1.
		for (int i = 0; i < 5; i++) {
			goldImgs[i] = new Sprite(GameUtils.loadBitmap(imagePath + "gold"
					+ i + ".png"));
		}

		digitImgs[0] = new Sprite(GameUtils.loadBitmap(imagePath
				+ "hsuzi_01.png"));
		digitImgs[1] = new Sprite(GameUtils.loadBitmap(imagePath
				+ "hsuzi_02.png"));
		digitImgs[2] = new Sprite(GameUtils.loadBitmap(imagePath
				+ "hsuzi_03.png"));
		digitImgs[3] = new Sprite(GameUtils.loadBitmap(imagePath
				+ "hsuzi_04.png"));
		digitImgs[4] = new Sprite(GameUtils.loadBitmap(imagePath
				+ "hsuzi_05.png"));
		digitImgs[5] = new Sprite(GameUtils.loadBitmap(imagePath
				+ "hsuzi_06.png"));
		digitImgs[6] = new Sprite(GameUtils.loadBitmap(imagePath
				+ "hsuzi_07.png"));
		digitImgs[7] = new Sprite(GameUtils.loadBitmap(imagePath
				+ "hsuzi_08.png"));
		digitImgs[8] = new Sprite(GameUtils.loadBitmap(imagePath
				+ "hsuzi_09.png"));
		digitImgs[9] = new Sprite(GameUtils.loadBitmap(imagePath
				+ "hsuzi_10.png"));
		boughtImg = new Sprite(GameUtils.loadBitmap(imagePath + "yigoumai.png"));
		notEnoughImg = new Sprite(GameUtils.loadBitmap(imagePath + "buzu.png"));
		crossImg = new Sprite(GameUtils.loadBitmap(imagePath + "xiegang.png"));
		equippedImg = new Sprite(
				GameUtils.loadBitmap(imagePath + "yizhuangbei.png"));
		unavailableImg = new Sprite(GameUtils.loadBitmap(imagePath + "xfp.png"));

		mazdaImgs[0] = new Sprite(GameUtils.loadBitmap(imagePath + "maz_p1.png"));
		mazdaImgs[1] = new Sprite(GameUtils.loadBitmap(imagePath + "maz_p2.png"));
		mazdaImgs[2] = new Sprite(GameUtils.loadBitmap(imagePath + "maz_p3.png"));
		mazdaImgs[3] = new Sprite(GameUtils.loadBitmap(imagePath + "maz_p4.png"));
		mazdaImgs[4] = new Sprite(GameUtils.loadBitmap(imagePath + "maz_p5.png"));

		bmwImgs[0] = new Sprite(GameUtils.loadBitmap(imagePath + "bmw_p1.png"));
		bmwImgs[1] = new Sprite(GameUtils.loadBitmap(imagePath + "bmw_p2.png"));
		bmwImgs[2] = new Sprite(GameUtils.loadBitmap(imagePath + "bmw_p3.png"));
		bmwImgs[3] = new Sprite(GameUtils.loadBitmap(imagePath + "bmw_p4.png"));
		bmwImgs[4] = new Sprite(GameUtils.loadBitmap(imagePath + "bmw_p5.png"));

		audiImgs[0] = new Sprite(GameUtils.loadBitmap(imagePath + "audi_p1.png"));
		audiImgs[1] = new Sprite(GameUtils.loadBitmap(imagePath + "audi_p2.png"));
		audiImgs[2] = new Sprite(GameUtils.loadBitmap(imagePath + "audi_p3.png"));
		audiImgs[3] = new Sprite(GameUtils.loadBitmap(imagePath + "audi_p4.png"));
		audiImgs[4] = new Sprite(GameUtils.loadBitmap(imagePath + "audi_p5.png"));

		porscheImgs[0] = new Sprite(GameUtils.loadBitmap(imagePath + "pors_p1.png"));
		porscheImgs[1] = new Sprite(GameUtils.loadBitmap(imagePath + "pors_p2.png"));
		porscheImgs[2] = new Sprite(GameUtils.loadBitmap(imagePath + "pors_p3.png"));
		porscheImgs[3] = new Sprite(GameUtils.loadBitmap(imagePath + "pors_p4.png"));
		porscheImgs[4] = new Sprite(GameUtils.loadBitmap(imagePath + "pors_p5.png"));

		lamborghiniImgs[0] = new Sprite(GameUtils.loadBitmap(imagePath + "lamb_p1.png"));
		lamborghiniImgs[1] = new Sprite(GameUtils.loadBitmap(imagePath + "lamb_p2.png"));
		lamborghiniImgs[2] = new Sprite(GameUtils.loadBitmap(imagePath + "lamb_p3.png"));
		lamborghiniImgs[3] = new Sprite(GameUtils.loadBitmap(imagePath + "lamb_p4.png"));
		lamborghiniImgs[4] = new Sprite(GameUtils.loadBitmap(imagePath + "lamb_p5.png"));
	}

	/**
	 * Handles one tap at screen point (x, y). Only the first matching branch runs, so a pending
	 * not-enough-money overlay swallows the tap before any button, and the back button is checked
	 * before the tabs.
	 */
	public final void handleTouch(int x, int y) {
		if (notEnoughMoney) {
			notEnoughMoney = false;
		} else if (MenuScreen.backRect.contains(x, y)) {
			GameView.soundManager.playSound(4);
			MenuScreen.state = 11;
			GameController.menuScene.loadProgress = 0;
			GameController.menuScene.enterMenu();
		} else if (brandTab.contains(x, y) && !animatingLeft && !animatingRight) {
			GameView.soundManager.playSound(4);
			brandScroll = 60 - (CarData.present - 1) * 480;
			tab = 1;
			brandChoice = CarData.present;
		} else if (wheelTab.contains(x, y) && !animatingLeft && !animatingRight) {
			GameView.soundManager.playSound(4);
			wheelScroll = 120;
			tab = 2;
			wheelChoice = 1;
		} else if (colorTab.contains(x, y) && !animatingLeft && !animatingRight) {
			GameView.soundManager.playSound(4);
			bodyScroll = 120;
			System.out.println(bodyScroll);
			brandIndex = 0;
			colorChoice = 1;
			tab = 3;

		} else if (modTab.contains(x, y) && !animatingLeft && !animatingRight) {
			GameView.soundManager.playSound(4);
			wheelScroll = 120;
			tab = 4;
			modChoice = 1;
		} else if (goldTab.contains(x, y) && !animatingLeft && !animatingRight) {
			GameView.soundManager.playSound(4);
			canAfford = false;
			goldScroll = 120;
			tab = 5;
			goldIndex = 0;
		} else if (leftArrow.contains(x, y)) {
			GameView.soundManager.playSound(4);
			switch (tab) {
			case 1:
				if (!animatingLeft && brandScroll != 60
						&& (brandScroll - 60) % 480 == 0) {
					animatingLeft = true;
					brandChoice--;
				}
				break;
			case 2:
				if (!animatingLeft && wheelScroll != 120
						&& (wheelScroll - 120) % 480 == 0) {
					animatingLeft = true;
					wheelChoice--;
				}
				break;
			case 3:
				if (!animatingLeft && bodyScroll != 120
						&& (bodyScroll - 120) % 480 == 0) {
					animatingLeft = true;
					colorChoice--;
					System.out.println("shopColor =" + colorChoice);
				}
				break;
			case 4:
				if (!animatingLeft && wheelScroll != 120
						&& (wheelScroll - 120) % 480 == 0) {
					animatingLeft = true;
					modChoice--;
				}
				break;
			// goldIndex > 0 repeats the first-item check for the gold strip as an index bound.
			case 5:
				if (!animatingLeft && goldScroll != 120
						&& (goldScroll - 120) % 480 == 0 && goldIndex > 0) {
					animatingLeft = true;
					goldIndex--;
				}
				break;
			}
		} else if (rightArrow.contains(x, y)) {
			GameView.soundManager.playSound(4);
			switch (tab) {
			case 1:
				if (!animatingRight && brandScroll != 60 - (5 - 1) * 480
						&& (brandScroll - 60) % 480 == 0) {
					animatingRight = true;
					brandChoice++;
					System.out.println("luntai =" + brandChoice);
				}
				break;
			case 2:
				if (!animatingRight && wheelScroll != 120 - (4 - 1) * 480
						&& (wheelScroll - 120) % 480 == 0) {
					animatingRight = true;
					wheelChoice++;
				}
				break;
			case 3:
				// The color strip stops moving right at 120 - 4*480 = -1800, the fifth swatch
				// position.
				if (!animatingRight && bodyScroll != 120 - (5 - 1) * 480
						&& (bodyScroll - 120) % 480 == 0) {
					animatingRight = true;
					colorChoice++;
					System.out.println("shopColor =" + colorChoice);
				}
				break;
			case 4:
				if (!animatingRight && wheelScroll != 120 - (4 - 1) * 480
						&& (wheelScroll - 120) % 480 == 0) {
					animatingRight = true;
					modChoice++;
				}
				break;
			case 5:
				if (!animatingRight && goldScroll != 120 - (5 - 1) * 480
						&& (goldScroll - 120) % 480 == 0 && goldIndex < 4) {
					animatingRight = true;
					goldIndex++;
				}
				break;
			}
		} else if (buyButton.contains(x, y)) {
			if (canAfford) {
				GameView.soundManager.playSound(5);
				switch (tab) {
				// Equipping a car only changes CarData.present; update rebuilds the slot stats
				// from it on its next call.
				case 1:
					CarData.present = brandChoice;
					break;
				// The slots[0] written here is replaced on the next update, which rebuilds it as
				// base + presentLT + total; presentLT is the value that lasts.
				case 2:
					switch (wheelChoice) {
					case 1:
						CarData.slots[0] = baseStats[CarData.present - 1][0] + 2
								+ CarData.total;
						CarData.presentLT = 1;
						break;
					case 2:
						CarData.slots[0] = baseStats[CarData.present - 1][0] + 3
								+ CarData.total;
						CarData.presentLT = 2;
						break;
					case 3:
						CarData.slots[0] = baseStats[CarData.present - 1][0] + 4
								+ CarData.total;
						CarData.presentLT = 3;
						break;
					case 4:
						CarData.slots[0] = baseStats[CarData.present - 1][0] + 5
								+ CarData.total;
						CarData.presentLT = 4;
						break;
					}
					break;
				// Copies the selection into presentColor; a selection outside 1 to 6 leaves it
				// unchanged.
				case 3:
					switch (colorChoice) {
					case 1:
						CarData.presentColor = 1;
						break;
					case 2:
						CarData.presentColor = 2;
						break;
					case 3:
						CarData.presentColor = 3;
						break;
					case 4:
						CarData.presentColor = 4;
						break;
					case 5:
						CarData.presentColor = 5;
						break;
					case 6:
						CarData.presentColor = 6;
						break;
					}
					break;
				// Mods store presentFH as selection plus one, so mod 1 is saved as 2 and mod 4 as
				// 5; draw compares with the same offset.
				case 4:
					switch (modChoice) {
					case 1:
						CarData.slots[2] = baseStats[CarData.present - 1][2] + 2
								+ CarData.total;
						CarData.presentFH = 2;
						break;
					case 2:
						CarData.slots[2] = baseStats[CarData.present - 1][2] + 3
								+ CarData.total;
						CarData.presentFH = 3;
						break;
					case 3:
						CarData.slots[2] = baseStats[CarData.present - 1][2] + 4
								+ CarData.total;
						CarData.presentFH = 4;
						break;
					case 4:
						CarData.slots[2] = baseStats[CarData.present - 1][2] + 5
								+ CarData.total;
						CarData.presentFH = 5;
						break;
					}
					break;
				}
			} else {
				GameView.soundManager.playSound(4);
				switch (tab) {
				case 1:
					if (brandChoice != 5) {
						if (CarData.money > brandPrices[brandChoice - 1]) {
							CarData.money -= brandPrices[brandChoice - 1];
							// Setting levels[brand] to 1 marks the car owned (draw treats any
							// value above 0 as owned) and records color 1 for it.
							CarData.levels[brandChoice - 1] = 1;
							CarData.present = brandChoice;
							CarData.presentColor=1;// a newly bought car starts with the first color
							// Setting canAfford here makes the button show equip at once; draw
							// keeps it true while this owned car is shown.
							canAfford = true;
						} else {
							notEnoughMoney = true;
							GameView.soundManager.playSound(17);
						}
					} else {
						Message msg = new Message();
						msg.what = 5;
						MainActivity.handler.sendMessage(msg);
					}
					break;
				case 2:
					// Wheels 1 and 2 are sold for money. Example: with 5000 money, wheel 2 costs
					// 3000, leaving 2000, and lifetimes[1] is set to 1.
					if (wheelChoice != 3 && wheelChoice != 4) {
						if (CarData.money > wheelPrices[wheelChoice - 1]) {
							CarData.money -= wheelPrices[wheelChoice - 1];
							// A value above 0 in lifetimes[i] is how draw decides wheel i+1 is
							// owned.
							CarData.lifetimes[wheelChoice - 1] = 1;
							canAfford = true;
							switch (wheelChoice) {
							case 1:
								CarData.slots[0] = baseStats[CarData.present - 1][0] + 1
										+ CarData.total;
								CarData.presentLT = 1;
								break;
							case 2:
								CarData.slots[0] = baseStats[CarData.present - 1][0] + 2
										+ CarData.total;
								CarData.presentLT = 2;
								break;
							case 3:
								CarData.slots[0] = baseStats[CarData.present - 1][0] + 3
										+ CarData.total;
								CarData.presentLT = 3;
								break;
							case 4:
								CarData.slots[0] = baseStats[CarData.present - 1][0] + 4
										+ CarData.total;
								CarData.presentLT = 4;
								break;
							}
						} else {
							notEnoughMoney = true;
							GameView.soundManager.playSound(17);
						}
					} else {
						if (wheelChoice == 3) {
							Message msg = new Message();
							msg.what = 9;
							MainActivity.handler.sendMessage(msg);
						} else {
							Message msg = new Message();
							msg.what = 6;
							MainActivity.handler.sendMessage(msg);
						}
					}
					break;
				case 3:
					// A color is bought for the current car only; its number goes into
					// levels[present-1], which also keeps the car counted as owned because color
					// numbers start at 1.
					if (CarData.money > colorPrices[colorChoice-1]) {
						CarData.money -= colorPrices[colorChoice-1];
						CarData.levels[CarData.present - 1] = colorChoice;
						CarData.presentColor=colorChoice;
						canAfford = true;
						System.out.println("shop color = " + colorChoice);
					} else {
						notEnoughMoney = true;
						GameView.soundManager.playSound(17);
					}
					break;
				case 4:
					// Only mods 1 and 2 are sold for money; 3 and 4 go to the handler.
					if (modChoice != 3 && modChoice != 4) {
						if (CarData.money > modPrices[modChoice - 1]) {
							CarData.money -= modPrices[modChoice - 1];
							// A value above 0 in fhLevels[i] marks mod i+1 owned for draw.
							CarData.fhLevels[modChoice - 1] = 1;
							canAfford = true;
							switch (modChoice) {
							case 1:
								CarData.slots[2] = baseStats[CarData.present - 1][2] + 2
										+ CarData.total;
								CarData.presentFH = 2;
								break;
							case 2:
								CarData.slots[2] = baseStats[CarData.present - 1][2] + 3
										+ CarData.total;
								CarData.presentFH = 3;
								break;
							case 3:
								CarData.slots[2] = baseStats[CarData.present - 1][2] + 4
										+ CarData.total;
								CarData.presentFH = 4;
								break;
							case 4:
								CarData.slots[2] = baseStats[CarData.present - 1][2] + 5
										+ CarData.total;
								CarData.presentFH = 5;
								break;
							}
						} else {
							notEnoughMoney = true;
							GameView.soundManager.playSound(17);
						}
					} else {
						if (modChoice == 3) {
							Message msg = new Message();
							msg.what = 64;
							MainActivity.handler.sendMessage(msg);
						} else {
							Message msg = new Message();
							msg.what = 7;
							MainActivity.handler.sendMessage(msg);
						}
					}
					break;
				case 5:
					// The arrow guards keep goldIndex within 0 to 4, so the what codes 16 to 20
					// are the ones sent from here.
					switch (goldIndex) {
					case 0: {
						Message msg = new Message();
						msg.what = 16;
						MainActivity.handler.sendMessage(msg);
					}
						break;
					case 1: {
						Message msg = new Message();
						msg.what = 17;
						MainActivity.handler.sendMessage(msg);
					}
						break;
					case 2: {
						Message msg = new Message();
						msg.what = 18;
						MainActivity.handler.sendMessage(msg);
					}
						break;
					case 3: {
						Message msg = new Message();
						msg.what = 19;
						MainActivity.handler.sendMessage(msg);
					}
						break;
					case 4: {
						Message msg = new Message();
						msg.what = 20;
						MainActivity.handler.sendMessage(msg);
					}
						break;
					case 5: {
						Message msg = new Message();
						msg.what = 21;
						MainActivity.handler.sendMessage(msg);
					}
						break;
					case 6: {
						Message msg = new Message();
						msg.what = 22;
						MainActivity.handler.sendMessage(msg);
					}
						break;
					case 7: {
						Message msg = new Message();
						msg.what = 23;
						MainActivity.handler.sendMessage(msg);
					}
						break;
					case 8: {
						Message msg = new Message();
						msg.what = 24;
						MainActivity.handler.sendMessage(msg);
					}
						break;
					case 9: {
						Message msg = new Message();
						msg.what = 25;
						MainActivity.handler.sendMessage(msg);
					}
						break;
					}
					break;
				}
			}
			CarData.saveAll();
		}
	}

	/**
	 * Draws one frame, back to front: background, coin and money, the buy or equip button from the
	 * canAfford value already set, the tab frame, the active tab's strip, price and badge, then
	 * the arrows and the not-enough overlay on top. Each tab branch also sets canAfford for the
	 * selected item, for the next tap and frame.
	 */
	public final void draw(Canvas canvas) {
		backgroundImg.drawTransformed(canvas, 0, 0, null);
		coinImg.drawTransformed(canvas, 381, 566, null);
		GameUtils.drawNumber(canvas, digitImgs, CarData.money, 316, 9, 20);
		if (canAfford) {
			equipButtonImg.drawTransformed(canvas, 255, 729,
					GameUtils.redPaint);
		} else {
			buyButtonImg
					.drawTransformed(canvas, 255, 729, GameUtils.redPaint);
		}
		// The frame marks the active tab at the x chosen by update; the gold tab sits at the
		// bottom, so its frame is drawn at y 528 and 4 pixels further left.
		if (tab == 5) {
			frameImg.drawTransformed(canvas, frameX - 4, 528, null);
		} else {
			frameImg.drawTransformed(canvas, frameX, 27, null);
		}

		// Each car is drawn in its stored color, or with the first image if not owned; positions
		// step 480 from brandScroll, so at rest only the car at 60 is fully in view.
		if (tab == 1) {
			if (CarData.levels[0] > 0) {
				mazdaImgs[CarData.levels[0] - 1].drawMirrored(canvas,
						brandScroll, 250, 0.8f);
			} else {
				mazdaImgs[0].drawMirrored(canvas, brandScroll, 250, 0.8f);
			}

			if (CarData.levels[1] > 0) {
				bmwImgs[CarData.levels[1] - 1].drawMirrored(canvas,
						brandScroll + 480, 250, 0.8f);
			} else {
				bmwImgs[0].drawMirrored(canvas, brandScroll + 480, 250, 0.8f);
			}

			if (CarData.levels[2] > 0) {
				audiImgs[CarData.levels[2] - 1].drawMirrored(canvas,
						brandScroll + 960, 250, 0.8f);
			} else {
				audiImgs[0].drawMirrored(canvas, brandScroll + 960, 250, 0.8f);
			}

			if (CarData.levels[3] > 0) {
				porscheImgs[CarData.levels[3] - 1].drawMirrored(canvas,
						brandScroll + 1440, 250, 0.8f);
			} else {
				porscheImgs[0].drawMirrored(canvas, brandScroll + 1440, 250, 0.8f);
			}

			if (CarData.levels[4] > 0) {
				lamborghiniImgs[CarData.levels[4] - 1].drawMirrored(canvas,
						brandScroll + 1920, 250, 0.8f);
			} else {
				lamborghiniImgs[0].drawMirrored(canvas, brandScroll + 1920, 250, 0.8f);
			}
			propertyImg.drawTransformed(canvas, 10, 490, null);
			// The stat bars pass 0.1 per point, so a levelValue1 of 8 gives a factor of 0.8.
			levelIcon1.drawMirrored(canvas, 94, 499, 0.1f * levelValue1);
			levelIcon2.drawMirrored(canvas, 94, 555, 0.1f * levelValue2);
			levelIcon3.drawMirrored(canvas, 94, 610, 0.1f * levelValue3);

			// An owned car shows price 0 and an equipped or bought badge; an unowned one shows its
			// price, except brand 5, which shows the unavailable image instead of a number.
			switch (brandChoice) {
			case 1:
				if (CarData.levels[0] > 0) {
					GameUtils.drawNumber(canvas, digitImgs, 0, 158, 690, 24);
					if (CarData.present == 1) {
						equippedImg.drawTransformed(canvas, 318, 398, null);
					} else {
						boughtImg.drawTransformed(canvas, 318, 398, null);
					}
					canAfford = true;
				} else {
					GameUtils.drawNumber(canvas, digitImgs, brandPrices[0], 158, 690, 24);
					canAfford = false;
				}
				break;
			case 2:
				if (CarData.levels[1] > 0) {
					GameUtils.drawNumber(canvas, digitImgs, 0, 158, 690, 24);
					if (CarData.present == 2) {
						equippedImg.drawTransformed(canvas, 318, 398, null);
					} else {
						boughtImg.drawTransformed(canvas, 318, 398, null);
					}
					canAfford = true;
				} else {
					canAfford = false;
					GameUtils.drawNumber(canvas, digitImgs, brandPrices[1], 158, 690, 24);
				}
				break;
			case 3:
				if (CarData.levels[2] > 0) {
					GameUtils.drawNumber(canvas, digitImgs, 0, 158, 690, 24);
					if (CarData.present == 3) {
						equippedImg.drawTransformed(canvas, 318, 398, null);
					} else {
						boughtImg.drawTransformed(canvas, 318, 398, null);
					}
					canAfford = true;
				} else {
					GameUtils.drawNumber(canvas, digitImgs, brandPrices[2], 158, 690, 24);
					canAfford = false;
				}
				break;
			case 4:
				if (CarData.levels[3] > 0) {
					GameUtils.drawNumber(canvas, digitImgs, 0, 158, 690, 24);
					if (CarData.present == 4) {
						equippedImg.drawTransformed(canvas, 318, 398, null);
					} else {
						boughtImg.drawTransformed(canvas, 318, 398, null);
					}
					canAfford = true;
				} else {
					GameUtils.drawNumber(canvas, digitImgs, brandPrices[3], 158, 690, 24);
					canAfford = false;
				}
				break;
			case 5:
				if (CarData.levels[4] > 0) {
					GameUtils.drawNumber(canvas, digitImgs, 0, 158, 690, 24);
					if (CarData.present == 5) {
						equippedImg.drawTransformed(canvas, 318, 398, null);
					} else {
						boughtImg.drawTransformed(canvas, 318, 398, null);
					}
					canAfford = true;
				} else {
					unavailableImg
					.drawTransformed(canvas, 158, 690, null);
					canAfford = false;
				}
				break;
			}
		} else if (tab != 3 && tab != 5) {
			propertyImg.drawTransformed(canvas, 10, 490, null);

			if (tab == 2) {
				wheelImgs[0].drawTransformed(canvas, wheelScroll, 200, null);
				wheelImgs[1].drawTransformed(canvas, wheelScroll + 480, 200,
						null);
				wheelImgs[2].drawTransformed(canvas, wheelScroll + 960, 200,
						null);
				wheelImgs[3]
						.drawTransformed(canvas, wheelScroll + 1440, 200, null);

				// Wheels 3 and 4 have no money price, so while not owned they show the unavailable
				// image.
				switch (wheelChoice) {
				case 1:
					if (CarData.lifetimes[0] > 0) {
						GameUtils.drawNumber(canvas, digitImgs, 0, 158, 690, 24);
						canAfford = true;
						if (CarData.presentLT == 1) {
							equippedImg
									.drawTransformed(canvas, 318, 398, null);
						} else {
							boughtImg.drawTransformed(canvas, 318, 398, null);
						}
					} else {
						GameUtils.drawNumber(canvas, digitImgs, wheelPrices[0], 158, 690, 24);
						canAfford = false;
					}
					break;
				case 2:
					if (CarData.lifetimes[1] > 0) {
						GameUtils.drawNumber(canvas, digitImgs, 0, 158, 690, 24);
						canAfford = true;
						if (CarData.presentLT == 2) {
							equippedImg
									.drawTransformed(canvas, 318, 398, null);
						} else {
							boughtImg.drawTransformed(canvas, 318, 398, null);
						}
					} else {
						GameUtils.drawNumber(canvas, digitImgs, wheelPrices[1], 158, 690, 24);
						canAfford = false;
					}
					break;
				case 3:
					if (CarData.lifetimes[2] > 0) {
						GameUtils.drawNumber(canvas, digitImgs, 0, 158, 690, 24);
						canAfford = true;
						if (CarData.presentLT == 3) {
							equippedImg
									.drawTransformed(canvas, 318, 398, null);
						} else {
							boughtImg.drawTransformed(canvas, 318, 398, null);
						}
					} else {
						unavailableImg
								.drawTransformed(canvas, 158, 690, null);
						canAfford = false;
					}
					break;
				case 4:
					if (CarData.lifetimes[3] > 0) {
						GameUtils.drawNumber(canvas, digitImgs, 0, 158, 690, 24);
						canAfford = true;
						if (CarData.presentLT == 4) {
							equippedImg
									.drawTransformed(canvas, 318, 398, null);
						} else {
							boughtImg.drawTransformed(canvas, 318, 398, null);
						}
					} else {
						unavailableImg
								.drawTransformed(canvas, 158, 690, null);
						canAfford = false;
					}
					break;
				case 5:
					if (CarData.lifetimes[4] > 0) {
						GameUtils.drawNumber(canvas, digitImgs, 0, 158, 690, 24);
						canAfford = true;
						if (CarData.presentLT == 5) {
							equippedImg
									.drawTransformed(canvas, 318, 398, null);
						} else {
							boughtImg.drawTransformed(canvas, 318, 398, null);
						}
					} else {
						unavailableImg
								.drawTransformed(canvas, 158, 690, null);
						canAfford = false;
					}
					break;
				}
				// Previews the first stat as if this wheel were equipped, base + wheelChoice +
				// total, the value update gives slots[0] once presentLT equals wheelChoice.
				levelIcon1.drawMirrored(canvas, 94, 499, 0.1f
						* (baseStats[CarData.present - 1][0] + wheelChoice + CarData.total));
				levelIcon2.drawMirrored(canvas, 94, 555, 0.1f * levelValue2);
				levelIcon3.drawMirrored(canvas, 94, 610, 0.1f * levelValue3);
			} else if (tab == 4) {
				modImgs[0].drawTransformed(canvas, wheelScroll, 200, null);
				modImgs[1].drawTransformed(canvas, wheelScroll + 480, 200, null);
				modImgs[2].drawTransformed(canvas, wheelScroll + 960, 200, null);
				modImgs[3].drawTransformed(canvas, wheelScroll + 1440, 200, null);

				switch (modChoice) {
				case 1:
					if (CarData.fhLevels[0] > 0) {
						GameUtils.drawNumber(canvas, digitImgs, 0, 158, 690, 24);
						canAfford = true;
						// Shown as equipped when presentFH equals modChoice + 1, the offset that
						// handleTouch stores.
						if (CarData.presentFH == 2) {
							equippedImg
									.drawTransformed(canvas, 318, 398, null);
						} else {
							boughtImg.drawTransformed(canvas, 318, 398, null);
						}
					} else {
						GameUtils.drawNumber(canvas, digitImgs, modPrices[0], 158, 690, 24);
						canAfford = false;
					}
					break;
				case 2:
					if (CarData.fhLevels[1] > 0) {
						GameUtils.drawNumber(canvas, digitImgs, 0, 158, 690, 24);
						canAfford = true;
						if (CarData.presentFH == 3) {
							equippedImg
									.drawTransformed(canvas, 318, 398, null);
						} else {
							boughtImg.drawTransformed(canvas, 318, 398, null);
						}
					} else {
						GameUtils.drawNumber(canvas, digitImgs, modPrices[1], 158, 690, 24);
						canAfford = false;
					}
					break;
				case 3:
					if (CarData.fhLevels[2] > 0) {
						GameUtils.drawNumber(canvas, digitImgs, 0, 158, 690, 24);
						canAfford = true;
						if (CarData.presentFH == 4) {
							equippedImg
									.drawTransformed(canvas, 318, 398, null);
						} else {
							boughtImg.drawTransformed(canvas, 318, 398, null);
						}
					} else {
						unavailableImg
								.drawTransformed(canvas, 158, 690, null);
						canAfford = false;
					}
					break;
				case 4:
					if (CarData.fhLevels[3] > 0) {
						GameUtils.drawNumber(canvas, digitImgs, 0, 158, 690, 24);
						canAfford = true;
						if (CarData.presentFH == 5) {
							equippedImg
									.drawTransformed(canvas, 318, 398, null);
						} else {
							boughtImg.drawTransformed(canvas, 318, 398, null);
						}
					} else {
						unavailableImg
								.drawTransformed(canvas, 158, 690, null);
						canAfford = false;
					}
					break;
				case 5:
					if (CarData.fhLevels[4] > 0) {
						GameUtils.drawNumber(canvas, digitImgs, 0, 158, 690, 24);
						canAfford = true;
						if (CarData.presentFH == 6) {
							equippedImg
									.drawTransformed(canvas, 318, 398, null);
						} else {
							boughtImg.drawTransformed(canvas, 318, 398, null);
						}
					} else {
						unavailableImg
								.drawTransformed(canvas, 158, 690, null);
						canAfford = false;
					}
					break;
				}
				levelIcon1.drawMirrored(canvas, 94, 499, 0.1f * levelValue1);
				levelIcon2.drawMirrored(canvas, 94, 555, 0.1f * levelValue2);
				// Previews the third stat with the selected mod, base + modChoice + 1 + total,
				// matching update once presentFH is modChoice + 1.
				levelIcon3.drawMirrored(canvas, 94, 610, 0.1f
						* (baseStats[CarData.present - 1][2] + modChoice + 1 + CarData.total));
			}
		} else if (tab == 5) {
			// Gold items only scroll; no price or badge is drawn, and canAfford keeps the value
			// handleTouch gave it.
			for (int i = 0; i < 5; i++) {
				goldImgs[i].drawTransformed(canvas, goldScroll + i * 480, 200, null);
			}
		} else {
			// Six color swatches, then the current car in the image at brandIndex at the bottom
			// left.
			bodyImgs[0].drawTransformed(canvas, bodyScroll, 200, null);
			bodyImgs[1].drawTransformed(canvas, bodyScroll + 480, 200, null);
			bodyImgs[2].drawTransformed(canvas, bodyScroll + 960, 200, null);
			bodyImgs[3].drawTransformed(canvas, bodyScroll + 1440, 200, null);
			bodyImgs[4].drawTransformed(canvas, bodyScroll + 1920, 200, null);
			bodyImgs[5].drawTransformed(canvas, bodyScroll + 2400, 200, null);

			switch (CarData.present) {
			case 1:
				mazdaImgs[brandIndex].drawTransformed(canvas, 10, 420, null);
				break;
			case 2:
				bmwImgs[brandIndex].drawTransformed(canvas, 10, 420, null);
				break;
			case 3:
				audiImgs[brandIndex].drawTransformed(canvas, 10, 420, null);
				break;
			case 4:
				porscheImgs[brandIndex].drawTransformed(canvas, 10, 420, null);
				break;
			case 5:
				lamborghiniImgs[brandIndex].drawTransformed(canvas, 10, 420, null);
				break;
			}
			// The selection is compared with the color number stored for the current car in
			// levels: a match shows the bought badge and makes the button equip, and anything else
			// shows the price.
			switch (colorChoice) {
			case 0:
				if (CarData.levels[CarData.present - 1] != 0) {
					GameUtils.drawNumber(canvas, digitImgs, colorPrices[0], 158, 690, 24);
					canAfford = false;
				} else {
					canAfford = true;
					boughtImg.drawTransformed(canvas, 318, 398, null);
				}
				break;
			case 1:
				if (CarData.levels[CarData.present - 1] != 1) {
					GameUtils.drawNumber(canvas, digitImgs, colorPrices[0], 158, 690, 24);
					canAfford = false;
					System.out.println("1 false");
				} else {
					canAfford = true;
					boughtImg.drawTransformed(canvas, 318, 398, null);
					System.out.println("1 true");
				}
				break;
			case 2:
				if (CarData.levels[CarData.present - 1] != 2) {
					GameUtils.drawNumber(canvas, digitImgs, colorPrices[1], 158, 690, 24);
					canAfford = false;
					System.out.println(" 2 false");
				} else {
					canAfford = true;
					boughtImg.drawTransformed(canvas, 318, 398, null);
					System.out.println("2 true");
				}
				break;
			case 3:
				if (CarData.levels[CarData.present - 1] != 3) {
					GameUtils.drawNumber(canvas, digitImgs, colorPrices[2], 158, 690, 24);
					canAfford = false;
					System.out.println("3 false");
				} else {
					System.out.println("3 true");
					canAfford = true;
					boughtImg.drawTransformed(canvas, 318, 398, null);
				}
				break;
			case 4:
				if (CarData.levels[CarData.present - 1] != 4) {
					GameUtils.drawNumber(canvas, digitImgs, colorPrices[3], 158, 690, 24);
					canAfford = false;
				} else {
					canAfford = true;
					boughtImg.drawTransformed(canvas, 318, 398, null);
				}
				break;
			case 5:
				if (CarData.levels[CarData.present - 1] != 5) {
					GameUtils.drawNumber(canvas, digitImgs, colorPrices[4], 158, 690, 24);
					canAfford = false;
				} else {
					canAfford = true;
					boughtImg.drawTransformed(canvas, 318, 398, null);
				}
				break;
			case 6:
				if (CarData.levels[CarData.present - 1] != 6) {
					GameUtils.drawNumber(canvas, digitImgs, colorPrices[5], 158, 690, 24);
					canAfford = false;
				} else {
					canAfford = true;
					boughtImg.drawTransformed(canvas, 318, 398, null);
				}
				break;
			}
		}
		// One arrow sprite serves both sides, turned 180 degrees for the right one.
		arrowImg.drawTransformed(canvas, 10, 290, null);
		arrowImg.drawRotatedAroundCenter(canvas, 423, 290, 180);
		if (notEnoughMoney) {
			notEnoughImg.drawTransformed(canvas, 39, 344, null);
		}
	}

	/**
	 * Returns the screen to the brand tab, with the strip on the equipped car and nothing sliding.
	 * It rebuilds CarData.slots from baseStats, presentLT, presentFH and total, so the stored
	 * stats match the equipment before anything is drawn.
	 */
	public final void resetState() {
		menuState = 0;
		tab = 1;
		slideProgress = 0;
		frameX = -19;
		brandScroll = 60 - (CarData.present - 1) * 480;
		wheelScroll = 120;
		bodyScroll = 120;
		goldScroll = 120;
		animatingLeft = false;
		animatingRight = false;
		// Example: brand 2 with presentLT 1 and total 0 gives slots[0] = 3 + 1 + 0 = 4, and
		// slots[1] = 4 + 0 = 4.
		CarData.slots[0] = baseStats[CarData.present - 1][0] + CarData.presentLT
				+ CarData.total;
		CarData.slots[1] = baseStats[CarData.present - 1][1] + CarData.total;
		CarData.slots[2] = baseStats[CarData.present - 1][2] + CarData.total + CarData.presentFH;

		levelValue1 = CarData.slots[0] + CarData.total;
		levelValue2 = CarData.slots[1] + CarData.total;
		levelValue3 = CarData.slots[2] + CarData.total;

		// The preview index starts at the color number stored for the current car.
		brandIndex = CarData.levels[CarData.present - 1];
		brandChoice = CarData.present;
		wheelChoice = 1;
		modChoice = 1;
		colorChoice = 1;
		canAfford = true;
		notEnoughMoney = false;
		goldIndex = 0;
	}

	/**
	 * Runs once per frame before draw: rebuilds the slot stats, places the tab frame, advances any
	 * slide by 20 pixels, then recomputes the stat bar values for the car under the brand strip.
	 */
	public final void update() {
		// Rebuilding slots here on each call means any value this class writes to slots elsewhere
		// lasts only until the next update.
		CarData.slots[0] = baseStats[CarData.present - 1][0] + CarData.presentLT
				+ CarData.total;
		CarData.slots[1] = baseStats[CarData.present - 1][1] + CarData.total;
		CarData.slots[2] = baseStats[CarData.present - 1][2] + CarData.presentFH + CarData.total;

		switch (tab) {
		case 1:
			frameX = -19;
			break;
		case 2:
			frameX = 102;
			break;
		case 3:
			frameX = 227;
			break;
		case 4:
			frameX = 350;
			break;
		case 5:
			frameX = 357;
			break;
		}

		// Only one direction advances per call; a left slide raises the offset, bringing the
		// previous item into view.
		if (animatingLeft) {
			switch (tab) {
			case 1:
				brandScroll += 20;
				break;
			case 2:
				wheelScroll += 20;
				break;
			case 3:
				bodyScroll += 20;
				break;
			case 4:
				wheelScroll += 20;
				break;
			case 5:
				goldScroll += 20;
				break;
			}
			slideProgress+=20;
			// The equality test works because slideProgress starts at 0 and moves in steps of 20,
			// so it reaches 480 after exactly 24 calls.
			if (slideProgress == 480) {
				slideProgress = 0;
				animatingLeft = false;
				// brandIndex changes only when the color slide ends, so the car preview switches
				// color once the swatch is in place.
				if (tab == 3) {
					brandIndex--;
				}
			}
		} else if (animatingRight) {
			switch (tab) {
			case 1:
				brandScroll -= 20;
				break;
			case 2:
				wheelScroll -= 20;
				break;
			case 3:
				bodyScroll -= 20;
				break;
			case 4:
				wheelScroll -= 20;
				break;
			case 5:
				goldScroll -= 20;
				break;
			}
			slideProgress+=20;
			if (slideProgress == 480) {
				slideProgress = 0;
				animatingRight = false;

				if (tab == 3) {
					brandIndex++;
				}
			}
		}

		// stats of the car currently scrolled into view
		switch ((int) ((brandScroll - 60) / 480)) {
		// The division truncates toward zero: brandScroll -900 gives -960/480 = -2, the third row.
		// Mid-slide, -400 gives -0.96, read as 0, so moving right the bars keep the first car
		// until the offset reaches -420. The brand strip decides these values on every tab.
		case 0:
			levelValue1 = baseStats[0][0] + CarData.presentLT + CarData.total;
			levelValue2 = baseStats[0][1] + CarData.total;
			levelValue3 = baseStats[0][2] + CarData.presentFH + CarData.total;
			break;
		case -1:
			levelValue1 = baseStats[1][0] + CarData.presentLT + CarData.total;
			levelValue2 = baseStats[1][1] + CarData.total;
			levelValue3 = baseStats[1][2] + CarData.presentFH + CarData.total;
			break;
		case -2:
			levelValue1 = baseStats[2][0] + CarData.presentLT + CarData.total;
			levelValue2 = baseStats[2][1] + CarData.total;
			levelValue3 = baseStats[2][2] + CarData.presentFH + CarData.total;
			break;
		case -3:
			levelValue1 = baseStats[3][0] + CarData.presentLT + CarData.total;
			levelValue2 = baseStats[3][1] + CarData.total;
			levelValue3 = baseStats[3][2] + CarData.presentFH + CarData.total;
			break;
		case -4:
			levelValue1 = baseStats[4][0] + CarData.presentLT + CarData.total;
			levelValue2 = baseStats[4][1] + CarData.total;
			levelValue3 = baseStats[4][2] + CarData.presentFH + CarData.total;
			break;
		}
	}

	/**
	 * Marks the fifth brand owned with color 1 and equips it in that color. canAfford is set so
	 * the button shows equip without waiting for draw; nothing is saved here.
	 */
	public final void unlockFifthBrand() {
		CarData.levels[4] = 1;

		CarData.present = 5;
		CarData.presentColor = 1;
		
		canAfford = true;
		
	}

	/**
	 * Recycles the bitmaps of the sprites held in this instance's fields; after this, draw must
	 * not run until loadImages has loaded them again. The static digitImgs are left as they are.
	 */
	protected final void releaseImages() {
		backgroundImg.recycle();
		arrowImg.recycle();
		propertyImg.recycle();
		levelIcon1.recycle();
		levelIcon2.recycle();
		levelIcon3.recycle();
		frameImg.recycle();
		equipButtonImg.recycle();
		buyButtonImg.recycle();
		crossImg.recycle();
		equippedImg.recycle();
		notEnoughImg.recycle();
		unavailableImg.recycle();
		coinImg.recycle();
		boughtImg.recycle();
		
		for (int i = 0; i < wheelImgs.length; i++) {
			wheelImgs[i].recycle();
		}
		for (int i = 0; i < bodyImgs.length; i++) {
			bodyImgs[i].recycle();
		}
		for (int i = 0; i < modImgs.length; i++) {
			modImgs[i].recycle();
		}
		for (int i = 0; i < mazdaImgs.length; i++) {
			mazdaImgs[i].recycle();
		}
		for (int i = 0; i < bmwImgs.length; i++) {
			bmwImgs[i].recycle();
		}
		for (int i = 0; i < audiImgs.length; i++) {
			audiImgs[i].recycle();
		}
		for (int i = 0; i < porscheImgs.length; i++) {
			porscheImgs[i].recycle();
		}
		for (int i = 0; i < lamborghiniImgs.length; i++) {
			lamborghiniImgs[i].recycle();
		}
		coinImg.recycle();
		for (int i = 0; i < goldImgs.length; i++) {
			goldImgs[i].recycle();
		}
	}
}
