package com.telririo.svip.object;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The bet levels of the current room, filled by onListBetMoney and offered by the create-table
 * and set-bet dialogs.
 */
public class ListBetMoney {
	private static ListBetMoney instance;

	public ArrayList<BetMoney> listBetVip = new ArrayList<BetMoney>();

	/**
	 * Created on first use; every caller shares this one list across rooms.
	 */
	public static ListBetMoney gI() {
		if (instance == null) {
			instance = new ListBetMoney();
		}
		return instance;
	}

	/**
	 * The amounts of listBetVip in a new list, lowest first: the dialogs start at index 0 as the
	 * lowest bet.
	 */
	public ArrayList<Long> getBet() {
		ArrayList<Long> bets = new ArrayList<Long>();
		for (int i = 0; i < listBetVip.size(); i++) {
			bets.add(listBetVip.get(i).maxMoney);
		}
		// The sort runs on the copy, so listBetVip keeps the order it was filled in.
		Collections.sort(bets);
		return bets;
	}
}
