/*
 * Keeps login details, contact strings and on/off settings in one libGDX Preferences store with a
 * fixed name. Each setter writes one key and flushes at once, so the value persists even if the
 * app stops right after. Each getter reads the key back with its own default.
 */
package com.telririo.svip.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class MyPreferences {
	final String NAME = "com.examplestudio.lucu0";
	private Preferences pref;

	public MyPreferences() {
		// Needs Gdx.app to be set, so an instance can only be made once the libGDX application is
		// running.
		pref = Gdx.app.getPreferences(NAME);
	}

	public String getUsername() {
		return pref.getString("username");
	}

	public void putUsername(String username) {
		pref.putString("username", username);
		// Flushing after every put writes the store out each time, so a run of puts means a run of
		// writes.
		pref.flush();
	}

	public String getPassword() {
		return pref.getString("password");
	}

	public void putPassword(String pass) {
		pref.putString("password", pass);
		pref.flush();
	}

	public String getPhone() {
		return pref.getString("phone");
	}

	public void putPhone(String phone) {
		pref.putString("phone", phone);
		pref.flush();
	}

	public String getPhone2() {
		return pref.getString("phone2");
	}

	public void putPhone2(String phone2) {
		pref.putString("phone2", phone2);
		pref.flush();
	}

	public String getMailDT() {
		return pref.getString("mailDT");
	}

	public void putMailDT(String mail) {
		pref.putString("mailDT", mail);
		pref.flush();
	}

	public String getMailNT() {
		return pref.getString("mailNT");
	}

	public void putMailNT(String mail) {
		pref.putString("mailNT", mail);
		pref.flush();
	}

	public String getFBfanpage() {
		return pref.getString("fbfanpage");
	}

	public void putFBfanpage(String fanpage) {
		pref.putString("fbfanpage", fanpage);
		pref.flush();
	}

	public String getIDFBfanpage() {
		return pref.getString("IDfbfanpage");
	}

	public void putIDFBfanpage(String id_fanpage) {
		pref.putString("IDfbfanpage", id_fanpage);
		pref.flush();
	}

	public boolean getNhacnen() {
		// Reads true when the key was never stored; "amthanh" and "rung" default to false instead.
		return pref.getBoolean("nhacnen", true);
	}

	public void putNhacnen(boolean nhacnen) {
		pref.putBoolean("nhacnen", nhacnen);
		pref.flush();
	}

	public boolean getAmthanh() {
		return pref.getBoolean("amthanh", false);
	}

	public void putAmthanh(boolean amthanh) {
		pref.putBoolean("amthanh", amthanh);
		pref.flush();
	}

	public boolean getNhanloimoi() {
		return pref.getBoolean("nhanloimoi", true);
	}

	public void putNhanloimoi(boolean nhanloimoi) {
		pref.putBoolean("nhanloimoi", nhanloimoi);
		pref.flush();
	}

	public void putRung(boolean rung) {
		pref.putBoolean("rung", rung);
		pref.flush();
	}

	public boolean getRung() {
		return pref.getBoolean("rung", false);
	}

	/** Đăng ký Id */
	public boolean isRegid() {
		// Stored under the key "gcmid", not a key named after the method; defaults to false.
		return pref.getBoolean("gcmid", false);
	}

	/**
	 * Đăng ký Id : True or false
	 */
	public void set_isRegid(boolean isRegID) {
		pref.putBoolean("gcmid", isRegID);
		pref.flush();
	}

	public boolean getLoginFirts() {
		return pref.getBoolean("login", false);
	}

	public void setLoginFirts(boolean islogin) {
		pref.putBoolean("login", islogin);
		pref.flush();
	}

	public int getTypeLogin() {
		// No default is passed, so a missing key reads as 0.
		return pref.getInteger("typelogin");
	}

	public void setTypeLogin(int typelogin) {
		pref.putInteger("typelogin", typelogin);
		pref.flush();	
	}

	public boolean getSavePas() {
		// Defaults to true, so a fresh install counts as saving the password until
		// putSavePas(false) is called.
		return pref.getBoolean("savepas", true);
	}

	public void putSavePas(boolean savePas) {
		pref.putBoolean("savepas", savePas);
		pref.flush();
	}

}
