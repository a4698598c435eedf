/*
 * Player car: loads its sprites from the selected level and CarData.present, then each frame moves
 * by steerDirection, collides with NPC cars and obstacles, and sets the end-of-run flags when
 * health runs out. reset must run before update because it creates hitBox, so the constructor
 * calls it. GameScreen.onTouch sets steerDirection and angle, while a positive stateTimer lets
 * update override steerDirection with a scripted swerve. draw shows the body and a bobbing hint
 * during the intro, drawHud shows the intro labels by fadeLevel, and recycleSprites releases the
 * bitmaps.
 */
package sr.car.game;

import android.graphics.Canvas;
import android.graphics.RectF;

import sr.car.effect.Effect;
import sr.car.effect.EffectManager;
import sr.car.game2.GameController;
import sr.car.game2.GameView;
import sr.car.game2.LevelScene;
import sr.car.items.NpcManager;
import sr.car.media.GameUtils;
import sr.car.media.Sprite;
import sr.car.storage.CarData;

public final class PlayerCar {
    /**
     * 0 means no steering, 1 left and 2 right; static so GameScreen.onTouch can set it without an
     * instance.
     */
    public static byte steerDirection;
	public float angle;
    /**
     * labelSprite is loaded only outside level 6, so it stays null there.
     */
    private Sprite bodySprite, levelSprite, labelSprite, hintSprite,frontSprite;
	public float hitWidth, hitHeight;
	public RectF hitBox;
	public float posX, posY;
	/**
	 * Frames left before another collision can deal damage; it counts down every update and may go
	 * negative.
	 */
	private int damageCooldown;
	public boolean dead;
	public int health, stateTimer, maxHealth;
	private int smokeTimer, introTimer;
	private boolean canMoveRight, canMoveLeft;
    private String heroFolder = "imgs/hero/";

	public PlayerCar() {
        // Level 6 uses a fixed body; otherwise the body is picked by CarData.present from 1 to 5,
        // with presentColor as the file suffix.
        if(GameController.menuScene.selectedLevel==6) {
            bodySprite = new Sprite(GameUtils.loadBitmap(heroFolder+"kache.png"));
            frontSprite = new Sprite(GameUtils.loadBitmap(heroFolder+"chuer.png"));
        } else {
            switch (CarData.present) {
                case 1:
                bodySprite = new Sprite(GameUtils.loadBitmap(heroFolder+("maz_" + CarData.presentColor+".png")));
                frontSprite = new Sprite(GameUtils.loadBitmap(heroFolder+"chuer.png"));
                labelSprite = new Sprite(GameUtils.loadBitmap(heroFolder+"chuerwenzi.png"));
                    break;
                case 2:
                bodySprite = new Sprite(GameUtils.loadBitmap(heroFolder+"bmw_" + CarData.presentColor+".png"));
                frontSprite = new Sprite(GameUtils.loadBitmap(heroFolder+"qianwen.png"));
                labelSprite = new Sprite(GameUtils.loadBitmap(heroFolder+"qianwenzi.png"));
                    break;
                case 3:
                bodySprite = new Sprite(GameUtils.loadBitmap(heroFolder+"audi_" + CarData.presentColor+".png"));
                frontSprite = new Sprite(GameUtils.loadBitmap(heroFolder+"anna.png"));
                labelSprite = new Sprite(GameUtils.loadBitmap(heroFolder+"annawenzi.png"));
                    break;
                case 4:
                bodySprite = new Sprite(GameUtils.loadBitmap(heroFolder+"pors_" + CarData.presentColor+".png"));
                frontSprite = new Sprite(GameUtils.loadBitmap(heroFolder+"peipei.png"));
                labelSprite = new Sprite(GameUtils.loadBitmap(heroFolder+"peipeiwenzi.png"));
                    break;
                case 5:
                bodySprite = new Sprite(GameUtils.loadBitmap(heroFolder+"lamb_" + CarData.presentColor+".png"));
                frontSprite = new Sprite(GameUtils.loadBitmap(heroFolder+"cang.png"));
                labelSprite = new Sprite(GameUtils.loadBitmap(heroFolder+"cangwenzi.png"));
                    break;
            }
        }
        switch (GameController.menuScene.selectedLevel) {
            case 1:
                levelSprite = new Sprite(GameUtils.loadBitmap(heroFolder+"lv1wenzi.png"));
                break;
            case 2:
                levelSprite = new Sprite(GameUtils.loadBitmap(heroFolder+"lv2wenzi.png"));
                break;
            case 3:
                levelSprite = new Sprite(GameUtils.loadBitmap(heroFolder+"lv3wenzi.png"));
                break;
            case 4:
                levelSprite = new Sprite(GameUtils.loadBitmap(heroFolder+"lv4wenzi.png"));
                break;
            case 5:
                levelSprite = new Sprite(GameUtils.loadBitmap(heroFolder+"lv5wenzi.png"));
                break;
            case 6:
                levelSprite = new Sprite(GameUtils.loadBitmap(heroFolder+"lv6wenzi.png"));
                break;
        }
		bodySprite.setCentered();
		hintSprite=new Sprite(GameUtils.loadBitmap(heroFolder+"zhishi.png"));
		reset();
	}

