/*
 * Shows the cards a player has eaten in Chắn as four rows of ArrayCardChan and animates each new
 * eat. addToarrayCardAnByID adds hidden cards to the rows, sorts them, then calls effectBaiDanh,
 * which flies two effect cards from a seat-dependent start to the newest slots and reveals the
 * real cards when they land. anBai and chiuBai send the card chosen in the player's hand to the
 * server, and setCardAnInfo rebuilds the rows from an id array.
 */
package com.telririo.svip.stagegame.chan;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.telririo.svip.base.ABSUser;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;

public class ChanAnBai extends Group {

    /**
     * Reused flying cards for effectBaiDanh; they are children of arrayCardAn and arrayCardAn_2,
     * so their positions are in those rows' coordinates.
     */
    private CardChan cardEffect;
    private CardChan cardEffect_2;
    private int countBaiBoc;
    private boolean checkArrayCard;

    /**
     * arrayCardAn holds the card given by id, arrayCardAn_2 the card given by id_2, and
     * arrayCardAn_3 and arrayCardAn_4 two more copies of id_2 that carry the isBaiChiu flag.
     */
    private ArrayCardChan arrayCardAn = new ArrayCardChan();
    private ArrayCardChan arrayCardAn_2 = new ArrayCardChan();
    private ArrayCardChan arrayCardAn_3 = new ArrayCardChan();
    private ArrayCardChan arrayCardAn_4 = new ArrayCardChan();
    private ABSUser player;

    public ChanAnBai(ABSUser player) {

        // Actors added later draw on top, so the two copy rows sit beneath arrayCardAn, which sits
        // beneath arrayCardAn_2.
        this.addActor(arrayCardAn_4);
        this.addActor(arrayCardAn_3);
        this.addActor(arrayCardAn);
        this.addActor(arrayCardAn_2);
        arrayCardAn.setY(25f);
        this.player = player;
        // The group itself takes no touches, but its cards still can.
        this.setTouchable(Touchable.childrenOnly);
        // Must run before setSize and initPos, which read cardEffect's width; the group is ten
        // card widths wide.
        initCardEffect();
        setSize(cardEffect.getWidth() * 10, cardEffect.getHeight());
        initPos();
    }

    private void initPos() {
        // Only seat 1 shifts every row right by nine card widths; other seats keep the rows at x
        // 0.
        switch (player.pos) {
            case 1:
                arrayCardAn.setX(cardEffect.getWidth() * 9);
                arrayCardAn_2.setX(cardEffect.getWidth() * 9);
                arrayCardAn_3.setX(cardEffect.getWidth() * 9);
                arrayCardAn_4.setX(cardEffect.getWidth() * 9);
                break;
        }
    }

    private void initCardEffect() {
        cardEffect = new CardChan();
        cardEffect_2 = new CardChan();
        arrayCardAn.addActor(cardEffect);
        arrayCardAn_2.addActor(cardEffect_2);
        cardEffect.setVisible(false);
        cardEffect_2.setVisible(false);
    }

    /**
     * getCardChooser is relied on to set the static cardChoosedIndex; a negative index means no
     * card is chosen and nothing is sent.
     */
    public void anBai() throws Exception {
        player.cardChan.getCardChooser();
        if (ArrayCardChan.cardChoosedIndex >= 0)
            SendData.onChonBaiAn(player.cardChan.getCardByPos(ArrayCardChan.cardChoosedIndex).getId());
    }

    /**
     * Same flow as anBai, but the chosen card's id goes to onChiuChan.
     */
    public void chiuBai() throws Exception {
        player.cardChan.getCardChooser();
        if (ArrayCardChan.cardChoosedIndex >= 0)
            SendData.onChiuChan(player.cardChan.getCardByPos(ArrayCardChan.cardChoosedIndex).getId());
    }

