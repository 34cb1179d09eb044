package com.telririo.svip.object;

/**
 * One table of the room list (onListTable, onUpdateRoom), shown by RoomStage.
 */
public class TableItem {
	public int id;
	public byte status;
	/**
	 * Stored as bytes, so counts above 127 read as negative.
	 */
	public byte nUser;
	/**
	 * 0 is open; any other value is locked.
	 */
	public byte lock;
	/**
	 * The table's bet.
	 */
	public long money;
	public long needMoney;
	public long maxMoney;
	public byte maxUser;
}