	/**
	 * Starts the car at (400,480) with health from CarData.slots[2], or 20 on level 6, and also
	 * sets GameView.timeLeft to 60. introTimer 80 is the number of frames the hint is shown.
	 */
	public void reset() {
		posX=400;
		posY=480;
		angle = 0.0F;
		damageCooldown = 0;
		dead = false;
		canMoveRight = true;
		canMoveLeft = true;
        if(GameController.menuScene.selectedLevel==6) {
            maxHealth = health = 20;
        }else {
            maxHealth = health = CarData.slots[2];
        }
		smokeTimer = 0;
		GameView.timeLeft=60;
		hitWidth = bodySprite.width;
		hitHeight = bodySprite.height;
		hitBox = new RectF();
		stateTimer = 0;
		introTimer = 80;
	}

	public final void draw(Canvas c) {
		if (!dead) {
			bodySprite.drawRotated(c, posX, posY, angle);
			if (introTimer > 0) {
				// the hint arrow bobs up and down while the intro runs
				if(introTimer>70){
					hintSprite.drawTransformed(c, posX-6, posY-40, null);
				}else if(introTimer>60){
					hintSprite.drawTransformed(c, posX-6, posY-55, null);
				}else if(introTimer>50){
					hintSprite.drawTransformed(c, posX-6, posY-40, null);
				}else if(introTimer>40){
					hintSprite.drawTransformed(c, posX-6, posY-55, null);
				}else if(introTimer>30){
					hintSprite.drawTransformed(c, posX-6, posY-40, null);
				}else if(introTimer>20){
					hintSprite.drawTransformed(c, posX-6, posY-55, null);
				}else if(introTimer>10){
					hintSprite.drawTransformed(c, posX-6, posY-40, null);
				}else if(introTimer>0){
					hintSprite.drawTransformed(c, posX-6, posY-55, null);
				}
			}
		}
	}

