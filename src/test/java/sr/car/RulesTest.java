package sr.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Test;

import sr.car.game.GameScreen;
import sr.car.game.PlayerCar;
import sr.car.game2.GameController;
import sr.car.game2.GameView;
import sr.car.game2.LevelScene;
import sr.car.items.ItemDropA;
import sr.car.items.ItemPanelA;
import sr.car.items.NpcManager;
import sr.car.items.VehicleType0;
import sr.car.items.VehicleType5;
import sr.car.sprite.Barrier;
import sr.car.sprite.Coin;
import sr.car.sprite.FloatingPickup;
import sr.car.storage.CarData;

/** The rules that the jobs rest on, where a fault could hide. */
public class RulesTest extends GameDriver {
    /**
     * Lets sprites be drawn directly, outside the frame loop.
     */
    private final Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.RGB_565));

    /**
     * A frame is drawn first, so the page shown is current before the buy tap.
     */
    private void buy() {
        frames(1);
        tap(300, 760);
    }

    @Test
    public void shopChargesOnlyMoneyAboveThePriceAndEquipsWhatIsOwned() throws InterruptedException {
        tap(60, 640);
        waitForLoading();
        tap(300, 300); // brand 2, 20000
        frames(25);
        // Money equal to the price is refused: buying needs strictly more than the price.
        CarData.money = 20000;
        buy();
        assertEquals(0, CarData.levels[1]);
        tap(300, 760); // dismisses the warning
        // 20001 less 20000 leaves 1.
        CarData.money = 20001;
        buy();
        assertEquals(1, CarData.money);
        assertEquals(1, CarData.levels[1]);
        assertEquals(2, CarData.present);
        // Choosing an owned car only equips it; no money is taken.
        tap(100, 300); // back to the owned brand 1
        frames(25);
        buy();
        assertEquals(1, CarData.present);
        assertEquals(1, CarData.money);
        tap(300, 100); // colour tab, colour 2 for 1000
        tap(300, 300);
        frames(25);
        // Colours follow the same rule: 1000 is refused, and 1001 leaves 1 and records colour 2 in
        // levels[0].
        CarData.money = 1000;
        buy();
        assertEquals(1, CarData.presentColor);
        tap(300, 760);
        CarData.money = 1001;
        buy();
        assertEquals(2, CarData.presentColor);
        assertEquals(2, CarData.levels[0]);
        assertEquals(1, CarData.money);
    }

    @Test
    public void passingTheGoalOpensTheNextLevelAndDyingAfterItIsATimeOut() throws InterruptedException {
        startRace(1);
        // 301 is past level 1's goal; reaching it opens level 2 and saves it.
        LevelScene.distance = 301;
        frames(1);
        assertTrue(GameScreen.gameResult.goalReached);
        assertEquals(2, CarData.level);
        assertEquals(2, controller.get().getSharedPreferences("cardata", 0).getInt("level", 0));
        // After the goal, a death ends the run as a time-out, not a game over.
        hazardOnPlayer();
        frames(2);
        assertTrue(LevelScene.timedOut);
        assertFalse(LevelScene.gameOver);
    }

    @Test
    public void collisionsCostTheCarsDamageOncePerCooldownAndSmokeFollows() throws InterruptedException {
        startRace(1);
        PlayerCar player = GameScreen.player;
        VehicleType0 car = new VehicleType0(player.posY, 6);
        NpcManager.items.add(car);
        car.update();
        player.update();
        // One hit costs 2 health and drops speed to 4.
        assertEquals(98, player.health);
        assertEquals(4, GameScreen.gameResult.speed);
        car.draw(canvas);
        assertTrue(car.dead);
        VehicleType0 next = new VehicleType0(player.posY, 6);
        NpcManager.items.add(next);
        next.update();
        player.update();
        // A second hit inside the cooldown costs nothing.
        assertEquals(98, player.health);
        GameScreen.effects.effects.clear();
        // Within these updates the cooldown ends, the still-overlapping car costs 2 more, and
        // smoke appears.
        for (int i = 0; i < 19; i++) {
            player.update();
        }
        assertEquals(96, player.health);
        assertTrue(GameScreen.effects.effects.size() > 0);
    }

    @Test
    public void oilMakesTheCarSkidLeftThenRight() throws InterruptedException {
        startRace(1);
        PlayerCar player = GameScreen.player;
        Barrier oil = new Barrier();
        oil.posX = player.posX;
        oil.posY = player.posY;
        oil.update(0);
        // Oil starts a ten-update skid.
        assertEquals(10, player.stateTimer);
        player.update();
        assertEquals(1, PlayerCar.steerDirection);
        float x = player.posX;
        player.update();
        assertEquals(2, PlayerCar.steerDirection);
        assertTrue(player.posX > x);
        // Nine updates in all bring steering back to 0.
        for (int i = 0; i < 7; i++) {
            player.update();
        }
        assertEquals(0, PlayerCar.steerDirection);
    }

    @Test
    public void hazardsKillWhilePickupsAddScoreAndCoinsAddTime() throws InterruptedException {
        startRace(1);
        PlayerCar player = GameScreen.player;
        FloatingPickup pickup = new FloatingPickup();
        pickup.posX = player.posX;
        pickup.posY = player.posY;
        GameScreen.obstacles.items.add(pickup);
        pickup.update(0);
        assertEquals(10, GameScreen.gameResult.score);
        assertEquals(10, GameScreen.gameResult.popupValue);
        Coin coin = new Coin();
        // A coin up to 35 left and up of the car still counts, adding 30 seconds.
        coin.posX = player.posX - 35;
        coin.posY = player.posY - 35;
        int time = GameView.timeLeft;
        coin.update(0);
        assertEquals(time + 30, GameView.timeLeft);
        assertEquals(30, GameScreen.gameResult.secondaryPopupValue);
        player.update();
        assertEquals(100, player.health);
        hazardOnPlayer().update(0);
        player.update();
        assertTrue(player.dead);
        assertTrue(LevelScene.gameOver);
    }

    @Test
    public void theFlyerComesAt100SecondsAndItsPointerDrainsHealth() throws InterruptedException {
        startRace(1);
        // At 100 ticks the flyer leaves idle; 800 updates let it pass and return to idle.
        LevelScene.ticks = 100;
        GameScreen.gameResult.update();
        assertFalse(GameScreen.flyer.idle);
        for (int i = 0; i < 800; i++) {
            GameScreen.flyer.update();
        }
        assertTrue(GameScreen.player.health < 100);
        assertTrue(GameScreen.flyer.idle);
    }

    @Test
    public void everyHundredOfDistancePaysOneBonus() throws InterruptedException {
        startRace(1);
        frames(30);
        GameScreen.obstacles.items.clear();
        // Reaching 100 pays 50 once; five more frames only bring distance to 101.
        LevelScene.distance = 100;
        frames(5);
        assertEquals(50, GameScreen.gameResult.score);
        assertEquals(101, LevelScene.distance);
        LevelScene.timedOut = true; // a run that ends on a multiple of 100 is not paid again
        LevelScene.distance = 200;
        frames(5);
        assertEquals(50, GameScreen.gameResult.score);
    }

    @Test
    public void trafficIsSeededByLevelAndMovesWithTheRoad() throws InterruptedException {
        startRace(1);
        GameScreen.enemies.reset();
        // Level 1 seeds 3 cars and level 2 seeds 6.
        assertEquals(3, NpcManager.items.size());
        GameController.menuScene.selectedLevel = 2;
        GameScreen.enemies.reset();
        assertEquals(6, NpcManager.items.size());
        GameScreen.gameResult.speed = 9;
        LevelScene.distance = 500;
        // At road speed 9 the panel moves with the road and stays alive.
        ItemPanelA panel = new ItemPanelA(11, 3);
        panel.update();
        assertEquals(808, panel.posY, 0);
        assertFalse(panel.dead);
        // The drop moves with road speed less its own: starting at 100, it ends at 109 -
        // drop.speed.
        ItemDropA drop = new ItemDropA(100, 2);
        drop.update();
        assertEquals(109 - drop.speed, drop.posY, 0);
        assertFalse(drop.dead);
    }

    @Test
    public void effectsPlayTheirFramesOnceAndLeave() throws InterruptedException {
        startRace(1);
        GameScreen.effects.effects.clear();
        // A truck with no health explodes when drawn, adding one effect.
        VehicleType5 truck = new VehicleType5(300, 0);
        truck.health = 0;
        truck.draw(canvas);
        assertEquals(1, GameScreen.effects.effects.size());
        // Four images shown four frames each make 16 frames: 15 updates keep the effect, the 16th
        // removes it.
        for (int i = 0; i < 15; i++) {
            GameScreen.effects.update();
        }
        assertEquals(1, GameScreen.effects.effects.size());
        GameScreen.effects.update();
        assertEquals(0, GameScreen.effects.effects.size());
    }

    @Test
    public void progressSurvivesARestart() {
        assertEquals(1, CarData.level);
        assertEquals(1, CarData.levels[0]);
        assertEquals(1, CarData.present);
        assertEquals(1, CarData.presentColor);
        assertEquals(0, CarData.money);
        CarData.level = 4;
        CarData.money = 777;
        CarData.points[2] = 345;
        CarData.levels[3] = 2;
        CarData.present = 4;
        CarData.presentColor = 2;
        CarData.presentLT = 2;
        CarData.presentFH = 3;
        CarData.lifetimes[1] = 1;
        CarData.fhLevels[1] = 1;
        // Everything is saved, then reloaded by the restart's new CarData.
        CarData.saveAll();
        restart();
        assertEquals(4, CarData.level);
        assertEquals(777, CarData.money);
        assertEquals(345, CarData.points[2]);
        assertEquals(2, CarData.levels[3]);
        assertEquals(4, CarData.present);
        assertEquals(2, CarData.presentColor);
        assertEquals(2, CarData.presentLT);
        assertEquals(3, CarData.presentFH);
        assertEquals(1, CarData.lifetimes[1]);
        assertEquals(1, CarData.fhLevels[1]);
    }
}
