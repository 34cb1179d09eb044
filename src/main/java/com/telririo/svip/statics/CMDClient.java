/*
 * Defines named byte codes for client commands, one public static final constant per command kind,
 * with no state and no methods. Each constant is a compile-time constant, so classes that use one
 * copy its value at compile time and must be recompiled after a value here changes. Values run
 * from -125 to 124. They are not listed in numeric order, and a few names share one value, so look
 * up a value across the whole class before adding or changing a code.
 */
package com.telririo.svip.statics;

/**
 * Every member is static, so an instance carries nothing. With no constructor declared, Java
 * supplies a public no-argument one.
 */
public class CMDClient {
	/**
	 * Codes 0 through 9 run without gaps in declaration order. Further down, values jump between
	 * positive and negative ranges.
	 */
	public static final byte CMD_LOGIN = 0;
	public static final byte CMD_LIST_ROOM = 1;
	public static final byte CMD_LIST_TABLE = 2;
	public static final byte CMD_JOIN_TABLE = 3;
	public static final byte CMD_FIRE_CARD = 4;
	public static final byte CMD_GET_CARD = 5;
	public static final byte CMD_EAT_CARD = 6;
	public static final byte CMD_DROP_PHOM = 7;
	public static final byte CMD_JOIN_GAME = 8;
	public static final byte CMD_GET_FREE_MONEY = 9;
	/**
	 * PROVIDER_ID and CMD_SHOP_AVATAR both hold 10. A switch over a byte cannot list both as case
	 * labels, because duplicate labels do not compile, and a received 10 alone cannot say which
	 * name was meant.
	 */
	public static final byte PROVIDER_ID = 10;
	public static final byte CMD_SHOP_AVATAR = 10;
	public static final byte CMD_PROFILE = 12;
	/**
	 * CMD_ACTIVE (11) is declared after CMD_PROFILE (12). File order is not value order, so
	 * reading neighbours will not show whether a number is taken.
	 */
	public static final byte CMD_ACTIVE = 11;
	public static final byte CMD_LOGIN_FIRST = 13;

	/**
	 * Negative codes are ordinary signed bytes. Read as unsigned, -81 is 256 - 81 = 175, so
	 * comparing this constant with an int built from an unsigned read in 0..255 fails unless that
	 * int is cast back to byte first.
	 */
	public static final byte CMD_LOGIN_NEW = -81;
	public static final byte CMD_INFO_ME = -88;

	/**
	 * CMD_IOS shares 14 with CMD_CHOI_NGAY, so the two cannot be told apart by value and cannot
	 * both appear as case labels in one switch.
	 */
	public static final byte CMD_IOS = 14;
	public static final byte CMD_START_GAME = 15;

	public static final byte CMD_EXIT_TABLE = 16;
	public static final byte CMD_EXIT_ROOM = 17;
	/**
	 * PAYCARD holds 108 and has no CMD_ prefix, although it sits among the codes 16 to 21. Search
	 * by value, not by name or position.
	 */
	public static final byte PAYCARD = 108;

	public static final byte CMD_READ_EVENT = 18;
	public static final byte CMD_USER_JOIN_TABLE = 19;
	public static final byte CMD_JOIN_ROOM = 20;
	public static final byte CMD_EXIT_GAME = 21;

	public static final byte CMD_SET_TURN = 22;
	public static final byte CMD_MUA_LIENG = 23;
	public static final byte CMD_CHAT_MSG = 24;

	public static final byte CMD_READY = 25;
	public static final byte CMD_LIST_USER_IN_ROOM = 26;
	/**
	 * Name used as it stands. Any rename must update every reference, but the value 27 must stay
	 * the same.
	 */
	public static final byte CMD_VESION = 27;
	public static final byte CMD_MOM = 28;
	public static final byte CMD_BALANCE = 29;
	public static final byte CMD_U = 30;
	public static final byte CMD_GUI_CARD = 31;
	public static final byte CMD_ALLCARD_FINISH = 32;
	public static final byte CMD_GAMEOVER = 33;
	public static final byte CMD_INVITE_FRIEND = 34;

	public static final byte CMD_ANSWER_INVITE_FRIEND = 35;
	public static final byte CMD_BAOBINH = 37;
	public static final byte CMD_REGISTER = 38;
	public static final byte CMD_HISTORY_GET_GIFT = 39;
	public static final byte CMD_VIEW = 40;
	public static final byte CMD_KICK = 41;

	public static final byte CMD_FRIEND_LIST = 42;
	public static final byte CMD_UPDATE_WAITTING_ROOM = 43;

