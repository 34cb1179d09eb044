/*
 * Holds shared client state for a libGDX card and mini-game client. Other code fills in and reads
 * its fields: login data, table and room settings, popups, histories and loaded sound handles. gI
 * lazily creates one shared instance. Most sound methods play one preloaded Sound or Music only
 * when isAmThanh is on, the handle is non-null and, for many of them, turnOffScreen is false.
 * Static helpers turn money amounts into grouped or abbreviated strings and shorten text. Until
 * the sound fields are assigned, the play methods silently do nothing.
 */
package com.telririo.svip.base;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.MathUtils;
import com.telririo.svip.MainGame;
import com.telririo.svip.dialog.baucua.object.HistoryBauCua;
import com.telririo.svip.network.Message;
import com.telririo.svip.object.AlertMess;
import com.telririo.svip.object.EventInfo;
import com.telririo.svip.object.GiftInfo;
import com.telririo.svip.object.HistoryGift;
import com.telririo.svip.object.InfoWin;
import com.telririo.svip.object.InfoWinTo;
import com.telririo.svip.object.MainInfo;
import com.telririo.svip.object.MessInfo;
import com.telririo.svip.object.Notify;
import com.telririo.svip.object.ProductPurchase;
import com.telririo.svip.object.TyGia;
import com.telririo.svip.stagegame.pokermini.object.HistoryPokerMini;
import com.telririo.svip.stagegame.vongquaymayman.VongQuayMuaLuotInfo;
import com.telririo.svip.stagegame.vongquaymayman.VongQuaySlot;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Vector;

public class BaseInfo {
	
	public int _W,_H;
	public String pass;
	public String username;
	public int tiendu_doithuong=50000;
	public long moneyNeedTable;
	public long moneyto;
	public long mucCuoc;
	public long soTienRut;
	public String txtLuatDoiThuong;
	/**
	 * These two are static, so they belong to the class rather than to the gI instance, and are
	 * shared with any separately constructed BaseInfo.
	 */
	public static float screenX;
	public static int screenY;
	public Sound media_chiabai;
	public Sound media_to,anbairac,mom,ba,finish,nhat,haphom,wintaisiu,haine,mayhabuoi,thuadicung,dodi,chetne;
	public Sound xocdia,sobai,maubinh,ledi,binhlung;
	public Sound cuocnhieuxu,laubaco,thoigiancho,theo;
	public Sound vaoban,guibai,xeng_click,xeng_lose,xeng_money,xeng_shot,xeng_spin,timecount,xeng_win;
	public Sound to,to_culu,to_mauthau,to_samco,to_sanh,to_thu,to_thungphasanh,to_thung,to_tuquy,to_doi;
	
	public Sound click;
	public Sound money;
	public Sound u;
	public static boolean isLoginFB;
	public int OS_Type=0;
	public boolean isCrossLogin=false;
	public boolean chargingStatus;
	public boolean inAppStatus;
	public boolean smsStatus;
	public boolean isInternet=true;
	public MainInfo mainInfo=new MainInfo();
	public ArrayList<AlertMess> msgAlert=new ArrayList<>();
	public int soTinNhan=0;
	public static int isRequestIapp = 0;
	public boolean isFireCard = false;
	public ArrayList<GiftInfo> giftTheCao=new ArrayList<>();
	public ArrayList<GiftInfo> giftPhanQua=new ArrayList<>();
	public ArrayList<HistoryGift> arrayGiftHistory=new ArrayList<>();
	public String theDuKien = "100k";
	
	// khai bao audio game;
	public Music media_bg_music,media_countdown,media_timecount;
	public Sound media_clickbutton,media_u,media_message,media_thua,media_thang,media_keyboardNormal,media_keyboardDelete,media_keyboardSpase;
	public boolean tuDongRutTien=true;
	
	// INFO POPUP
	public Vector<InfoWinTo> infoWinTo;
	public long currentMinMoney,currentMaxMoney,betMoney;
	public short idTable;
	public long moneyMinTo;
	/**
	 * Created lazily by gI and stays null for as long as turnOffScreen is true before the first
	 * call.
	 */
	private static BaseInfo instance;
	
