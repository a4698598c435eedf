/*
 * Stand-in for the outside billing SDK, which can't be had here: only the members this project
 * calls. Music is enabled, and every payment answers unpaid unless a test's own call sets it paid.
 */
package cn.cmgame.billing.api;

public final class GameInterface {
	private static boolean paid;

	public static boolean isMusicEnabled() {
		return true;
	}

	/**
	 * Asks the player to pay for one item; answers whether it was paid.
	 */
	public static boolean pay(int item) {
		return paid;
	}

	/**
	 * For tests only: whether later payments answer paid.
	 */
	public static void setPaid(boolean value) {
		paid = value;
	}
}
