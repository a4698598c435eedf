package sr.car.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import cn.cmgame.billing.api.GameInterface;
import sr.car.game2.GameController;
import sr.car.game2.GameView;
import sr.car.storage.CarData;

/**
 * The launcher: shows the game full screen and sells the shop's paid items through the billing
 * service.
 */
public class MainActivity extends Activity {
	/**
	 * Takes the shop's paid items: 5 brand 5, 9 and 6 wheels 3 and 4, 64 and 7 mods 3 and 4, 16 to
	 * 20 gold packs 0 to 4. Other messages need no handling.
	 */
	public static Handler handler;
	/** Coins in each gold pack, by pack index. */
	private static final int[] GOLD_PACKS = { 10000, 30000, 60000, 120000, 250000 };
	private GameView gameView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView below, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Bound to the main looper, so pay and grant run on the UI thread whichever thread sends
		// the message. The static field is replaced on every onCreate.
		handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 5: case 6: case 7: case 9: case 64: case 16: case 17: case 18: case 19: case 20:
					// Only a paid item is granted; unpaid grants nothing.
					if (GameInterface.pay(msg.what)) {
						grant(msg.what);
						// Saved straight away, so a paid item is kept even if the game ends before
						// the next save.
						CarData.saveAll();
					}
					break;
				}
			}
		};
		gameView = new GameView(this, getWindowManager().getDefaultDisplay());
		setContentView(gameView);
	}

	private static void grant(int item) {
		switch (item) {
		case 5:
			GameController.menuScene.shopScreen.unlockFifthBrand();
			break;
		case 9:
			CarData.lifetimes[2] = 1;
			break;
		case 6:
			CarData.lifetimes[3] = 1;
			break;
		case 64:
			CarData.fhLevels[2] = 1;
			break;
		case 7:
			CarData.fhLevels[3] = 1;
			break;
		default:
			// Only 16 to 20 reach this branch, so item - 16 is 0 to 4; item 18 adds GOLD_PACKS[2],
			// 60000 coins.
			CarData.money += GOLD_PACKS[item - 16];
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Returning true keeps Activity's default back handling from finishing the activity;
			// exitGame ends the game itself.
			gameView.exitGame();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Paused while the menu shows, the game comes back on its lock image with the music paused; a
	 * tap there brings back the menu and its music.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		// Only the menu state is switched; a pause during a race leaves the state as it is.
		if (GameController.state == 2) {
			GameController.state = 4;
			GameView.soundManager.playSound(3);
		}
	}
}
