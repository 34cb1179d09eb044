/*
 * STAND-IN BADGES. Not the phone's launcher badges or notification count: nothing is shown. It
 * only reports what it was asked.
 */

package com.telririo.svip.stubs;

/**
 * Stand-in for the app icon's badge and the notification count.
 */
public class Badges {

	/** Reports a request to update the notification count. */
	public static void notifications() {
		System.out.println("stand-in badges: asked to update the notification count");
	}

	/** Reports a request to update the shortcut's badge. */
	public static void shortcut() {
		System.out.println("stand-in badges: asked to update the shortcut badge");
	}
}
