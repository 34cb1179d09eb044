package com.telririo.svip.object;

/**
 * One 9029 SMS top-up option of a carrier (onSMS9029).
 */
public class SMS9029 {
	/**
	 * The price of the SMS, as digits: the screens parse it as a number.
	 */
	public String name;
	public String syntax;
	/**
	 * Held as a short, so only values from -32768 to 32767 fit.
	 */
	public short port;
	/**
	 * The xu it gives.
	 */
	public long money;
}
