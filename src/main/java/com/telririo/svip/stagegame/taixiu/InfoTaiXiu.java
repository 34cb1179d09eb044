package com.telririo.svip.stagegame.taixiu;

/**
 * One Tài Xỉu bet of the player (oninfoTaiXiu), shown by GroupInfoTaiXiu.
 */
public class InfoTaiXiu {
	/**
	 * Fields are assigned one by one. Any left unset stay null or 0.
	 */
	public String time;
	/**
	 * The side bet on: 1 Tài, anything else Xỉu.
	 */
	public byte cua_dat;
	public byte ketqua;
	public long moneyCuoc;
	public long moneyTralai;
	public long moneyAn;
}