	public static final byte CMD_UPDATE_ROOM = 44;
	public static final byte CMD_UPDATE_PROFILE = 45;
	public static final byte CMD_PING_PONG = 46;
	
	public static final byte CMD_KILL_PIG = 47;
	public static final byte CMD_PASS = 48;

	public static final byte CMD_GET_INBOX_MESSAGE = 51;
	public static final byte CMD_SEND_MESSAGE = 52;
	public static final byte CMD_DEL_MESSAGE = 53;
	public static final byte CMD_READ_MESSAGE = 54;
	public static final byte CMD_UNREAD_MESSAGE = 55;

	public static final byte CMD_ID_GAME = 57;

	public static final byte CMD_FINISH = 58;

	public static final byte CMD_CUOC = 59;

	public static final byte CMD_THEO = 60;

	public static final byte CMD_HA_PHOM_TAY = 62;

	/**
	 * CMD_PHOM_HA (-60) and CMD_POPUP_NOTIFY (-61) are negative, although they sit among positive
	 * codes. Sign tells nothing about grouping here.
	 */
	public static final byte CMD_PHOM_HA = -60;
	public static final byte CMD_POPUP_NOTIFY = -61;

	public static final byte CMD_RANK = 70;
	public static final byte CMD_FINISHTURNTLMN = 71;
	public static final byte CMD_RE_CONNECT_COTRUYEN = 72;
	public static final byte CMD_SELECT_K_BONUS = 73;
	public static final byte CMD_SHOW_K_BONUS = 74;
	public static final byte CMD_GAMEOVER_COTRUYEN = 75;
	public static final byte CMD_MINIGAME_COTRUYEN = 76;
	public static final byte CMD_ITEM_INFO_COTRUYEN = 77;
	public static final byte CMD_HISTORY_XD = -120;

	/**
	 * Values -122 to -125 are near Byte.MIN_VALUE (-128). Going below -128 does not compile
	 * without a cast, and (byte) -129 wraps to 127, which would collide with the positive range.
	 */
	public static final byte CMD_VIP_UP = -125;
	public static final byte CMD_MO_BAT = -122;
	public static final byte CMD_UPDATE_CUA = -123;
	public static final byte CMD_GAPDOI = -124;

	/**
	 * The three X2 codes run 115 to 117 but are declared 116, 115, 117. The entries after them
	 * jump back to 113 and 114.
	 */
	public static final byte CMD_SELECT_X2 = 116;
	public static final byte CMD_JOIN_X2 = 115;
	public static final byte CMD_RE_CONNECT_X2 = 117;
	public static final byte CMD_ADD_FRIEND_CHAT = 113;
	public static final byte CMD_LIST_INVITE = 114;
	public static final byte CMD_LAMCAI = -116;
	public static final byte CMD_DATLAI = -119;
	public static final byte INTRODUCE_FRIEND = -118;

	public static final byte CMD_FINAL_MAUBINH = -91;
	public static final byte CMD_CALMB_RANKS = -90;
	public static final byte CMD_WINMAUBINH = -89;
	public static final byte CMD_INFO_WINPLAYER = -101;
	public static final byte CMD_INFOPLAYER_TBL = -100;
	public static final byte CMD_INFOPOCKERTABLE = -109;
	public static final byte CMD_CARD_XEP_MB = -54;
	/**
	 * 120 is among the highest values here. Only 121 to 127 fit above it in a byte, and several of
	 * those are used below.
	 */
	public static final byte CMD_TEXT_INTRODUCTION = 120;

	public static final byte CMD_CHANGE_NAME = -80;
	public static final byte CMD_UPDATE_AVATA = -78;

	public static final byte CMD_LIST_EVENT = -69;
	public static final byte CMD_RATE_SCRATCH_CARD = -70;
	public static final byte CMD_TOP = -71;
	public static final byte CMD_XU_TO_NICK = -72;
	public static final byte CMD_XU_TO_CHIP = -73;
	public static final byte CMD_RECEIVE_FREE_MONEY = -74;
	public static final byte CMD_LIST_ITEM = -76;
	public static final byte CMD_CHIP_TO_XU = -67;
	public static final byte CMD_CREATE_TABLE = -77;
	public static final byte CMD_SIT_DOWN = -82;
	public static final byte CMD_ADD_MONEY = -84;
	public static final byte CMD_CUOC_3CAY = -85;
	public static final byte CMD_FLIP_3CAY = -86;
	public static final byte CMD_BEGINRISE_3CAY = -87;
	public static final byte CMD_UPDATE_VERSION_NEW = -93;
	public static final byte CMD_FLIP_CARD = -94;
	public static final byte CMD_BEGIN_XOCDIA = -102;
	public static final byte CMD_BEGIN_XOCDIA_CUOC = -105;
	public static final byte CMD_BEGIN_XOCDIA_DUNGCUOC = -107;
	public static final byte CMD_XOCDIA_DATCUOC = -108;
	public static final byte CMD_ADDCARDTABLE_POCKER = -106;
	public static final byte CMD_ARR_BET_XD = -110;
	public static final byte CMD_HUYCUOC = -117;