    /**
     * Each effect card rotates to 0 over 0.3s while moving in 0.25s to the newest card of its row,
     * so the run step fires after 0.3s. The rows must already hold that card, which
     * addToarrayCardAnByID ensures.
     */
    public void effectBaiDanh(int id, int id_2, int idPlayer, boolean isBaiChiu) {

        cardEffect.setId(id);
        cardEffect.setVisible(true);
        cardEffect_2.setId(id_2);
        cardEffect_2.setVisible(true);

        setPosCardEffect(isBaiChiu, idPlayer);

        cardEffect.addAction(Actions.sequence(Actions.parallel(Actions.rotateTo(0, 0.3f), Actions.moveTo(arrayCardAn.getCardByPos(arrayCardAn.getSizeArrCard() - 1).getX(), arrayCardAn.getCardByPos(arrayCardAn.getSizeArrCard() - 1).getY(), 0.25f, Interpolation.pow2Out)), Actions.run(new Runnable() {
            @Override
            public void run() {
                // Only when the newest cards of both copy rows are flagged isBaiChiu are they
                // revealed and spread by y (-15 for arrayCardAn's card, 20 and 30 for the copies),
                // stacking three cards.
                if (arrayCardAn_3.getCardByPos(arrayCardAn_3.getSizeArrCard() - 1).isBaiChiu) {
                    if (arrayCardAn_4.getCardByPos(arrayCardAn_4.getSizeArrCard() - 1).isBaiChiu) {
                        arrayCardAn_3.getCardByPos(arrayCardAn_3.getSizeArrCard() - 1).setVisible(true);
                        arrayCardAn_4.getCardByPos(arrayCardAn_4.getSizeArrCard() - 1).setVisible(true);
                        arrayCardAn.getCardByPos(arrayCardAn.getSizeArrCard() - 1).setY(-15f);
                        arrayCardAn_3.getCardByPos(arrayCardAn_3.getSizeArrCard() - 1).setY(20f);
                        arrayCardAn_4.getCardByPos(arrayCardAn_4.getSizeArrCard() - 1).setY(30f);
                    }

                }
                // The real card appears where the effect card landed, and the effect card is
                // hidden.
                arrayCardAn.getCardByPos(arrayCardAn.getSizeArrCard() - 1).setVisible(true);
                cardEffect.setVisible(false);
            }
        })));

        cardEffect_2.addAction(Actions.sequence(Actions.parallel(Actions.rotateTo(0, 0.3f), Actions.moveTo(arrayCardAn_2.getCardByPos(arrayCardAn_2.getSizeArrCard() - 1).getX(), arrayCardAn_2.getCardByPos(arrayCardAn_2.getSizeArrCard() - 1).getY(), 0.25f, Interpolation.pow2Out)), Actions.run(new Runnable() {
            @Override
            public void run() {
                arrayCardAn_2.getCardByPos(arrayCardAn_2.getSizeArrCard() - 1).setVisible(true);
                cardEffect_2.setVisible(false);
            }
        })));
    }

    /**
     * Start points are multiples of the card width, picked by this player's seat. For a chiu both
     * cards use fixed offsets; otherwise cardEffect_2 also depends on idPlayer, e.g. seat 0 with
     * idPlayer 1 gives width*27, height*2. An idPlayer with no case leaves cardEffect_2 where it
     * was.
     */
    private void setPosCardEffect(boolean isBaiChiu, int idPlayer) {
        if (isBaiChiu) {
            switch (player.pos) {
                case 0:
                    cardEffect.setPosition(cardEffect.getWidth() * 16, 0);
                    cardEffect_2.setPosition(cardEffect.getWidth() * 20, 0);
                    break;

                case 1:
                    cardEffect.setPosition(-cardEffect.getWidth() * 2, -cardEffect.getHeight());
                    cardEffect_2.setPosition(-cardEffect.getWidth() * 4, -cardEffect.getHeight());
                    break;
                case 2:
                    cardEffect.setPosition(-cardEffect.getWidth() * 2, 0);
                    cardEffect_2.setPosition(-cardEffect.getWidth() * 6, 0);
                    break;
                case 3:
                    cardEffect.setPosition(cardEffect.getWidth() * 1.5f, -cardEffect.getHeight());
                    cardEffect_2.setPosition(cardEffect.getWidth() * 4, -cardEffect.getHeight());
                    break;
            }
        } else {
            switch (player.pos) {
                case 0:
                    cardEffect.setPosition(cardEffect.getWidth() * 16, 0);

                    switch (idPlayer) {
                        case 1:
                            cardEffect_2.setPosition(cardEffect.getWidth() * 27, cardEffect.getHeight() * 2);
                            break;
                        case 3:
                            cardEffect_2.setPosition(cardEffect.getWidth() * 5, cardEffect.getHeight() * 2);
                            break;
                    }

                    break;

                case 1:
                    cardEffect.setPosition(-cardEffect.getWidth() * 2, -cardEffect.getHeight());
                    switch (idPlayer) {
                        case 0:
                            cardEffect_2.setPosition(-cardEffect.getWidth() * 11, -cardEffect.getHeight() * 2.7f);
                            break;
                        case 2:
                            cardEffect_2.setPosition(-cardEffect.getWidth() * 19, cardEffect.getHeight() - 30);
                            break;
                    }
                    break;
                case 2:
                    cardEffect.setPosition(-cardEffect.getWidth() * 2, 0);
                    switch (idPlayer) {
                        case 1:
                            cardEffect_2.setPosition(cardEffect.getWidth() * 8, -cardEffect.getHeight() * 2 + 30);
                            break;
                        case 3:
                            cardEffect_2.setPosition(-cardEffect.getWidth() * 12, -cardEffect.getHeight() * 2 + 30);
                            break;
                    }
                    break;
                case 3:
                    cardEffect.setPosition(cardEffect.getWidth() * 1.5f, -cardEffect.getHeight());
                    switch (idPlayer) {
                        case 0:
                            cardEffect_2.setPosition(cardEffect.getWidth() * 20, -cardEffect.getHeight() * 3 + 10);
                            break;
                        case 2:
                            cardEffect_2.setPosition(cardEffect.getWidth() * 12, 70);
                            break;
                    }
                    break;

            }
        }


    }

