/*
 * Replaces the SoundManager's effectMusic player with a looping zsj track at 1.5 times volume, on
 * its own thread and under the manager's lock, after stopping and releasing any previous player.
 * playSound code 12 launches it, and code 13 pauses the same player. The new player starts only
 * when MenuScreen.soundOn is set.
 */
package sr.car.media;

import android.media.MediaPlayer;

import com.sr.car.ly.R;

import sr.car.game2.GameView;
import sr.car.game2.MenuScreen;

final class ZsjLoopThread extends Thread {
	final SoundManager soundManager;

	ZsjLoopThread(SoundManager soundManager) {
		this.soundManager = soundManager;
	}

	@Override
	public final void run() {
		super.run();
		// Holds the manager's lock so the field never holds two players or a released one.
		synchronized (soundManager) {
			if (soundManager.effectMusic == null) {
				soundManager.effectMusic = MediaPlayer.create(GameView.activity,
						R.raw.zsj);
				soundManager.effectMusic.setLooping(true);
				soundManager.effectMusic.setVolume(1.5f*soundManager.volume, 1.5f*soundManager.volume);
				if (MenuScreen.soundOn) {
					soundManager.effectMusic.start();
				}
			} else {
				soundManager.effectMusic.stop();
				soundManager.effectMusic.release();
				soundManager.effectMusic = MediaPlayer.create(GameView.activity,
						R.raw.zsj);
				soundManager.effectMusic.setLooping(true);
				soundManager.effectMusic.setVolume(1.5f*soundManager.volume, 1.5f*soundManager.volume);
				if (MenuScreen.soundOn) {
					soundManager.effectMusic.start();
				}
			}
		}
	}

}