	public Message messToJoinTable;
	
	// set mat khau
	public String SMS_CHANGE_PASS_NUMBER;
	public String SMS_CHANGE_PASS_SYNTAX;
	public String syntax10,syntax15;
	
	public Vector<Message> tempMessage=new Vector<>();

	public MainGame game;
	
	// popup
	public Vector<InfoWin> infoWin=new Vector<>();
	/**poker*/
	public boolean isPKMN=false;
	public boolean isMauBinh=false;
	public boolean isShowEvent=false;
	
	/**poker mini*/
	public int tile_tien_chip=0;
	public int tile_bet_1=0;
	public int tile_bet_2=0;
	public int tile_bet_3=0;
	public ArrayList<Float> poker_bet_1 = new ArrayList<>();
	public ArrayList<Float> poker_bet_2 = new ArrayList<>();
	public ArrayList<Float> poker_bet_3 = new ArrayList<>();
	public ArrayList<HistoryPokerMini> historyPokermini = new ArrayList<>();
	
	public ArrayList<HistoryBauCua> historyBauCua = new ArrayList<>();
	public ArrayList<HistoryBauCua> historyBauCuaAll = new ArrayList<>();
	
	// manag mess
	public ArrayList<MessInfo> allMess=new ArrayList<>();
	public ArrayList<EventInfo> allEvent=new ArrayList<>();
	public int sizeMessage=0,sizeEvent=0;
	
	public long timeRuongServer;
	
	// join table
	public int idRoom=1,timerTurnTable=0;
	public int numberPlayer=4,maxUser=4;
	public long needMoney=0,maxMoney=0,tableMoney = 0;
	public boolean isView=false,isOutTable = false;;
	
	// join room to TaiXiu
	public int roomId=2,roomIdTaiXiu=2,roomIdPokerMini=2;
	
	// invite
	public int roomIdFromInvite=0;
	// baucua
	public int roomIdBauCua=2;
	public int bc_bet_1=0,bc_bet_2=1,bc_bet_3=2,bc_bet_4=3,bc_bet_5=4,bc_tile_free=0;
	
	// vong quay
	public ArrayList<VongQuaySlot> vongQuaySlots = new ArrayList<>();
	public ArrayList<VongQuayMuaLuotInfo> vongQuayMuaLuotInfos = new ArrayList<>();
	
	/**
	 * Returns the shared instance and creates it on the first call. If turnOffScreen is already
	 * true when no instance exists, this returns null, so callers that dereference the result at
	 * that point throw a NullPointerException.
	 */
	public static BaseInfo gI(){
		if(instance==null && !turnOffScreen){
			instance=new BaseInfo();
		}
		return instance;
	}

	/**
	 * Calling this directly makes a separate object whose instance fields are not shared with the
	 * one returned by gI.
	 */
	public BaseInfo(){
	}

