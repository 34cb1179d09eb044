/*
 * Chooses which cards of a hand to select so that they beat the cards last played, working on card
 * numbers whose value comes through Card.cardPaint. getTypeOfListCardFire sorts a combination into
 * a type code using the is* tests: 1 a single 2, 2 pair, 3 triple, 4 straight, 5 three consecutive
 * pairs, 6 four of a kind, 7 four consecutive pairs, 10 pair of 2s, and 0 for anything else,
 * including a single card that is not a 2. The three-argument getArrIndexCardNhac switches on the
 * played type and calls one or two nhac* finders, which scan the hand from a tapped index and
 * return hand indices or null. Most finders check their pick with compareCard, which applies the
 * same-length rules and the cutting combinations of a different length. Several finders only pair
 * cards that sit next to each other in the array, so they find pairs only when equal values are
 * adjacent.
 */
package com.telririo.svip.utils;

import com.telririo.svip.actor.Card;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds only static helpers and no fields, so every result is built from the arrays passed in.
 */
public class TLMNChooseCard {

    /**
     * Two-card variant: cardFire is the hand being searched and cardNhac holds two selected cards,
     * so cardNhac needs at least two entries. It finds each selected card's first position in the
     * hand. If the two share a value it tries combinations from the first card's position; if the
     * second is one value higher it grows a straight from the second card's position. Any other
     * pair of values returns null.
     */
    public static int[] getArrIndexCardNhac(int[] cardNhac, int[] cardFire) {
        int index[] = null;
        // A selected card missing from the hand leaves its position at 0, so the search then
        // starts from the front of the hand.
        int indexStart = 0;
        int indexEnd = 0;
        for (int i = 0; i < cardFire.length; i++) {
            if (cardFire[i] == cardNhac[0]) {
                indexStart = i;
                break;
            }
        }

        for (int i = 0; i < cardFire.length; i++) {
            if (cardFire[i] == cardNhac[1]) {
                indexEnd = i;
                break;
            }
        }

        // Equal values try four consecutive pairs, then three, then four of a kind, then a triple,
        // keeping the first non-null result. The fixed arrays are passed as the play to beat, and
        // nhacdoithong makes no comparison with its array.
        if (getValue(cardNhac[0]) == getValue(cardNhac[1])) {
            index = nhac4doithong(indexStart, cardFire, new int[]{12});
            if (index == null) {
                index = nhacdoithong(indexStart, cardFire, new int[]{12});
            }
            if (index == null) {
                index = nhactuquy(indexStart, cardFire, new int[]{0, 13, 26, 39});
            }
            if (index == null) {
                index = nhacsam(indexStart, cardFire, new int[]{0, 13, 26});
            }


        } else if (getValue(cardNhac[0]) == getValue(cardNhac[1]) - 1) {
            // The straight grows from the second card's position, so the first selected card is
            // not included: for values 6,7,8,9 with 6 and 7 selected, the result is indices 1,2,3.
            index = nhacsanhAll(indexEnd, cardFire);
        }
        return index;
    }

    /**
     * Takes each later card whose value is one above the last card taken; cards that do not fit,
     * including repeats, are skipped. An ace (1) is accepted right after a king, after which value
     * is 14 and nothing further matches. There is no length limit, and the result always contains
     * indexStart. Example: values 5,5,6,7,7,8 from index 0 give indices 0,2,3,5.
     */
    private static int[] nhacsanhAll(int indexStart, int[] cardFire) {
        List<Integer> listCardResult = new ArrayList<>();
        int value = getValue(cardFire[indexStart]);
        listCardResult.add(indexStart);
        for (int i = indexStart + 1; i < cardFire.length; i++) {
            if (getValue(cardFire[i]) == value + 1) {
                listCardResult.add(i);
                value++;
            } else if (getValue(cardFire[i]) == 1 && value == 13) {
                listCardResult.add(i);
                value++;
            }
        }

        int[] cards = new int[listCardResult.size()];
        for (int i = 0; i < cards.length; i++) {
            cards[i] = listCardResult.get(i);
        }
        return cards;
    }

