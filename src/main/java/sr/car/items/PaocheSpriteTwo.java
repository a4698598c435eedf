/*
 * Behaves like PaocheSpriteOne but draws sprite 11, uses a 31-pixel-wide body box and picks a
 * start position in init when posY is still 0.
 */
package sr.car.items;

import android.graphics.Canvas;
import android.graphics.RectF;

import sr.car.game.GameScreen;
import sr.car.media.GameUtils;

public final class PaocheSpriteTwo extends Vehicle {
	
	public PaocheSpriteTwo(int speed, int type) {
		super(810, speed, type);
	}
	
	@Override
	public final void draw(Canvas canvas) {
		if (dead) return;
		
		super.draw(canvas);
		NpcManager.sprites[11].drawRotated(canvas, posX, posY, scale);
	}
	
	// 初期化
	@Override
	public final void init() {
		// Only a posY of 0 is replaced, with a value from randomInt(800 + 2, 800 + 29); any other
		// value from the constructor is kept.
		if (posY == 0)
		posY = GameUtils.randomInt(800 + 2, 800 + 29);
		bodyBox = new RectF();
		attackBox = new RectF();
		NpcManager.slotCount[typeIndex]++;
		frameWidth = NpcManager.sprites[11].width;
		frameHeight = NpcManager.sprites[11].height;
		imageKind = 5;
		health = 5;
	}
	
	// 更新
	@Override
	public final void update() {
		if (dead) {
			bodyBox.set(-100, -100, -100, -100);
			attackBox.set(-200, -200, -200, -200);	
			return;
		}
		
		posY += GameScreen.gameResult.speed - speed;
		// 身体の四角とアイテムの四角の位置を更新
		if (!paused || !dead) {
			bodyBox.set(posX, posY,
				(posX + 31), (posY + 74));

			attackBox.set(posX, posY - 50,
				(posX + frameWidth), (posY));
		}
		
		// 画面から離れ、アイテムが消える
		if (posY < -100 || posY > 850) {
			// The slot counters drop once here, balancing the slotCount increment made in init.
			dead = true;
			NpcManager.slotBusy[typeIndex]--;
			NpcManager.slotCount[typeIndex]--;
		}
	}
}
