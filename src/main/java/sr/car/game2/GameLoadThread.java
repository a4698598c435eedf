/*
 * Swaps the title menu for the shop, one progress step per 10 ms: menu images go at 30, the shop
 * is reloaded or built at 60, and state 2 is set at 99.
 */
package sr.car.game2;

final class GameLoadThread extends Thread {// 开始游戏主界面载入
	GameLoadThread(MenuScreen owner) {
		this.owner = owner;
	}

	public final void run() {
		super.run();
		do {
			if (owner.loadProgress >= 100)
				return;
			owner.loadProgress++;
			if (owner.loadProgress == 30)
				owner.recycleImages();
			else if (owner.loadProgress == 60) {
				if (owner.shopScreen != null) {
					owner.shopScreen.loadImages();
					owner.shopScreen.resetState();
				} else {
					owner.shopScreen = new ShopScreen();
				}
			} else if (owner.loadProgress == 90)
				;
			else if (owner.loadProgress >= 99) {
				// Because of >=, this runs at both 99 and 100, so runGc is called twice.
				MenuScreen.state = 2;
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
