/*
 * Runs the game audio: twelve short effects preloaded into a SoundPool plus three MediaPlayer
 * slots for background music, engine sound and a looping effect, all chosen by integer codes
 * passed to playSound. playSound and the three helper threads synchronize on the same manager, so
 * each slot is swapped as stop, release, create and start without another writer interleaving.
 * volume scales every sound, with a per-sound multiplier.
 */
package sr.car.media;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.sr.car.ly.R;

import sr.car.game2.GameView;
import sr.car.game2.MenuScreen;

public final class SoundManager {
	private SoundPool soundPool;
	public MediaPlayer bgMusic;//背景音乐
	public MediaPlayer engineMusic;//汽车引擎音
	public MediaPlayer effectMusic;//动态效果音
	public float volume;

	public SoundManager() {
		// At most seven pool sounds play at once.
		soundPool = new SoundPool(7, AudioManager.STREAM_MUSIC, 0);
		volume=0.9f;
		// The play calls in playSound use literal IDs 1 to 12, which depend on these twelve loads
		// receiving IDs in exactly this order; inserting or reordering a load shifts every effect.
		soundPool.load(GameView.activity, R.raw.key, 0);
		soundPool.load(GameView.activity, R.raw.start, 0);
		soundPool.load(GameView.activity, R.raw.shache, 0);
		soundPool.load(GameView.activity, R.raw.bao, 0);
		soundPool.load(GameView.activity, R.raw.zhuang, 0);
		soundPool.load(GameView.activity, R.raw.shibai, 0);
		soundPool.load(GameView.activity, R.raw.win, 0);
		soundPool.load(GameView.activity, R.raw.getmoney, 0);
		soundPool.load(GameView.activity, R.raw.nomoney, 0);
		soundPool.load(GameView.activity, R.raw.lcjia, 0);
		soundPool.load(GameView.activity, R.raw.getmoneys, 0);
		soundPool.load(GameView.activity, R.raw.zhangai, 0);
	}

	public final synchronized void playSound(int index) {
		System.out.println(" play +"+index);
		// With sound off every code returns here, so the pause codes 3, 11 and 13 also do nothing
		// then.
		if (!MenuScreen.soundOn) {
			return;
		}
		switch (index) {
		// Codes 1 and 2 share bgMusic, so either one replaces the other's track; code 1 plays at
		// half volume and code 2 at full volume.
		case 1:// 关卡背景音乐
			if (bgMusic == null) {
				bgMusic = MediaPlayer.create(GameView.activity,
						R.raw.backmusic);
				bgMusic.setLooping(true);
				bgMusic.setVolume(volume / 2, volume / 2);
				if (MenuScreen.soundOn) {
					bgMusic.start();
				}
			} else {
				// The old player is stopped and released before being replaced.
				bgMusic.stop();
				bgMusic.release();
				bgMusic = MediaPlayer.create(GameView.activity,
						R.raw.backmusic);
				bgMusic.setLooping(true);
				bgMusic.setVolume(volume / 2, volume / 2);
				if (MenuScreen.soundOn) {
					bgMusic.start();
				}
			}
			break;
		case 2:// 开始游戏音乐
			if (bgMusic == null) {
				bgMusic = MediaPlayer.create(GameView.activity,
						R.raw.playmusic);
				bgMusic.setLooping(true);
				bgMusic.setVolume(volume, volume);
				if (MenuScreen.soundOn) {
					bgMusic.start();
				}
			} else {
				bgMusic.stop();
				bgMusic.release();
				bgMusic = MediaPlayer.create(GameView.activity,
						R.raw.playmusic);
				bgMusic.setLooping(true);
				bgMusic.setVolume(volume, volume);
				if (MenuScreen.soundOn) {
					bgMusic.start();
				}
			}
			break;
		case 3:
			// This pauses without releasing, so bgMusic stays set, and the next code 1 or 2 stops
			// and releases it.
			if (bgMusic != null) {
				bgMusic.pause();
			}
			System.out.println("pass---");
			break;
		case 4:
			// Codes 4 to 8 play pool IDs 1 to 5, and codes 14 to 20 play IDs 6 to 12. Several of
			// them pass 2*volume, which is 1.8 at the default 0.9.
			soundPool.play(1, volume, volume, 0, 0, 1);
			break;
		case 5:
			soundPool.play(2, 2*volume, 2*volume, 0, 0, 1);
			break;
		case 6:
			soundPool.play(3, volume, volume, 0, 0, 1);
			break;
		case 7:
			soundPool.play(4, volume, volume, 0, 0, 1);
			break;
		case 8://碰撞音效
			soundPool.play(5, volume / 2, volume / 2, 0, 0, 1);
			break;
		case 9:
			// Cases 9, 10 and 12 create their players on a separate thread, so the matching field
			// may still hold the old player briefly; that thread swaps it while holding this
			// manager's lock, as this method does.
			new StartCarThread(this).start();
			break;
		case 10:
			new EngineLoopThread(this).start();
			break;
		case 11:
			if (engineMusic != null) {
				engineMusic.pause();
			}
			System.out.println("pass---");
			break;
		case 12:
			new ZsjLoopThread(this).start();
			break;
		case 13:
			if (effectMusic != null) {
				effectMusic.pause();
			}
			System.out.println("pass---");
			break;
		case 14:
			soundPool.play(6, volume/1.5f, volume/1.5f, 0, 0, 1);
			break;
		case 15:
			soundPool.play(7, volume, volume, 0, 0, 1);
			break;
		case 16:
			soundPool.play(8, 2*volume, 2*volume, 0, 0, 1);//吃金币
			break;
		case 17:
			soundPool.play(9, 2*volume, 2*volume, 0, 0, 1);
			break;
		case 18:
			soundPool.play(10, 2*volume, 2*volume, 0, 0, 1);
			break;
		case 19:
			soundPool.play(11, 2*volume, 2*volume, 0, 0, 1);
			break;
		case 20:
			soundPool.play(12, 2*volume, 2*volume, 0, 0, 1);
			break;

		}
	}

}
