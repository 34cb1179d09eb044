package com.telririo.svip.object;

/**
 * One server notice (onPopupNotify), kept in BaseInfo.notifies.
 */
public class Notify {
	public int id;
	public int type;
	public String title;
	public String content;
}