	public static final byte CMD_AUTOJOINTABLE = -112;
	public static final byte CMD_NHAN_MONEY_QUEST = -115;
	public static final byte CMD_QUESTINFO = -113;
	public static final byte CMD_UPDATE_QUEST = -114;
	public static final byte CMD_AGENCY_INFO = 80;

	public static final byte CMD_TRANS_MONEY = 79;

	public static final byte CMD_REQUEST_GET_ALL_AVATAR = 65;
	public static final byte CMD_SET_PASSWORD = 66;
	public static final byte CMD_SET_NEW_MASTER = 67;
	public static final byte CMD_RQ_GETGIFT2 = -57;
	public static final byte CMD_CHANGERULETBL = 68;
	public static final byte CMD_LIST_PRODUCT = -59;
	public static final byte CMD_INFO_GIFT = -58;

	public static final byte CMD_UPDATEMONEY_PLAYER_INTBL = 69;

	public static final byte CMD_CHOINGAY = -55;
	public static final byte CMD_BAO_SAM = -56;
	public static final byte CMD_SMS_9029 = -53;
	public static final byte CMD_START_FLIP = -95;
	public static final byte CMD_CHIU = -29;
	public static final byte CMD_USE_ITEM = 63;
	public static final byte CMD_BUY_ITEM = -75;
	//choi ngay
	public static final byte CMD_CHOI_NGAY = 14;

	public static final byte CMD_LIST_BET_MONEY = -62;
	public static final byte CMD_CONVERT_MONEY_STATUS = -63;

	public static final byte CMD_SEND_INAPP = -64;
	// GCM
	public static final byte CMD_GCM = -66;
	/**
	 * CMD_SEND_REGISTER_ID repeats the -66 of CMD_GCM, while CMD_REGISTER_GCM uses a different
	 * value, -92. The first two are interchangeable wherever a value is compared.
	 */
	public static final byte CMD_SEND_REGISTER_ID = -66;

	public static final byte CMD_STAND_UP = -65;
	public static final byte CMD_REGISTER_GCM = -92;
	/**
	 * -1 is the byte 0xFF. Widened to int it stays -1, so it equals an int built from a signed
	 * read but not the int 255.
	 */
	public static final byte CMD_WAIT_FOR_START_BAUCUA = -1;

	public static final byte CMD_JOIN_BAUCUA = -9;
	public static final byte CMD_EXIT_BAUCUA = -4;
	public static final byte CMD_CUOC_BAUCUA = -8;
	public static final byte CMD_START_BAUCUA = -7;

	public static final byte CMD_UPDATEMONEY_BAUCUA = -5;
	public static final byte CMD_GAMEOVER_BAUCUA = -6;
	public static final byte CMD_INFO_BAUCUA = -3;
	public static final byte CMD_EXIT_POKERMINI = -24;

	public static final byte CMD_AUTO_START_TAIXIU = -42;

	public static final byte CMD_HISTORY_BAUCUA = -2;
	public static final byte CMD_START_POKERMINI = -26;
	public static final byte CMD_JOIN_POKERMINI = -25;
	public static final byte CMD_GAMEOVER_POKERMINI = -27;
	public static final byte CMD_HISTORY_POKERMINI = -22;
	public static final byte CMD_INFO_POKERMINI = -23;
	public static final byte CMD_UPDATEMONEY_POKERMINI = -28;
	public static final byte CMD_UPDATEMONEY_HU_POKERMINI = -48;
	/**
	 * CMD_CHOOSE_BETMONEY_POKERMINI is +98, although the other POKERMINI codes here are negative
	 * (-22 to -28, and -48).
	 */
	public static final byte CMD_CHOOSE_BETMONEY_POKERMINI = 98;

	public static final byte CMD_EXIT_TAIXIU = -41;
	public static final byte CMD_XEM_LS_THEO_PHIEN = -39;
	public static final byte CMD_TIME_AUTOSTART = -96;
	public static final byte CMD_TIME_START_TAIXIU = -43;

