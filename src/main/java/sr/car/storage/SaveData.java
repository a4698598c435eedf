package sr.car.storage;

import android.content.Context;
import android.content.SharedPreferences;

import sr.car.game2.GameView;

/**
 * Stores single parts of CarData in the activity's preferences; arrays are kept as comma
 * separated text.
 */
public final class SaveData {

	static SharedPreferences preferences() {
		// GameView.activity must be set before any load or save.
		return GameView.activity.getSharedPreferences("cardata", Context.MODE_PRIVATE);
	}

	public static void saveMoney(int money) {
		preferences().edit().putInt("money", money).commit();
	}

	public static void saveLevel(int level) {
		preferences().edit().putInt("level", level).commit();
	}

	public static void savePoints(int[] points) {
		preferences().edit().putString("points", join(points)).commit();
	}

	static String join(int[] values) {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < values.length; i++) {
			// A comma goes before every entry but the first: {1,0,2} gives "1,0,2", and an empty
			// array gives "".
			text.append(i == 0 ? "" : ",").append(values[i]);
		}
		return text.toString();
	}

	/**
	 * Fills values from the saved text, or from fallback when nothing was saved; entries the text
	 * lacks are 0.
	 */
	static void load(SharedPreferences saved, String key, int[] values, String fallback) {
		// Extra parts beyond values.length are ignored.
		String[] parts = saved.getString(key, fallback).split(",");
		for (int i = 0; i < values.length; i++) {
			// A part that is not a whole number makes parseInt throw NumberFormatException.
			values[i] = i < parts.length ? Integer.parseInt(parts[i]) : 0;
		}
	}
}
