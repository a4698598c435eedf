package sr.car.items;

import android.graphics.Canvas;
import android.graphics.RectF;

import sr.car.game.GameScreen;
import sr.car.media.GameUtils;

/**
 * Same as PaocheSpriteOne but uses sprite 11 and has a body 31 px wide.
 */
public final class PaocheSpriteTwo extends Vehicle {
	
	public PaocheSpriteTwo(int speedRandom, int typeNr) {
		super(810, speedRandom, typeNr);
	}
	
	@Override
	public final void draw(Canvas canvas) {
		if (dead) return;
		
		super.draw(canvas);
		NpcManager.sprites[11].drawRotated(canvas, x, y, rotation);
	}
	
	// 初期化
	@Override
	public final void init() {
		// Only a y of 0 is replaced, by a random start of 802..829.
		if (y == 0)
		y = GameUtils.randomInt(800 + 2, 800 + 29);
		bodyRect = new RectF();
		confirmAttack = new RectF();
		NpcManager.slotCount[typeNr]++;
		width = NpcManager.sprites[11].width;
		height = NpcManager.sprites[11].height;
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
				(x + 31), (y + 74));

			confirmAttack.set(x, y - 50,
				(x + width), (y));
		}
		
		// 画面から離れ、アイテムが消える
		if (y < -100 || y > 850) {
			dead = true;
			NpcManager.slotBusy[typeNr]--;
			NpcManager.slotCount[typeNr]--;
		}
	}
}
