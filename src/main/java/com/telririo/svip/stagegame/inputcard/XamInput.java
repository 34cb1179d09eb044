/*
 * Handles clicks on a card in a hand of the Xam game, and only for the hand whose player name
 * equals the local nick. Before the clicked card's selection is toggled, an existing selection is
 * cleared if the new card does not follow on from it. After the toggle, the selection is widened
 * or trimmed. With no table cards, a second chosen card pulls in suggested cards from
 * SamChooseCard.getArrIndexCardNhac, and deselecting a card also deselects every card after it.
 * With table cards and nothing chosen before, the first chosen card brings in suggestions matched
 * against the table.
 */
package com.telririo.svip.stagegame.inputcard;

import com.telririo.svip.actor.ArrayCard;
import com.telririo.svip.actor.Card;
import com.telririo.svip.base.ABSUser;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.telririo.svip.stagegame.casino.XamStage;
import com.telririo.svip.utils.RTL;
import com.telririo.svip.utils.SamChooseCard;

public class XamInput extends ClickListener {
    private ArrayCard arrayCard;
    ABSUser player;
    private Card card;
    private XamStage xamStage;

    public XamInput(ABSUser player, XamStage xamStage, ArrayCard arrayCard, Card card) {
        super();
        this.arrayCard = arrayCard;
        this.card = card;
        this.xamStage = xamStage;
        this.player = player;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Clicks on other players' hands are ignored completely, and super.clicked is not even
        // reached.
        if (player.getName().equals(BaseInfo.gI().mainInfo.nick)) {

            super.clicked(event, x, y);
            if (arrayCard == null) return;
            // checkSize is the number of cards selected before this click. It is read before the
            // toggle, and a null array counts as zero.
            int checkSize = arrayCard.getArrCardChoose() != null ? arrayCard
                    .getArrCardChoose().length : 0;
            // This branch runs only when an unselected card is added to a selection that already
            // exists.
            if (checkSize != 0 && !card.isChoose) {
                // The check assumes getArrCardChooseXam holds at least checkSize entries, because
                // its last used index is checkSize - 1.
                int value = SamChooseCard.getValue(card.getId()) - 1;
                int[] arrCard = arrayCard.getArrCardChooseXam();
                int valueLastCard = SamChooseCard
                        .getValue(arrCard[checkSize - 1]) - 1;
                // The selection is kept if the new value equals the last card's value or is one
                // above it, or if RTL info index 1 is one below the last card's. Example: last
                // value 5 keeps new values 5 and 6.
                if (value == valueLastCard || value == valueLastCard + 1 ||
                        RTL.getCardInfo(card.getId())[1] == RTL.getCardInfo(arrCard[checkSize - 1])[1] - 1) {

                } else {
                    // The second chance compares against RTL info index 1 of the first selected
                    // card, within one either way. Example: value_1 = 7 keeps values 6, 7 and 8.
                    int value_1 = RTL.getCardInfo(arrCard[0])[1];
                    System.out.println(value_1);
                    if (value == value_1 || value == value_1 + 1 || value == value_1 - 1) {

                    } else {
                        // the new card does not continue the current selection: clear it
                        for (int i = 0; i < arrayCard.getSize(); i++)
                            arrayCard.getCardbyPos(i).setChoose(false);
                    }

                }
            }
            // The toggle comes after the clearing, so the clicked card ends up selected even when
            // the other cards were just cleared.
            card.setChoose(!card.isChoose);

            if (xamStage == null || xamStage.tableArrCard == null) {
                if (arrayCard.getArrCardChoose() == null) return;
                // When exactly two cards are chosen and this click added one, the suggested
                // positions are selected. Null cards at those positions are skipped.
                if (arrayCard.getArrCardChoose().length == 2 && card.isChoose) {
                    int[] indexCard = SamChooseCard.getArrIndexCardNhac(arrayCard.getArrCardChoose(), arrayCard.getArrCardAll());
                    if (indexCard != null)
                        for (int i = 0; i < indexCard.length; i++) {
                            Card tempCard = arrayCard.getCardbyPos(indexCard[i]);
                            if (tempCard != null)
                                tempCard.setChoose(true);
                        }
                } else if (arrayCard.getArrCardChoose().length >= 2 && !card.isChoose) {
                    // This finds the clicked card's position in the full hand, where the last
                    // match wins. It then deselects that card and every card after it, and stops
                    // if the card is not found.
                    int pos = -1;
                    for (int i = 0; i < arrayCard.getArrCardAll().length; i++) {
                        if (arrayCard.getArrCardAll()[i] == card.getId()) {
                            pos = i;
                        }
                    }
                    if (pos == -1) return;
                    for (int i = pos; i < arrayCard.getArrCardAll().length; i++) {
                        Card tempCard = arrayCard.getCardbyPos(i);
                        tempCard.setChoose(false);
                    }
                }
            } else {
                // With table cards present, suggestions happen only when nothing was selected
                // before this click and exactly one card is selected now.
                if (xamStage.tableArrCard.length > 0 && checkSize == 0) {
                    if (arrayCard.getArrCardChoose() == null) return;
                    if (arrayCard.getArrCardChoose().length == 1) {

                        int pos = -1;
                        for (int i = 0; i < arrayCard.getArrCardAll().length; i++) {
                            if (arrayCard.getArrCardAll()[i] == card.getId()) {
                                pos = i;
                            }
                        }
                        if (pos == -1) return;
                        // The clicked card's position and the table cards let the helper choose
                        // which hand positions to select.
                        int[] indexCard = SamChooseCard.getArrIndexCardNhac(pos, arrayCard.getArrCardAll(), xamStage.tableArrCard);
                        if (indexCard != null)
                            for (int i = 0; i < indexCard.length; i++) {
                                Card tempCard = arrayCard.getCardbyPos(indexCard[i]);
                                if (tempCard != null)
                                    tempCard.setChoose(true);
                            }

                    }

                }
            }
        }
    }
}
