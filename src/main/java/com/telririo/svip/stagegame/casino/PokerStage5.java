/*
 * Drives a nine-seat poker table screen from server messages: each handler reads fields from the
 * message in a fixed order and updates the seats' hands, the five-slot card row on the table, the
 * pot chips and the action buttons. The local player always sits in players[0], so own cards,
 * hand-type labels and button choices are read only from that seat. resetAllCardPlayer resets hand
 * layout and is called before dealing, on restore and on reset. The counter luot is zeroed at
 * table start and counts table-card deals, which decides whether a second pot chip image appears.
 */
package com.telririo.svip.stagegame.casino;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.ArrayCard;
import com.telririo.svip.actor.Card;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.network.Message;
import com.telririo.svip.object.InfoWinTo;
import com.telririo.svip.object.MoneyInPot;
import com.telririo.svip.player.PokerPlayer5;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.CasinoToStage;
import com.telririo.svip.stagegame.poker.PokerSuggest;
import com.telririo.svip.utils.PokerCard;

import java.io.IOException;
import java.util.Vector;

public class PokerStage5 extends CasinoToStage {
	/**
	 * Created hidden in the constructor; its text is only set by the help button's click handler.
	 */
	public PokerSuggest pokerSuggest;

	public PokerStage5(MainScreen m) {
		super(m);
		btn_help.setPosition(network.getX() - 70, btnExit.getY() - 8);
		chip_tong.setY(chip_tong.getY() + 70);
		table.setY(table.getY() + 10);
		groupTimerClockCa.setY(groupTimerClockCa.getY() + 30);

		pokerSuggest = new PokerSuggest(this);
		pokerSuggest.hideSuggest();
		addActor(pokerSuggest);
		// 480 is half of the 960 width that addButton uses as the right edge, so the panel is
		// centred horizontally.
		pokerSuggest.setPosition(480 - pokerSuggest.getWidth() / 2, 220);


	}

	@Override
	public void addButton() {
		super.addButton();
		// Clicking fills the table with sample values: table cards 11–15, pot 1000, and on every
		// seat two cards of id 52, a name, money 100000 and chip 1000.
		new MyButton("helpcasino") {

			@Override
			public void precessClicked() {

				pokerSuggest.setTextSuggest("Bỏ hoặc Tố");

				btn_bo.setVisible(true);
				btn_theo.setVisible(true);
				btn_to.setVisible(true);
				btn_xem.setVisible(true);
				btn_to.setDisabled(false);
				cardTable.setArrCard(new int[]{11, 12, 13, 14, 15});
				chip_tong.setMoneyChip(1000);
				players[0].sp_typeCard.setVisible(true);
				for (int i = 0; i < nUsers; i++) {
					players[i].sp_typeCard.setVisible(true);
					players[i].setEnablePlayer(true);
					players[i].setCardHand(new int[]{52, 52}, true, false, false);
					players[i].lbl_Name.setText("player01");
					players[i].lbl_money.setText("100000");
					players[i].setMoneyChip(1000);
				}
			}
		};
		// Places theo at the bottom-left corner, bo 5 px to its right, to against the right edge
		// at 960, and xem 5 px left of to.
		btn_theo.setPosition(0, 0);
		btn_bo.setPosition(btn_theo.getX() + btn_theo.getWidth() + 5, btn_theo.getY());
		btn_to.setPosition(960 - btn_to.getWidth(), btn_theo.getY());
		btn_xem.setPosition(btn_to.getX() - btn_xem.getWidth() - 5, btn_theo.getY());

	}




	@Override
	protected void initPlayer() {
		super.initPlayer();
		// nUsers is fixed at 9 before the arrays below are sized, and the pot handler in
		// InfoCardPlayerInTbl indexes moneyInPot by pot number, so a message with more than 9 pots
		// overruns it.
		nUsers = 9;
		BaseInfo.gI().numberPlayer = nUsers;
		moneyInPot = new MoneyInPot[nUsers];
		initPosRaiseGame();
		players = new PokerPlayer5[nUsers];
		for (int i = 0; i < nUsers; i++) {
			players[i] = new PokerPlayer5(i, this);
			// Seat 0 keeps full-size cards; every other seat is drawn at 0.8.
			if (i != 0) {
				players[i].cardHand.setScale(0.8f);
			}
			addActor(players[i]);
		}

	}

	@Override
	protected void initCardTable() {
		super.initCardTable();
		cardTable = new ArrayCard(0, 280, false, 5, false, false, screen.game);
		// Offsets the row by half a card width plus 5 from the x = 480 centre.
		cardTable.setPosition(480 - Card._W() / 2f + 5, 270);
		addActor(cardTable);
	}

