/*
 * Holds the shared game-world objects in static fields and turns touch events into game actions.
 * The constructor sets fixed screen rectangles and calls initGame, which sets fadeLevel to -100
 * and creates fresh obstacle, flyer and effect managers; player, enemies and gameResult are
 * assigned elsewhere and must be set before a touch gets past the intro. Until fadeLevel reaches
 * 200, and for any pointer other than 0, a press only advances fadeLevel. After that a press is
 * routed in a fixed order: pause menu, game-over screen, timed-out screen, pause button, then the
 * left or right steering zone. A release stops steering.
 */
package sr.car.game;

import android.graphics.RectF;

import sr.car.effect.EffectManager;
import sr.car.game2.GameController;
import sr.car.game2.GameView;
import sr.car.game2.LevelScene;
import sr.car.game2.MenuScreen;
import sr.car.items.NpcFlyer;
import sr.car.items.NpcManager;
import sr.car.sprite.ObstacleManager;
import sr.car.storage.CarData;
import sr.car.storage.SaveData;

public final class GameScreen {
	public static PlayerCar player;
	public static NpcManager enemies;
	public static EffectManager effects;
	public static ObstacleManager obstacles;
	public static NpcFlyer flyer;
	public static LevelScene gameResult;
	/**
	 * Intro progress shared with PlayerCar.drawHud; onTouch treats 200 or more as play, and values
	 * from -89 to 199 as an intro a tap can skip.
	 */
	public static int fadeLevel;
	private RectF pauseButton;
	private RectF playButton;
	private RectF homeButton;
	private RectF retryButton;
	private RectF leftZone;
	private RectF rightZone;

	public GameScreen() {
        // Fixed screen coordinates; the steering zones split at x=240 and start at y=50, so they
        // overlap the pause button's band from 50 to 55.
        pauseButton=new RectF(414,0, 480,55);
		playButton=new RectF(119,176,389,266);
		homeButton=new RectF(119,266,389,368);
		retryButton=new RectF(119,368,389,476);
		leftZone=new RectF(0,50,240,800);
		rightZone=new RectF(240,50,480,800);
		initGame();
	}

	public static void initGame() {
		fadeLevel = -100;
		obstacles = new ObstacleManager();
		flyer = new NpcFlyer();
		effects = new EffectManager();
	}

	/**
	 * act 0 is handled as a press and act 1 clears steering; other act values do nothing.
	 */
	public final void onTouch(int x, int y, int id, byte act) {
		if (id == 0 && fadeLevel >= 200) {
			switch (act) {
				case 0: {
					// While paused only the three menu buttons react; a tap elsewhere reaches
					// break without steering.
					if (gameResult.paused) {
						if(playButton.contains(x, y)){
							GameView.drawing = true;
							gameResult.paused = false;
							GameView.soundManager.playSound(2);
							if(gameResult.elapsed > 120){
								GameView.soundManager.playSound(10);
							}
							if(!flyer.idle){
								GameView.soundManager.playSound(12);
							}
						}else if (homeButton.contains(x, y)) {
							GameView.drawing = true;
							GameView.soundManager.playSound(4);
							// Leaving for the menu sets controller state 2 and menu state 12 and
							// zeroes the menu's load progress before returnToMenu runs.
							GameController.state = 2;
							MenuScreen.state = 12;
							gameResult.paused = false;
							GameController.menuScene.loadProgress = 0;
							GameController.menuScene.returnToMenu();
							System.out.println("按下返回主菜单");
							GameView.soundManager.playSound(1);
							GameView.soundManager.playSound(11);
								return;
						} else if (retryButton.contains(x, y)){
							GameView.drawing = true;
							// Retry resets every world object before startGame so the new run
							// starts from clean state.
							gameResult.reset();
							player.reset();
							enemies.reset();
							obstacles.init();
							flyer.reset();
							GameController.startGame();
							gameResult.paused = false;
							GameView.soundManager.playSound(4);
							return;
						}
					} else if (LevelScene.gameOver) {
						// These two sounds play on every press on the game-over screen, even
						// outside the button.
						GameView.soundManager.playSound(11);
						GameView.soundManager.playSound(13);
						if(gameResult.touchAreas[0].contains(x,y)){
							GameView.soundManager.playSound(4);
							GameController.state = 2;
							MenuScreen.state = 12;
							GameController.menuScene.loadProgress = 0;
							GameController.menuScene.returnToMenu();
							GameView.drawing = true;
							gameResult.paused = false;
							// Only the exit button banks the run's score into money and saves it.
							CarData.money+=gameResult.score;
							SaveData.saveMoney(CarData.money);
							GameView.soundManager.playSound(1);
							return;
						}
					} else if (LevelScene.timedOut) {
						GameView.soundManager.playSound(11);
						GameView.soundManager.playSound(13);
						if(gameResult.touchAreas[0].contains(x,y)){
							GameView.soundManager.playSound(1);
							GameController.state = 2;
							MenuScreen.state = 12;
							GameController.menuScene.loadProgress = 0;
							GameController.menuScene.returnToMenu();
							GameView.drawing = true;
							gameResult.paused = false;
							// The level's best distance is kept at index selectedLevel-1, so level
							// 3 compares and writes points[2]; it is saved only when beaten.
							if(CarData.points[GameController.menuScene.selectedLevel-1]<LevelScene.distance){
								CarData.points[GameController.menuScene.selectedLevel-1] = LevelScene.distance;
								SaveData.savePoints(CarData.points);
							}
							CarData.money+=gameResult.score;
							SaveData.saveMoney(CarData.money);
							GameView.soundManager.playSound(4);
							return;
						}else if(gameResult.touchAreas[1].contains(x,y)){
							GameView.drawing = true;
							if(CarData.points[GameController.menuScene.selectedLevel-1]<LevelScene.distance){
								CarData.points[GameController.menuScene.selectedLevel-1] = LevelScene.distance;
								SaveData.savePoints(CarData.points);
							}
							CarData.money+=gameResult.score;
							SaveData.saveMoney(CarData.money);
							gameResult.reset();
							gameResult.speed=0;
							player.reset();
							enemies.reset();
							obstacles.init();
							flyer.reset();
							GameController.startGame();
							gameResult.paused =false;
							GameView.soundManager.playSound(4);
							return;
						}
					} else if (pauseButton.contains(x, y)) {
							gameResult.paused = true;
							GameView.soundManager.playSound(4);
							GameView.soundManager.playSound(3);
							GameView.soundManager.playSound(11);
							GameView.soundManager.playSound(13);
						return;
					} else if (leftZone.contains(x, y)) {
						// PlayerCar.update reads steerDirection each frame to move posX; the angle
						// only tilts the drawn car.
						PlayerCar.steerDirection = 1;
						player.angle = -10;
					} else if(rightZone.contains(x,y)){
						PlayerCar.steerDirection = 2;
						player.angle = 10;
					}
					break;
				}
				case 1: {
					// Any release of pointer 0 stops steering, wherever it happens.
					PlayerCar.steerDirection = 0;
					player.angle = 0.0f;
					break;
				}
			}
		} else {
			// a tap during the intro skips ahead
			if (act == 0 && fadeLevel > -90) {
				// A fadeLevel of -100 ignores the tap; -80 jumps to 50; 120 jumps to 199, one
				// short of play.
				if (fadeLevel < 50) {
					fadeLevel = 50;
				} else {
					fadeLevel = 199;
				}
			}
			return;
		}
	}
}
