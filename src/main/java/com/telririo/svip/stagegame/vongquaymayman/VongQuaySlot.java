package com.telririo.svip.stagegame.vongquaymayman;

/**
 * One slot of the wheel (onGetInfoVongQuay).
 */
public class VongQuaySlot {
	public int id;
	/**
	 * The xu the slot gives.
	 */
	public long money;

	/**
	 * Kept as given. Nothing here checks that ids are unique or that money is positive.
	 */
	public VongQuaySlot(int id, long money) {
		this.id = id;
		this.money = money;
	}
}
