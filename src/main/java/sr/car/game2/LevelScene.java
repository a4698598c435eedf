/*
 * Runs one level of the driving game. The constructor loads the background for the level chosen in
 * GameController.menuScene plus every HUD image, then reset sets up the per-run state. drawFrame
 * moves speed toward its cap, or down while braking, scrolls three copies of the background, draws
 * and prunes barriers and turns speed into distance. update spawns barriers, calls in the flyer,
 * unlocks the next level and pays time bonuses. drawHud draws counters and gauge and runs the
 * time-out results panel. The static ticks, distance, gameOver and timedOut are shared with
 * GameView, whose clock raises ticks and stops on the flags.
 */
package sr.car.game2;

import android.graphics.Canvas;
import android.graphics.RectF;

import java.util.ArrayList;

import sr.car.game.GameScreen;
import sr.car.game.PlayerCar;
import sr.car.media.GameUtils;
import sr.car.media.Sprite;
import sr.car.sprite.Barrier;
import sr.car.storage.CarData;
import sr.car.storage.SaveData;

public final class LevelScene {
    /**
     * Game seconds in the current run, raised by GameView's clock and cleared by reset; it drives
     * the flyer, the time bonus and the results panel.
     */
    public static int ticks;
    /**
     * Either flag stops distance from growing and holds GameView's clock at a full second;
     * timedOut is set by drawHud when timeLeft runs out.
     */
    public static boolean gameOver = false;
    public static boolean timedOut = false;
    /**
     * Distance units covered in the current run, static so other classes can read it; reset sets
     * it to 0.
     */
    public static int distance = 0;
    public boolean paused;
    /**
     * Highest speed the car accelerates to; speed also feeds barrier movement and road scroll.
     */
    public int speedCap;
    /**
     * Number of drawFrame calls per one-step change of speed, up or down.
     */
    public int scrollInterval;
    public int speed;
    /**
     * Gauge needle angle, moved by pointerStep each frame; it rises to 70 and falls to -70,
     * landing on them exactly in 0.5 steps.
     */
    public float pointerAngle;
    public float pointerStep;
    /**
     * Frames counted toward scrollInterval; reset to 0 each time speed changes.
     */
    public int scrollCounter;
    public int elapsed;
    /**
     * When true, drawFrame lowers speed and the needle instead of raising them.
     */
    public boolean braking;
    /**
     * Frames left to show the lower +value popup; popupValue is the number drawn beside the plus
     * sign.
     */
    public int popupTimer;
    public int popupValue;
    public boolean goalReached;
    /**
     * Same as popupTimer and popupValue for the upper row of the popup.
     */
    public int secondaryPopupTimer;
    public int secondaryPopupValue;
    public int barrierTimer;
    public int score;
    private String imageDir = "imgs/map/";
    private Sprite[] digitImages;
    private Sprite[] popupDigitImages;
    private Sprite topBar;
    private Sprite healthBar;
    private Sprite pauseButton;
    private Sprite leftButton;
    private Sprite leftIndicator;
    private Sprite rightIndicator;
    private Sprite pointerBase;
    private Sprite pointer;
    private Sprite pauseOverlay;
    private Sprite gameOverImage;
    private Sprite timeoutImage;
    private Sprite slashImage;
    private Sprite rightPanelButton;
    private Sprite leftPanelButton;
    private Sprite plusIcon;
    private Sprite distanceIcon;
    private Sprite timeIcon;
    private Sprite moneyIcon;
    private Sprite unlockText;
    private Sprite backToMenuButton;
    /**
     * Vertical positions of the three background copies, set 700 apart by reset and kept that way
     * by drawFrame's wrap.
     */
    private float[] roadOffsets;
    private Sprite levelBackground;
    /**
     * Frames since game over, shown after 50.
     */
    private int gameOverTimer;
    /**
     * Frames before the distance bonus may first fire; only set by reset.
     */
    private int bonusCooldown;
    /**
     * Frames counted toward the next distance unit.
     */
    private int distanceAccum;
    /**
     * Armed on any tick that is not a multiple of 10, so each multiple pays the time bonus once.
     */
    private boolean bonusPending;
    private ArrayList<Barrier> obstacles;
    /**
     * How many result lines the time-out panel shows, 0 to 4.
     */
    private int slideStep;
    private boolean startSoundPlayed;
    private boolean endSoundPlayed;
    /**
     * Y of the two result panel buttons; slides from 465 to 567.
     */
    private int panelY;
    /**
     * Frames since the run ended, used to time the one ending sound.
     */
    private int endTimer;
    /**
     * Frames left to show the unlock banner.
     */
    private int bannerTimer;
    /**
     * Distance that unlocks the next level; set per level by reset.
     */
    private int goalDistance;
    /**
     * Hit boxes set by drawHud: index 0 is the back button or a results button, index 1 the other
     * results button; reset makes both empty.
     */
    public RectF[] touchAreas;

