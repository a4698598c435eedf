/*
 * Routes touch input and per-frame drawing to one of four screens chosen by the static byte state:
 * 2 is the menu, 3 is gameplay, 4 is a lock image and 5 is a timed help slideshow. onTouch
 * rescales raw coordinates into a 480x800 reference space before forwarding them to the menu or
 * the stage. In state 5, draw advances counter once per call and shows helpImages from index 7
 * down to 0 in 200-frame slices, then calls startGame to switch to state 3. stage is used in state
 * 3 without a null check, so enterGame must have created it before that state is reached.
 */
package sr.car.game2;

import android.graphics.Canvas;
import android.graphics.Paint;

import sr.car.game.GameScreen;
import sr.car.media.GameUtils;
import sr.car.media.Sprite;

/**
 * 游戏的控制类，管理各个界面场景
 */
public final class GameController {
	public static GameScreen stage;// 游戏进入后的主场景

	public static MenuScreen menuScene;// 游戏启动时显示的菜单界面

	/**
	 * Only the values 2, 3, 4 and 5 are acted on; any other value makes both onTouch and draw do
	 * nothing.
	 */
	public static byte state;// 判断当前屏幕状态
	private static int frameSpeed = 1;
	private Sprite[] helpImages = new Sprite[8];// 显示的帮助图片
	/**
	 * Frame count for the help slideshow; it is static so that showHelp can reset it.
	 */
	private static int counter = 0;
	private Sprite lockImage;// 锁屏图片，抬起手指后回到菜单
	private Sprite arrowRight;// 向右箭头
	private Sprite arrowLeft;// 向左箭头
	private Sprite deviceImage;// 帮助界面中显示的手机图片

	public GameController() {
		menuScene = new MenuScreen();
		// The controller starts on the menu screen.
		state = 2;

		lockImage = new Sprite(GameUtils.loadBitmap("imgs/menu/lock.jpg"));
		helpImages[0] = new Sprite(GameUtils.loadBitmap("imgs/help/bangzhu1.png"));
		helpImages[1] = new Sprite(GameUtils.loadBitmap("imgs/help/bangzhu2.png"));
		helpImages[2] = new Sprite(GameUtils.loadBitmap("imgs/help/bangzhu3.png"));
		helpImages[3] = new Sprite(GameUtils.loadBitmap("imgs/help/bangzhu4.png"));
		helpImages[4] = new Sprite(GameUtils.loadBitmap("imgs/help/bangzhu5.png"));
		helpImages[5] = new Sprite(GameUtils.loadBitmap("imgs/help/bangzhu6.png"));
		helpImages[6] = new Sprite(GameUtils.loadBitmap("imgs/help/bangzhu7.png"));
		helpImages[7] = new Sprite(GameUtils.loadBitmap("imgs/help/bangzhu8.png"));
		arrowRight = new Sprite(GameUtils.loadBitmap("imgs/help/jiantou.png"));
		arrowLeft = new Sprite(GameUtils.loadBitmap("imgs/help/jiantoul.png"));
		deviceImage = new Sprite(GameUtils.loadBitmap("imgs/help/device.jpg"));

	}

	public final void onTouch(int x, int y, int id, byte actionType) {
		// 把屏幕的坐标处理成与当前屏幕大小无关的相对坐标
		int scalex = (int) (x * 480.0F / GameView.screenWidth);
		// For example, x = 540 on a 1080-pixel-wide screen becomes 540 * 480 / 1080 = 240.
		int scaley = (int) (y * 800.0F / GameView.screenHeight);
		switch (state) {
		case 2:
			menuScene.onTouch(scalex, scaley, id, actionType);
			break;
		case 3:
			stage.onTouch(scalex, scaley, id, actionType);
			break;
		case 5:
			switch (actionType) {
			case 1:
				// 点击时跳到下一页帮助
				if (counter > 50) {
					if (counter < 200) {
						counter = 200;
						break;
					} else if (counter < 400) {
						counter = 400;
						break;
					} else if (counter < 600) {
						counter = 600;
						break;
					} else if (counter < 800) {
						counter = 800;
						break;
					} else if (counter < 1000) {
						counter = 1000;
						break;
					} else if (counter < 1200) {
						counter = 1200;
						break;
					} else if (counter < 1400) {
						counter = 1400;
						break;
					} else if (counter < 1600) {
						counter = 1600;
						break;
					}
				}
				break;
			}
			break;
		case 4:
			switch (actionType) {
			case 1:
				// Any tap on the lock image returns to the menu and plays sound 1.
				state = 2;
				GameView.soundManager.playSound(1);
				break;
			}
			break;
		}

	}