	public static final byte CMD_GAMEOVER_TAIXIU = -46;
	/**
	 * 123 and 124 are the largest values in the class. Above them, only 125 to 127 remain before
	 * Byte.MAX_VALUE.
	 */
	public static final byte CMD_EXIT_ROOM_SLOT = 123;
	public static final byte CMD_JOIN_ROOM_SLOT = 124;
	public static final byte CMD_INFO_SLOT = 78;
	public static final byte CMD_HISTORY_SLOT = 81;
	public static final byte CMD_SPIN_FREE = 82;
	public static final byte CMD_HISTORY_BIGWIN = 83;
	public static final byte CMD_RESULT_MINIGAME = 84;
	public static final byte CMD_JACK_POT = 85;
	public static final byte CMD_ITEM_INFO_VQHP = 86;
	public static final byte CMD_UPDATE_MONEY_HU = 87;
	public static final byte CMD_MINIGAME = 90;
	public static final byte CMD_START_SLOT = 92;
	public static final byte CMD_UPDATEMONEY_SLOT = 94;
	public static final byte CMD_HETTIEN = 97;
	public static final byte CMD_SHOW_ACCUMULATE = 118;
	public static final byte CMD_RESULT_ACCUMULATE = 119;
	public static final byte CMD_RESULT_FREESPIN = 122;
	public static final byte CMD_UPDATE_MONEY_TAIXIU = -40;
	public static final byte CMD_EXIT_VONGQUAY = -35;
	public static final byte CMD_MUA_VONGQUAY = -33;
	public static final byte CMD_GAMEOVER_VONGQUAY = -36;
	public static final byte CMD_JOIN_VIEW = -83;
	public static final byte CMD_JOIN_TAIXIU = -45;
	public static final byte CMD_INFO_TAIXIU = -44;
	public static final byte CMD_HISTORY_BAUCUA_ALL = -37;
	public static final byte CMD_JOIN_TABLE_PLAY = 96;
	public static final byte CMD_HOA = -19;
	public static final byte CMD_CUOC_TAIXIU = -47;
	public static final byte CMD_JOIN_VONGQUAY = -34;

	public static final byte CMD_VIEW_INFO_FRIEND = 104;
	public static final byte CMD_GETPHONECSKH = -104;
	public static final byte CMD_ALERT_LINK = -103;

	public static final byte CMD_GOP_Y = 103;
	public static final byte CMD_CHANGE_BETMONEY = -68;
	public static final byte CMD_INFO_VONGQUAY = 102;
	public static final byte CMD_SERVER_MESSAGE = 101;
	public static final byte CMD_TOP_GET_GIFT = 100;
	public static final byte CMD_EXIT_STAND_VIEW = 99;
	public static final byte CMD_HISTORY_MINIGAME = 121;

	public static final byte CMD_WAITING_U = -21;
	public static final byte CMD_U_CHAN = -18;
	public static final byte CMD_ALLCARD_FINISH_CHAN = -13;
	public static final byte CMD_XUONG_CHAN = -14;
	public static final byte CMD_CHON_BAI_CAI = -15;
	public static final byte CMD_EAT_CARD_CHAN = -30;
	public static final byte CMD_CHON_BAI_NOC = -16;
	public static final byte CMD_GAMEOVER_CHAN = -12;
	public static final byte CMD_BI_BAO = -11;
	public static final byte CMD_HUY_BAN_CHOI = -10;
	public static final byte CMD_TRA_CUA = -31;
	public static final byte CMD_CHAT = 106;
	public static final byte CMD_SMS = 107;
	public static final byte CMD_UPDATE_MONEY = 109;
	public static final byte CMD_SET_MONEY = 105;
	public static final byte CMD_UPDATE_VERSION = 110;
	public static final byte CMD_GET_PASS = 111;

	/**
	 * -121 sits next to -120, -122 and -123 in value but is declared apart from them. Check both
	 * groups before reusing a nearby number.
	 */
	public static final byte CMD_CHUCNANG_HUYCUA = -121;

	public static final byte CMD_AUTO_MINIGAME = 89;
	public static final byte CMD_GET_MONEY = -97;
	
	public static final byte CMD_GAMEOVER_VQHP = 93;
	public static final byte CMD_HISTORY_JACKPOT = 91;
	public static final byte CMD_START_VONGQUAY = -32;

	public static final byte CMD_DEAL_CARD_CHAN = -17;
	
	/**
	 * 88 fills the value between CMD_UPDATE_MONEY_HU (87) and CMD_AUTO_MINIGAME (89), even though
	 * it is declared last.
	 */
	public static final byte CMD_LUCKY = 88;
}