	/**
	 * The three keyboard sounds check only isAmThanh and the handle, not turnOffScreen, so they
	 * still play while that flag is set.
	 */
	public void startKeyboardNormal(){
		if(isAmThanh && media_keyboardNormal!=null){
			media_keyboardNormal.play();
		}
	}
	public void startKeyboardDelete(){
		if(isAmThanh && media_keyboardDelete!=null){
			media_keyboardDelete.play();
		}
	}
	public void startKeyboardSpase(){
		if(isAmThanh && media_keyboardSpase!=null){
			media_keyboardSpase.play();
		}
	}
	public void startchiabaiAudio(){
		if(isAmThanh && media_chiabai!=null && !turnOffScreen){
			media_chiabai.play();
		}
	}
	public void startCountDownAudio(){
		// playback disabled
		if(isAmThanh && media_countdown!=null && !turnOffScreen){
		}
	}
	/**
	 * Vibrates for the given milliseconds only when isRung is on and turnOffScreen is off; isRung
	 * starts false, so nothing happens until a setting enables it.
	 */
	public void Vibrate(int milisecond){
		if(isRung && !turnOffScreen){
			Gdx.input.vibrate(milisecond);
		}
	}
	public void money(){
		if(isAmThanh && money!=null && !turnOffScreen){
			money.play();
		}
	}
	public void startLostAudio(){
		if(isAmThanh && media_thua!=null && !turnOffScreen){
			media_thua.play();
		}
	}
	public void startMessageAudio(){
		if(isAmThanh && media_message!=null && !turnOffScreen){
			media_message.play();
		}
	}
	public void startTineCountAudio(){
		// playback disabled
		if(isAmThanh && media_timecount!=null && !turnOffScreen){
		}
	}
	public void startToAudio(){
		if(isAmThanh && media_to!=null && !turnOffScreen){
			media_to.play();
		}
	}
	public void startWinAudio(){
		if(isAmThanh && media_thang!=null && !turnOffScreen){
			media_thang.play();
		}
	}
	public void click(){
		if(isAmThanh &&  click!=null && !turnOffScreen){
			click.play();
		}
	}
	public void startClickButtonAudio(){
		if(isAmThanh && media_clickbutton!=null && !turnOffScreen){
			media_clickbutton.play();
		}
	}
	public void xocdia(){
		if(isAmThanh && xocdia!=null && !turnOffScreen){
			xocdia.play();
		}
	}

	public void startBkgAudio(){
	}
	/**
	 * The pattern groups thousands with commas and shows at most one fractional digit. The K, M
	 * and B variants add that letter as a literal suffix after the number.
	 */
	public static DecimalFormat formatmoney = new DecimalFormat("###,###.#");
	public static DecimalFormat formatmoneyK = new DecimalFormat("###,###.#K");
	public static DecimalFormat formatmoneyM = new DecimalFormat("###,###.#M");
	public static DecimalFormat formatmoneyB = new DecimalFormat("###,###.#B");
	/**
	 * Returned by the formatMoney and formatmoneyNoChar overloads when the amount is negative and
	 * matches none of their ranges.
	 */
	protected static String strMoney = "";
	/**
	 * Small amounts are printed in full, and larger ones are cut down by integer division, so the
	 * fractional digit never appears. For example, 999999 gives "999,999", 12,345,678 becomes
	 * 12345 and gives "12,345K", and 250,000,000 becomes 250 and gives "250M".
	 */
	public static String formatMoney(long money){
		if(1000000 > money && money >= 0){
			return formatmoney.format(money);
		}
		if(money >= 1000000 && money < 100000000){
			return formatmoneyK.format(money/1000);
		}
		
		if(money >= 100000000){
			return formatmoneyM.format(money/1000000);
		}
		return strMoney;
	}
	/**
	 * Uses the same thresholds as the long overload, but float division keeps one decimal:
	 * 1,234,500f / 1000 = 1234.5 gives "1,234.5K". NaN fails every comparison and falls through to
	 * strMoney. Floats above 2^24 cannot hold every integer, so very large amounts may already be
	 * rounded on input.
	 */
	public static String formatMoney(float money){
		if(1000000> money && money >= 0){
			return formatmoney.format(money);
		}
		if(money >= 1000000 && money < 100000000){
			return formatmoneyK.format(money/1000);
		}
		
		if(money >= 100000000){
			return formatmoneyM.format(money/1000000);
		}
		return strMoney;
	}
	/**
	 * Zero and negatives give "0", and values under 1000 give their plain digits. From 1000 to
	 * 999,999 the amount is divided by 1000f and given a K suffix: 1500 gives "1.5K", and 12,340
	 * gives 12.34, which DecimalFormat rounds half-even to "12.3K". From one million upward it
	 * always divides by a million, so 2,500,000 gives "2.5M" and 3,000,000,000 gives "3,000M".
	 */
	public static String formatmoney(long money){
		if(money <= 0){
			return "0";
		}
		if(money < 1000){
			return "" + money;
		}
		if(money >= 1000 && money < 1000000){
			return formatmoney.format(money/1000f) + "K";
		}
		if(money >= 1000000 && money < 1000000000){
			return formatmoney.format(money/1000000f) + "M";
		}
		if(money >= 1000000000){
			return formatmoney.format(money/1000000f) + "M";
		}
		return "";
	}
	/**
	 * Matches the long overload except below 1000, where string concatenation of a float keeps the
	 * ".0": 500f gives "500.0" rather than "500".
	 */
	public static String formatmoney(float money){
		if(money <= 0){
			return "0";
		}
		if(money < 1000){
			return "" + money;
		}
		if(money >= 1000 && money < 1000000){
			return formatmoney.format(money/1000f) + "K";
		}
		if(money >= 1000000 && money < 1000000000){
			return formatmoney.format(money/1000000f) + "M";
		}
		if(money >= 1000000000){
			return formatmoney.format(money/1000000f) + "M";
		}
		return "";
	}
	/**
	 * Never divides, so every non-negative amount comes out as its full comma-grouped value
	 * without a suffix, whichever pattern is used. For example, 12,345,678 gives "12,345,678".
	 */
	public static String formatmoneyNoChar(long money){
		if(1000000 > money && money >= 0){
			return formatmoneyNochar.format(money);
		}
		if(money >= 1000000 && money < 100000000){
			return formatmoneyNocharK.format(money);
		}
		if(money >= 100000000){
			return formatmoneyNocharM.format(money);
		}
		return strMoney;
	}
	
