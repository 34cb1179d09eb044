package com.telririo.svip.object;

/**
 * One reward exchange of the player (onHistoryGetGift), shown in GroupThongTin.
 */
public class HistoryGift {
	public String name;
	public String status;
	public String date;

	/**
	 * Empty entry for setHistory to fill. Its fields stay null until then.
	 */
	public HistoryGift() {
	}

	/**
	 * The message gives the three strings in this order: name, status, date.
	 */
	public HistoryGift(String name, String status, String date) {
		this.name = name;
		this.status = status;
		this.date = date;
	}

	/**
	 * Copies the other entry's values into this one.
	 */
	public void setHistory(HistoryGift other) {
		this.name = other.name;
		this.status = other.status;
		this.date = other.date;
	}
}
