/*
 * Static values shared by the chan classes, including the pick countdown length and the picking
 * player's name.
 */
package com.telririo.svip.stagegame.chan;

public class ChanConfig {
	public static float TIME_CARD_TREN_CHIEU;
	public static float TIME_CHON_BAI_NOC;
	public static int COUNT_BAI_NOC = 23;
	public static String ALERT_PLAYER_CHON_BAI = "";
	public static boolean isEffectChiaBai;
}
