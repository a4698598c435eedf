/*
 * Tears down the running stage and restores the menu in about one second: each pass raises
 * owner.loadProgress by one and sleeps 10 ms, fires steps at set values, and ends in state 5,
 * level select.
 */
package sr.car.game2;

final class CleanupThread extends Thread {
	CleanupThread(MenuScreen owner) {
		this.owner = owner;
	}

	public final void run() {
		super.run();
		do {
			if (owner.loadProgress >= 100)
				return;
			owner.loadProgress++;
			if (owner.loadProgress == 30) {
				// Each part is released before its reference is cleared, so the System.gc that
				// follows can reclaim it.
				GameController.stage.player.recycleSprites();
				GameController.stage.gameResult.recycleImages();
				GameController.stage.obstacles.recycleSprites();
				GameController.stage.flyer.release();
				GameController.stage.effects.reset();
				GameController.stage.player = null;
				GameController.stage.gameResult = null;
				GameController.stage.obstacles = null;
				GameController.stage.flyer = null;
				GameController.stage.effects = null;
				System.gc();
			} else if (owner.loadProgress == 60)
				;
			else if (owner.loadProgress == 90)
				GameController.menuScene.loadImages();
			else if (owner.loadProgress == 99) {
				MenuScreen.state = 5;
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
