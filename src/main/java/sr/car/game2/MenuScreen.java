/*
 * Drives the title, level select, help, thanks and loading screens from the shared static state:
 * onTouch changes state and starts loader threads, update advances the spinner or the shop, and
 * draw renders whatever state is current. Each loader thread runs in the background, raises
 * loadProgress from 0 to 100, and frees and loads images at fixed steps; most of them then set the
 * next state. drawLoading reads loadProgress every frame to size the bar. While state is 2,
 * touches, updates and drawing are all handed to shopScreen.
 */
package sr.car.game2;

import android.graphics.Canvas;
import android.graphics.RectF;

import cn.cmgame.billing.api.GameInterface;
import sr.car.media.GameUtils;
import sr.car.media.Sprite;
import sr.car.storage.CarData;

/**
 * Menu flow driven by the static state code: 1 title, 2 shop, 5 level select, 6 level loading,
 * 7 help text, 9 thanks, 10 game loading; 11 and 12 only draw the loading bar.
 */
public final class MenuScreen {

	/**
	 * Read and written by the loader threads as well as by the touch, update and draw calls; a
	 * loader that sets it does so near the end of its run.
	 */
	public static byte state;
	/**
	 * Seeded from GameInterface.isMusicEnabled in initGame and flipped by taps on soundRect; here
	 * it chooses which sound icon is drawn.
	 */
	public static boolean soundOn;
	/**
	 * 0 means no tile is highlighted; 1 to 6 mark the highlighted level tile, and tapping that
	 * same tile again starts loading it.
	 */
	public int selectedLevel;

	private Sprite background;
	private Sprite spinner;
	private Sprite playIcon;
	private Sprite shopButton;
	private Sprite withIcon;
	private Sprite helpButton;
	private Sprite soundOnIcon;
	private Sprite soundOffIcon;
	private Sprite loadingBackground;
	private Sprite progressBar;
	private Sprite helpBackground;
	private Sprite helpText;
	private Sprite thanksImage;

	private Sprite levelSelectBackground;
	private Sprite lockIcon;
	private Sprite speedIcon;

	private Sprite level1Icon;
	private Sprite level1SelectedIcon;
	private Sprite level2Icon;
	private Sprite level2SelectedIcon;
	private Sprite level3Icon;
	private Sprite level3SelectedIcon;
	private Sprite level4Icon;
	private Sprite level4SelectedIcon;
	private Sprite level5Icon;
	private Sprite level5SelectedIcon;
	private Sprite level6Icon;
	private Sprite level6SelectedIcon;

	public static Sprite backButton;
	/**
	 * Static, like backButton, which is drawn at (0,710) on level select.
	 */
	public static RectF backRect=new RectF(0, 730, 234, 800);

	private String imagePath = "imgs/menu/";
	/**
	 * Counts update calls made in state 1 and is passed as the spinner's rotation, so the spinner
	 * turns one step per update; initGame resets it.
	 */
	private int frameCounter;
	private RectF playRect = new RectF(21, 600, 104, 681);// 游戏
	private RectF soundRect = new RectF(392, 0, 480, 80);// 声音
	private RectF thanksRect = new RectF(132, 706, 218, 786);// 感谢信息
	private RectF levelSelectRect = new RectF(276, 616, 428, 765);// 选择关卡
	/**
	 * Sits under the help button drawn at (0,700), left of thanksRect under the "with" button.
	 */
	private RectF helpRect = new RectF(0, 700, 104, 786);// 帮助
	/**
	 * One close area is shared by the help (7) and thanks (9) screens.
	 */
	private RectF closeRect = new RectF(336, 57, 480, 181);// 关闭帮助
	/**
	 * On level select, starts the shop load the same way playRect does on the title screen.
	 */
	private RectF startRect = new RectF(240, 702, 480, 800);// 开始按钮

	/**
	 * The touch areas match the icon grid drawn in draw: two columns at x 22 and 256, three rows
	 * at y 10, 240 and 470, each rect inset by about 5 px.
	 */
	private RectF level1Rect=new RectF(27, 15, 236, 219);
	private RectF level2Rect=new RectF(261, 15, 468, 219);
	private RectF level3Rect=new RectF(27, 245, 236, 436);
	private RectF level4Rect=new RectF(261, 245, 468, 450);
	private RectF level5Rect=new RectF(27, 475, 236, 679);
	private RectF level6Rect=new RectF(261, 475, 468, 679);
	
