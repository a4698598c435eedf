/*
 * Plays a one-shot car-start sound in the engineMusic slot on its own thread, under the
 * SoundManager's lock. Any existing engine player is stopped and released, then a non-looping
 * startcar player is created at twice volume and started only when sound is on. EngineLoopThread
 * uses the same slot, so starting the engine loop cuts this sound off, and the reverse is also
 * true.
 */
package sr.car.media;

import android.media.MediaPlayer;

import com.sr.car.ly.R;

import sr.car.game2.GameView;
import sr.car.game2.MenuScreen;

final class StartCarThread extends Thread {
	final SoundManager soundManager;

	StartCarThread(SoundManager soundManager) {
		this.soundManager = soundManager;
	}

	@Override
	public final void run() {
		super.run();
		// Holds the manager's lock so the field never holds two players or a released one.
		synchronized (soundManager) {
			if (soundManager.engineMusic == null) {
				soundManager.engineMusic = MediaPlayer.create(GameView.activity,
						R.raw.startcar);
				soundManager.engineMusic.setLooping(false);
				soundManager.engineMusic.setVolume(2*soundManager.volume, 2*soundManager.volume);
				if (MenuScreen.soundOn) {
					soundManager.engineMusic.start();
				}
			} else {
				soundManager.engineMusic.stop();
				soundManager.engineMusic.release();
				soundManager.engineMusic = null;
				soundManager.engineMusic = MediaPlayer.create(GameView.activity,
						R.raw.startcar);
				soundManager.engineMusic.setLooping(false);
				soundManager.engineMusic.setVolume(2*soundManager.volume, 2*soundManager.volume);
				if (MenuScreen.soundOn) {
					soundManager.engineMusic.start();
				}
			}
		}
	}
	
}