	/**
	 * While this is true, gI will not create the instance, and most sound and vibration methods
	 * skip their action.
	 */
	public static boolean turnOffScreen;
	public static DecimalFormat formatmoneyNochar = new DecimalFormat("###,###.#");
	public static DecimalFormat formatmoneyNocharK = new DecimalFormat("###,###,###");
	public static DecimalFormat formatmoneyNocharM = new DecimalFormat("###,###,###,###.#");
	public static DecimalFormat formatmoneyNocharB = new DecimalFormat("###,###,###,###,###.#");
	public boolean isNhacNen=true;
	/**
	 * Gates every sound method in this class; isRung below gates both Vibrate overloads.
	 */
	public boolean isAmThanh=true;
	public boolean isRung=false;
	public boolean isNhanLoiMoiChoi=true;
	public boolean isHideChipToXu;
	public boolean isHideXuToChip;
	public boolean isHideXuToNick;
	public boolean ishideaPhom;
	public boolean isHideTabeFull=false;
	public boolean isAutoReady = true;
	public boolean isInvite=false;
	public boolean sort_giam_dan_bancuoc=true;
	public boolean sort_giam_dan_muccuoc=true;
	public boolean sort_giam_dan_nguoichoi=true;
	public int type_sort=2;
	/**poker mini*/
	public boolean isJoinPKMN=false;
	
	public boolean isHide9029;
	public boolean isInAppPurchase=false;
	
	public ArrayList<ProductPurchase> listPurchaseIOS = new ArrayList<ProductPurchase>();
	
	public String port10="";
	public String port15="";
	
	public boolean isUpdate=false;
	public boolean isUpdate_Avatar=false;
	public ArrayList<TyGia> list_tygia  = new ArrayList<>();
	
	public int sms10=4000;
	public int sms15=6000;
	
	public int tyle_xu_sang_chip=1000;
	public int tyle_chip_sang_xu =1000;
	
	/////////pay
	public int typetableLogin=1;
	
	// pay google
	public int TELCO_CODE = 1;
	
	// thong bao
	public Vector<Notify> notifies = new Vector<>();
	
	public boolean showActive = false;
	
	//quay poker
	public boolean isQuayPKMN =false;
	
	public String firebase_id="";
	public int isCharging =0;
	public byte isDoiThuong =0;
	//MAU BINH
	public boolean isHaPhom = false;
	
