/*
 * Holds app-wide text, contact and connection settings, UI labels, and small sets of action and
 * room codes, all as static fields. Final primitives and final string literals are compile-time
 * constants that callers copy in. Non-final fields such as USERNAME, version or onClickOk form
 * mutable global state that any class can read or overwrite, with no synchronization.
 */
package com.telririo.svip.statics;

/**
 * All members are static, so each value is shared across the whole process rather than held per
 * instance.
 */
public class Res {


	/**
	 * These contact strings are not final, so code can replace them at runtime, and readers see
	 * whatever was last assigned.
	 */
	public static String TXT_EmailDoiThuong = "support@mail.example";
	public static String TXT_EmailnapTien = "support@mail.example";
	public static String TXT_Fanpage = "https://fanpage.example/page";
	public static String TXT_ID_Fanpage = "YOUR_FANPAGE_ID";
	public static String TXT_PhoneNumber = "0900000000";
	public static String TXT_PhoneNumber2 = "https://fanpage.example/page";

	public static String TXT_Noti = "Chào mừng bạn đến với game bài uy tín";

	/**
	 * Built entirely from literals, so the concatenation is folded into a single string at compile
	 * time. Lines end in newline characters, and tab characters follow each bullet.
	 */
	public static String BAUCUA_HELP = "Cách chơi\n" + "•	Bước 1: chọn bàn và mệnh giá chơi. Bàn xu chọn mệnh giá xu, bàn chip chọn mệnh giá chip. người chơi có thể chơi nhiều cửa tại một thời điểm.\n"
			+ "•	Bước 2: chọn cửa đặt\n" + "•	Bước 3: click button xác nhận để gửi giao dịch. Sau khi gửi xác nhận người chơi có thể tiếp tục đặt cửa. Sau khi đặt thêm click button xác nhận để gửi.\n"
			+ "•	Bước 4: chờ kết quả và nhận xu. Trong thời gian chờ, người chơi không thể chuyển bàn.\n" + "Trả xu\n"
			+ "Hệ thống mở bát, dựa vào kết quả 3 mặt của 3 xúc xắc để phân định thắng thua. Người chơi đặt cửa có kết quả giống với mặt xúc xắc sẽ thắng:\n" + "•	Xúc xắc về một biểu tượng: người chơi ăn được một lần tổng đặt \n"
			+ "•	Xúc xắc về hai biểu tượng: người chơi ăn được hai lần tổng đặt\n" + "•	Xúc xắc về ba biểu tượng: người chơi ăn được ba lần tổng đặt\n"
			+ "•	Đặc biệt người chơi có cơ hội nhận được 9 lần tổng đặt nếu giá trị nhân về x3 và kết quả ba biểu tượng.\n" + "luật X2,X3: " + " Trước khi gieo xúc xắc hệ thống sẽ chọn ngẫu nhiên giá trị x1,x2,x3 cho một cửa bất kì. "
			+ "Người chơi chọn đúng cửa được nhân lên theo số mặt xúc xắc trả về.\n";

	public static final int MOBIFONE = 0;
	public static final String IP = "server.example";
	static public final String APP_ID = "YOUR_APP_ID";
	public final static String APP_URL = "YOUR_APP_URL_ID";
	public final static String LINK_PREVIEW = "http://cdn.example/icon_1.png";;
	public static String linkGame = "";
	public static String linkForum = "https://fanpage.example/page";
	public static String moreGameLink = "";
	public static final int PORT = 3468;
	/**
	 * Because this is a constant false, code guarded by if (build_test) never runs and may be left
	 * out by javac.
	 */
	public static final boolean build_test = false;
	public static String version = "2.0.0";
	public static final int ROOMVIP = 2;
	public static final int ROOMFREE = 1;
	/**
	 * The AC_ codes take 0 through 8, each exactly once, so a switch over them has no colliding
	 * labels, even though they are declared out of order.
	 */
	public static final int AC_UPBO = 5;
	public static final int AC_THEO = 3;
	public static final int AC_TO = 7;
	public static final int AC_CALL = 4;
	public static final int AC_FOLD = 6;
	public static final int AC_RAISE = 8;
	public static final int AC_CHECK = 2;
	public static final int AC_XEMBAI = 0;
	public static final int AC_BOLUOT = 1;
	/**
	 * Each pair holds an English label at index 0 and a Vietnamese label at index 1. The array
	 * reference is final, but its elements can still be overwritten. TXT_CALL_ANY and TXT_RAISE
	 * share the same index-1 text.
	 */
	public static final String[] TXT_FOLD = new String[] { "FOLD", "BỎ" };
	public static final String[] TXT_CHECK = new String[] { "CHECK", "XEM" };
	public static final String[] TXT_CALL = new String[] { "CALL", "THEO" };
	public static final String[] TXT_CALL_ANY = new String[] { "CALL ANY",
			"TỐ" };
	public static final String[] TXT_RAISE = new String[] { "RAISE", "TỐ" };
	public static final String[] TXT_ALLIN = new String[] { "ALL IN",
			"TẤT TAY" };
	/**
	 * These flags are plain static booleans, neither volatile nor synchronized, so a write from
	 * one thread is not guaranteed to be visible in another.
	 */
	public static boolean onClickOk = false;
	public static boolean onClickDone = false;
	public static final String TXT_SANSANG = "SẴN SÀNG";
	public static final String TXT_XINCHO = "XIN CHỜ...";
	public static final String TXT_CHONBAI = "Chọn 1 trong 2 quân bài để mở: ";

	public static float speedCard = 0.25f;
	public static long MAX_MONEY_TRANFER = 500000;

	public static String NOTI_ACTIVE = "";
	public static String SMS_ACTIVE = "";
	public static String PHONE_ACTIVE = "";

	public static final String TXT_USERNAME = "  Tên đăng nhập";
	public static final String TXT_PASSWORD = "  Mật khẩu";

	/**
	 * IS_ACTIVE is a boxed Boolean, so if it is ever set to null, using it in a condition throws
	 * NullPointerException on unboxing.
	 */
	public static Boolean IS_ACTIVE = false;
	public static int MINIGAME_POSITION = 0;

	/**
	 * Credentials and the device identifier stay in static fields for the life of the process,
	 * readable by any class.
	 */
	public static String USERNAME = "";
	public static String PASSWORD = "";
	public static String IMEI = "";
	public static String LINK_PROVISION = "";
	public static String WARNING_PROVISION = "Vui lòng đồng ý điều khoản trước khi chơi. Xin Cảm ơn!";

	public static final String TIEN_VIP = "";

}
