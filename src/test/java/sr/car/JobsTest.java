package sr.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.Test;

import java.security.Permission;

import cn.cmgame.billing.api.GameInterface;
import sr.car.game.GameScreen;
import sr.car.game2.GameController;
import sr.car.game2.GameView;
import sr.car.game2.LevelScene;
import sr.car.game2.MenuScreen;
import sr.car.items.NpcManager;
import sr.car.storage.CarData;

/** One test for each thing the game offers its player, in the order a player meets them. */
public class JobsTest extends GameDriver {

    private SharedPreferences saved() {
        // Same file name as SaveData, and mode 0 is MODE_PRIVATE, so this reads what the game
        // writes.
        return controller.get().getSharedPreferences("cardata", 0);
    }

    @Test
    public void startShowsTheTitleWithMusicAndLoadsProgress() {
        // Written before restart, so the new CarData loads them.
        saved().edit().putInt("money", 1234).putInt("level", 3).commit();
        restart();
        // State 2 is the menu, the state MainActivity.onPause looks for.
        assertEquals(2, GameController.state);
        assertEquals(1, MenuScreen.state);
        assertTrue(GameView.soundManager.bgMusic.isPlaying());
        assertEquals(1234, CarData.money);
        assertEquals(3, CarData.level);
        frames(1);
    }

    @Test
    public void soundButtonTurnsSoundOffAndOn() {
        tap(440, 40);
        assertFalse(MenuScreen.soundOn);
        assertFalse(GameView.soundManager.bgMusic.isPlaying());
        tap(440, 40);
        assertTrue(MenuScreen.soundOn);
        assertTrue(GameView.soundManager.bgMusic.isPlaying());
    }

    @Test
    public void helpAndThanksOpenAndClose() {
        tap(50, 740);
        assertEquals(7, MenuScreen.state);
        frames(1);
        tap(400, 100);
        assertEquals(1, MenuScreen.state);
        tap(170, 740);
        assertEquals(9, MenuScreen.state);
        frames(1);
        tap(400, 100);
        assertEquals(1, MenuScreen.state);
    }

    @Test
    public void shopBuysWithCoinsWarnsWhenShortAndGoesBack() throws InterruptedException {
        tap(60, 640);
        assertEquals(10, MenuScreen.state);
        // The shop loads on its own thread: state 10 while loading, 2 once open.
        waitForLoading();
        assertEquals(2, MenuScreen.state);
        CarData.money = 2500;
        tap(170, 100); // wheel tab
        frames(1);
        // 2500 less the price of 2000 leaves 500, which is saved at once.
        tap(300, 760); // buy wheel 1 for 2000
        assertEquals(500, CarData.money);
        assertEquals(1, CarData.lifetimes[0]);
        assertEquals(1, CarData.presentLT);
        assertEquals(500, saved().getInt("money", 0));
        tap(300, 300); // next wheel, 3000
        frames(25);
        // 3000 is more than the 500 left, so the purchase is refused and a warning shows.
        tap(300, 760);
        assertEquals(500, CarData.money);
        assertEquals(0, CarData.lifetimes[1]);
        tap(300, 760); // dismisses the warning only
        assertEquals(500, CarData.money);
        tap(100, 760);
        assertEquals(11, MenuScreen.state);
        waitForLoading();
        assertEquals(1, MenuScreen.state);
    }

    @Test
    public void paidItemsAreGrantedOnlyWhenPaid() throws InterruptedException {
        tap(60, 640);
        waitForLoading();
        for (int page = 0; page < 4; page++) { // brand 5
            tap(300, 300);
            frames(25);
        }
        tap(300, 760);
        // The buy goes through MainActivity.handler, so the main looper must run before anything
        // changes.
        idleMainLooper();
        // Unpaid: nothing is granted and car 1 stays equipped.
        assertEquals(0, CarData.levels[4]);
        assertEquals(1, CarData.present);
        GameInterface.setPaid(true);
        tap(300, 760);
        idleMainLooper();
        assertEquals(1, CarData.levels[4]);
        assertEquals(5, CarData.present);
        // Car 5 owned in colour 1, stored as comma separated text.
        assertEquals("1,0,0,0,1", saved().getString("levels", ""));
        tap(420, 600); // gold tab, pack 1
        frames(1);
        tap(300, 760);
        idleMainLooper();
        // Pack 0 is 10000 coins on top of 0. MainActivity's handler saves it, so the stored value
        // shows it.
        assertEquals(10000, saved().getInt("money", 0));
    }

    @Test
    public void levelSelectHonoursLocksAndLoadsTheChosenLevel() throws InterruptedException {
        tap(350, 690);
        assertEquals(5, MenuScreen.state);
        frames(1);
        tap(360, 100); // level 2 is locked
        // A new player has only level 1 open, so the tap selects nothing.
        assertEquals(0, GameController.menuScene.selectedLevel);
        tap(100, 760); // back
        assertEquals(1, MenuScreen.state);
        tap(350, 690);
        // Start with no level chosen opens the shop's loading instead.
        tap(360, 750); // start goes to the shop's loading
        assertEquals(10, MenuScreen.state);
        waitForLoading();
        tap(100, 760);
        waitForLoading();
        tap(350, 690);
        tap(130, 100);
        assertEquals(1, GameController.menuScene.selectedLevel);
        assertEquals(5, MenuScreen.state);
        tap(130, 100);
        assertEquals(6, MenuScreen.state);
        waitForLoading();
        // Loading a level ends in game state 5.
        assertEquals(5, GameController.state);
    }