    public LevelScene() {
        this.pointerStep = 0.5f;
        this.scrollCounter = 0;
        this.digitImages = new Sprite[10];
        this.popupDigitImages = new Sprite[10];
        this.roadOffsets = new float[3];
        this.touchAreas = new RectF[2];
        // Only levels 1 to 6 have a background image; any other level leaves levelBackground null.
        switch (GameController.menuScene.selectedLevel) {
            case 1:
                this.levelBackground = new Sprite(GameUtils.loadBitmap(this.imageDir + "lu1.jpg"));
                break;
            case 2:
                this.levelBackground = new Sprite(GameUtils.loadBitmap(this.imageDir + "lu2.jpg"));
                break;
            case 3:
                this.levelBackground = new Sprite(GameUtils.loadBitmap(this.imageDir + "lu3.jpg"));
                break;
            case 4:
                this.levelBackground = new Sprite(GameUtils.loadBitmap(this.imageDir + "lu4.jpg"));
                break;
            case 5:
                this.levelBackground = new Sprite(GameUtils.loadBitmap(this.imageDir + "lu5.jpg"));
                break;
            case 6:
                this.levelBackground = new Sprite(GameUtils.loadBitmap(this.imageDir + "lu6.jpg"));
                break;
        }
        this.topBar = new Sprite(GameUtils.loadBitmap(this.imageDir + "tubiao.png"));
        this.healthBar = new Sprite(GameUtils.loadBitmap(this.imageDir + "hp.png"));
        this.pauseButton = new Sprite(GameUtils.loadBitmap(this.imageDir + "pause.png"));
        this.leftButton = new Sprite(GameUtils.loadBitmap(this.imageDir + "zuo.png"));
        this.leftIndicator = new Sprite(GameUtils.loadBitmap(this.imageDir + "leftv.png"));
        this.rightIndicator = new Sprite(GameUtils.loadBitmap(this.imageDir + "rightv.png"));
        this.pointerBase = new Sprite(GameUtils.loadBitmap(this.imageDir + "biao.png"));
        this.pointer = new Sprite(GameUtils.loadBitmap(this.imageDir + "zhizhen.png"));
        this.pointer.setCentered();
        this.pauseOverlay = new Sprite(GameUtils.loadBitmap(this.imageDir + "zanting.png"));
        this.gameOverImage = new Sprite(GameUtils.loadBitmap(this.imageDir + "gameover.jpg"));
        this.timeoutImage = new Sprite(GameUtils.loadBitmap(this.imageDir + "timeout.png"));
        this.popupDigitImages[0] = new Sprite(GameUtils.loadBitmap(this.imageDir + "defen0.png"));
        this.popupDigitImages[1] = new Sprite(GameUtils.loadBitmap(this.imageDir + "defen1.png"));
        this.popupDigitImages[2] = new Sprite(GameUtils.loadBitmap(this.imageDir + "defen2.png"));
        this.popupDigitImages[3] = new Sprite(GameUtils.loadBitmap(this.imageDir + "defen3.png"));
        this.popupDigitImages[4] = new Sprite(GameUtils.loadBitmap(this.imageDir + "defen4.png"));
        this.popupDigitImages[5] = new Sprite(GameUtils.loadBitmap(this.imageDir + "defen5.png"));
        this.popupDigitImages[6] = new Sprite(GameUtils.loadBitmap(this.imageDir + "defen6.png"));
        this.popupDigitImages[7] = new Sprite(GameUtils.loadBitmap(this.imageDir + "defen7.png"));
        this.popupDigitImages[8] = new Sprite(GameUtils.loadBitmap(this.imageDir + "defen8.png"));
        this.popupDigitImages[9] = new Sprite(GameUtils.loadBitmap(this.imageDir + "defen9.png"));
        this.digitImages[0] = new Sprite(GameUtils.loadBitmap(this.imageDir + "hsuzi_01.png"));
        this.digitImages[1] = new Sprite(GameUtils.loadBitmap(this.imageDir + "hsuzi_02.png"));
        this.digitImages[2] = new Sprite(GameUtils.loadBitmap(this.imageDir + "hsuzi_03.png"));
        this.digitImages[3] = new Sprite(GameUtils.loadBitmap(this.imageDir + "hsuzi_04.png"));
        this.digitImages[4] = new Sprite(GameUtils.loadBitmap(this.imageDir + "hsuzi_05.png"));
        this.digitImages[5] = new Sprite(GameUtils.loadBitmap(this.imageDir + "hsuzi_06.png"));
        this.digitImages[6] = new Sprite(GameUtils.loadBitmap(this.imageDir + "hsuzi_07.png"));
        this.digitImages[7] = new Sprite(GameUtils.loadBitmap(this.imageDir + "hsuzi_08.png"));
        this.digitImages[8] = new Sprite(GameUtils.loadBitmap(this.imageDir + "hsuzi_09.png"));
        this.digitImages[9] = new Sprite(GameUtils.loadBitmap(this.imageDir + "hsuzi_10.png"));
        this.slashImage = new Sprite(GameUtils.loadBitmap(this.imageDir + "xiegang.png"));
        this.rightPanelButton = new Sprite(GameUtils.loadBitmap(this.imageDir + "anniu2.png"));
        this.leftPanelButton = new Sprite(GameUtils.loadBitmap(this.imageDir + "aniu1.png"));
        this.plusIcon = new Sprite(GameUtils.loadBitmap(this.imageDir + "jiahao.png"));
        this.distanceIcon = new Sprite(GameUtils.loadBitmap(this.imageDir + "luc.png"));
        this.timeIcon = new Sprite(GameUtils.loadBitmap(this.imageDir + "time.png"));
        this.moneyIcon = new Sprite(GameUtils.loadBitmap(this.imageDir + "jinb.png"));
        this.unlockText = new Sprite(GameUtils.loadBitmap(this.imageDir + "unlocktext.png"));
        this.backToMenuButton = new Sprite(GameUtils.loadBitmap(this.imageDir + "fanhuiover.png"));
        System.out.println("地图图片初始化完成----");
        // reset is public, so a run can restart later without loading the images again.
        reset();
    }

