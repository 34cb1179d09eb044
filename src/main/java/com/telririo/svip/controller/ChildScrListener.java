package com.telririo.svip.controller;

/**
 * Callback run when a child screen (a dialog or the on-screen keyboard) is dismissed.
 */
public interface ChildScrListener {
	/**
	 * Keyboard runs it once per show, after setting Res.onClickDone.
	 */
	void onChildScrDismiss();
}