	public final void update() {
		if (dead) {
			return;
		}
		// Scripted swerve: starting at 12, frames 11..9 steer left, 8..2 steer right, and the next
		// two frames stop; nothing changes once it reaches 0.
		if (stateTimer > 0) {
			stateTimer--;
            if (stateTimer > 8) {
                steerDirection = 1;
            } else if (stateTimer > 1) {
                steerDirection = 2;
            }else{
                steerDirection=0;
            }
		}
		switch (steerDirection) {
			case 1: {
				if (canMoveLeft) {
					if (posX > 35) {
						if(GameController.menuScene.selectedLevel==6) {
							posX -= 4;
						}else{
							// Step grows with slots[0]: a value of 4 gives 1 + 0.4*5 = 3 pixels
							// per frame; level 6 always moves 4.
							posX -= 1 + ((float) CarData.slots[0] / 10) * 5;
						}
					} else {
						posX = 35;
					}
				}
				break;
			}
			case 2: {
				if (canMoveRight) {
					if (posX < 407) {
						if(GameController.menuScene.selectedLevel==6) {
							posX += 4;
						}else{
							posX += 1 + ((float) CarData.slots[0] / 10) * 5;
						}
					} else {
						posX = 407;
					}
				}
				break;
			}
			default: {
				break;
			}
		}
		// Width and height of the box are each 10 smaller than the sprite, anchored at posX,posY.
		hitBox.set(posX, posY, posX - 10 + hitWidth, posY - 10 + hitHeight);
		damageCooldown--;
		// Both directions are re-allowed each frame, so a side block lasts only while the overlap
		// does.
		canMoveRight = true;
		canMoveLeft = true;
		for (int i = 0; i < NpcManager.items.size(); i++) {
			if (GameUtils.intersects(hitBox, NpcManager.items.get(i).bodyBox)) {

				// Outside level 7 the player loses the NPC's imageKind as health (imageKind 3
				// takes health 10 to 7), speed drops to 4 and the next hit waits 20 frames; on
				// level 7 only the NPC is hurt, with a 4-frame wait.
				if (damageCooldown <= 0) {
					GameView.soundManager.playSound(8);
                    if (GameController.menuScene.selectedLevel != 7) {
                        health -= NpcManager.items.get(i).imageKind;
                        GameScreen.gameResult.speed=4;
                        GameScreen.gameResult.pointerAngle = 0;
                        NpcManager.items.get(i).health -= 5;
                        damageCooldown = 20;
                    }else{
                        GameScreen.gameResult.pointerAngle = 70;
                        NpcManager.items.get(i).health -=5;
                        damageCooldown = 4;
                    }
				}
				// hit from behind pushes the other car ahead; side hits block steering towards it
				if(NpcManager.items.get(i).bodyBox.bottom - hitBox.top<15){
					NpcManager.items.get(i).posY-=10;
					canMoveRight = true;
					canMoveLeft = true;
					System.out.println("true");
				}else {
					if (hitBox.left < NpcManager.items.get(i).bodyBox.left) {
						canMoveRight = false;
						System.out.println("false rig");
					} else if (hitBox.right > NpcManager.items.get(i).bodyBox.right) {
						canMoveLeft = false;
						System.out.println("false lft");

					}
				}
			}
		}
		// Touching a kind 2 obstacle zeroes health, so the death check below ends the run on this
		// same frame.
		for (int i = 0; i < GameScreen.obstacles.items.size(); i++) {
			if (GameScreen.obstacles.items.get(i).hitBox != null && GameScreen.obstacles.items.get(i).kind == 2) {
				if (GameUtils.intersects(hitBox, GameScreen.obstacles.items.get(i).hitBox)) {
					health=0;
				}
			}
		}
		if(introTimer>0) {
			introTimer--;
		}
		// Below 10 or above 457 the car counts as braking.
		if (posX < 10 || posX > 457) {
			GameScreen.gameResult.braking = true;
		} else {
			GameScreen.gameResult.braking = false;
		}
		// goalReached decides whether the run ends as timedOut or gameOver, which
		// GameScreen.onTouch uses to choose the end screen. The hitBox is moved far off-screen so
		// nothing else collides, and dead stops both update and draw.
		if (health <= 0) {
			GameScreen.gameResult.speed = 0;
			GameScreen.gameResult.scrollInterval = 100000;
			GameScreen.effects.effects.add(new Effect(EffectManager.explosionBigFrames, posX - 53, posY - 38));
			if (GameScreen.gameResult.goalReached) {
				LevelScene.timedOut = true;
			} else {
				LevelScene.gameOver = true;
			}
			GameView.soundManager.playSound(7);
			GameView.soundManager.playSound(11);
			GameView.soundManager.playSound(3);
			GameView.soundManager.playSound(13);
			hitBox.set(-1000, -1000, -1000, -1000);
			dead = true;
			return;
		}
		// Smoke comes faster as health falls: above 70% every 11 frames, above 40% every 7 and
		// above 10% every 5, with none at 10% or less. For example, 12 of 20 is 0.6, which uses
		// smokeFramesB. The float cast keeps the ratio from rounding to 0.
		if (health < maxHealth) {
			if (((float) health / maxHealth) > 0.7f) {
				smokeTimer++;
				if (smokeTimer > 10) {
					smokeTimer = 0;
					GameScreen.effects.effects.add(new Effect(EffectManager.smokeFrames, posX, posY));
				}
				return;
			}
			if (((float) health / maxHealth) > 0.4f) {
				smokeTimer++;
				if (smokeTimer > 6) {
					smokeTimer = 0;
					GameScreen.effects.effects.add(new Effect(EffectManager.smokeFramesB, posX, posY));
				}
				return;
			}
			if (((float) health / maxHealth) > 0.1f) {
				smokeTimer++;
				if (smokeTimer > 4) {
					smokeTimer = 0;
					GameScreen.effects.effects.add(new Effect(EffectManager.smokeFramesC, posX, posY));
				}
			}
		}
	}

	public final void drawHud(Canvas c) {
		frontSprite.drawTransformed(c, 15,98, null);
        // Outside level 6 the label shows before fadeLevel 50 and the level text after it; on
        // level 6 the level text shows first, then fadeLevel jumps to 199, the last intro step
        // before play.
        if(GameController.menuScene.selectedLevel!=6) {
            if (GameScreen.fadeLevel<50){
                labelSprite.drawTransformed(c, 181, 166, null);
            }else{
                levelSprite.drawTransformed(c, 181, 300, null);
            }
        }else{
            if (GameScreen.fadeLevel<50){
                levelSprite.drawTransformed(c, 181, 300, null);
            }else{
                GameScreen.fadeLevel=199;
            }
        }
	}

	public final void recycleSprites() {
		bodySprite.recycle();
		hintSprite.recycle();
		frontSprite.recycle();
		// Null-checked because labelSprite is never loaded on level 6.
		if(labelSprite!=null){
            labelSprite.recycle();
        }
        levelSprite.recycle();
	}
}
