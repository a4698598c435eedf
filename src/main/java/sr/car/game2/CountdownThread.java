/*
 * Counts seconds on the owning GameView's elapsedSeconds from its own thread, one step then a
 * one-second sleep, and sends a message with what set to 8 to MainActivity's handler when the
 * count reaches 300.
 */
package sr.car.game2;

import android.os.Message;

import sr.car.activity.MainActivity;

final class CountdownThread extends Thread {
    final GameView owner;

    CountdownThread(GameView owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void run() {
        super.run();
        while (this.owner.elapsedSeconds < 301) {
            this.owner.elapsedSeconds++;
            // The exact match means one message per run that starts below 300, since the loop ends
            // at 301.
            if (this.owner.elapsedSeconds == 300) {
                Message message = new Message();
                message.what = 8;
                MainActivity.handler.sendMessage(message);
            }
            System.out.println(" ---" + this.owner.elapsedSeconds);
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
