/*
 * Builds a level while drawLoading shows progress: menu images are freed at 10,
 * GameController.enterGame runs at 20, and only after that are the result scene, player car and
 * NPC manager created at 40, 60 and 70.
 */
package sr.car.game2;

import sr.car.game.GameScreen;
import sr.car.game.PlayerCar;
import sr.car.items.NpcManager;

final class LevelLoadThread extends Thread {

	LevelLoadThread(MenuScreen owner) {
		this.owner = owner;
	}

	public final void run() {
		super.run();
		do {
			if (owner.loadProgress >= 100)
				return;
			owner.loadProgress++;
			if (owner.loadProgress == 10)
				owner.recycleImages();
			else if (owner.loadProgress == 20)
				GameController.enterGame();
			else if (owner.loadProgress == 40)
				GameScreen.gameResult = new LevelScene();
			else if (owner.loadProgress == 60)
				GameScreen.player = new PlayerCar();
			else if (owner.loadProgress == 70)
				GameScreen.enemies = new NpcManager();
			else if (owner.loadProgress == 99) {
				// MenuScreen.state is not changed here, so it stays at the 6 set by
				// startLevelLoad.
				GameController.showHelp();
				GameView.soundManager.playSound(3);
				MenuScreen.runGc();
			}
			try {
				sleep(10L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		} while (true);
	}

	private final MenuScreen owner;
}
