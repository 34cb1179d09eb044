/*
 * Shows the outcome of a round from a network message. onShowBaiU reads two nicks, a card id and a
 * card list, in that order. The list is built into an enlarged centred row, and onShow makes the
 * card with that id blink in the discard row of the player matching the second nick.
 */
package com.telririo.svip.stagegame.chan;

import com.telririo.svip.base.ABSUser;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.telririo.svip.network.Message;

import java.io.IOException;
import java.util.ArrayList;

public class ChanFinished extends Group {
    private ArrayCardChan listCardU = new ArrayCardChan();
    private String nickU;
    private String nickBiU;
    private int idCardU;
    private int sizeCardPlayerU;
    private int[] listIdCard;

    public ChanFinished() {
        listCardU.setScale(1.2f);
        addActor(listCardU);
    }

    public void onShowBaiU(Message msg, ABSUser[] listPlayer) {
        reset();
        try {
            nickU = msg.reader().readUTF();
            nickBiU = msg.reader().readUTF();
            idCardU = msg.reader().readByte();
            sizeCardPlayerU = msg.reader().readInt();
            // A negative count aborts the read through the catch below. onShow still runs on the
            // state left by reset.
            if (sizeCardPlayerU < 0) {
                throw new IOException("Invalid card count: " + sizeCardPlayerU);
            }
            ArrayList<Integer> readIds = new ArrayList<Integer>();
            // The flag is raised while the ids are read and the row is built with setArrCard, and
            // lowered afterwards.
            ChanConfig.isEffectChiaBai = true;
            for (int i = 0; i < sizeCardPlayerU; i++) {
                readIds.add((int) msg.reader().readByte());
            }
            listIdCard = new int[readIds.size()];
            for (int i = 0; i < listIdCard.length; i++) {
                listIdCard[i] = readIds.get(i);
            }

            listCardU.setArrCard(listIdCard);
            ChanConfig.isEffectChiaBai = false;
        } catch (IOException e) {
            e.printStackTrace();
        }

        onShow(listPlayer);
    }

    private void onShow(ABSUser[] listPlayer) {
        // Searches every seat, so any player whose name matches the second nick gets the blink if
        // the card is in that player's row.
        for (int i = 0; i < listPlayer.length; i++) {
            if (listPlayer[i].getName().equals(nickBiU)) {
                if (listPlayer[i].chanDanhBai.arrayCardDanh.getCardbyID(idCardU) != null)
                    listPlayer[i].chanDanhBai.arrayCardDanh.getCardbyID(idCardU).addActionNhapNhay();
            }

            if (listPlayer[0].getName().equals(nickU)) {

            }
        }
        listCardU.sortingCardByID();
        // Centred on (480, 270) and then moved up 50, using the row's width and height after
        // sorting.
        listCardU.setPosition(480 - listCardU.getWidth()/2, 270 - listCardU.getHeight()/2 + 50);
    }

    public void reset() {
        listCardU.removeAllCard();
        listIdCard = null;
        sizeCardPlayerU = 0;
        idCardU = 0;
    }
}