	// format money
	public static String formatMoneyDetail(long xu){
		String str = xu < 0 ? "0" : xu+"";
		String str3 = "";
		for (int i = 0; i < str.length(); i++) {
			str3 += str.charAt(str.length() - i - 1);
			if ((i + 1) % 3 == 0 && i < str.length() - 1) {
				str3 += ",";
			}
		}
		String str2 = "";
		for (int i = 0; i < str3.length(); i++) {
			str2 += str3.charAt(str3.length() - i - 1);
		}
		return str2;
}
	/**
	 * Longer values are cut to size characters and given "..." on the end, so the result is size +
	 * 3 characters long. A null value throws a NullPointerException. A negative size makes
	 * substring throw a StringIndexOutOfBoundsException, because the length check is then always
	 * true.
	 */
	public static String formatString(String value, int size){
		if(value.length()>size){
			return value.substring(0,size)+"...";
		}
		return value;
	}
	public void startUAudio(){
		if(isAmThanh && media_u!=null && !turnOffScreen){
			media_u.play();
		}
	}
	public void startAnbairacAudio(){
		if(isAmThanh && anbairac!=null && !turnOffScreen){
			anbairac.play();
		}
	}
	public void startMomAudio(){
		if(isAmThanh && mom!=null && !turnOffScreen){
			mom.play();
		}
	}
	public void startBaAudio(){
		if(isAmThanh && ba!=null && !turnOffScreen){
			ba.play();
		}
	}
	public void startNhatAudio(){
		if(isAmThanh && nhat!=null && !turnOffScreen){
			nhat.play();
		}
	}
	public void startGuibaiAudio() {
		if(isAmThanh && guibai != null && !turnOffScreen){
			guibai.play();
		}
	}
	public void startHaphomAudio() {
		if(isAmThanh && haphom != null && !turnOffScreen){
			haphom.play();
		}
	}
	public void startVaobanAudio() {
		if(isAmThanh && vaoban != null && !turnOffScreen){
			vaoban.play();
		}
	}
	public void startBinhlungAudio() {
		if(isAmThanh && binhlung != null && !turnOffScreen){
			binhlung.play();
		}
	}
	public void startFinishAudio(){
		if(isAmThanh && finish!=null && !turnOffScreen){
			finish.play();
		}
	}
	public void startSobaiAudio(){
		if(isAmThanh && sobai!=null && !turnOffScreen){
			sobai.play();
		}
	}
	public void startMaubinhAudio() {
		if(isAmThanh && maubinh != null && !turnOffScreen){
			maubinh.play();
		}
	}
	public void wintaisiu(){
		if(isAmThanh && wintaisiu!=null && !turnOffScreen){
			wintaisiu.play();
		}
	}
	public void start_HAINE(){
		if(isAmThanh && haine!=null && !turnOffScreen){
			haine.play();
		}
	}
	public void start_MAYHABUOI(){
		if(isAmThanh && mayhabuoi!=null && !turnOffScreen){
			mayhabuoi.play();
		}
	}
	public void start_ThuaDiCung(){
		// playback disabled
		if(isAmThanh && thuadicung!=null && !turnOffScreen){
		}
	}
	public void start_DODI(){
		if(isAmThanh && dodi!=null && !turnOffScreen){
			dodi.play();
		}
	}
	public void start_ChetNE(){
		if(isAmThanh && chetne!=null && !turnOffScreen){
			chetne.play();
		}
	}
	/**
	 * Plays media_countdown when the conditions hold, whereas startCountDownAudio checks the same
	 * conditions but calls nothing.
	 */
	public void start_Count(){
		if(isAmThanh && media_countdown!=null && !turnOffScreen){
			media_countdown.play();
		}
	}
	/**
	 * Same gate as Vibrate(int), with a fixed length of 50 milliseconds.
	 */
	public void Vibrate(){
		if(isRung && !turnOffScreen){
			Gdx.input.vibrate(50);
		}
	}
	
