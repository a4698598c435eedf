/*
 * Returns from the shop to the title menu: shop images are released at 30, initGame replaces
 * shopScreen and clears the selection at 60, menu images reload at 90, and state 1 is set at 99.
 */
package sr.car.game2;

final class MenuLoadThread extends Thread {// 开始界面

	MenuLoadThread(MenuScreen owner) {
		this.owner = owner;
	}

	public final void run() {
		super.run();
		do {
			if (owner.loadProgress >= 100)
				return;
			owner.loadProgress++;
			if (owner.loadProgress == 30)
				owner.shopScreen.releaseImages();
			else if (owner.loadProgress == 60) {
				owner.initGame();
			} else if (owner.loadProgress == 90)
				GameController.menuScene.loadImages();
			else if (owner.loadProgress == 99) {
				MenuScreen.state = 1;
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
