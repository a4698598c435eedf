/*
 * Hosts the game on a SurfaceView and publishes the activity, holder, screen size, car data and
 * sound manager through static fields that other game classes read. The constructor builds a
 * GameController; surfaceCreated sets running and starts one render thread that runs run. Each
 * pass of run, while drawing is true, calls draw, which locks the holder's canvas, scales a
 * 480x800 layout to the screen and hands it to the controller. The same loop keeps a one-second
 * clock that lowers timeLeft and raises LevelScene.ticks. Touches are reduced to a code and passed
 * on with pointer index and position.
 */
package sr.car.game2;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.view.Display;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import sr.car.game.GameScreen;
import sr.car.media.SoundManager;
import sr.car.storage.CarData;

public final class GameView extends SurfaceView implements SurfaceHolder.Callback, Runnable {
    private Thread countdownThread;
    int elapsedSeconds;
    /**
     * Read by the render thread on every pass: while false, run neither draws nor advances the
     * clock. LevelScene clears it when the pause overlay is drawn.
     */
    public static volatile boolean drawing = true;
    /**
     * True only until the first frame, which sleeps 30 ms before drawing and then sets drawing
     * true.
     */
    private static boolean active = true;
    public static boolean started = false;
    /**
     * Filter clears no flags and turns on bitmap filtering and antialiasing for every frame drawn
     * through it.
     */
    public static PaintFlagsDrawFilter drawFilter = new PaintFlagsDrawFilter(0,
            Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public static boolean enabled = true;
    public static int screenWidth;
    public static int screenHeight;
    public static SurfaceHolder holder;
    public static Activity activity;
    public static SoundManager soundManager;
    /**
     * Milliseconds left before the next game second, counted down by run from 1000.
     */
    private int tickTimer;
    private Thread renderThread;
    private GameController controller;
    public static boolean running;
    public static CarData carData;
    public static Canvas canvas;
    /**
     * Whole game seconds left in the level, 60 at start; LevelScene's HUD sets its time-out flag
     * once this is no longer positive.
     */
    public static int timeLeft;

    public GameView(Activity act, Display display) {
        super(act);
        this.setKeepScreenOn(true);
        activity = act;
        holder = this.getHolder();
        holder.addCallback(this);
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();
        timeLeft = 60;
        this.tickTimer = 1000;
        carData = new CarData();
        this.controller = new GameController();
        soundManager = new SoundManager();
        soundManager.playSound(1);
    }

    /**
     * Drops the controller, asks for a collection and ends the process, which also ends the render
     * thread.
     */
    public final void exitGame() {
        this.controller = null;
        System.gc();
        System.exit(0);
    }

    @Override
    public final void draw(Canvas canvas) {
        // The canvas argument is ignored and a fresh one is locked from the static holder; if
        // lockCanvas gives null the frame is skipped and nothing is posted.
        Canvas c = holder.lockCanvas();
        if (c != null) {
            // Saved so the scale and draw filter are undone by restore before the canvas is
            // posted.
            c.save();
            // everything is laid out for a 480x800 screen
            c.scale(screenWidth / 480.0f, screenHeight / 800.0f);
            c.setDrawFilter(drawFilter);
            c.drawColor(Color.BLACK);
            if (active) {
                try {
                    Thread.sleep(30);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            if (this.controller != null) {
                this.controller.draw(c);
            }
            if (active) {
                active = false;
                drawing = true;
            }
            c.restore();
            holder.unlockCanvasAndPost(c);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent e) {
        byte touchType = 0;
        // Pointer-up for the first, second and third pointer is treated like a full up (1); move
        // is 2 and anything else, including down, stays 0.
        switch (e.getAction()) {
            case MotionEvent.ACTION_UP:
                touchType = 1;
                break;
            case MotionEvent.ACTION_MOVE:
                touchType = 2;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                touchType = 1;
                break;
            case MotionEvent.ACTION_POINTER_2_UP:
                touchType = 1;
                break;
            case MotionEvent.ACTION_POINTER_3_UP:
                touchType = 1;
                break;
        }
        // Position is read from the pointer that caused the action, so a second finger lifting
        // reports its own place rather than the first finger's.
        int p = e.getActionIndex();
        this.controller.onTouch((int) e.getX(p), (int) e.getY(p), p, touchType);
        return true;
    }

    @Override
    public final void run() {
        // Loops until running is cleared; surfaceCreated sets it before starting this thread.
        while (running) {
            if (drawing) {
                long start = System.currentTimeMillis();
                draw(canvas);
                // Measured draw time in ms, used both for the clock and for how long to sleep.
                long t = System.currentTimeMillis() - start;
                // the game clock only runs while a level is in play
                if (LevelScene.gameOver || LevelScene.timedOut || GameScreen.fadeLevel < 200) {
                    this.tickTimer = 1000;
                }
                // Each pass takes off what it lasts: the 10 ms step, or the draw time when that is
                // longer. Example: a 4 ms frame takes 10 off, so 100 passes make one second.
                this.tickTimer = (int) (this.tickTimer - Math.max(t, 10));
                // Example: 1000 ms with 4 ms frames takes 100 passes, then timeLeft drops by one,
                // ticks rises by one and the timer refills to 1000.
                if (this.tickTimer <= 0) {
                    timeLeft--;
                    this.tickTimer = 1000;
                    LevelScene.ticks++;
                }
                // Sleeps out the rest of the 10 ms step; a frame of 10 ms or more goes on at once.
                if (10 - t > 0) {
                    try {
                        Thread.sleep(10 - t);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        // The null check keeps a recreated surface from starting a second render thread; the first
        // one is kept.
        running = true;
        if (this.renderThread == null) {
            this.renderThread = new Thread(this);
            this.renderThread.start();
            this.elapsedSeconds = 0;
            this.countdownThread = new CountdownThread(this);
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
    }
}