    /**
     * Main entry: picks hand indices that beat mCardFire, starting from the tapped position
     * indexStart. Where two finders are listed, the second runs only when the first gives null or
     * an empty array. Types with no case, such as 0, leave the result null.
     */
    public static int[] getArrIndexCardNhac(int indexStart, int[] mCard, int[] mCardFire) {
        int[] index = null;
        // An exception from any finder, such as an index out of range, is swallowed, and the
        // method returns whatever index held at that point, or null if nothing was assigned.
        try {
            switch (getTypeOfListCardFire(mCardFire)) {
                // A single 2 can be cut by a run of consecutive pairs or by four of a kind.
                case 1:
                    index = nhacdoithong(indexStart, mCard, mCardFire);
                    if (index == null) {
                        index = nhactuquy(indexStart, mCard, mCardFire);
                    } else if (index.length == 0) {
                        index = nhactuquy(indexStart, mCard, mCardFire);
                    }
                    break;
                case 4:
                    index = nhacsanh(indexStart, mCard, mCardFire);
                    break;
                case 7:
                    index = nhac4doithong(indexStart, mCard, mCardFire);
                    break;
                case 5:
                    index = nhacdoithong(indexStart, mCard, mCardFire);
                    // nhacdoithong does not compare its pick, so the pick is dropped here unless
                    // compareCard accepts it; an 8-index pick is type 7 and passes as a cut.
                    if (index != null && !compareCard(getCards(mCard, index), mCardFire)) {
                        index = null;
                    }
                    break;
                case 6:
                    index = nhactuquy(indexStart, mCard, mCardFire);
                    if (index == null) {
                        index = nhac4doithong(indexStart, mCard, mCardFire);
                    } else if (index.length == 0) {
                        index = nhac4doithong(indexStart, mCard, mCardFire);
                    }
                    break;
                case 3:
                    index = nhacsam(indexStart, mCard, mCardFire);
                    break;
                case 2:
                    index = nhac1doi(indexStart, mCard, mCardFire);
                    break;
                case 10:
                    // For a pair of 2s, tapping a 2 looks for the other 2 beside it; any other
                    // tapped card can only cut with four consecutive pairs or four of a kind.
                    if (getValue(mCard[indexStart]) == 2) {
                        index = nhac1doi(indexStart, mCard, mCardFire);
                    } else {
                        index = nhac4doithong(indexStart, mCard, mCardFire);
                        if (index == null) {
                            index = nhactuquy(indexStart, mCard, mCardFire);
                        } else if (index.length == 0) {
                            index = nhactuquy(indexStart, mCard, mCardFire);
                        }
                    }
                    break;

            }
        } catch (Exception e) {
        }
        return index;
    }

    /**
     * Each length tests only its possible shapes, and at lengths 6 and 8 the pair runs are tested
     * before a straight. Lengths 0 and above 11 return 0. Example: values 3,3,4,4,5,5 give 5,
     * while 3,4,5,6,7,8 have no adjacent pairs and give 4.
     */
    public static int getTypeOfListCardFire(int[] cardFire) {
        //- 1
        if (cardFire.length == 1) {
            //mè
            if (getValue(cardFire[0]) == 2) {
                return 1;
            } else {
                return 0;
            }
        }
        //- 2
        else if (cardFire.length == 2) {
            if (isdoi(cardFire)) {
                //đôi
                if (getValue(cardFire[0]) == 2) {
                    return 10;
                } else {
                    return 2;
                }
            } else {
                return 0;
            }
        }
        //- 3
        else if (cardFire.length == 3) {
            if (issam(cardFire)) {
                //sámco
                return 3;
            } else {
                //sảnh all
                if (issanh(cardFire)) {
                    return 4;
                } else {
                    return 0;
                }
            }
        }
        //- 4
        else if (cardFire.length == 4) {
            if (istu(cardFire)) {
                //tứ quý
                return 6;
            } else {
                //sảnh all
                if (issanh(cardFire)) {
                    return 4;
                } else {
                    return 0;
                }

            }
        }
        //- 5
        else if (cardFire.length == 5) {
            //sảnh all
            if (issanh(cardFire)) {
                return 4;
            } else {
                return 0;
            }
        }
        //- 6
        else if (cardFire.length == 6) {
            //ba đôi thong
            if (isbadoithong(cardFire)) {
                return 5;
            } else {
                //sảnh all
                if (issanh(cardFire)) {
                    return 4;
                } else {
                    return 0;
                }
            }
        }
        //- 7
        else if (cardFire.length == 7) {
            //sảnh all
            if (issanh(cardFire)) {
                return 4;
            } else {
                return 0;
            }
        }
        //- 8
        else if (cardFire.length == 8) {
            //bốn đôi thong
            if (isbondoithong(cardFire)) {
                return 7;
            } else {
                //sảnh all
                if (issanh(cardFire)) {
                    return 4;
                } else {
                    return 0;
                }
            }
        }
        //- 9
        else if (cardFire.length == 9) {
            //sảnh all
            if (issanh(cardFire)) {
                return 4;
            } else {
                return 0;
            }
        }
        //- 10
        else if (cardFire.length == 10) {
            //sảnh all
            if (issanh(cardFire)) {
                return 4;
            } else {
                return 0;
            }
        }
        //- 11
        else if (cardFire.length == 11) {
            //sảnh all
            if (issanh(cardFire)) {
                return 4;
            } else {
                return 0;
            }
        }
        return 0;
    }

