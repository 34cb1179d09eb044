/*
 * STAND-IN FACEBOOK. Not the real Facebook service: nothing is signed in, shared or sent. It only
 * reports what it was asked, and its sign-in always fails.
 */

package com.telririo.svip.stubs;

import java.util.List;

/**
 * Stand-in for Facebook sign-in, sharing, invitations and the fan page.
 */
public class Facebook {

	/** Reports the request and refuses it: there is no sign-in here. */
	public static void signIn() {
		System.out.println("stand-in Facebook: asked to sign in; refused, no Facebook here");
	}

	/** Reports the fan page that was asked to open. */
	public static void openPage(String link, String id) {
		System.out.println("stand-in Facebook: asked to open the page " + link + " (id " + id + ")");
	}

	/** Reports a screenshot asked for a share. */
	public static void screenshot() {
		System.out.println("stand-in Facebook: asked to take a screenshot to share");
	}

	/** Reports a share asked for. */
	public static void share(String what) {
		System.out.println("stand-in Facebook: asked to share " + what);
	}

	/** Reports the friends asked to be invited. */
	public static void invite(List<?> friends) {
		System.out.println("stand-in Facebook: asked to invite " + friends.size() + " friends");
	}
}