	/**
	 * Runs from 0 to 100, is written by the loader threads and read by drawLoading; each loader
	 * exits once it reaches 100, so it must be below 100 before a loader starts.
	 */
	public int loadProgress;
	public ShopScreen shopScreen;

	/**
	 * Loads every menu sprite and a fresh shop before showing the title screen.
	 */
	public MenuScreen() {
		loadImages();
		initGame();
		state = 1;
	}

	/**
	 * The bar is revealed by clipping: the right clip edge is 426 * loadProgress / 100, so at 50
	 * it is 213 and the bar shows from x 30 to 213, while up to 7 the edge (at most 29) sits left
	 * of 30 and nothing shows.
	 */
	private void drawLoading(Canvas g) {
		loadingBackground.drawTransformed(g, 0, 0, null); // 加载背景
		g.save();
		g.clipRect(32 - 2, 720 - 5, 426 * loadProgress / 100, 720 + 32);
		progressBar.drawTransformed(g, 32, 720, null);
		// Restoring drops the clip, so later drawing in the frame is not cut to the bar.
		g.restore();
	}

	public static void runGc() {
		System.gc();
	}

	/**
	 * The caller must zero loadProgress first, as both touch paths do, because GameLoadThread
	 * exits at 100.
	 */
	private void startGameLoad() {
		state = 10; // 加载状态
		new GameLoadThread(this).start();
	}

	/**
	 * Unlike startGameLoad, this resets loadProgress itself.
	 */
	private void startLevelLoad() {
		state = 6; 
		loadProgress=0;
		new LevelLoadThread(this).start();
	}

	/**
	 * Creates fresh sprites for every menu image and replaces any it already holds; the loading
	 * background and bar are among them, so they exist before any loader runs.
	 */
	public void loadImages() { // 场景图片加载
		background = new Sprite(GameUtils
				.loadBitmap(imagePath + "jiemian.jpg"));
		spinner = new Sprite(GameUtils
				.loadBitmap(imagePath + "quan.png"));
		playIcon = new Sprite(GameUtils
				.loadBitmap(imagePath + "c.png"));
		shopButton = new Sprite(GameUtils  
				.loadBitmap(imagePath + "shop.png"));
		soundOffIcon = new Sprite(GameUtils
				.loadBitmap(imagePath + "sy2.png"));
		soundOnIcon = new Sprite(GameUtils
				.loadBitmap(imagePath + "sy1.png"));
		withIcon = new Sprite(GameUtils
				.loadBitmap(imagePath + "with.png"));
		backButton = new Sprite(GameUtils
				.loadBitmap(imagePath + "fanhui.png"));
		helpButton = new Sprite(GameUtils
				.loadBitmap(imagePath + "wenhao.png"));
		speedIcon = new Sprite(GameUtils
				.loadBitmap(imagePath + "sd.png"));

		levelSelectBackground = new Sprite(GameUtils
				.loadBitmap(imagePath + "xuanguan.jpg"));
		level1Icon=new Sprite(GameUtils.loadBitmap(imagePath + "map1.png"));
		level1SelectedIcon=new Sprite(GameUtils.loadBitmap(imagePath + "map1_.png"));
		level2Icon=new Sprite(GameUtils.loadBitmap(imagePath + "map2.png"));
		level2SelectedIcon=new Sprite(GameUtils.loadBitmap(imagePath + "map2_.png"));
		level3Icon=new Sprite(GameUtils.loadBitmap(imagePath + "map3.png"));
		level3SelectedIcon=new Sprite(GameUtils.loadBitmap(imagePath + "map3_.png"));
		level4Icon=new Sprite(GameUtils.loadBitmap(imagePath + "map4.png"));
		level4SelectedIcon=new Sprite(GameUtils.loadBitmap(imagePath + "map4_.png"));
		level5Icon=new Sprite(GameUtils.loadBitmap(imagePath + "map5.png"));
		level5SelectedIcon=new Sprite(GameUtils.loadBitmap(imagePath + "map5_.png"));
		level6Icon=new Sprite(GameUtils.loadBitmap(imagePath + "map6.png"));
		level6SelectedIcon=new Sprite(GameUtils.loadBitmap(imagePath + "map6_.png"));

		lockIcon = new Sprite(GameUtils
				.loadBitmap(imagePath + "locklv.png"));  //锁着
	
		loadingBackground = new Sprite(GameUtils
				.loadBitmap(imagePath + "jiazaiz.jpg")); // 加载背景
		progressBar = new Sprite(GameUtils
				.loadBitmap(imagePath + "jdt.png")); // 加载进度条
		helpBackground = new Sprite(GameUtils
				.loadBitmap(imagePath + "helpback.jpg")); // 帮助背景
		thanksImage = new Sprite(GameUtils
				.loadBitmap(imagePath + "thanks.png"));
		helpText = new Sprite(GameUtils
				.loadBitmap(imagePath + "helptext.png")); // 帮助文字
	}

