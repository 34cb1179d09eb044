package com.telririo.svip.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.telririo.svip.MainGame;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.telririo.svip.controller.UI;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stubs.Analytics;
import com.telririo.svip.stubs.Badges;
import com.telririo.svip.stubs.Billing;
import com.telririo.svip.stubs.Facebook;
import com.telririo.svip.stubs.PushRegistration;
import com.telririo.svip.stubs.SmsSender;

import java.util.ArrayList;

/**
 * The desktop's side of the program. Login, registration, guest play and the support phone go to
 * the server through SendData; what only a phone or an outside service does goes to the
 * stand-ins in com.telririo.svip.stubs, which only report it.
 */
public class DesktopUI implements UI {

	/** doLogin's mode for a guest, whose account is this machine's device id. */
	static final byte MODE_GUEST = 1;
	/** doLogin's input type; the code knows no other value. */
	static final byte INPUT_TYPE = 0;
	/** Full strength: a desktop's network is not measured. */
	static final int NETWORK_STRENGTH = 3;
	/** The local country, which keeps every top-up tab. */
	static final int COUNTRY = 0;

	@Override
	public void onLogin(String username, String pass, byte mode, String domain) {
		// Sends the machine's OS name and libGDX's application type name. regID may still be unset
		// here.
		SendData.doLogin(username, pass, mode, deviceId(), System.getProperty("os.name"), INPUT_TYPE,
				domain, MainGame.regID, Gdx.app.getType().name());
	}

	@Override
	public void onRegister(String username, String pass) {
		// Sent unconfirmed; the code resends it confirmed when the server warns (onRegWarning).
		SendData.onRegister(username, pass, deviceId(), false);
	}

	/**
	 * A guest logs in with this machine's device id as name and password, in guest mode.
	 */
	@Override
	public void onLoginDuKhach() {
		String id = deviceId();
		// The device id serves as both name and password, with an empty domain.
		onLogin(id, id, MODE_GUEST, "");
	}

	/**
	 * The stand-in cannot sign in, so the login screen shows a notice instead.
	 */
	@Override
	public void onLoginFacebook() {
		Facebook.signIn();
		// The notice shows after the sign-in call returns, whatever that call did.
		mainScreen().dialogThongBao.onShow("Không thể đăng nhập Facebook trên máy tính. Vui lòng đăng nhập bằng tài khoản hoặc chơi ngay.");
	}

	@Override
	public void onSendSMS(String content, String number) {
		SmsSender.send(content, number);
	}

	@Override
	public void onSendSMS9029(String syntax, String port) {
		SmsSender.send(syntax, port);
	}

	/**
	 * Unpaid, the user is told so and nothing is credited; paid, the transaction goes to the
	 * server, which checks it before crediting.
	 */
	@Override
	public void onPayment(String productId) {
		String transId = Billing.purchase(productId);
		// A null transaction id means nothing was paid.
		if (transId == null) {
			mainScreen().dialogThongBao.onShow("Giao dịch không thành công!");
		} else {
			SendData.send_data_inapp(transId, productId);
		}
	}

	/**
	 * Shows the store with the products the code holds, which the stand-in leaves empty.
	 */
	@Override
	public void onShowInAppPurchase() {
		Billing.openStore();
		// The waiting dialog is closed before the store dialog opens over it.
		mainScreen().dialogWaitting.onHide();
		mainScreen().dialogInAppPurchase.onShow(BaseInfo.gI().listPurchaseIOS);
	}

	@Override
	public int checkNetWork() {
		return NETWORK_STRENGTH;
	}

	@Override
	public int getcountry() {
		return COUNTRY;
	}

	/**
	 * The stand-in gives no id, so MainGame.regID stays unset and nothing is sent.
	 */
	@Override
	public void getRegID() {
		PushRegistration.register();
	}

	@Override
	public void onGetPhoneCSKH() {
		SendData.onGetPhoneCSKH();
	}

	@Override
	public void goInternetSetting() {
		System.out.println("desktop: no network settings to open");
	}

	@Override
	public void OpenFBLink(String link, String id) {
		Facebook.openPage(link, id);
	}

	@Override
	public void takeScreenShot() {
		Facebook.screenshot();
	}

	@Override
	public void shareLevelVip() {
		Facebook.share("the VIP level");
	}

	@Override
	public void moibanbechoi(ArrayList<?> invitables) {
		Facebook.invite(invitables);
	}

	@Override
	public void set_num_notification() {
		Badges.notifications();
	}

	@Override
	public void setShortcutBadge() {
		Badges.shortcut();
	}

	@Override
	public void trackLogin(long userId) {
		Analytics.login(userId);
	}

	@Override
	public void trackPayment(int gross, int type) {
		Analytics.payment(gross, type);
	}

	/**
	 * This machine's id in place of a phone's IMEI: 15 random digits, made once and kept in its
	 * own preferences.
	 */
	private String deviceId() {
		Preferences pref = Gdx.app.getPreferences("com.telririo.svip.desktop");
		String id = pref.getString("deviceId");
		// Preferences give "" for an unset key, so the first run makes an id.
		if (id.isEmpty()) {
			// A random value below 10^15, truncated and zero-padded to 15 digits: 42 becomes
			// "000000000000042".
			id = String.format("%015d", (long) (Math.random() * 1e15));
			pref.putString("deviceId", id);
			// Flushed at once, so later runs read the same id.
			pref.flush();
		}
		return id;
	}

	private MainScreen mainScreen() {
		// Assumes the running listener is a MainGame, as DesktopLauncher creates it.
		return ((MainGame) Gdx.app.getApplicationListener()).mainScreen;
	}
}
