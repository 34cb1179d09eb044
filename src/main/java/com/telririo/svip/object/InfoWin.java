package com.telririo.svip.object;

/**
 * One line of a hand's result, kept in BaseInfo.infoWin.
 */
public class InfoWin {
	/**
	 * What goes before the name: the place ("1. ") or a sign ("+").
	 */
	public String stt;
	public String name;
	public long money;
	/**
	 * True for the local player's line.
	 */
	public boolean isMe;

	/**
	 * Stored as given; stt must already include its trailing text, such as ". ".
	 */
	public InfoWin(String stt, String name, long money, boolean isMe) {
		this.stt = stt;
		this.name = name;
		this.money = money;
		this.isMe = isMe;
	}
}
