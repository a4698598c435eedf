package sr.car;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.robolectric.Shadows.shadowOf;

import cn.cmgame.billing.api.GameInterface;
import sr.car.activity.MainActivity;
import sr.car.game.GameScreen;
import sr.car.game.PlayerCar;
import sr.car.game2.GameController;
import sr.car.game2.GameView;
import sr.car.items.NpcManager;
import sr.car.sprite.RoadHazard;

/**
 * Runs the game as its player does: MainActivity started by Robolectric, touches sent to the
 * GameView in the game's 480x800 layout, and frames drawn onto a bitmap.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameDriver {
    protected ActivityController<MainActivity> controller;
    protected GameView view;

    @Before
    public void startGame() {
        // Robolectric's media player needs info for every source it plays; each source reports 100
        // ms with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        // Every test starts with payments refused; a test that wants a grant must set paid itself.
        GameInterface.setPaid(false);
        // Static game state outlives a test, so the steering and drawing flags are reset before
        // each launch.
        PlayerCar.steerDirection = 0;
        GameView.drawing = true;
        launch();
    }

    protected void launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The GameView is the content frame's only child, as MainActivity sets it as the whole
        // content.
        view = (GameView) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
        // Set after setup, so every later frame draws onto ScreenHolder's bitmaps.
        GameView.holder = new ScreenHolder();
    }

    /** Ends the activity and starts it again, as a player reopening the game. */
    protected void restart() {
        controller.pause().stop().destroy();
        launch();
    }

    protected void frames(int count) {
        for (int i = 0; i < count; i++) {
            // One call is one game frame.
            view.draw(null);
        }
    }

    protected void touch(int action, int x, int y) {
        // Down and event time are 0 and meta state is none; recycle returns the event to the pool.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.onTouchEvent(event);
        event.recycle();
    }

    protected void tap(int x, int y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    /**
     * Waits for the loading thread that a tap started, drawing the loading bar meanwhile unless
     * the game's own render thread draws it.
     */
    protected void waitForLoading() throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (GameController.menuScene.loadProgress < 100) {
            assertTrue("loading did not finish", System.currentTimeMillis() < end);
            // Once the game's render thread runs, drawing here as well would race it.
            if (!GameView.running) {
                frames(1);
            }
            Thread.sleep(5);
        }
        Thread.sleep(30);
    }

    protected void idleMainLooper() {
        // Delivers queued main-looper messages, such as the billing messages to
        // MainActivity.handler.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** From the title: level select, the level chosen and loaded, the help pages tapped through. */
    protected void enterLevel(int level) throws InterruptedException {
        tap(350, 690);
        // Odd levels sit left, even right, two to a row: level 3 is tapped at 130,340 and level 6
        // at 360,570.
        int x = level % 2 == 1 ? 130 : 360, y = new int[] { 100, 340, 570 }[(level - 1) / 2];
        // The first tap selects the level, the second starts loading it.
        tap(x, y);
        tap(x, y);
        waitForLoading();
        frames(51);
        // Eight taps step through every help page.
        for (int page = 0; page < 8; page++) {
            tap(240, 400);
        }
        frames(1);
    }

    /** Enters the level, skips the intro with two taps and lets the race begin. */
    protected void startRace(int level) throws InterruptedException {
        enterLevel(level);
        frames(11);
        touch(MotionEvent.ACTION_DOWN, 240, 400);
        touch(MotionEvent.ACTION_DOWN, 240, 400);
        frames(3);
        // Traffic is cleared and health reset, so nothing from the intro decides a test.
        NpcManager.items.clear();
        GameScreen.player.health = GameScreen.player.maxHealth = 100;
    }

    /** Puts a road hazard on the player's car, where the next update finds it. */
    protected RoadHazard hazardOnPlayer() {
        RoadHazard hazard = new RoadHazard();
        hazard.posX = GameScreen.player.posX;
        hazard.posY = GameScreen.player.posY;
        GameScreen.obstacles.items.add(hazard);
        return hazard;
    }

    /** The surface the game draws on: each frame a new bitmap's canvas. */
    static class ScreenHolder implements SurfaceHolder {
        /**
         * A new bitmap each frame, so nothing drawn carries over. The size matches the 480x800
         * layout the touches use.
         */
        @Override public Canvas lockCanvas() { return new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.RGB_565)); }
        @Override public Canvas lockCanvas(Rect dirty) { return lockCanvas(); }
        @Override public void unlockCanvasAndPost(Canvas canvas) { }
        @Override public void addCallback(Callback callback) { }
        @Override public void removeCallback(Callback callback) { }
        @Override public boolean isCreating() { return false; }
        @Override public void setType(int type) { }
        @Override public void setFixedSize(int width, int height) { }
        @Override public void setSizeFromLayout() { }
        @Override public void setFormat(int format) { }
        @Override public void setKeepScreenOn(boolean screenOn) { }
        @Override public Rect getSurfaceFrame() { return new Rect(0, 0, 480, 800); }
        @Override public Surface getSurface() { return null; }
    }
}
