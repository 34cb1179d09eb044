/*
 * STAND-IN IN-APP BILLING. Not the real store's billing: no store is reached and no money moves.
 * It offers no products, reports what it was asked, and every purchase answers unpaid. Only a
 * test's own call to setPaid may make it answer otherwise.
 */

package com.telririo.svip.stubs;

/**
 * Stand-in for the platform's in-app billing.
 */
public class Billing {

	private static boolean paid;

	/** For tests only, nothing in the program calls it: makes later purchases answer paid. */
	public static void setPaid(boolean paid) {
		Billing.paid = paid;
	}

	/** Reports the request to open the store, which has no products. */
	public static void openStore() {
		System.out.println("stand-in billing: asked to open the store; it has no products");
	}

	/**
	 * Reports the purchase asked for and answers its transaction id, or null when unpaid, which
	 * it always is unless a test called setPaid.
	 */
	public static String purchase(String productId) {
		System.out.println("stand-in billing: asked to buy " + productId + ", "
				+ (paid ? "answered paid" : "answered unpaid"));
		return paid ? "stand-in-" + productId : null;
	}
}
