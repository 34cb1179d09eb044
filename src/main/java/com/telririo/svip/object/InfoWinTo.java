package com.telririo.svip.object;

/**
 * One player's result at a betting table (poker, xì tố, liêng), read by infoWinPlayer.
 */
public class InfoWinTo {
	public String name;
	/**
	 * 1-based; winners with equal hands share a rank, and -1 marks a winner already paid.
	 */
	public int rank;
	public long money;
	/**
	 * Separate from typeCard, which holds the kind of hand.
	 */
	public byte type;
	/**
	 * The kind of hand.
	 */
	public byte typeCard;
	/**
	 * Card ids; the best five are the last five.
	 */
	public byte[] arrCard;
}
