package com.telririo.svip.stagegame.pokermini.object;

/**
 * One Poker mini spin of the player (onGetHistory), shown by GroupHistoryPoker.
 */
public class HistoryPokerMini {
	/**
	 * The hand dealt.
	 */
	public int[] cards;
	public String time;
	public int bet;
	public long earnMoney;

	/**
	 * Only the cards come with construction. Time stays null, and bet and earnMoney stay 0, until
	 * their setters run.
	 */
	public HistoryPokerMini(int[] cards) {
		this.cards = cards;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setBet(int bet) {
		this.bet = bet;
	}

	public void setEarnMoney(long earnMoney) {
		this.earnMoney = earnMoney;
	}
}
