package com.telririo.svip.object;

/**
 * One mail of the inbox (onInboxMessage).
 */
public class MessInfo {
	public int id;
	/**
	 * Sender.
	 */
	public String guitu;
	/**
	 * Time sent.
	 */
	public String guiLuc;
	/**
	 * Body of the mail, kept as sent; nothing here trims or formats it.
	 */
	public String noiDung;
	/**
	 * 0 unread, 1 read.
	 */
	public byte isread;
}
