/*
 * Handles a click on a card in a Xi To hand by the local player. It acts only while the stage's
 * isChooseCard flag is set: it clears the flag, calls setMo(false) on the card, and reports byte 0
 * or 1 through SendData.onFlipCard, depending on whether the card sits at position 0 or 1.
 */
package com.telririo.svip.stagegame.inputcard;

import com.telririo.svip.actor.ArrayCard;
import com.telririo.svip.actor.Card;
import com.telririo.svip.base.ABSUser;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.telririo.svip.stagegame.casino.XiToStage;

public class XitoInput extends ClickListener {
    private ArrayCard arrayCard;
    ABSUser player;
    private Card card;
    private XiToStage xitoStage;

    public XitoInput(ABSUser player, XiToStage xitoStage, ArrayCard arrayCard, Card card) {
        super();
        this.arrayCard = arrayCard;
        this.card = card;
        this.xitoStage = xitoStage;
        this.player = player;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (player.getName().equals(BaseInfo.gI().mainInfo.nick)) {

            super.clicked(event, x, y);
            // The flag is reset before anything is sent, so one prompt yields at most one report.
            // A card at neither position still uses up the flag without sending anything.
            if (xitoStage.isChooseCard) {
                xitoStage.isChooseCard = false;
                card.setMo(false);
                if (arrayCard.getCardbyPos(0).getId() == card.getId())
                    SendData.onFlipCard((byte) 0);
                else if (arrayCard.getCardbyPos(1).getId() == card.getId())
                    SendData.onFlipCard((byte) 1);
            }
        }
    }
}