    /**
     * Compares only the first two cards, so the array needs two entries and its length is not
     * checked.
     */
    public static boolean isdoi(int[] cardFire) {
        if (getValue(cardFire[0]) == getValue(cardFire[1])) {
            return true;
        }
        return false;
    }

    /**
     * Compares only the first three cards, with the same length caveat as isdoi.
     */
    public static boolean issam(int[] cardFire) {
        if (getValue(cardFire[0]) == getValue(cardFire[1]) && getValue(cardFire[1]) == getValue(cardFire[2])) {
            return true;
        }
        return false;
    }

    /**
     * Each value must be one above the one before in array order, except that an ace (1) may
     * follow a king (13). Example: J,Q,K,A passes, and Q,K,A,2 fails on the 2. A one-card array
     * passes because the loop does not run.
     */
    public static boolean issanh(int[] cardFire) {
        for (int i = 0; i < cardFire.length - 1; i++) {
            // A 2 never belongs to a straight.
            if (getValue(cardFire[i]) == 2 || getValue(cardFire[i + 1]) == 2) {
                return false;
            }
            if (getValue(cardFire[i]) == 13 && getValue(cardFire[i + 1]) == 1) {
                continue;
            }
            if (getValue(cardFire[i]) + 1 != getValue(cardFire[i + 1])) {
                return false;
            }
        }
        return true;
    }

    /**
     * Any run of equal values passes whatever its length, including arrays of zero or one card.
     */
    public static boolean istu(int[] cardFire) {
        for (int i = 0; i < cardFire.length - 1; i++) {
            if (getValue(cardFire[i]) != getValue(cardFire[i + 1])) {
                return false;
            }
        }
        return true;
    }

