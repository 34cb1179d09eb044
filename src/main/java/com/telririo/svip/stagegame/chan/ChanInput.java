/*
 * Click handler for one card in a hand, active only when the card's owner is the local user. It
 * clears the choice flag on every card in the array, then toggles the clicked card, so at most one
 * card stays chosen.
 */
package com.telririo.svip.stagegame.chan;

import com.telririo.svip.base.ABSUser;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

public class ChanInput extends ClickListener {
    private ArrayCardChan arrayCardChan;
    private CardChan cardChan;
    private boolean isChoose;
    private ABSUser absUser;

    public ChanInput(ArrayCardChan array, CardChan card, ABSUser abs_user) {
        arrayCardChan = array;
        cardChan = card;
        absUser = abs_user;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (absUser.getName().equals(BaseInfo.gI().mainInfo.nick)) {
            super.clicked(event, x, y);
            // Read before the loop clears it. Without it, clicking an already chosen card would
            // choose it again instead of releasing it.
            isChoose = cardChan.isChoose;
            for (int i = 0; i < arrayCardChan.getSizeArrCard(); i++) {
                arrayCardChan.getCardByPos(i).isChoose = false;
            }

            cardChan.setChoose(!isChoose);
        }
    }
}