	public final void draw(Canvas canvas) {
		switch (state) {
		case 2:
			menuScene.update();
			menuScene.draw(canvas);
			break;

		case 3:
			// 前若干帧只计数，之后才更新场景中的各个对象
			if (stage.fadeLevel < 201) {
				stage.fadeLevel++;
			} else {
				stage.gameResult.update();
				stage.enemies.update();
				stage.player.update();
				stage.effects.update();
				stage.obstacles.update(stage.gameResult.speed);
				stage.flyer.update();
			}

			// Calls later in this sequence paint over earlier ones, so this order sets the
			// layering.
			stage.gameResult.drawFrame(canvas);
			stage.enemies.drawAll(canvas);
			stage.player.draw(canvas);
			stage.obstacles.draw(canvas);
			stage.effects.draw(canvas);

			stage.flyer.draw(canvas);

			if (stage.fadeLevel < 199) {
				stage.player.drawHud(canvas);
			}

			stage.gameResult.drawHud(canvas);

			GameUtils.redPaint.setStyle(Paint.Style.STROKE);
			break;

		case 4:
			lockImage.drawTransformed(canvas, 0, 0, null);
			break;
		case 5:
			// counter is incremented before the range checks, so the first frame after showHelp
			// sees a value of 1.
			counter++;
			if (counter < 1600) {
				deviceImage.drawTransformed(canvas, 0, 0, null);
			}
			if (counter < 200) {
				helpImages[7].drawTransformed(canvas, 160, 60, null);
				// Skipping the arrow on every 40th frame makes it blink.
				if (counter % 40 != 0) {
					arrowLeft.drawTransformed(canvas, 170, -40, null);
				}
				break;
			}
			if (counter < 400) {
				helpImages[6].drawTransformed(canvas, 153, 621, null);
				if (counter % 40 != 0) {
					arrowLeft.drawTransformed(canvas, 233, 490, null);
				}
				break;
			}
			if (counter < 600) {
				helpImages[5].drawTransformed(canvas, 5, 582, null);
				if (counter % 40 != 0) {
					arrowRight.drawTransformed(canvas, 55, 446, null);
				}
				break;
			}
			if (counter < 800) {
				helpImages[4].drawTransformed(canvas, 33, 82, null);
				if (counter % 40 != 0) {
					arrowLeft.drawTransformed(canvas, 65, -20, null);
				}
				break;
			}
			if (counter < 1000) {
				helpImages[3].drawTransformed(canvas, 33, 82, null);
				if (counter % 40 != 0) {
					arrowRight.drawTransformed(canvas, 65, -40, null);
				}
				break;
			}
			if (counter < 1200) {
				helpImages[2].drawTransformed(canvas, 67, 450, null);
				if (counter % 40 != 0) {
					arrowLeft.drawTransformed(canvas, 23, 352, null);
				}
				break;
			}
			if (counter < 1400) {
				helpImages[1].drawTransformed(canvas, 107, 266, null);
				if (counter % 40 != 0) {
					arrowRight.drawTransformed(canvas, 100, 157, null);
				}
				break;
			}
			if (counter < 1600) {
				helpImages[0].drawTransformed(canvas, 69, 677, null);
				// On the last slide, the arrow switches from the left-pointing image to the
				// right-pointing one at frame 1500.
				if (counter < 1500) {
					arrowLeft.drawTransformed(canvas, 113, 703, null);
				} else {
					arrowRight.drawTransformed(canvas, 113, 703, null);
				}
				break;
			}
			// Once counter reaches 1600 the help sequence ends and gameplay begins.
			startGame();
			break;
		}
	}

	/**
	 * The first call builds the GameScreen; later calls reuse it through initGame.
	 */
	public static void enterGame() {
		if (stage == null) {
			stage = new GameScreen();
		} else {
			stage.initGame();
		}

	}

	public static void startGame() {
		state = 3;
		GameView.soundManager.playSound(2);// 切换为游戏音乐
	}

	public static void showHelp() {
		// Resetting counter restarts the slideshow from helpImages[7].
		counter = 0;
		state = 5;
	}
}
