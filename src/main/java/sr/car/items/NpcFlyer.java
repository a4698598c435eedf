package sr.car.items;

import android.graphics.Canvas;
import android.graphics.RectF;
import sr.car.game.GameScreen;
import sr.car.game2.GameView;
import sr.car.media.GameUtils;
import sr.car.media.Sprite;

/**
 * Flying NPC that rises from below, sweeps sideways while a pointer homes in on the player, then
 * drops back out; it does nothing until idle is cleared.
 */
public final class NpcFlyer {
	
	public String imageFolder="imgs/Npc/";
	
	//Images
	private Sprite saucerImage;
	private Sprite spinImage;
	private Sprite pointerImage;
	private final byte stateSweep = 2;
	private final byte stateClimb = 1;
	private final byte stateDescent=4;
	private final byte directionLeft=5;
	private final byte directionRight=6;
	
	//Flags
	public boolean idle;
	
	//Member variables
	public float posX;
	public float posY;
	private byte state;
	private byte direction;
	private int stateTimer;
	private int spinAngle;
	private int offsetX;
	private float targetX;
	private float targetY;
	private RectF hitBox;
	private int hitCount;
	private int pointerAngle;
	
	//Constructor
	public NpcFlyer() {
		saucerImage = new Sprite(GameUtils.loadBitmap(imageFolder+"feijis.png"));
		spinImage = new Sprite(GameUtils.loadBitmap(imageFolder+"jiyi1.png"));
		pointerImage = new Sprite(GameUtils.loadBitmap(imageFolder+"guangbiao.png"));
		//Offsets
		spinImage.setCentered();
		pointerImage.setCentered();
		reset();
	}
	
	//Reset
	public void reset() {
		// State 1 is the climb, state 2 the sweep with pointer shown, state 4 the descent;
		// direction 5 moves left and 6 moves right.
		state = stateClimb;
		stateTimer = 0;
		spinAngle = 0;
		offsetX = 0;
		direction = 0;
		hitCount = 0;
		idle = true;
		posX = 200f;
		posY = 900f;
		targetX = 0f;
		targetY = 800f;
		pointerAngle = 0;
		// A fresh box each reset; update writes it every frame before the hit check reads it.
		hitBox = new RectF();
	}
	
	//Draw
	public void draw(Canvas c) {
		if(!idle) {
			saucerImage.drawRotated(c, posX, posY, offsetX);
			// The spin sprite is centered, so it turns in place 79 left and 20 above the saucer
			// position.
			spinImage.drawRotated(c, posX - 79f, posY - 20f, spinAngle);
			if(state == stateSweep) {
				pointerImage.drawRotated(c, targetX, targetY, pointerAngle);
			}
		}
	}
	
	//Update
	public void update() {
		if(!idle) {
			
			//Movement and flight state
			switch(state) {
				case stateClimb:
					posY -= 4f;
					// Climbing 4 per frame from 900 reaches below 400 after 126 frames.
					if(posY < 400) {
						state = stateSweep;
						direction = directionLeft;
					}
					break;
					
				case stateSweep:
					// Direction is only set to 5 on entering state 2, so the sweep always starts
					// leftward and bounces between x 50 and 340.
					if(direction == directionLeft) {
						posX -= 2f;
						if(posX < 50) {
							direction = directionRight;
						}
					}
					else if(direction == directionRight) {
						posX += 2f;
						if(posX > 340) {
							direction = directionLeft;
						}
					}
					stateTimer++;
					// The sweep lasts about 500 frames before the descent; stateTimer is cleared
					// only by reset, so a later run without reset skips almost straight to the
					// descent.
					if(stateTimer > 500) {
						state = stateDescent;
					}
					break;
					
				case stateDescent:
					if(posY < 900) {
						posY += 4f;
					}
					else {
						GameView.soundManager.playSound(13);
						idle = true;
						// Returning to state 1 without moving posY leaves the flyer at 900, the
						// same spot reset uses as its start.
						state = stateClimb;
					}
					break;
			} //end switch
			
			//Spin
			if(spinAngle < 360) {
				spinAngle += 30;
			}
			else {
				spinAngle = 0;
			}
			
			//Pointer spin
			if(pointerAngle < 360) {
				pointerAngle += 5;
			}
			else {
				pointerAngle = 0;
			}
			
			//Tilt toward the flight direction
			switch(direction) {
				case directionLeft: 	offsetX = -10; break;
				case directionRight:	offsetX = 10; break;
			}
			
			//Pointer homing
			if(targetX < GameScreen.player.posX - 30f) {
				targetX += 1f;
			}
			else if(targetX > GameScreen.player.posX - 20f) {
				targetX -= 1f;
			}
			if(targetY < GameScreen.player.posY - 20f) {
				targetY += 1f;
			}
			else if(targetY > GameScreen.player.posY - 10f) {
				targetY -= 1f;
			}
			
			//Hitbox logic, the hitbox follows the pointer only while the pointer is shown
			if(state == stateSweep) {
				hitBox.set(targetX + 38f, targetY + 38f, targetX + 63f, targetY + 69f);
			}
			else {
				// Outside state 2 the box is parked off screen with zero size so it cannot overlap
				// the player.
				hitBox.set(-100f, -100f, -100f, -100f);
			}
			
			//Hit check with player
			if(GameUtils.intersects(hitBox, GameScreen.player.hitBox)) {
				hitCount++;
				// The overlap has to last more than 70 frames in a row to cost one life; any frame
				// without overlap starts the count again.
				if(hitCount > 70) {
					GameScreen.player.health--;
					hitCount = 0;
					System.out.println("--");
				}
			}
			else {
				hitCount = 0;
			}
			
		}
	}
	
	//Spawn, starts a flight
	public void spawn() {
		idle = false;
	}
	
	//Release
	public void release() {
		saucerImage.recycle();
		spinImage.recycle();
		pointerImage.recycle();
	}

}
