package com.telririo.svip.controller;

import java.util.ArrayList;

/**
 * The platform's side of the program: what the screens ask of the device they run on (login
 * forms, SMS, billing, Facebook, push, badges, analytics). MainGame receives one at start.
 */
public interface UI {

	/** Logs in with an account; LoginStage passes mode 0 and an empty extra field. */
	void onLogin(String username, String pass, byte mode, String domain);

	/** Registers a new account with the given name and password. */
	void onRegister(String username, String pass);

	/** Logs in as a guest, without an account. */
	void onLoginDuKhach();

	/** Signs in through Facebook. */
	void onLoginFacebook();

	/** Sends an SMS with the given text to the given number. */
	void onSendSMS(String content, String number);

	/** Sends a 9029 top-up SMS: the syntax to the port. */
	void onSendSMS9029(String syntax, String port);

	/** Buys the in-app product with this id. */
	void onPayment(String productId);

	/** Opens the platform's in-app store. */
	void onShowInAppPurchase();

	/** The network's strength, 0 to 3, as StrengthNetwork shows it. */
	int checkNetWork();

	/** The country: 0 opens the local top-up tabs, any other only in-app purchase. */
	int getcountry();

	/** Registers for push messages. */
	void getRegID();

	/** Asks the server for the support phone and contacts. */
	void onGetPhoneCSKH();

	/** Opens the device's network settings. */
	void goInternetSetting();

	/** Opens the Facebook fan page, by its link and its id. */
	void OpenFBLink(String link, String id);

	/** Takes a screenshot for sharing. */
	void takeScreenShot();

	/** Shares the VIP level on Facebook. */
	void shareLevelVip();

	/** Invites Facebook friends to play. */
	void moibanbechoi(ArrayList<?> invitables);

	/** Updates the count of notifications after login. */
	void set_num_notification();

	/** Updates the badge on the app's shortcut. */
	void setShortcutBadge();

	/** Reports a login of this user to analytics. */
	void trackLogin(long userId);

	/** Reports a payment of this amount and type to analytics. */
	void trackPayment(int gross, int type);
}
