package com.telririo.svip.object;

/**
 * One event of the mailbox (onListEvent).
 */
public class EventInfo {
	public int id;
	public String title;
	public String content;
	/**
	 * Java default false, so an event counts as unread until set.
	 */
	public boolean isRead;
}