    /**
     * Puts a run back to its start: clears the shared counters and flags, builds a new empty
     * barrier list and empty hit boxes, sets the needle to -70 and the road tiles to -700, 0 and
     * 700.
     */
    public final void reset() {
        this.touchAreas[0] = new RectF();
        this.touchAreas[1] = new RectF();
        this.pointerAngle = -70.0f;
        this.speed = 0;
        this.roadOffsets[0] = -700.0f;
        this.roadOffsets[1] = 0.0f;
        this.roadOffsets[2] = 700.0f;
        distance = 0;
        this.scrollCounter = 0;
        this.elapsed = 0;
        this.endTimer = 0;
        this.bannerTimer = 0;
        this.paused = false;
        this.startSoundPlayed = false;
        this.endSoundPlayed = false;
        this.braking = false;
        timedOut = false;
        gameOver = false;
        this.bonusPending = false;
        this.goalReached = false;
        this.obstacles = new ArrayList<Barrier>();
        // Example: with CarData.slots[1] = 3 the cap is 9 and speed steps every 24 frames; level 6
        // ignores the car and uses 17 and 19.
        if (GameController.menuScene.selectedLevel == 6) {
            this.speedCap = 17;
            this.scrollInterval = 19;
        } else {
            this.speedCap = CarData.slots[1] + 6;
            this.scrollInterval = 30 - (CarData.slots[1] * 2);
            System.out.println("速度 是:" + CarData.slots[1]);
        }
        // Levels 1 to 5 go from 300 up in steps of 200; level 6 is 3000, though update never
        // unlocks from level 6.
        switch (GameController.menuScene.selectedLevel) {
            case 1:
                this.goalDistance = 300;
                break;
            case 2:
                this.goalDistance = 500;
                break;
            case 3:
                this.goalDistance = 700;
                break;
            case 4:
                this.goalDistance = 900;
                break;
            case 5:
                this.goalDistance = 1100;
                break;
            case 6:
                this.goalDistance = 3000;
                break;
        }
        this.slideStep = 0;
        // Start of the results panel slide; drawHud moves it down to 567.
        this.panelY = 465;
        this.score = 0;
        this.distanceAccum = 0;
        ticks = 0;
        this.gameOverTimer = 0;
        this.bonusCooldown = 10;
        this.secondaryPopupTimer = 0;
        this.popupTimer = 0;
        this.popupValue = 0;
        this.secondaryPopupValue = 0;
    }

