package com.telririo.svip.object;

/**
 * One bet level a table can be set to (onListBetMoney).
 */
public class BetMoney {
	public long maxMoney;

	/**
	 * Sets the level's amount, maxMoney, which getBet reads.
	 */
	public void setListBet(long money) {
		this.maxMoney = money;
	}
}
