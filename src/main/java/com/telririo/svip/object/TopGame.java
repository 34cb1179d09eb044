package com.telririo.svip.object;

/**
 * One row of a leaderboard (onTop, onTopGift).
 */
public class TopGame {
	/**
	 * The place, from 1.
	 */
	public int id;
	public String displayname = "";
	/**
	 * Stays at its default until the list sets it; displayname starts empty, not null.
	 */
	public int idAvata;
	public long money;
}