    /**
     * Advances speed and needle, scrolls and draws the road, draws barriers, then turns speed into
     * distance and may pay the distance bonus.
     */
    public final void drawFrame(Canvas c) {
        if (!this.braking) {
            // Acceleration waits until GameScreen.fadeLevel reaches 200, the same gate GameView
            // uses to run its clock.
            if (GameScreen.fadeLevel >= 200) {
                if (this.speed < this.speedCap) {
                    this.scrollCounter++;
                    // Example: scrollInterval 24 and cap 9 means speed climbs from 0 to 9 in 9 ×
                    // 24 = 216 frames.
                    if (this.scrollCounter == this.scrollInterval) {
                        this.speed++;
                        this.scrollCounter = 0;
                    }
                }
                if (this.pointerAngle < 70.0f) {
                    this.pointerAngle += this.pointerStep;
                }
            }
        } else {
            if (this.speed > 0) {
                this.scrollCounter++;
                if (this.scrollCounter == this.scrollInterval) {
                    this.speed--;
                    this.scrollCounter = 0;
                }
            } else {
                // Reached only when speed is already 0 or below, so it never goes negative.
                this.speed = 0;
            }
            if (this.pointerAngle > -70.0f) {
                this.pointerAngle -= this.pointerStep;
            }
        }
        // Speed captured once so every tile and the distance count use the same value this frame.
        int i = this.speed;
        // three road tiles scroll down and wrap back above the screen
        for (int j = 0; j < this.roadOffsets.length; j++) {
            // When a tile would pass the bottom it jumps up by 2100, three tile heights, and still
            // moves with the others, keeping the three in a gapless loop.
            if (this.roadOffsets[j] < 800 - i) {
                this.roadOffsets[j] += i;
            } else {
                // Example: speed 10 and a tile at 795, which is not below 790, go to 795 - 2100 +
                // 10 = -1295, still 700 above the next tile, now at -595.
                this.roadOffsets[j] = this.roadOffsets[j] - 2100.0f + i;
            }
        }
        c.save();
        // The background copies are drawn with no draw filter, not the shared antialias one, and
        // restore returns the canvas to its saved state.
        c.setDrawFilter(null);
        this.levelBackground.drawTransformed(c, 0.0f, this.roadOffsets[0], null);
        this.levelBackground.drawTransformed(c, 0.0f, this.roadOffsets[1], null);
        this.levelBackground.drawTransformed(c, 0.0f, this.roadOffsets[2], null);
        c.restore();
        // Walks backwards so removing a finished barrier does not skip the one after it; null
        // entries stay in the list.
        for (int k = this.obstacles.size() - 1; k >= 0; k--) {
            if (this.obstacles.get(k) != null) {
                if (this.obstacles.get(k).finished) {
                    this.obstacles.remove(k);
                } else {
                    this.obstacles.get(k).draw(c);
                }
            }
        }
        boolean moving = !gameOver && !timedOut && i != 0;
        if (moving) {
            // One unit of distance every 21 - speed moving frames: at speed 5 that is 16 frames,
            // and from speed 20 up it is every frame.
            if (this.distanceAccum < 20 - i) {
                this.distanceAccum++;
            } else {
                this.distanceAccum = 0;
                distance++;
            }
        }
        this.bonusCooldown--;
        // Fires only on frames that move distance on, so a stopped or ended run is not paid again;
        // bonusCooldown is only reset in reset, so after its first 10 frames it no longer limits
        // this.
        if (moving && distance > 99 && this.bonusCooldown <= 0 && distance % 100 == 0) {
            // Filling distanceAccum makes the next moving frame add a unit at once, taking
            // distance off the multiple of 100 so the bonus is not paid again there.
            this.distanceAccum = 20;
            score += 50;
            this.popupTimer = 50;
            this.popupValue = 50;
            GameView.soundManager.playSound(18);
        }
    }

