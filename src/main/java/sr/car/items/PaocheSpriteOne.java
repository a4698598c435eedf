/*
 * A sprite-10 vehicle that counts itself into NpcManager.slotCount in init and moves each update
 * by road speed minus its own speed. While alive it refreshes a body box and an attack strip; past
 * -100 or 850 in posY it marks itself dead, releases both slot counters and parks its boxes
 * off-screen.
 */
package sr.car.items;

import android.graphics.Canvas;
import android.graphics.RectF;

import sr.car.game.GameScreen;

/**
 * Sprite 10 vehicle, created at 810 and given a speed above the road's so it climbs the screen.
 */
public final class PaocheSpriteOne extends Vehicle {

	public PaocheSpriteOne(int speed, int type) {
		super(810, speed, type);
	}
	
	@Override
	public final void draw(Canvas canvas) {
		if (dead) return;
		
		super.draw(canvas);
		NpcManager.sprites[10].drawRotated(canvas, posX, posY, scale);
	}
	
	// 初期化
	@Override
	public final void init() {
		bodyBox = new RectF();
		attackBox = new RectF();
		frameWidth = NpcManager.sprites[10].width;
		frameHeight = NpcManager.sprites[10].height;
		NpcManager.slotCount[typeIndex]++;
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
		
		// With own speed above road speed the step is negative: road speed 5 and own speed 7 move
		// it up 2 per update.
		posY += GameScreen.gameResult.speed - speed;
		// 身体の四角とアイテムの四角の位置を更新
		if (!paused || !dead) {
			bodyBox.set(posX, posY,
				(posX + 33), (posY + 74));

			// A 50-pixel band directly above the body box, as wide as the sprite frame.
			attackBox.set(posX, posY - 50,
				(posX + frameWidth), (posY));
		}
		
		// 画面から離れ、アイテムが消える
		if (posY < -100 || posY > 850) {
			// Reached once per instance: after dead is set, the early return above skips this
			// block, so the counters drop a single time.
			dead = true;
			NpcManager.slotBusy[typeIndex]--;
			NpcManager.slotCount[typeIndex]--;
		}
	}
}