	/**
	 * MathUtils.random(1, 4) includes both ends, so each case has about a one-in-four chance. Case
	 * 3 goes to start_ThuaDiCung, whose body plays nothing, so those picks make no sound.
	 */
	public void start_random(){
		switch (MathUtils.random(1, 4)) {
		case 1:
			start_DODI();
			break;
		case 2:
			start_MAYHABUOI();
			break;
		case 3:
			start_ThuaDiCung();
			break;
		case 4:
			start_ChetNE();
			break;
		default:
			break;
		}
	}
	/**
	 * The xeng and timecount methods from here to start_xeng_win check only isAmThanh and the
	 * handle, so unlike most sounds here they ignore turnOffScreen.
	 */
	public void start_xeng_click(){
			if( isAmThanh && xeng_click != null){
				xeng_click.play();
			}
	}
	public void start_xeng_lose(){
		if( isAmThanh && xeng_lose != null){
			xeng_lose.play();
		}
}
	public void start_xeng_money(){
		if( isAmThanh && xeng_money != null){
			xeng_money.play();
		}
	}
	public void start_xeng_shot(){
		if( isAmThanh && xeng_shot != null){
			xeng_shot.play();
		}
	}
	public void start_xeng_spin(){
		if( isAmThanh && xeng_spin != null){
			xeng_spin.play();
		}
	}
	public void start_Timecount(){
		if( isAmThanh && timecount != null){
			timecount.play();
		}
	}
	public void start_xeng_win(){
		if( isAmThanh && xeng_win != null){
			xeng_win.play();
		}
	}
	/**
	 * From here to theo, each method checks the same three conditions as the main sound methods
	 * and plays the Sound field with the same name.
	 */
	public void to_culu(){
		if( isAmThanh && to_culu != null && !turnOffScreen){
			to_culu.play();
		}
	}
	public void to_mauthau(){
		if( isAmThanh && to_mauthau != null && !turnOffScreen){
			to_mauthau.play();
		}
	}
	public void to_samco(){
		if( isAmThanh && to_samco != null && !turnOffScreen){
			to_samco.play();
		}
	}
	public void to_sanh(){
		if( isAmThanh && to_sanh != null && !turnOffScreen){
			to_sanh.play();
		}
	}
	public void to_thu(){
		if( isAmThanh && to_thu != null && !turnOffScreen){
			to_thu.play();
		}
	}
	
	public void to_thung(){
		if( isAmThanh && to_thung != null && !turnOffScreen){
			to_thung.play();
		}
	}
	
	public void to_thungphasanh(){
		if( isAmThanh && to_thungphasanh != null && !turnOffScreen){
			to_thungphasanh.play();
		}
	}
	
	public void to_tuquy(){
		if( isAmThanh && to_tuquy != null && !turnOffScreen){
			to_tuquy.play();
		}
	}
	
	public void to_doi(){
		if( isAmThanh && to_doi != null && !turnOffScreen){
			to_doi.play();
		}
	}
	public void ledi(){
		if( isAmThanh && ledi != null && !turnOffScreen){
			ledi.play();
		}
	}
	public void laubaco(){
		if( isAmThanh && laubaco != null && !turnOffScreen){
			laubaco.play();
		}
	}
	public void cuopcnhieuxu(){
		if( isAmThanh && cuocnhieuxu != null && !turnOffScreen){
			cuocnhieuxu.play();
		}
	}

	public void thoigiancho(){
		if( isAmThanh && thoigiancho != null && !turnOffScreen){
			thoigiancho.play();
		}
	}
	public void theo(){
		if( isAmThanh && theo != null && !turnOffScreen){
			theo.play();
		}
	}
	
	/**
	 * Returns true only if every character is an ASCII digit from 0 to 9, and stops at the first
	 * one that is not: "12a" fails at index 2. An empty string returns true because the loop never
	 * runs, and a null argument throws a NullPointerException.
	 */
	public boolean checkNumber(String phoneNumber){
		boolean kq = true;
		for (int i = 0; i < phoneNumber.length(); i++) {
			char c = phoneNumber.charAt(i);
				if(!('0' <= c && c <= '9'))
				{
					kq = false;
					break;
				}
		}
		return kq;
	}
	public boolean checkHettien() {
		// roomId is read from the gI instance, but mainInfo and needMoney are read from this
		// object. The result is true only in room 2 when the balance is below needMoney; every
		// other room returns false.
		if(gI().roomId == 2 &&(mainInfo.money < needMoney))
			return true;
		return false;
	}
}