    /**
     * Only the first card gets isBaiBoc, which greys it. isBaiChiu tags the two copies, while
     * isBaiChiu_2 only picks the start layout.
     */
    public void addToarrayCardAnByID(int id, int id_2, boolean isBaiChiu, int idPlayer, boolean isBaiChiu_2, boolean isBaiBoc) {
        CardChan card = new CardChan(isBaiBoc);
        card.setId(id);
        CardChan cardBaiAn = new CardChan();

        cardBaiAn.setId(id_2);
        CardChan cardBaiAn_2 = new CardChan();
        cardBaiAn_2.setId(id_2);
        cardBaiAn_2.isBaiChiu = isBaiChiu;
        CardChan cardBaiAn_3 = new CardChan();
        cardBaiAn_3.setId(id_2);
        cardBaiAn_3.isBaiChiu = isBaiChiu;


        arrayCardAn.addCard(card);
        arrayCardAn_2.addCard(cardBaiAn);
        arrayCardAn_3.addCard(cardBaiAn_2);
        arrayCardAn_4.addCard(cardBaiAn_3);
        // Hidden so that only the flying effect cards are seen until they land.
        arrayCardAn.getCardByPos(arrayCardAn.getSizeArrCard() - 1).setVisible(false);
        arrayCardAn_2.getCardByPos(arrayCardAn_2.getSizeArrCard() - 1).setVisible(false);
        arrayCardAn_3.getCardByPos(arrayCardAn_3.getSizeArrCard() - 1).setVisible(false);
        arrayCardAn_4.getCardByPos(arrayCardAn_4.getSizeArrCard() - 1).setVisible(false);

        // Sorting must come before effectBaiDanh, which reads the newest card's x and y as the
        // move target.
        arrayCardAn.sortingCardByRow(player.pos, false);
        arrayCardAn_2.sortingCardByRow(player.pos, false);
        arrayCardAn_3.sortingCardByRow(player.pos, false);
        arrayCardAn_4.sortingCardByRow(player.pos, false);
        effectBaiDanh(id, id_2, idPlayer, isBaiChiu_2);
    }

    /**
     * The type argument is not used. The chosen card is removed only if the index is valid for the
     * logged-in player's non-empty hand, and the hand is re-sorted only if cards remain.
     */
    public void handlingEatCard(int type) {
        if (checkPlayerArrayCard(1)) {
            player.cardChan.removeCard(ArrayCardChan.cardChoosedIndex);
            if (checkPlayerArrayCard(0)) {
                player.cardChan.sortingCardbyRotation(false);
            }
        }

    }

    /**
     * Case 0 has no break and runs on into case 1's test, which can only set true. Type 0
     * therefore returns true whenever the hand is non-empty and belongs to the logged-in nick. Any
     * other type returns false.
     */
    public boolean checkPlayerArrayCard(int type) {
        checkArrayCard = false;
        switch (type) {
            case 0:

                if ((player.cardChan.getSizeArrCard() > 0) && player.name.equals(BaseInfo.gI().mainInfo.nick)) {
                    checkArrayCard = true;
                }
            case 1:
                if ((player.cardChan.getSizeArrCard() > 0) && (ArrayCardChan.cardChoosedIndex < player.cardChan.getSizeArrCard()) && (ArrayCardChan.cardChoosedIndex >= 0) && player.name.equals(BaseInfo.gI().mainInfo.nick)) {
                    checkArrayCard = true;
                }
                break;
        }
        return checkArrayCard;
    }

    /**
     * Ids alternate between rows: [a, b, c, d] puts a and c in arrayCardAn and b and d in
     * arrayCardAn_2. The cards stay visible and nothing is animated.
     */
    public void setCardAnInfo(int[] cardInfo) {
        for (int i = 0; i < cardInfo.length; i++) {
            CardChan card = new CardChan();
            CardChan cardBaiAn = new CardChan();
            card.setId(cardInfo[i]);
            cardBaiAn.setId(cardInfo[i]);
            if (i % 2 == 0) {
                arrayCardAn.addCard(card);
            } else {
                arrayCardAn_2.addCard(cardBaiAn);
            }
        }
        arrayCardAn.sortingCardByRow(player.pos, false);
        arrayCardAn_2.sortingCardByRow(player.pos, false);
    }

    /**
     * Clears the cards of all four rows.
     */
    public void reset() {
        arrayCardAn.removeAllCard();
        arrayCardAn_2.removeAllCard();
        arrayCardAn_3.removeAllCard();
        arrayCardAn_4.removeAllCard();


    }

    /**
     * Counts only cards in arrayCardAn, the one row that can hold isBaiBoc cards. The field is
     * reset on each call.
     */
    public int countBaiBoc() {
        countBaiBoc = 0;

        for (int i = 0; i < arrayCardAn.getSizeArrCard(); i++) {
            if (arrayCardAn.getCardByPos(i).isBaiBoc) {
                countBaiBoc++;
            }
        }
        return countBaiBoc;

    }

}