    @Test
    public void helpPagesLeadIntoTheRaceWithItsMusic() throws InterruptedException {
        enterLevel(1);
        assertEquals(3, GameController.state);
        assertTrue(GameView.soundManager.bgMusic.isPlaying());
    }

    @Test
    public void raceSteersScrollsCountsAndTicks() throws InterruptedException {
        startRace(1);
        assertEquals(201, GameScreen.fadeLevel); // the two taps skipped the intro
        touch(MotionEvent.ACTION_DOWN, 100, 400);
        frames(10);
        assertTrue(GameScreen.player.posX < 400);
        touch(MotionEvent.ACTION_UP, 100, 400);
        float x = GameScreen.player.posX;
        touch(MotionEvent.ACTION_DOWN, 300, 400);
        frames(5);
        assertTrue(GameScreen.player.posX > x);
        touch(MotionEvent.ACTION_UP, 300, 400);
        for (int i = 0; i < 40; i++) { // traffic is cleared ahead of the car, so no crash slows it
            NpcManager.items.clear();
            frames(10);
        }
        assertEquals(GameScreen.gameResult.speedCap, GameScreen.gameResult.speed);
        assertTrue(LevelScene.distance > 10);
        int left = GameView.timeLeft;
        GameView.holder = new ScreenHolder() { // each frame draws in about 5 ms
            @Override public Canvas lockCanvas() {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
                return super.lockCanvas();
            }
        };
        // Starts the game's own render thread, which counts time in real seconds.
        view.surfaceCreated(GameView.holder);
        Thread.sleep(2500);
        // Stops the render thread and gives it 100 ms to leave before checking.
        GameView.running = false;
        Thread.sleep(100);
        assertTrue(GameView.timeLeft < left);
        assertTrue(LevelScene.ticks > 0);
        assertTrue(LevelScene.ticks <= 2); // the clock keeps to real seconds
    }

    @Test
    public void pauseResumesRetriesAndGoesHome() throws InterruptedException {
        startRace(1);
        view.surfaceCreated(GameView.holder); // the game's own render thread draws from here on
        try {
            Thread.sleep(300);
            tap(440, 20);
            Thread.sleep(1000); // paused as a player stays
            assertTrue(GameScreen.gameResult.paused);
            // Drawing stops while paused.
            assertFalse(GameView.drawing);
            int distance = LevelScene.distance;
            tap(250, 220); // resume
            Thread.sleep(1000);
            assertFalse(GameScreen.gameResult.paused);
            assertTrue(LevelScene.distance > distance);
            tap(440, 20);
            Thread.sleep(300);
            tap(250, 420); // retry
            // Retry resets the distance at once, before any frame.
            assertEquals(0, LevelScene.distance);
            Thread.sleep(1000);
            assertFalse(GameScreen.gameResult.paused);
            assertTrue(LevelScene.distance > 0);
            tap(440, 20);
            Thread.sleep(300);
            tap(250, 300); // home
            assertEquals(2, GameController.state);
            waitForLoading();
            assertEquals(5, MenuScreen.state);
        } finally {
            // Stopped even when an assertion fails, so no later test shares a running render
            // thread.
            GameView.running = false;
            Thread.sleep(100);
        }
    }

    @Test
    public void gameOverPanelReturnsToTheMenuAndPaysTheScore() throws InterruptedException {
        startRace(1);
        // The score is paid in as money: 0 plus 70.
        GameScreen.gameResult.score = 70;
        hazardOnPlayer();
        // Sixty frames let the crash end the run and show the panel.
        frames(60);
        assertTrue(LevelScene.gameOver);
        tap(100, 750);
        assertEquals(2, GameController.state);
        assertEquals(70, CarData.money);
        assertEquals(70, saved().getInt("money", 0));
        waitForLoading();
    }

    @Test
    public void timeOutPanelSavesBestDistanceAndMoney() throws InterruptedException {
        startRace(1);
        GameScreen.gameResult.score = 40;
        LevelScene.distance = 123;
        GameView.timeLeft = 0;
        // Time 0 ends the run; 110 frames bring up the time-out panel.
        frames(110);
        assertTrue(LevelScene.timedOut);
        tap(130, 620); // retry
        // Retry saves the best distance and the money before resetting the run.
        assertEquals(123, CarData.points[0]);
        assertEquals(40, saved().getInt("money", 0));
        assertFalse(LevelScene.timedOut);
        assertEquals(0, LevelScene.distance);
        GameScreen.gameResult.score = 5;
        LevelScene.distance = 99;
        GameView.timeLeft = 0;
        frames(110);
        tap(350, 620); // menu
        // The second run's 99 is below 123, so the best stays; money becomes 40 + 5 = 45.
        assertEquals("123,0,0,0,0,0", saved().getString("points", ""));
        assertEquals(45, saved().getInt("money", 0));
        assertEquals(2, GameController.state);
        waitForLoading();
    }

    @Test
    public void pausingOnTheMenuShowsTheLockImageUntilATap() {
        // Pausing on the menu sets the lock state and pauses the music.
        controller.pause();
        assertEquals(4, GameController.state);
        assertFalse(GameView.soundManager.bgMusic.isPlaying());
        controller.resume();
        frames(1);
        tap(240, 400);
        assertEquals(2, GameController.state);
        assertTrue(GameView.soundManager.bgMusic.isPlaying());
    }

    @Test
    public void backKeyEndsTheGame() {
        SecurityManager previous = System.getSecurityManager();
        // Allows every permission but exit, so System.exit(0) becomes an exception and the test
        // JVM keeps running.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission permission) { }
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
        });
        try {
            controller.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            fail("the game did not end");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            // Restored, so later tests can exit normally.
            System.setSecurityManager(previous);
        }
    }
}
