/*
 * STAND-IN ANALYTICS. Not the real analytics service: nothing is sent anywhere. It only reports
 * the events it was asked to track.
 */

package com.telririo.svip.stubs;

/**
 * Stand-in for the analytics service.
 */
public class Analytics {

	/** Reports a login of this user. */
	public static void login(long userId) {
		System.out.println("stand-in analytics: login of user " + userId);
	}

	/** Reports a payment of this amount and type. */
	public static void payment(int gross, int type) {
		System.out.println("stand-in analytics: payment of " + gross + ", type " + type);
	}
}
