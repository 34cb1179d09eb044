package com.telririo.svip.dialog.baucua.object;

/**
 * One Bầu Cua round: the player's own history (onGetHistoryBauCua) has every field, the table's
 * history (onGetHistoryAllBauCua) only the three dice.
 */
public class HistoryBauCua {
	public String time;
	/**
	 * Set only for the player's own rounds; stays 0 in table history.
	 */
	public long moneyCuoc;
	public long earnMoney;
	/**
	 * The three dice faces.
	 */
	public int result_1;
	public int result_2;
	public int result_3;
}
