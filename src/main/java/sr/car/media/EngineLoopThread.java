/*
 * Rebuilds the SoundManager's engine player on its own thread. Under the manager's lock it stops
 * and releases any existing engineMusic, then creates a looping engine track at volume/1.3 (0.9
 * gives about 0.69). It starts the track only when MenuScreen.soundOn is set.
 * SoundManager.playSound code 10 launches it, and StartCarThread swaps the same field under the
 * same lock.
 */
package sr.car.media;

import android.media.MediaPlayer;

import com.sr.car.ly.R;

import sr.car.game2.GameView;
import sr.car.game2.MenuScreen;

final class EngineLoopThread extends Thread {
	final SoundManager soundManager;

	EngineLoopThread(SoundManager soundManager) {
		this.soundManager = soundManager;
	}

	@Override
	public final void run() {
		super.run();
		// Holds the manager's lock so the field never holds two players or a released one.
		synchronized (soundManager) {
			if (soundManager.engineMusic == null) {
				soundManager.engineMusic = MediaPlayer.create(GameView.activity,
						R.raw.engineloop);
				soundManager.engineMusic.setLooping(true);
				soundManager.engineMusic.setVolume(soundManager.volume / 1.3f, soundManager.volume / 1.3f);
				if (MenuScreen.soundOn) {
					soundManager.engineMusic.start();
				}
			} else {
				soundManager.engineMusic.stop();
				soundManager.engineMusic.release();
				soundManager.engineMusic = null;
				soundManager.engineMusic = MediaPlayer.create(GameView.activity,
						R.raw.engineloop);
				soundManager.engineMusic.setLooping(true);
				soundManager.engineMusic.setVolume(soundManager.volume / 1.3f, soundManager.volume / 1.3f);
				if (MenuScreen.soundOn) {
					soundManager.engineMusic.start();
				}
			}
		}
	}

}
