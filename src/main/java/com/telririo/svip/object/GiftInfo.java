package com.telririo.svip.object;

/**
 * One reward that xu can be exchanged for (InfoGift2). Type 1 is a scratch card, any other type a
 * gift.
 */
public class GiftInfo {
	public int id;
	public int type;
	public String name;
	/**
	 * Kept apart from price, which is the xu amount sent back with the exchange.
	 */
	public long cost;
	public String telco;
	/**
	 * The xu it costs; sent back with the exchange.
	 */
	public long price;
	public long balance;
	public String des;
	/**
	 * Link to its picture; empty for none.
	 */
	public String links = "";
}
