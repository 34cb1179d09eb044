/*
 * Shows one player's row of played and drawn cards, and animates one reusable effect card into
 * that row. addToarrayCardDanhByID adds a played card and addCardBoc adds a drawn card. Each
 * re-sorts the row for the player's seat, sets the last card's visibility and can call
 * effectBaiDanh. effectBaiDanh flies cardEffect from a seat-dependent offset onto that last card,
 * then swaps their visibility and attaches a pooled timer. danhBai and handlingCard work on the
 * player's hand through the static ArrayCardChan.cardChoosedIndex, which every instance shares.
 */
package com.telririo.svip.stagegame.chan;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.telririo.svip.base.ABSUser;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.RotateToAction;

import java.util.ArrayList;

public class ChanDanhBai extends Group {
    private ABSUser player;
    public ArrayCardChan arrayCardDanh = new ArrayCardChan();
    private int pos;
    /**
     * A single instance, a child of arrayCardDanh, is reused for every animation. Its name lets
     * setPosCardEffect find it again with findActor.
     */
    private CardChan cardEffect;
    /**
     * Overwritten on every call to checkPlayerArrayCard, so it only holds the result of the latest
     * check.
     */
    private boolean checkArrayCard;

    private int countBaiBoc;

    public ChanDanhBai(ABSUser abs_user) {
        player = abs_user;
        pos = player.pos;
        addActor(arrayCardDanh);
        setTouchable(Touchable.childrenOnly);
        cardEffect = new CardChan();
        cardEffect.setName("cardEffect");
        arrayCardDanh.addActor(cardEffect);
        cardEffect.setVisible(false);

        // Sized ten card widths by one card height. ChanPlayer uses this width to right-align the
        // row at seats 1 and 2.
        setSize(cardEffect.getWidth() * 10, cardEffect.getHeight());
        initPos();
    }

    /**
     * Seats 0 to 2 shift the row 7 card widths right and seat 3 shifts it 2. Any other seat leaves
     * the row at x 0.
     */
    private void initPos() {
        switch (pos) {
            case 0:
            case 1:
            case 2:
                arrayCardDanh.setX(cardEffect.getWidth() * 7);
                break;
            case 3:
                arrayCardDanh.setX(cardEffect.getWidth() * 2);
                break;
        }
    }

    /**
     * Calls getCardChooser on the hand, then sends the id of the hand card at the shared selected
     * index through SendData.onFireCard. Any failure propagates to the caller.
     */
    public void danhBai() throws Exception {
        player.cardChan.getCardChooser();
        SendData.onFireCard(player.cardChan.getCardByPos(ArrayCardChan.cardChoosedIndex).getId());
    }

    /**
     * Maps idx to a hand position with getCardPosition and stores it as the shared selection. Only
     * for the local user, with a non-empty hand and an in-range index, it removes that card. It
     * re-sorts the hand only if cards remain. Example: a hand of 5 with idx mapping to 2 drops to
     * 4 cards, then sorts.
     */
    public void handlingCard(int idx) {
        if (ArrayCardChan.cardChoosedIndex != player.cardChan.getCardPosition(idx)) {
            ArrayCardChan.cardChoosedIndex = player.cardChan.getCardPosition(idx);
        }

        if (checkPlayerArrayCard(1)) {
            player.cardChan.removeCard(ArrayCardChan.cardChoosedIndex);
            if (checkPlayerArrayCard(0))
                player.cardChan.sortingCardbyRotation(false);
        }
    }

