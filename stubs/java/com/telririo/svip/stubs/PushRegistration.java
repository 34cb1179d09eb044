/*
 * STAND-IN PUSH REGISTRATION. Not the real push service: nothing registers and no id is given, so
 * no push message arrives. It only reports that it was asked.
 */

package com.telririo.svip.stubs;

/**
 * Stand-in for the registration with the push-message service.
 */
public class PushRegistration {

	/** Reports the request; no registration id comes back. */
	public static void register() {
		System.out.println("stand-in push: asked to register; no push service here, no id");
	}
}
