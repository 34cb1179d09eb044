package com.telririo.svip.stagegame.taixiu;

/**
 * One bet of a Tài Xỉu session (oninfoLSTheoPhienTaiXiu), shown by GroupLichSuTaiXiu.
 */
public class InfoLSTaiXiu {
	/**
	 * There is no constructor. Fields stay null or 0 until they are assigned.
	 */
	public String time;
	public String name;
	public long muccuoc;
	public long tralai;
}
