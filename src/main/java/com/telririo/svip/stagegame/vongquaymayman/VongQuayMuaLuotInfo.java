package com.telririo.svip.stagegame.vongquaymayman;

/**
 * One offer to buy turns of the wheel (onGetInfoVongQuay): price xu for numLuot turns.
 */
public class VongQuayMuaLuotInfo {
	public int price;
	public int numLuot;

	/**
	 * The message gives price first, then numLuot.
	 */
	public VongQuayMuaLuotInfo(int price, int numLuot) {
		// Both values are kept as given. Nothing checks for 0 or negatives.
		this.price = price;
		this.numLuot = numLuot;
	}
}
