package sr.car.items;

import android.graphics.Canvas;
import android.graphics.RectF;

import sr.car.game.GameScreen;

/**
 * Sprite 10 vehicle, created at 810 and given xSpeed above road speed so it climbs the screen.
 */
public final class PaocheSpriteOne extends Vehicle {

	public PaocheSpriteOne(int xSpeed, int typeNr) {
		super(810, xSpeed, typeNr);
	}
	
	@Override
	public final void draw(Canvas canvas) {
		if (dead) return;
		
		super.draw(canvas);
		NpcManager.sprites[10].drawRotated(canvas, x, y, rotation);
	}
	
	// 初期化
	@Override
	public final void init() {
		bodyRect = new RectF();
		confirmAttack = new RectF();
		width = NpcManager.sprites[10].width;
		height = NpcManager.sprites[10].height;
		// Counts itself in the slot here, and the count is decremented again when it leaves the
		// screen.
		NpcManager.slotCount[typeNr]++;
		kind = 5;
		health = 5;
	}
	
	// 更新
	@Override
	public final void update() {
		if (dead) {
			bodyRect.set(-100, -100, -100, -100);
			confirmAttack.set(-200, -200, -200, -200);	
			return;
		}
		
		y += GameScreen.gameResult.speed - xSpeed;
		// 身体の四角とアイテムの四角の位置を更新
		if (!paused || !dead) {
			bodyRect.set(x, y,
				(x + 33), (y + 74));

			confirmAttack.set(x, y - 50,
				(x + width), (y));
		}
		
		// 画面から離れ、アイテムが消える
		if (y < -100 || y > 850) {
			dead = true;
			// Decrements slotBusy even though this class never increments it.
			NpcManager.slotBusy[typeNr]--;
			NpcManager.slotCount[typeNr]--;
		}
	}
}