    /**
     * Game logic for one call: barriers, flyer, goal, time bonus and start and end sounds.
     */
    public final void update() {
        switch (GameController.menuScene.selectedLevel) {
            case 1:
                // Only levels 1, 4 and 5 spawn barriers, and only once distance is over 4.
                if (distance > 4 && GameUtils.randomInt(300, 1000) == 300) {
                    this.obstacles.add(new Barrier());
                }
                break;
            case 4:
                // Level 4 draws from a different range than levels 1 and 5, so its barriers come
                // at a different rate.
                if (distance > 4 && GameUtils.randomInt(100, 200) == 100) {
                    this.obstacles.add(new Barrier());
                }
                break;
            case 5:
                if (distance > 4 && GameUtils.randomInt(300, 1000) == 300) {
                    this.obstacles.add(new Barrier());
                }
                break;
        }
        // Barriers move by the current speed; finished ones are removed later by drawFrame.
        for (int i = 0; i < this.obstacles.size(); i++) {
            this.obstacles.get(i).update(this.speed);
        }
        // While ticks stays on a multiple of 100 it can fire on several frames; idle is only
        // set back by NpcFlyer when its flight ends.
        if (ticks > 99 && ticks % 100 == 0 && GameScreen.flyer.idle) {
            GameView.soundManager.playSound(12);
            GameScreen.flyer.spawn();
            GameScreen.flyer.idle = false;
            System.out.println("刷飞机一次");
        }
        // goalReached keeps this to once per run, and the saved level only rises from the highest
        // level reached: level 2 cleared with CarData.level 2 saves 3, while replaying level 1
        // leaves it.
        if (GameController.menuScene.selectedLevel != 6 && distance > this.goalDistance && !this.goalReached) {
            this.goalReached = true;
            this.bannerTimer = 100;
            if (CarData.level <= GameController.menuScene.selectedLevel) {
                CarData.level = GameController.menuScene.selectedLevel + 1;
                SaveData.saveLevel(CarData.level);
            }
        }
        // time bonus every ten seconds
        if (ticks > 19 && this.bonusPending && ticks % 10 == 0) {
            // Levels 1 to 5 add 10 times the level number; level 6 adds nothing to score here.
            switch (GameController.menuScene.selectedLevel) {
                case 1:
                    this.score += 10;
                    this.popupValue = 10;
                    break;
                case 2:
                    this.score += 20;
                    this.popupValue = 20;
                    break;
                case 3:
                    this.score += 30;
                    this.popupValue = 30;
                    break;
                case 4:
                    this.score += 40;
                    this.popupValue = 40;
                    break;
                case 5:
                    this.score += 50;
                    this.popupValue = 50;
                    break;
            }
            GameView.soundManager.playSound(18);
            this.popupTimer = 40;
            this.bonusPending = false;
        }
        // Example: at ticks 20 the bonus pays and disarms; ticks 21 arms it again, so it pays next
        // at 30.
        if (ticks % 10 != 0) {
            this.bonusPending = true;
        }
        // Sound 9 plays on the third call and sound 10 once from call 120.
        this.elapsed++;
        if (this.elapsed < 120) {
            if (this.elapsed > 2 && !this.startSoundPlayed) {
                GameView.soundManager.playSound(9);
                this.startSoundPlayed = true;
            }
        } else if (this.elapsed >= 120 && !this.endSoundPlayed) {
            this.endSoundPlayed = true;
            GameView.soundManager.playSound(10);
        }
        // The ending sound plays once, 20 frames into a time-out or 50 into a game over; a
        // time-out takes precedence if both flags are set.
        if (timedOut) {
            this.endTimer++;
            if (this.endTimer == 20) {
                GameView.soundManager.playSound(15);
            }
        } else if (gameOver) {
            this.endTimer++;
            if (this.endTimer == 50) {
                GameView.soundManager.playSound(14);
            }
        }
    }

