package com.telririo.svip.object;

/**
 * One seated player, read from the join-table messages and handed to ABSUser.CreateInfoPlayer.
 */
public class PlayerInfo {
	public String nick = "";
	public String displayname = "";
	public String link_avatar = "";
	public int idAvata;
	public long money;
	/**
	 * The money the seat shows.
	 */
	public long folowMoney;
	/**
	 * Seat number on the server; the stages turn it into a local seat.
	 */
	public byte posServer;
	public byte pos;
	public boolean isMaster;
	public boolean isReady;
	public boolean isVisibleInvite;
	/**
	 * Not in the join messages, so these stay 0 unless set.
	 */
	public int num_shit;
	public byte gender;
	public byte level_vip;
}
