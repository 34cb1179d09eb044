/*
 * Bet-amount row that reuses the poker-mini bet component, then places each button after the first
 * 5 units right of the previous one.
 */
package com.telririo.svip.stagegame.baucuatomca.component;

import com.badlogic.gdx.utils.Align;
import com.telririo.svip.stagegame.pokermini.PokerMiniBet;

public class BauCuaBet extends PokerMiniBet {

	public BauCuaBet(int number_component) {
		super(number_component);

		for (int i = 1; i < number_component; i++) {
			listButton.get(i).setX(listButton.get(i-1).getX(Align.right)+5);
		}
	}
	
	@Override
	public void setMoneyBetOdds(int[] MoneyBetOdds) {
		super.setMoneyBetOdds(MoneyBetOdds);
	}

}