    /**
     * Draws the top bar counters, health bar, steering and gauge, then the game-over screen, the
     * time-out panel, the pause overlay and the popups on top.
     */
    public final void drawHud(Canvas c) {
        this.topBar.drawTransformed(c, 0.0f, 0.0f, null);
        this.distanceIcon.drawTransformed(c, 0.0f, 28.0f, null);
        this.timeIcon.drawTransformed(c, 204.0f, 0.0f, null);
        this.moneyIcon.drawTransformed(c, 204.0f, 32.0f, null);
        c.save();
        // Health bar width scales to health: 50 of a maxHealth of 100 clips the bar at x = 93 of
        // 186.
        c.clipRect(0, 5, (GameScreen.player.health * 186) / GameScreen.player.maxHealth, 20);
        this.healthBar.drawTransformed(c, 0.0f, 5.0f, null);
        c.restore();
        // Once time is up the HUD shows 0 and sets timedOut, and this branch plays the three
        // sounds again on every later frame.
        if (GameView.timeLeft > 0) {
            GameUtils.drawNumber(c, this.digitImages, GameView.timeLeft, 280.0f, 0f, 17);
        } else {
            GameUtils.drawNumber(c, this.digitImages, 0, 280.0f, 0f, 17);
            timedOut = true;
            GameView.soundManager.playSound(11);
            GameView.soundManager.playSound(3);
            GameView.soundManager.playSound(13);
        }
        GameUtils.drawNumber(c, this.digitImages, this.score, 280.0f, 32f, 17);
        GameUtils.drawNumber(c, this.digitImages, distance, 135.0f, 30f, 17);
        GameUtils.drawNumber(c, this.digitImages, this.goalDistance, 55.0f, 30f, 17);
        this.slashImage.drawTransformed(c, 120.0f, 29f, null);
        this.pauseButton.drawTransformed(c, 420.0f, 0f, null);
        this.leftButton.drawTransformed(c, 0.0f, 723.0f, null);
        // Direction 1 shows the left indicator, 2 the right one, any other value neither.
        if (PlayerCar.steerDirection == 1) {
            this.leftIndicator.drawTransformed(c, 75.0f, 747.0f, null);
        } else if (PlayerCar.steerDirection == 2) {
            this.rightIndicator.drawTransformed(c, 344.0f, 747.0f, null);
        }
        this.pointerBase.drawTransformed(c, 177.0f, 727.0f, null);
        this.pointer.drawRotated(c, 187.0f, 744.0f, this.pointerAngle);
        // The game-over screen and the back button's hit box appear after 50 frames of game over.
        if (gameOver) {
            this.gameOverTimer++;
            if (this.gameOverTimer > 50) {
                this.gameOverImage.drawTransformed(c, 0.0f, 0.0f, null);
                this.backToMenuButton.drawTransformed(c, 0.0f, 718.0f, null);
                this.touchAreas[0].set(0.0f, 714.0f, 237.0f, 800f);
                GameView.soundManager.playSound(11);
            }
        }
        if (timedOut) {
            GameScreen.player.dead = true;
            GameView.soundManager.playSound(11);
            // Coasts down one step per frame, and the 10000 interval keeps drawFrame's counter
            // from stepping speed again in practice.
            if (this.speed > 0) {
                this.speed--;
                this.scrollInterval = 10000;
            }
            // result panel slides in and reveals one line per step
            if (this.panelY < 567) {
                this.panelY++;
            } else {
                // Button hit boxes turn on only when the panel stops at 567, 102 frames after it
                // starts at 465.
                this.touchAreas[0].set(290.0f, 570.0f, 411.0f, 682f);
                this.touchAreas[1].set(68.0f, 567.0f, 197.0f, 682f);
            }
            // The four lines appear at 490, 515, 540 and 565, that is 25, 50, 75 and 100 frames
            // into the slide.
            if (this.panelY == 490) {
                this.slideStep++;
            }
            if (this.panelY == 515) {
                this.slideStep++;
            }
            if (this.panelY == 540) {
                this.slideStep++;
            }
            if (this.panelY == 565) {
                this.slideStep++;
            }
            this.leftPanelButton.drawTransformed(c, 30.0f, this.panelY, null);
            this.rightPanelButton.drawTransformed(c, 290.0f, this.panelY, null);
            this.timeoutImage.drawTransformed(c, 25.0f, 255.0f, null);
            switch (this.slideStep) {
                case 1:
                    GameUtils.drawNumber(c, this.digitImages, distance, 197.0f, 307f, 17);
                    break;
                case 2:
                    GameUtils.drawNumber(c, this.digitImages, distance, 197.0f, 307f, 17);
                    GameUtils.drawNumber(c, this.digitImages, ticks, 197.0f, 381f, 17);
                    break;
                case 3:
                    GameUtils.drawNumber(c, this.digitImages, distance, 197.0f, 307f, 17);
                    GameUtils.drawNumber(c, this.digitImages, ticks, 197.0f, 381f, 17);
                    // The third line shows the larger of this run's distance and the stored points
                    // for the level; points is indexed from 0 for level 1.
                    if (distance < CarData.points[GameController.menuScene.selectedLevel - 1]) {
                        GameUtils.drawNumber(c, this.digitImages, CarData.points[GameController.menuScene.selectedLevel - 1], 197.0f, 460f, 17);
                        break;
                    }
                    GameUtils.drawNumber(c, this.digitImages, distance, 197.0f, 460f, 17);
                    break;
                case 4:
                    GameUtils.drawNumber(c, this.digitImages, distance, 197.0f, 307f, 17);
                    GameUtils.drawNumber(c, this.digitImages, ticks, 197.0f, 381f, 17);
                    if (distance < CarData.points[GameController.menuScene.selectedLevel - 1]) {
                        GameUtils.drawNumber(c, this.digitImages, CarData.points[GameController.menuScene.selectedLevel - 1], 197.0f, 460f, 17);
                    } else {
                        GameUtils.drawNumber(c, this.digitImages, distance, 197.0f, 460f, 17);
                    }
                    GameUtils.drawNumber(c, this.digitImages, this.score, 197.0f, 528f, 17);
                    break;
            }
        }
        // Drawing the overlay also clears GameView.drawing, so the render loop stops and this
        // frame stays on screen until drawing is set again.
        if (this.paused) {
            this.pauseOverlay.drawTransformed(c, 0.0f, 0.0f, null);
            GameView.drawing = false;
        }
        // Each popup counts down one frame per call: 50 frames for the distance bonus, 40 for the
        // time bonus.
        if (this.popupTimer > 0) {
            this.popupTimer--;
            this.plusIcon.drawTransformed(c, 358.0f, 31.0f, null);
            GameUtils.drawNumber(c, this.popupDigitImages, this.popupValue, 382.0f, 31f, 17);
        }
        if (this.secondaryPopupTimer > 0) {
            this.secondaryPopupTimer--;
            this.plusIcon.drawTransformed(c, 358.0f, 0f, null);
            GameUtils.drawNumber(c, this.popupDigitImages, this.secondaryPopupValue, 382.0f, 0f, 17);
        }
        // The unlock banner stays for the 100 frames set when the goal is reached.
        if (this.bannerTimer > 0) {
            this.bannerTimer--;
            this.unlockText.drawTransformed(c, 149.0f, 167f, null);
        }
    }

    /**
     * Frees each sprite the constructor loaded, both digit sets and the level background included.
     */
    public final void recycleImages() {
        this.topBar.recycle();
        this.healthBar.recycle();
        this.pauseButton.recycle();
        this.leftButton.recycle();
        this.leftIndicator.recycle();
        this.rightIndicator.recycle();
        this.pointerBase.recycle();
        this.pointer.recycle();
        this.pauseOverlay.recycle();
        this.gameOverImage.recycle();
        this.timeoutImage.recycle();
        this.slashImage.recycle();
        this.rightPanelButton.recycle();
        this.leftPanelButton.recycle();
        this.plusIcon.recycle();
        this.distanceIcon.recycle();
        this.moneyIcon.recycle();
        this.timeIcon.recycle();
        this.unlockText.recycle();
        this.backToMenuButton.recycle();
        for (int i = 0; i < this.popupDigitImages.length; i++) {
            this.popupDigitImages[i].recycle();
        }
        for (int i = 0; i < this.digitImages.length; i++) {
            this.digitImages[i].recycle();
        }
        this.levelBackground.recycle();
    }
}