    /**
     * Must run after a card has been added, because it targets the card at the last position. On
     * an empty row that lookup would use index -1. The rotation takes 0.3 s and the move takes
     * 0.25 s in parallel, so the run step starts once the longer one ends.
     */
    public void effectBaiDanh(int id, boolean baiDanh) {
        cardEffect.setId(id);
        cardEffect.setVisible(true);
        setPosCardEffect(baiDanh);
        RotateToAction action = Actions.rotateTo(0, 0.3f);
        final CardChan card = arrayCardDanh.getCardByPos(arrayCardDanh.getSizeArrCard()-1);
        cardEffect.addAction(Actions.sequence(Actions.parallel(action,
                Actions.moveTo(card.getX(), card.getY(),
                        0.25f, Interpolation.pow2Out)),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        cardEffect.setVisible(false);
                        // The effect card is hidden and the card it stands for shown in the same
                        // step, so the card does not appear twice.
                        card.setVisible(true);
                        addTimer(card);
                    }
                })));
    }

    /**
     * Scans the shared CardChanTimer pool and attaches the first timer whose start is false.
     * Setting isTimer stops later iterations, and later calls, from attaching a second timer to
     * the same card. If every timer is started, none is attached. The timer is centred on the card
     * and half overhangs its top edge: a 60-wide card with a 20-wide timer gives x 20.
     */
    private void addTimer(CardChan card) {
        for (int i = 0; i < CardChanTimer.getInstance().arrayTimer.size(); i++) {
            if (!card.isTimer && !CardChanTimer.getInstance().arrayTimer.get(i).start) {
                card.addActor(CardChanTimer.getInstance().arrayTimer.get(i));
                CardChanTimer.getInstance().arrayTimer.get(i).setTimerProgress();
                CardChanTimer.getInstance().arrayTimer.get(i).setPosition(card.getWidth() / 2 - CardChanTimer.getInstance().arrayTimer.get(i).getWidth()/2,
                        card.getHeight() - CardChanTimer.getInstance().arrayTimer.get(i).getHeight() / 2);
                card.isTimer = true;
            }
        }
    }

    /**
     * toFront makes the effect card draw above the row. Offsets are relative to arrayCardDanh, so
     * they combine with initPos. For a played card at seat 0, x -7 widths plus the row's +7 puts
     * it at the group's left edge. Played cards use the first switch and drawn cards use the
     * second.
     */
    private void setPosCardEffect(boolean baiDanh) {
        arrayCardDanh.findActor("cardEffect").toFront();
        if (baiDanh) {
            switch (pos) {
                case 0:
                    cardEffect.setPosition(-cardEffect.getWidth() * 7, 0);
                    break;
                case 1:
                    cardEffect.setPosition(cardEffect.getWidth() * 2, 0);
                    break;
                case 2:
                    cardEffect.setPosition(cardEffect.getWidth() * 2, 0);
                    break;
                case 3:
                    cardEffect.setPosition(-cardEffect.getWidth() * 2, 0);
                    break;
            }
        } else {
            switch (pos) {
                case 0:
                    cardEffect.setPosition(-cardEffect.getWidth() * 8, cardEffect.getHeight() * 2);
                    break;
                case 1:
                    cardEffect.setPosition(-cardEffect.getWidth() * 12, cardEffect.getHeight()/2);
                    break;
                case 2:
                    cardEffect.setPosition(cardEffect.getWidth() * 2, -cardEffect.getHeight());
                    break;
                case 3:
                    cardEffect.setPosition(cardEffect.getWidth() * 12, cardEffect.getHeight()/2);
                    break;
            }
        }
    }

    /**
     * Differs from addCardBoc only in the constructor flag it passes and in using the played-card
     * start offsets for the animation.
     */
    public void addToarrayCardDanhByID(int idCard, boolean baiDanh, boolean visible) {
        CardChan cardChan = new CardChan(false);
        cardChan.setId(idCard);
        arrayCardDanh.addCard(cardChan);
        arrayCardDanh.sortingCardByRow(player.pos, true);
        arrayCardDanh.getCardByPos(arrayCardDanh.getSizeArrCard()-1).setVisible(visible);

        if (baiDanh) effectBaiDanh(idCard, true);
    }

    public void addCardBoc(int idCard, boolean visible, boolean bocBai) {
        CardChan cardChan = new CardChan(true);
        cardChan.setId(idCard);
        arrayCardDanh.addCard(cardChan);
        arrayCardDanh.sortingCardByRow(player.pos, true);
        arrayCardDanh.getCardByPos(arrayCardDanh.getSizeArrCard()-1).setVisible(visible);

        if (bocBai) effectBaiDanh(idCard, false);
    }

    /**
     * Type 0 checks for a non-empty hand. Type 1 also requires the shared index to be inside the
     * hand. Both require this player's name to equal the local nick, and any other type returns
     * false.
     */
    public boolean checkPlayerArrayCard(int type) {
        checkArrayCard = false;
        switch (type) {
            case 0:
                if (player.cardChan.getSizeArrCard() > 0 && player.name.equals(BaseInfo.gI().mainInfo.nick)) checkArrayCard = true;
                break;
            case 1:
                if (player.cardChan.getSizeArrCard() > 0 && ArrayCardChan.cardChoosedIndex < player.cardChan.getSizeArrCard()
                        && ArrayCardChan.cardChoosedIndex >= 0 && player.name.equals(BaseInfo.gI().mainInfo.nick))
                    checkArrayCard = true;
                break;
        }
        return checkArrayCard;
    }

    public void removeCardById(int id) {
        arrayCardDanh.removeCardById(id);
    }

    public void reset() {
        arrayCardDanh.removeAllCard();
    }

    /**
     * Rebuilds the row without animation, in idCardAnBai order. Ids also found in idCardDanh
     * become played cards and the rest become drawn cards, all visible. Ids only in idCardDanh are
     * ignored: with danh [3] and anBai [3, 7], card 3 is added as played and card 7 as drawn.
     */
    public void setCardDanhInfo(ArrayList<Integer> idCardDanh, ArrayList<Integer> idCardAnBai) {
        for (int i = 0; i < idCardAnBai.size(); i++) {
            if (idCardDanh.contains(idCardAnBai.get(i)))
                addToarrayCardDanhByID(idCardAnBai.get(i), false, true);
            else
                addCardBoc(idCardAnBai.get(i), true, false);
        }
    }

    /**
     * Counts cards whose isBaiBoc is set, resetting the field first so repeated calls do not
     * accumulate.
     */
    public int countBaiBoc() {
        countBaiBoc = 0;

        for (int i = 0; i < arrayCardDanh.getSizeArrCard(); i++) {
            if (arrayCardDanh.getCardByPos(i).isBaiBoc) countBaiBoc++;
        }
        return countBaiBoc;
    }
}
