package com.telririo.svip.items;

/**
 * One item that can be thrown at a player (onListItem).
 */
public class ItemInfo {
	public int id;
	public String name;
	/**
	 * Kept as int, unlike the long money amounts of the other objects.
	 */
	public int price;
}
