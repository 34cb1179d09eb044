/*
 * Keeps a hand of CardChan actors as a scene2d Group and adds and removes each card in both
 * arrCard and the group's children together. Cards are laid out either as a rotated fan
 * (sortingCardbyRotation) or as a horizontal row (sortingCardByRow), with list order as layout
 * order. Sorting by id is delegated to a SapXepCardChan built around this group. getCardChooser
 * writes the chosen card's index to a static field shared by every instance.
 */
package com.telririo.svip.stagegame.chan;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;

import java.util.ArrayList;
import java.util.List;

public class ArrayCardChan extends Group {

    /**
     * List index drives each card's rotation or x offset, so reordering the list changes the
     * layout.
     */
    public List<CardChan> arrCard = new ArrayList<CardChan>();

    /**
     * Static, so the last getCardChooser call on any hand sets it; -1 means no card was chosen.
     */
    public static int cardChoosedIndex;

    private SapXepCardChan sapXepCardChan = new SapXepCardChan(this);

    public ArrayCardChan() {

    }

    /**
     * This overload re-fans the whole hand after every add, animated when
     * ChanConfig.isEffectChiaBai is set; the CardChan overload does no layout.
     */
    public void addCard(int cardId) {
        CardChan card = new CardChan();
        card.setId(cardId);
        arrCard.add(card);
        this.addActor(card);
        sortingCardbyRotation(ChanConfig.isEffectChiaBai);
    }

    public void addCard(CardChan card) {
        arrCard.add(card);
        this.addActor(card);
    }

    /**
     * Card i is turned by -11.5 × i degrees and the group by size × 5.45; three cards sit at 0,
     * -11.5 and -23 under a group rotation of 16.35. Needs at least one card, since card 0's
     * origin becomes the group origin.
     */
    public void sortingCardbyRotation(boolean isEffect) {
        for (int i = 0; i < arrCard.size(); i++) {
            if (isEffect) {
                arrCard.get(i).addAction(Actions.rotateTo(0 - i * 11.5f, 0.8f, Interpolation.pow2Out));
            } else {

                arrCard.get(i).setRotation(0 - i * 11.5f);
            }
        }
        this.setOrigin(arrCard.get(0).getOriginX(), arrCard.get(0).getOriginY() + 5);
        this.setRotation(arrCard.size() * 5.45f);
    }

    /**
     * Card 0 keeps its x and card i is placed at i steps. Under 9 cards a step is width − 3.5;
     * with 9 or more it is width / 2 when isEffect is set and width / 1.5 otherwise. Index 1 (and
     * also 2 when isEffect) runs leftward. With width 40 and fewer than 9 cards, card 2 lands at
     * 73. Both branches set x at once; nothing is animated.
     */
    public void sortingCardByRow(int index, boolean isEffect) {
        if (isEffect) {
            if (arrCard.size() < 9) {
                for (int i = 0; i < arrCard.size(); i++) {
                    if (i > 0) {
                        if (index == 1 || index == 2) {
                            arrCard.get(i).setX(((-arrCard.get(i).getWidth()) + 3.5f) * i);

                        } else {
                            arrCard.get(i).setX((arrCard.get(i).getWidth() - 3.5f) * i);

                        }
                    }
                }
            } else {
                for (int i = 0; i < arrCard.size(); i++) {
                    if (i > 0) {
                        if (index == 1 || index == 2) {
                            arrCard.get(i).setX((-arrCard.get(i).getWidth() / 2) * i);
                        } else {
                            arrCard.get(i).setX((arrCard.get(i).getWidth() / 2) * i);
                        }
                    }
                }
            }
        } else {
            if (arrCard.size() < 9) {
                for (int i = 0; i < arrCard.size(); i++) {
                    if (i > 0) {
                        if (index == 1) {
                            arrCard.get(i).setX(((-arrCard.get(i).getWidth()) + 3.5f) * i);

                        } else {
                            arrCard.get(i).setX((arrCard.get(i).getWidth() - 3.5f) * i);

                        }
                    }
                }
            } else {
                for (int i = 0; i < arrCard.size(); i++) {
                    if (i > 0) {
                        if (index == 1) {
                            arrCard.get(i).setX((-arrCard.get(i).getWidth() / 1.5f) * i);
                        } else {
                            arrCard.get(i).setX((arrCard.get(i).getWidth() / 1.5f) * i);
                        }
                    }
                }
            }
        }
    }

    public void sortingCardByID() {
        sapXepCardChan.sortingCard();
    }

    /**
     * Linear scan returning the first card with the id, or null when none matches.
     */
    public CardChan getCardbyID(int cardId) {
        try {
            for (int i = 0; i < arrCard.size(); i++) {
                if (arrCard.get(i).getId() == cardId) {
                    return arrCard.get(i);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public CardChan getCardByPos(int pos) {
        return arrCard.get(pos);
    }

    public int getSizeArrCard() {
        return arrCard.size();
    }

    /**
     * Detaches the actor from the group, then drops it from the list by the element found at pos.
     */
    public void removeCard(int pos) {
        this.arrCard.get(pos).remove();
        this.arrCard.remove(this.arrCard.get(pos));
    }

    public void removeCardById(int id) {
        CardChan child;
        child = getCardbyID(id);
        // getCardbyID returns null when the id is missing.
        if (child != null && id == child.getId()) {
            removeCard(getCardPosition(id));
        }
    }

    /**
     * Each card is detached from the stage before the list is cleared, so no orphan actors stay
     * drawn.
     */
    public void removeAllCard() {
        for (CardChan c : arrCard) {
            c.remove();
        }
        arrCard.clear();
    }

    /**
     * Scans the whole list, so when several cards are marked the last one wins.
     */
    public CardChan getCardChooser() {
        cardChoosedIndex = -1;
        for (int i = 0; i < arrCard.size(); i++) {
            if (arrCard.get(i).isChoose) {
                cardChoosedIndex = i;
            }
        }
        if (cardChoosedIndex >= 0) {
            return arrCard.get(cardChoosedIndex);
        } else {
            return null;
        }
    }

    /**
     * Each addCard re-fans the hand, so n cards trigger n layout passes.
     */
    public void setArrCard(int[] listCard) {
        for (int i = 0; i < listCard.length; i++)
            addCard(listCard[i]);
    }

    /**
     * Returns -1 when no card has the id.
     */
    public int getCardPosition(int id) {
        return arrCard.indexOf(getCardbyID(id));
    }

}
