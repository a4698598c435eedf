package sr.car.storage;

import android.content.SharedPreferences;

/**
 * The player's progress, kept in static fields that the screens read and write. new CarData()
 * loads what was saved; a new player has level 1 open and car 1 owned and equipped in colour 1.
 */
public final class CarData {
	public static int level, money, present, presentColor, presentLT, presentFH, total;
	/** Best distance per level, indexed by level - 1. */
	public static int[] points = new int[6];
	/** Stats of the equipped car, rebuilt by ShopScreen from the fields below. */
	public static int[] slots = new int[3];
	/** Per car: 0 while not owned, otherwise the colour bought for it. */
	public static int[] levels = new int[5];
	/** Owned wheels and mods: 1 once bought. */
	public static int[] lifetimes = new int[5], fhLevels = new int[5];

	/**
	 * Every new CarData overwrites the static fields with the saved values, discarding unsaved
	 * changes.
	 */
	public CarData() {
		SharedPreferences saved = SaveData.preferences();
		level = saved.getInt("level", 1);
		money = saved.getInt("money", 0);
		present = saved.getInt("present", 1);
		presentColor = saved.getInt("presentColor", 1);
		presentLT = saved.getInt("presentLT", 0);
		presentFH = saved.getInt("presentFH", 0);
		total = saved.getInt("total", 0);
		// Fallback "0" gives a single part, so all six best distances start at 0.
		SaveData.load(saved, "points", points, "0");
		// Fallback "1" gives {1,0,0,0,0}: car 1 owned in colour 1, the other cars not owned.
		SaveData.load(saved, "levels", levels, "1");
		SaveData.load(saved, "lifetimes", lifetimes, "0");
		SaveData.load(saved, "fhLevels", fhLevels, "0");
	}

	public static void saveAll() {
		// One editor and one commit, so all keys are written together. commit blocks until the
		// write finishes.
		SaveData.preferences().edit().putInt("level", level).putInt("money", money)
				.putInt("present", present).putInt("presentColor", presentColor)
				.putInt("presentLT", presentLT).putInt("presentFH", presentFH)
				.putInt("total", total).putString("points", SaveData.join(points))
				.putString("levels", SaveData.join(levels))
				.putString("lifetimes", SaveData.join(lifetimes))
				.putString("fhLevels", SaveData.join(fhLevels)).commit();
	}
}