	@Override
	public void startTableOk(int[] arr, Message m, String[] arrPlayName) {
		super.startTableOk(arr, m, arrPlayName);
		// Highlights are cleared before the cards are removed, so cards from the last hand don't
		// stay chosen.
		for (int i = 0; i < cardTable.getSize(); i++) {
			cardTable.getCardbyPos(i).setChoose(false);
		}
		resetAllCardPlayer();
		cardTable.setAllMo(false);
		cardTable.removeAllCard();

		// Starts at 1 because seat 0 gets its real cards from arr just below; playing opponents
		// get two cards of id 52.
		for (int i = 1; i < players.length; i++) {
			if (players[i].isPlaying()) {
				players[i].setCardHand(new int[]{52, 52}, true, false, false);
			}
		}
		players[0].setCardHand(arr, true, false, true);
		// Restarts the deal counter that onAddCardTbl uses to pick which chip images to show.
		luot = 0;
	}

	@Override
	public void setTurn(String playername, Message m) {
		super.setTurn(playername, m);
		try {
			if (!isStart) {
				return;
			}
			// The bet long is read only after the isStart check, so before a game starts it stays
			// unread.
			long lastBet = m.reader().readLong();
			if (playername.toLowerCase().equals(BaseInfo.gI().mainInfo.nick.toLowerCase())) {
				// When the local player owes nothing to follow, accept-follow is sent at once and
				// no buttons are shown; otherwise baseSetturn gets the last bet.
				if (players[0].getFolowMoney() == 0) {
					SendData.onAccepFollow();
					return;
				} else {
					baseSetturn(lastBet);

				}
			} else {
				// On another player's turn the buttons are shown but disabled; which ones depend
				// on whether seat 0 is in the hand.
				if (players[0].isPlaying()) {
					showAllButton(true, true, true);
				} else {
					showAllButton(true, false, false);
				}
				enableAllButton(false);
				setMoneyCuoc(lastBet);

			}
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void InfoCardPlayerInTbl(Message m, String playernameTurn, int timeOut, byte maxBet) {
		super.InfoCardPlayerInTbl(m, playernameTurn, timeOut, maxBet);
		try {
			resetAllCardPlayer();
			// maxBet is used as the number of seat records; each is a name, a status byte and a
			// chip long, and status 0 flips that seat's hand with setAllMo(true).
			String[] arrPlay = new String[maxBet];
			for (int i = 0; i < maxBet; i++) {
				arrPlay[i] = m.reader().readUTF();
				byte tt = m.reader().readByte(); //trang thai check
				long moneyChip = m.reader().readLong();
				players[getPlayer(arrPlay[i])].setMoneyChip(moneyChip);
				players[getPlayer(arrPlay[i])].setPlaying(true);
				players[getPlayer(arrPlay[i])].cardHand.setArrCard(new int[]{52, 52}, false, false, false);
				if (tt == 0) {

					players[getPlayer(arrPlay[i])].cardHand.setAllMo(true);
				}
			}
			// Here the table-card count is an int, while onInfome reads the same kind of count as
			// a byte.
			int length = m.reader().readInt();
			int[] arrCard = new int[length];// chua pai ne
			for (int i = 0; i < arrCard.length; i++) {
				int cardID = m.reader().readByte();
				arrCard[i] = cardID;
			}
			cardTable.setArrCard(arrCard, false, false, false);
			byte maxPot = m.reader().readByte(); //so pot
			for (int i = 0; i < maxPot; i++) {
				long moneyPot = m.reader().readLong();
				byte nUserInPot = m.reader().readByte();
				for (int k = 0; k < nUserInPot; k++) {
					String name = m.reader().readUTF();

					// Each pot's money is split evenly over its listed names with integer
					// division, e.g. 1000 over 3 names gives 333 each, and the line after still
					// sets the pot total to 1000.
					moneyInPot[i].addChip2(moneyPot / nUserInPot, name, false);
				}
				moneyInPot[i].setmMoneyInPotNonModifier(moneyPot);
			}

			// Uses the (String, int) overload, which takes a timeout rather than a message.
			setTurn(playernameTurn, timeOut);
		} catch (Exception e) {

		}

	}

	@Override
	public void onStartForView(String[] arr, Message m) {
		super.onStartForView(arr, m);
		for (int i = 0; i < cardTable.getSize(); i++) {
			cardTable.getCardbyPos(i).setChoose(false);
		}
		resetAllCardPlayer();
		cardTable.setAllMo(false);
		cardTable.removeAllCard();
		// Unlike startTableOk this includes seat 0, because a viewer has no own cards to show.
		for (int i = 0; i < players.length; i++) {
			if (players[i].isPlaying()) {
				players[i].setCardHand(new int[]{52, 52}, true, false, false);
			}
		}

	}

	@Override
	public void onInfo(Message m) {
		try {
			String meWin = m.reader().readUTF();
			String player2win = m.reader().readUTF();
			long moneyWin = m.reader().readLong();
			if (players[0].isPlaying()) {
				players[0].setLoaiBai(PokerCard.getTypeOfCardsPoker(PokerCard.add2ArrayCard(players[0].cardHand.getArrCardAll(), cardTable.getArrCardAll())));
			}
			// The second name gets two thirds and the first one third, with integer division:
			// moneyWin 1000 gives 666 and 333. If both names are the same seat, the later call
			// leaves 333.
			players[getPlayer(player2win)].setMoneyChip(2 * moneyWin / 3);
			players[getPlayer(meWin)].setMoneyChip(moneyWin / 3);
			// The pot total is rebuilt from the chips of playing seats only.
			tongMoney = 0;
			for (int i = 0; i < nUsers; i++) {
				if (players[i].isPlaying()) {
					tongMoney += players[i].getMoneyChip();
				}
			}
			chip_tong.setMoneyChip(tongMoney);
			chip_tong.setVisible(true);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onAddCardTbl(Message m) {
		super.onAddCardTbl(m);
		try {
			luot++;
			int length = m.reader().readInt();
			int[] arrCard = new int[length];// chua pai ne
			for (int i = 0; i < arrCard.length; i++) {
				arrCard[i] = m.reader().readByte();
			}
			// A deal of 3 or more table cards moves the bet chips to the pot first.
			if (length >= 3) {
				flyMoney();
			}
			BaseInfo.gI().startchiabaiAudio();
			// Each message carries the whole table row. Three cards replace the row and every card
			// is revealed; otherwise only cards past the current size are added, e.g. row size 3
			// and 4 cards sent adds just arrCard[3].
			if (length == 3) {
				cardTable.setArrCard(arrCard, false, false, false);
				for (int i = 0; i < cardTable.getSize(); i++) {
					onMoCard(cardTable.getCardbyPos(i),
							cardTable.getCardbyPos(i).getId());
				}
			} else {
				for (int i = cardTable.getSize(); i < arrCard.length; i++) {
					cardTable.addCard(arrCard[i]);
					onMoCard(cardTable.getCardbyPos(i),
							cardTable.getCardbyPos(i).getId());
				}
			}
			if (players[0].isPlaying()) {

				// The local hand type is recomputed from seat 0's cards plus the updated table
				// cards.
				players[0].setLoaiBai(PokerCard.getTypeOfCardsPoker(PokerCard.add2ArrayCard(players[0].cardHand.getArrCardAll(), cardTable.getArrCardAll())));
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		// One second later the first chip image is shown, and the second only on even deal counts;
		// act returns true so this runs once.
		addAction(Actions.sequence(Actions.delay(1), new Action() {

			@Override
			public boolean act(float fDelta) {
				chip_tong.image_chip1.setVisible(true);
				if (luot % 2 == 0) {
					chip_tong.image_chip2.setVisible(true);
				}
				return true;
			}
		}));

	}

	@Override
	public void onInfome(Message m) {
		try {
			resetAllCardPlayer();
			// Restores the local player's state: own cards and table cards each prefixed by a byte
			// count, a check flag, the turn name and time, the follow amount and own money.
			isStart = true;
			players[0].setPlaying(true);
			byte length = m.reader().readByte();
			int[] arrCard = new int[length];// chua pai ne
			for (int i = 0; i < arrCard.length; i++) {
				arrCard[i] = m.reader().readByte();
			}
			players[0].cardHand.setArrCard(arrCard);
			byte lengthTb = m.reader().readByte();
			int[] arrCardTb = new int[lengthTb];// chua pai ne
			for (int i = 0; i < arrCardTb.length; i++) {
				arrCardTb[i] = m.reader().readByte();
			}
			cardTable.setArrCard(arrCardTb, false, false, false);
			boolean check = m.reader().readBoolean();
			if (check)
				players[0].cardHand.setAllMo(true);
			String pl = m.reader().readUTF();
			int turn = m.reader().readInt();
			long folowChip = m.reader().readLong();
			long money = m.reader().readLong();
			// This long is read only to keep the reader aligned with the message layout.
			m.reader().readLong();
			players[0].setMoneyChip(money);
			setTurn(pl, turn);
			if (pl.toLowerCase().equals(BaseInfo.gI().mainInfo.nick.toLowerCase())) {
				baseSetturn(folowChip);

			} else {
				if (players[0].isPlaying()) {
					showAllButton(true, true, true);
				} else {
					showAllButton(true, false, false);
				}
				setMoneyCuoc(folowChip);
			}
		} catch (Exception e) {
		}

	}

	private void resetAllCardPlayer() {
		for (int i = 0; i < nUsers; i++) {
			// Every seat gets type 200, then the call below overrides non-zero seats to 160.
			players[i].cardHand.setTypeCard(0, 200, false);
			if (players[i].pos != 0) {
				players[i].cardHand.setTypeCard(0, 160, false);
			}
			// Hand offsets by seat: seat 0 at (110, -40), seats 1–4 at (-140, -25), seats 5–8 at
			// (90, -25).
			switch (players[i].pos) {
				case 0:
					players[i].cardHand.setPosition(110, -40);
					break;
				case 1:
					players[i].cardHand.setPosition(-140, -25);
					break;
				case 2:
					players[i].cardHand.setPosition(-140, -25);

					break;
				case 3:
					players[i].cardHand.setPosition(-140, -25);

					break;
				case 4:
					players[i].cardHand.setPosition(-140, -25);

					break;
				case 5:
					players[i].cardHand.setPosition(90, -25);

					break;
				case 6:
					players[i].cardHand.setPosition(90, -25);

					break;
				case 7:
					players[i].cardHand.setPosition(90, -25);

					break;
				case 8:
					players[i].cardHand.setPosition(90, -25);

					break;

			}
		}
	}

	@Override
	protected void infoWinPlayer(InfoWinTo infoWinPlayer, Vector<InfoWinTo> vInfoWin) {
		super.infoWinPlayer(infoWinPlayer, vInfoWin);
		int plWin = getPlayer(infoWinPlayer.name);
		for (int i = 0; i < vInfoWin.size(); i++) {
			byte typecard = vInfoWin.get(i).typeCard;
			// Type values outside 0–8 are skipped because typeCard picks a row of typecardRegions.
			if (typecard < 0 || typecard > 8) {
				continue;
			}

			int idx = getPlayer(vInfoWin.get(i).name);
			// Clearing actions first stops any pulse left from an earlier result before a new one
			// starts.
			players[idx].sp_typeCard.clearActions();
			players[idx].sp_typeCard.setVisible(true);
			TextureRegionDrawable itemBg = new TextureRegionDrawable(ResourceManager.shared().typecardRegions[typecard][0]);
			players[idx].sp_typeCard.setDrawable(itemBg);
			players[idx].sp_typeCard.setSize(itemBg.getRegion().getRegionWidth(), itemBg.getRegion().getRegionHeight());
			players[idx].sp_typeCard.setOrigin(Align.center);
			// getX(1) and getY(1) use Align.center, so the label starts at the hand's centre.
			players[idx].sp_typeCard.setPosition(players[idx].cardHand.getX(1), players[idx].cardHand.getY(1));
			float posX = -players[idx].sp_typeCard.getWidth() / 2;
			float posY = -25;
			// Slides to (-width/2, -25) over one second, then pulses between scale 0.8 and 1 every
			// half second until cleared.
			players[idx].sp_typeCard.addAction(Actions.sequence(Actions.moveTo(posX, posY, 1), Actions.forever(Actions.forever(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.5f), Actions.scaleTo(1f, 1f, 0.5f))))));
		}
		players[plWin].cardHand.setAllMo(true);

		// Only the last five entries of arrCard are scanned: with 7 cards, i runs 2 to 6. With 5
		// or fewer the winner's hand is reset and nothing is highlighted.
		int size = infoWinPlayer.arrCard.length - 5;
		if (size <= 0) {
			players[plWin].cardHand.setAllMo(false);
			return;
		}
		cardTable.setAllMo(true);
		// The table cards are re-added before matching cards are picked out by id.
		cardTable.reAddAllCard();
		for (int i = size; i < infoWinPlayer.arrCard.length; i++) {
			if (CheckInArr(infoWinPlayer.arrCard[i], cardTable.getArrCardAll())) {
				cardTable.getCardbyID(infoWinPlayer.arrCard[i]).setMo(false);
				cardTable.getCardbyID(infoWinPlayer.arrCard[i]).setChoose(true);
			}
		}
		for (int i = size; i < infoWinPlayer.arrCard.length; i++) {
			if (CheckInArr(infoWinPlayer.arrCard[i], players[plWin].cardHand.getArrCardAll())) {
				players[plWin].cardHand.getCardbyID(infoWinPlayer.arrCard[i]).setMo(false);
				players[plWin].cardHand.getCardbyID(infoWinPlayer.arrCard[i]).setChoose(true);
			}
		}
	}

	@Override
	public void resetData() {
		super.resetData();
		// Same order as a new table: clear chosen flags, unset Mo, remove the table cards, then
		// reset hand layout.
		for (int i = 0; i < cardTable.getSize(); i++) {
			cardTable.getCardbyPos(i).setChoose(false);
		}

		cardTable.setAllMo(false);
		cardTable.removeAllCard();
		resetAllCardPlayer();
	}

	@Override
	public void openStage() {
		super.openStage();
		// Fades the stage to full opacity over 0.2 s.
		this.addAction(Actions.alpha(1, 0.2f));
	}
}