	public void onTouch(int positionX, int positionY, int id,
			byte actionType) {
		switch (id) {
		case 0:
			switch (actionType) {
			case 0:
				// Only a press (action 0) of the first pointer (id 0) is handled; in the shop
				// (state 2) touches go to shopScreen instead of the menu rects.
				if (state != 2) {
					if (state == 1) {// 开始界面
						// Rects are tested in this order and the first hit wins; playRect covers
						// the button drawn at (10,594) and starts the shop load, while
						// levelSelectRect covers the icon drawn at (276,640).
						if (levelSelectRect.contains(positionX, positionY)) {
							state = 5;// 选择关卡
							GameView.soundManager.playSound(5);
						} else if (playRect.contains(positionX, positionY)) {// 开始按钮
							loadProgress = 0;
							startGameLoad();  //加载
							GameView.soundManager.playSound(4);
						} else if (thanksRect.contains(positionX, positionY)) {// 感谢信息
							state = 9;
						} else if (helpRect.contains(positionX, positionY)) {// 帮助--解释说明
							state = 7;
						} else if (soundRect.contains(positionX, positionY)) {// 点击声音
							if (soundOn) {// 声音开启
								GameView.soundManager.playSound(3);
								soundOn = false;
							} else { // 声音关闭
								soundOn = true;
								GameView.soundManager.playSound(1);
							}
						}
					} else if (state == 5) {// 选择关卡
						// Back is tested first; its rect and startRect share no x range, so at
						// most one of them can match a tap.
						if(backRect.contains(positionX, positionY)){
							state = 1;
							GameView.soundManager.playSound(4);
						}
						else if (startRect.contains(positionX, positionY)) {// 开始按钮
							loadProgress = 0;
							startGameLoad();
							GameView.soundManager.playSound(4);
						}
						else if(level1Rect.contains(positionX, positionY)){
							// Tile N responds only when CarData.level is at least N (tile 1 needs
							// above 0); the first tap highlights it and a second tap on the
							// highlighted tile starts LevelLoadThread. With CarData.level 3, for
							// example, taps on tile 4 do nothing.
							if(CarData.level>0){						
								GameView.soundManager.playSound(4);
								if(selectedLevel!=1){
									selectedLevel=1;
								}else{
									startLevelLoad();
								}
							}
						}
						else if(level2Rect.contains(positionX, positionY)){
							if(CarData.level>=2){						
								GameView.soundManager.playSound(4);
								if(selectedLevel!=2){
									selectedLevel=2;
								}else{
									startLevelLoad();
								}
							}
						}
						else if(level3Rect.contains(positionX, positionY)){
							if(CarData.level>=3){						
								GameView.soundManager.playSound(4);
								if(selectedLevel!=3){
									selectedLevel=3;
								}else{
									startLevelLoad();
								}
							}
						}
						else if(level4Rect.contains(positionX, positionY)){
							if(CarData.level>=4){						
								GameView.soundManager.playSound(4);
								if(selectedLevel!=4){
									selectedLevel=4;
								}else{
									startLevelLoad();
								}
							}
						}
						else if(level5Rect.contains(positionX, positionY)){
							if(CarData.level>=5){						
								GameView.soundManager.playSound(4);
								if(selectedLevel!=5){
									selectedLevel=5;
								}else{
									startLevelLoad();
								}
							}
						}
						else if(level6Rect.contains(positionX, positionY)){
							if(CarData.level>=6){						
								GameView.soundManager.playSound(4);
								if(selectedLevel!=6){
									selectedLevel=6;
								}else{
									startLevelLoad();
								}
							}
						}
					} else if (state == 7 || state == 9) {
						if (closeRect.contains(positionX, positionY)) {// 帮助/关于界面，点击关闭
							GameView.soundManager.playSound(4);
							state = 1;
						}
					}
				} else {
					// 游戏界面
					if (shopScreen != null) {
						shopScreen.handleTouch(positionX, positionY);
					}
				}
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}
	}

	public void draw(Canvas g) {
		switch (state) {
		case 1:// 开始界面
			background.drawTransformed(g, 0, 0, null);
			shopButton.drawTransformed(g, 10, 594, null);
			if (!soundOn) {
				soundOffIcon.drawTransformed(g, 410, 20, null);
			} else {
				soundOnIcon.drawTransformed(g, 410, 20, null);
			}
			helpButton.drawTransformed(g, 0, 700, null);
			withIcon.drawTransformed(g, 125, 700, null);
			spinner.drawRotatedAroundCenter(g, 270, 606, frameCounter);
			playIcon.drawTransformed(g, 276, 640, null);
			break;
		case 2: // 游戏界面
			if (shopScreen != null) {
				shopScreen.draw(g);
			}
			break;
		case 5: // 选择界面
			levelSelectBackground.drawTransformed(g, 0, 0, null);
			backButton.drawTransformed(g, 0, 710, null);
			speedIcon.drawTransformed(g, 253, 729, null);

			// Exactly one tile uses its selected image, the one matching selectedLevel; 0 draws
			// all six plain, and any other value draws no tiles.
			switch (selectedLevel) {
			case 0:
				level1Icon.drawTransformed(g, 22, 10, null);
				level2Icon.drawTransformed(g, 256, 10, null);
				level3Icon.drawTransformed(g, 22, 240, null);
				level4Icon.drawTransformed(g, 256, 240, null);
				level5Icon.drawTransformed(g, 22, 470, null);
				level6Icon.drawTransformed(g, 256, 470, null);
				break;
			case 1:
				level1SelectedIcon.drawTransformed(g, 22, 10, null);
				level2Icon.drawTransformed(g, 256, 10, null);
				level3Icon.drawTransformed(g, 22, 240, null);
				level4Icon.drawTransformed(g, 256, 240, null);
				level5Icon.drawTransformed(g, 22, 470, null);
				level6Icon.drawTransformed(g, 256, 470, null);
				break;
			case 2:
				level1Icon.drawTransformed(g, 22, 10, null);
				level2SelectedIcon.drawTransformed(g, 256, 10, null);
				level3Icon.drawTransformed(g, 22, 240, null);
				level4Icon.drawTransformed(g, 256, 240, null);
				level5Icon.drawTransformed(g, 22, 470, null);
				level6Icon.drawTransformed(g, 256, 470, null);
				break;
			case 3:
				level1Icon.drawTransformed(g, 22, 10, null);
				level2Icon.drawTransformed(g, 256, 10, null);
				level3SelectedIcon.drawTransformed(g, 22, 240, null);
				level4Icon.drawTransformed(g, 256, 240, null);
				level5Icon.drawTransformed(g, 22, 470, null);
				level6Icon.drawTransformed(g, 256, 470, null);
				break;
			case 4:
				level1Icon.drawTransformed(g, 22, 10, null);
				level2Icon.drawTransformed(g, 256, 10, null);
				level3Icon.drawTransformed(g, 22, 240, null);
				level4SelectedIcon.drawTransformed(g, 256, 240, null);
				level5Icon.drawTransformed(g, 22, 470, null);
				level6Icon.drawTransformed(g, 256, 470, null);
				break;
			case 5:
				level1Icon.drawTransformed(g, 22, 10, null);
				level2Icon.drawTransformed(g, 256, 10, null);
				level3Icon.drawTransformed(g, 22, 240, null);
				level4Icon.drawTransformed(g, 256, 240, null);
				level5SelectedIcon.drawTransformed(g, 22, 470, null);
				level6Icon.drawTransformed(g, 256, 470, null);
				break;
			case 6:
				level1Icon.drawTransformed(g, 22, 10, null);
				level2Icon.drawTransformed(g, 256, 10, null);
				level3Icon.drawTransformed(g, 22, 240, null);
				level4Icon.drawTransformed(g, 256, 240, null);
				level5Icon.drawTransformed(g, 22, 470, null);
				level6SelectedIcon.drawTransformed(g, 256, 470, null);
				break;
			default:
				break;
			}
			// 未解锁的关卡依次叠加锁图标
			switch(CarData.level){
			// The cases fall through, so locks stack on every tile above the unlocked count: level
			// 1 draws five locks (tiles 2 to 6), level 5 draws one on tile 6, and 0 or 6 and up
			// draw none.
			case 0:
				break;
			case 1:
				lockIcon.drawTransformed(g, 335, 96, null);
			case 2:
				lockIcon.drawTransformed(g, 105, 324, null);
			case 3:
				lockIcon.drawTransformed(g, 335, 324, null);
			case 4:
				lockIcon.drawTransformed(g, 105, 570, null);
			case 5:
				lockIcon.drawTransformed(g, 335, 570, null);
			default:
				break;
			}
			break;
		// States 6, 10, 11 and 12 all show the same progress bar.
		case 6:
			drawLoading(g);
			break;
		case 7: // 帮助文字
			helpBackground.drawTransformed(g, 0, 0, null);
			helpText.drawTransformed(g, 46, 181, null);
			break;
		case 9: // 关于界面
			helpBackground.drawTransformed(g, 0, 0, null);
			thanksImage.drawTransformed(g, 46, 181, null);
			break;
		case 10: // 加载图片
			drawLoading(g);
			break;
		case 11:
			drawLoading(g);
			break;
		case 12:
			drawLoading(g);
			break;
		default:
			break;
		}
	}

	/**
	 * Called from the constructor and from MenuLoadThread at step 60; it replaces any existing
	 * shopScreen, clears the level highlight and reads the music setting again.
	 */
	public void initGame() {
		shopScreen = new ShopScreen();
		frameCounter = 0;
		selectedLevel = 0;
		soundOn = GameInterface.isMusicEnabled();
	}

	/**
	 * Only states 1 and 2 have per-frame work; the other screens stay static between touches.
	 */
	public void update() {
		switch (state) {
		case 1:
			frameCounter++;
			break;
		case 2: //游戏界面
			if (shopScreen != null) {
				shopScreen.update();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Frees the menu sprites before a loader builds the next screen; loadingBackground and
	 * progressBar are left alone because drawLoading keeps using them after this runs at step 10
	 * or 30.
	 */
	protected void recycleImages() { // 卸载图片
		background.recycle();
		spinner.recycle();
		playIcon.recycle();
		shopButton.recycle();
		withIcon.recycle();
		helpButton.recycle();
		soundOnIcon.recycle();
		soundOffIcon.recycle();
		helpBackground.recycle();
		helpText.recycle();

		levelSelectBackground.recycle();
		lockIcon.recycle();
		backButton.recycle();
		level1Icon.recycle();
		level1SelectedIcon.recycle();
		level2Icon.recycle();
		level2SelectedIcon.recycle();
		level3Icon.recycle();
		level3SelectedIcon.recycle();
		level4Icon.recycle();
		level4SelectedIcon.recycle();
		level5Icon.recycle();
		level5SelectedIcon.recycle();
		level6Icon.recycle();
		level6SelectedIcon.recycle();
	}

	
	/**
	 * Starts MenuLoadThread, which runs only while loadProgress is below 100.
	 */
	public void enterMenu() {
		new MenuLoadThread(this).start();
	}

	/**
	 * Starts CleanupThread, which tears down GameController.stage and ends on level select; it too
	 * needs loadProgress below 100.
	 */
	public void returnToMenu() {
		new CleanupThread(this).start();
	}
}
