/*
 * STAND-IN SMS SENDING. Not the phone's SMS: no message is sent and nothing is charged. It only
 * reports what it was asked to send.
 */

package com.telririo.svip.stubs;

/**
 * Stand-in for the phone's SMS sending.
 */
public class SmsSender {

	/** Reports the text asked to be sent to the number. */
	public static void send(String content, String number) {
		System.out.println("stand-in SMS: asked to send \"" + content + "\" to " + number);
	}
}
