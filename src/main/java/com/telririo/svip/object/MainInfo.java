package com.telririo.svip.object;

/**
 * A player's profile. The local player's is BaseInfo.mainInfo, filled by onProfile and kept up to
 * date by the money, name and avatar messages; onDetailUser fills a new one for another player,
 * shown by GroupThongTin.
 */
public class MainInfo {
	/**
	 * Strings start empty, not null, and idAvata at 0, because the screens read them before the
	 * profile arrives.
	 */
	public String nick = "";
	public long userID;
	public long money;
	public String displayname = "";
	public String link_Avatar = "";
	public int idAvata = 0;
	public long exp;
	public long score_vip;
	public long total_money_charging;
	public long total_time_play;
	/**
	 * Comma list of "gameType-count" pairs, for example "0-3,1-5"; soLanThua is the same for
	 * losses, entry by entry.
	 */
	public String soLanThang = "";
	/**
	 * For example, soLanThang "0-3,1-5" gives tongvanthang 3 + 5 = 8.
	 */
	public String soLanThua = "";
	public long soTienMax;
	public int soGDThanhCong;
	public byte gioitinh;
	public String phoneNumber = "";
	public byte level_vip;
	public String dangnhapgannhat = "";
	/**
	 * Sums of the counts in soLanThang and soLanThua.
	 */
	public int tongvanthang;
	public int tongvanthua;
	public String create_at = "";
	public String ip_address = "";
	public String email_address = "";

	/**
	 * Shared state of the local player at a table, not per profile: whether they are in the
	 * current hand, and whether they asked to leave when it ends.
	 */
	private static boolean playingUser = false;
	/**
	 * Static, so every MainInfo sees the same two flags, including the ones onDetailUser builds
	 * for other players. Changing them through any path changes them for the local player.
	 */
	private static boolean autoOutTable = false;

	public static boolean isPlayingUser() {
		return playingUser;
	}

	public static void setPlayingUser(boolean playing) {
		playingUser = playing;
	}

	public static boolean isAutoOutTable() {
		return autoOutTable;
	}

	public static void setAutoOutTable(boolean autoOut) {
		autoOutTable = autoOut;
	}
}