    /**
     * This counts the distinct ranks that appear in adjacent equal pairs. Exactly 3 means three
     * pairs. It also checks that the ranks are consecutive, but not that the length is 6.
     */
    public static boolean isbadoithong(int[] cardFire) {
        int temp[] = null;
        for (int i = 0; i < cardFire.length - 1; i++) {
            // Each value found in an adjacent equal pair is recorded once, in the order found, so
            // isContain keeps a triple from counting twice.
            if (getValue(cardFire[i]) == getValue(cardFire[i + 1])) {
                if (!isContain(temp, getValue(cardFire[i]))) {
                    temp = RTL.insertArray(temp, getValue(cardFire[i]));
                }
            }
        }
        if (temp != null) {
            // With values 4,4,5,5,6,6, temp is {4,5,6}, which isConsecutive accepts.
            if (temp.length == 3 && isConsecutive(temp)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same test as isbadoithong but needs four distinct paired values. Example: J,J,Q,Q,K,K,A,A
     * gives {11,12,13,1}, which isConsecutive reads as 11 to 14.
     */
    public static boolean isbondoithong(int[] cardFire) {
        int temp[] = null;
        for (int i = 0; i < cardFire.length - 1; i++) {
            if (getValue(cardFire[i]) == getValue(cardFire[i + 1])) {
                if (!isContain(temp, getValue(cardFire[i]))) {
                    temp = RTL.insertArray(temp, getValue(cardFire[i]));
                }
            }
        }
        if (temp != null) {
            if (temp.length == 4 && isConsecutive(temp)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Picks a run of consecutive pairs from the tapped value upward, scanning adjacent cards from
     * indexStart. The tapped card must not be a 2 and the hand must hold six cards. No comparison
     * with mCardFire is made; only picks of exactly 6 or 8 indices are returned, and anything else
     * gives null.
     */
    private static int[] nhacdoithong(int indexStart, int[] mCard, int[] mCardFire) {
        if (getValue(mCard[indexStart]) == 2) {
            return null;
        }
        if ((mCard.length < 6)) {
            return null;
        }
        // value is the tapped card's raw value, while v1 and v2 read an ace as 14. A tapped ace
        // therefore never matches, but a run passing the king can continue into a pair of aces.
        int value = getValue(mCard[indexStart]);
        int index[] = null;
        for (int i = indexStart; i < mCard.length - 1; i++) {
            int v1 = getValue(mCard[i]);
            if (v1 == 1) {
                v1 = 14;
            } else {
                v1 = getValue(mCard[i]);
            }

            int v2 = getValue(mCard[i + 1]);
            if (v2 == 1) {
                v2 = 14;
            } else {
                v2 = getValue(mCard[i + 1]);
            }

            // The loop moves one card at a time. After a pair at i and i+1, the test of i+1 and
            // i+2 fails because value has moved up, and cards between pairs are skipped. Example:
            // values 3,5,5,6,6,7,7,9 tapped at index 1 give 1,2,3,4,5,6.
            if (v1 == value) {
                if (v2 == value) {
                    index = RTL.insertArray(index, i);
                    index = RTL.insertArray(index, i + 1);
                    value += 1;
                }
            }
        }
        if (index == null) {
            return null;
        }
        if ((index.length != 6) && (index.length != 8)) {
            return null;
        }
        return index;
    }

    /**
     * Looks for a neighbour of the tapped card with the same value and checks the two cards
     * against mCardFire. The result holds only the neighbour's index, not indexStart. Example:
     * values 8,9,9,9 tapped at index 2 choose index 1 when that pair beats the play.
     */
    private static int[] nhac1doi(int indexStart, int[] mCard, int[] mCardFire) {
        if (mCard == null) {
            return null;
        }
        if (mCard.length < 2) {
            return null;
        }
        int index[] = null;
        int temp[] = {mCard[indexStart]};
        int i1 = -1;
        int i2 = -1;

        if ((indexStart + 1) <= mCard.length) {
            if ((indexStart - 1) >= mCard.length) {
                if (getValue(mCard[indexStart + 1]) == mCard[indexStart]) {
                    if (compareCard(RTL.insertArray(temp, mCard[indexStart + 1]), mCardFire)) {
                        i2 = indexStart + 1;
                    }

                } else if (getValue(mCard[indexStart - 1]) == mCard[indexStart]) {
                    if (compareCard(RTL.insertArray(temp, mCard[indexStart - 1]), mCardFire)) {
                        i2 = indexStart - 1;
                    }

                }
            }
        }

        if ((indexStart - 1) >= 0) {
            if (getValue(mCard[indexStart]) == getValue(mCard[indexStart - 1])) {
                {
                    i1 = indexStart - 1;
                }
            }
        }

        // The right neighbour is used only when the left neighbour did not match.
        if ((indexStart + 1) <= mCard.length - 1) {
            if (getValue(mCard[indexStart]) == getValue(mCard[indexStart + 1])) {
                if (i1 == -1) {
                    i1 = indexStart + 1;
                }
            }
        }
        // A pair that compareCard rejects leaves i2 at -1, so the method returns null.
        if (i1 != -1) {
            if (compareCard(RTL.insertArray(temp, mCard[i1]), mCardFire)) {
                i2 = i1;
            }
        }

        if (i2 != -1) {
            index = new int[1];
            index[0] = i2;
            return index;
        }

        return null;

    }

    /**
     * Scans the whole hand from index 0, not from indexStart, and stops at three cards of the
     * tapped value. With four of that value, the first three in hand order are taken, whichever
     * card was tapped. They are returned only if compareCard accepts them.
     */
    private static int[] nhacsam(int indexStart, int[] mCard, int[] mCardFire) {
        if (mCard == null) {
            return null;
        }
        if (mCard.length < 3) {
            return null;
        }
        int index[] = null;
        int temp[] = null;
        for (int i = 0; i < mCard.length; i++) {
            if (getValue(mCard[i]) == getValue(mCard[indexStart])) {
                index = RTL.insertArray(index, i);
                temp = RTL.insertArray(temp, mCard[i]);
            }
            if (index != null) {
                if (index.length == 3) {
                    break;
                }
            }

        }
        if (index == null) {
            return null;
        }
        if (index.length == 3) {
            if (compareCard(temp, mCardFire)) {
                return index;
            }
        }
        return null;
    }

    /**
     * This builds a straight of mCardFire's length from indexStart upward, with ace counted as 14.
     * If that fails and the tapped card is at least the fired top rank, or is an ace, it builds
     * downward instead.
     */
    private static int[] nhacsanh(int indexStart, int[] mCard, int[] mCardFire) {
        if (mCard == null) {
            return null;
        }
        if (mCard.length < mCardFire.length) {
            return null;
        }
        // lv holds the value of the last card taken, and -1 marks that nothing is taken yet, so
        // the tapped card is always taken first.
        int lv = -1;
        int index[] = null;
        int cardTemp[] = null;
        for (int i = indexStart; i < mCard.length; i++) {
            if (lv == -1) {
                lv = getValue(mCard[i]);
                index = RTL.insertArray(index, i);
                cardTemp = RTL.insertArray(cardTemp, mCard[i]);
            } else {
                // Later cards are taken only at exactly lv + 1, reading an ace as 14; other cards,
                // including repeats, are skipped.
                int v = getValue(mCard[i]);
                if (v == 1) {
                    v = 14;
                }
                if (v == lv + 1) {
                    index = RTL.insertArray(index, i);
                    cardTemp = RTL.insertArray(cardTemp, mCard[i]);
                    if (getValue(mCard[i]) == 1) {
                        lv = 14;
                    } else {
                        lv = getValue(mCard[i]);
                    }
                    if (index.length == mCardFire.length) {
                        break;
                    }
                }
            }
        }
        // index is never null here because the tapped card was taken. A short upward run falls
        // back to building downward. Example: against 5,6,7 with hand 3,6,7,8 tapped at the 8, the
        // upward pass finds only the 8. Since 8 is at least 7, the downward pass takes indices
        // 3,2,1.
        if (index.length != mCardFire.length) {
            if (getValue(mCard[indexStart]) >= getValue(mCardFire[mCardFire.length - 1]) || getValue(mCard[indexStart]) == 1) {
                // cùng giá trị nhưng chất nhỏ hơn thì không chặn được
                if (getValue(mCard[indexStart]) == getValue(mCardFire[mCardFire.length - 1])
                        && mCard[indexStart] < mCardFire[mCardFire.length - 1]) {
                    return null;
                }
                index = null;
                cardTemp = null;
                lv = -1;
                for (int i = indexStart; i >= 0; i--) {
                    if (lv == -1) {
                        lv = getValue(mCard[i]) == 1 ? 14 : getValue(mCard[i]);
                        index = RTL.insertArray(index, i);
                        cardTemp = RTL.insertArray(cardTemp, mCard[i]);
                    } else {
                        int v = getValue(mCard[i]);
                        if (v == 1) {
                            v = 14;
                        }
                        if (v == lv - 1) {
                            index = RTL.insertArray(index, i);
                            cardTemp = RTL.insertArray(cardTemp, mCard[i]);
                            if (getValue(mCard[i]) == 1) {
                                lv = 14;
                            } else {
                                lv = getValue(mCard[i]);
                            }
                        }
                    }
                    if (index.length == mCardFire.length) {
                        break;
                    }
                }
                // Found top card first; put back in hand order, as the upward pass leaves them.
                Arrays.sort(index);
                // cardTemp is rebuilt from the sorted indices so its last card is the straight's
                // top, which compareCard inspects.
                for (int i = 0; i < index.length; i++) {
                    cardTemp[i] = mCard[index[i]];
                }
            }
        }
        //xét trong case ng đánh là 3456789 7 11 13 14 14 14 14 14
        try {
            // When the straight's top equals the played top in value, the top index steps onto
            // following cards of that value, up to three times, so the last of them in hand order
            // is compared. Stepping past the end of the hand throws inside the check and is
            // caught, keeping the steps already made.
            if (index != null && index.length == mCardFire.length) {
                if (getValue(mCard[index[index.length - 1]]) == getValue(mCardFire[mCardFire.length - 1])) {
                    if (index.length < mCard.length) {
                        if (getValue(mCard[index[index.length - 1]]) == getValue(mCard[index[index.length - 1] + 1])) {
                            index[index.length - 1] += 1;
                            cardTemp[cardTemp.length - 1] = mCard[index[index.length - 1]];
                        }
                    }
                    if (index.length < mCard.length) {
                        if (getValue(mCard[index[index.length - 1]]) == getValue(mCard[index[index.length - 1] + 1])) {
                            index[index.length - 1] += 1;
                            cardTemp[cardTemp.length - 1] = mCard[index[index.length - 1]];
                        }
                    }
                    if (index.length < mCard.length) {
                        if (getValue(mCard[index[index.length - 1]]) == getValue(mCard[index[index.length - 1] + 1])) {
                            index[index.length - 1] += 1;
                            cardTemp[cardTemp.length - 1] = mCard[index[index.length - 1]];
                        }
                    }

                }
            }
        } catch (Exception e) {
        }

        // Only a complete straight that compareCard accepts is returned, copied into a new array
        // of the played length.
        if (index != null) {
            if (index.length == mCardFire.length) {
                if (compareCard(cardTemp, mCardFire)) {
                    int[] cards = new int[mCardFire.length];
                    for (int i = 0; i < cards.length; i++) {
                        cards[i] = index[i];
                    }
                    return cards;
                }
            }
        }
        return null;
    }

    /**
     * Same scan as nhacsam but for four cards of the tapped value, taken from the front of the
     * hand; fewer than four gives null.
     */
    private static int[] nhactuquy(int indexStart, int[] mCard, int[] mCardFire) {
        if (mCard == null) {
            return null;
        }
        if (mCard.length < 4) {
            return null;
        }
        int index[] = null;
        int temp[] = null;
        for (int i = 0; i < mCard.length; i++) {
            if (getValue(mCard[i]) == getValue(mCard[indexStart])) {
                index = RTL.insertArray(index, i);
                temp = RTL.insertArray(temp, mCard[i]);
            }
            if (index != null) {
                if (index.length == 4) {
                    break;
                }
            }

        }
        if (index == null) {
            return null;
        }
        if (index.length == 4) {
            if (compareCard(temp, mCardFire)) {
                return index;
            }
        }
        return null;
    }

    /**
     * Steps two cards at a time from indexStart, so pairs must sit at indexStart, indexStart+2 and
     * so on, and one card out of place stops further matches. Exactly eight indices are then
     * checked with compareCard.
     */
    private static int[] nhac4doithong(int indexStart, int[] mCard, int[] mCardFire) {
        if (mCard == null) {
            return null;
        }
        if (mCard.length < 8) {
            return null;
        }
        int value = getValue(mCard[indexStart]);
        int index[] = null;
        int temp[] = null;
        for (int i = indexStart; i < mCard.length - 1; i += 2) {

            int v1 = getValue(mCard[i]);
            if (v1 == 1) {
                v1 = 14;
            } else {
                v1 = getValue(mCard[i]);
            }

            int v2 = getValue(mCard[i + 1]);
            if (v2 == 1) {
                v2 = 14;
            } else {
                v2 = getValue(mCard[i + 1]);
            }

            // value starts at the tapped value and rises after each pair. Reading an ace as 14,
            // J,J,Q,Q,K,K,A,A from the first J gives eight indices. A tapped ace has value 1,
            // which the mapped v1 never equals, so it yields null.
            if (v1 == value) {
                if (v2 == value) {
                    index = RTL.insertArray(index, i);
                    index = RTL.insertArray(index, i + 1);
                    temp = RTL.insertArray(temp, mCard[i]);
                    temp = RTL.insertArray(temp, mCard[i + 1]);
                    value += 1;
                }
            }
        }
        if (index == null) {
            return null;
        }
        if (index.length == 8) {
            if (compareCard(temp, mCardFire)) {
                return index;
            }
        }
        return null;
    }


    /**
     * cardPaint[i] % 13 + 1 gives 1 to 13 for non-negative entries. The methods here rank 1 above
     * 13 and treat 2 as a special card.
     */
    public static int getValue(int i) {
        return Card.cardPaint[i] % 13 + 1;
    }

    public static int getType(int i) {
        // Returns the quotient by 13, the counterpart of getValue's remainder.
        return Card.cardPaint[i] / 13;
    }

    /**
     * Turns hand indices into the card numbers they point to, in index order.
     */
    private static int[] getCards(int[] mCard, int[] index) {
        int[] cards = new int[index.length];
        for (int i = 0; i < index.length; i++) {
            cards[i] = mCard[index[i]];
        }
        return cards;
    }

    /**
     * Each value must be one below the next in array order, reading an ace (1) as 14, so {12,13,1}
     * passes as 12,13,14. Arrays of zero or one value pass.
     */
    private static boolean isConsecutive(int[] values) {
        for (int i = 0; i < values.length - 1; i++) {
            int v1 = values[i] == 1 ? 14 : values[i];
            int v2 = values[i + 1] == 1 ? 14 : values[i + 1];
            if (v1 + 1 != v2) {
                return false;
            }
        }
        return true;
    }

    /**
     * A null array contains nothing, which lets callers start collecting from a null array.
     */
    public static boolean isContain(int mCardFire[], int index) {
        if (mCardFire == null) {
            return false;
        }
        for (int i = 0; i < mCardFire.length; i++) {
            if (mCardFire[i] == index) {
                return true;
            }
        }
        return false;
    }


    /**
     * For different lengths, only the cutting combinations below win. For equal lengths, the
     * decision rests on the last card of each, read as the top.
     */
    public static boolean compareCard(int mCard[], int mCardFire[]) {
        int typeFire = getTypeOfListCardFire(mCardFire);
        // Example: a single 2 against 4,4,5,5,6,6 gives types 1 and 5, so the pairs win.
        if (mCard.length != mCardFire.length) {
            int type = getTypeOfListCardFire(mCard);
            //heo lẻ bị chặt bởi ba đôi thông, tứ quý, bốn đôi thông
            if (typeFire == 1) {
                if (type == 5 || type == 6 || type == 7) {
                    return true;
                }
            }
            //- đôi heo bị chặt bởi tứ quý, bốn đôi thông
            if (typeFire == 10) {
                if (type == 6 || type == 7) {
                    return true;
                }
            }
            //- ba đôi thông bị chặt bởi tứ quý, bốn đôi thông
            if (typeFire == 5) {
                if (type == 6 || type == 7) {
                    return true;
                }
            }
            //- tứ quý bị chặt bởi bốn đôi thông
            if (typeFire == 6) {
                if (type == 7) {
                    return true;
                }

            }
            return false;
        } else {
            // With equal lengths, an equal top value is settled by the raw card number, and the
            // lower number loses; equal numbers fall through to the value rules.
            if (getValue(mCard[mCard.length - 1]) == getValue(mCardFire[mCardFire.length - 1])) {
                if (mCard[mCard.length - 1] < mCardFire[mCardFire.length - 1]) {
                    return false;
                }
            }
            // A single or pair led by a 2 wins next, and one played against a 2 loses. After that
            // an ace top wins or loses, and otherwise a top value at least as high wins. Example:
            // 9,10,J against 8,9,10 compares 11 with 10 and wins.
            if (mCard.length == 2 || mCard.length == 1) {
                if (getValue(mCard[0]) == 2) {
                    return true;
                }
            }
            if (mCardFire.length == 2 || mCardFire.length == 1) {
                if (getValue(mCardFire[0]) == 2) {
                    return false;
                }
            }
            if (getValue(mCard[mCard.length - 1]) == 1) {
                return true;
            }
            if (getValue(mCardFire[mCardFire.length - 1]) == 1) {
                return false;
            }
            if (getValue(mCard[mCard.length - 1]) >= getValue(mCardFire[mCardFire.length - 1])) {
                if (getValue(mCardFire[mCardFire.length - 1]) != 1) {
                    return true;
                }
            } else {
                return false;
            }
        }
        return false;
    }

}
