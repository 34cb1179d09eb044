/*
 * Ranks poker hands held as arrays of card indices. Each index maps through Card.cardPaint to a
 * value from 1 to 13, with 1 as the ace, and to a suit group. getTypeOfCardsPoker sorts a hand
 * ascending with aces last, then getTypeOfCards counts runs of equal values and asks checkThung
 * and checkSanhPK about flushes and straights to pick a rank from 0 to 8. isBiggerArray compares
 * two hands by that rank and breaks ties with the helpers below, always treating the ace as the
 * highest value. Several methods sort their argument in place, so callers' arrays are reordered.
 */
package com.telririo.svip.utils;

import com.telririo.svip.actor.Card;

public class PokerCard {

    /**
     * The remainder mod 13 of the cardPaint entry, plus one, gives 1 to 13, and every comparison
     * in this class treats 1 as the ace.
     */
    protected static int getValue(int c){
        return (Card.cardPaint[c]%13)+1;
    }

    /**
     * Integer division by 13 of the same cardPaint entry gives the suit group; checkThung and
     * flushSuit count only groups 0 to 3.
     */
    protected static int getType(int c){
        return Card.cardPaint[c]/13;
    }

    /**
     * Linear search; a null array contains nothing.
     */
    protected static boolean isContain(int[] ia, int i){
        if(ia == null) return false;
        for(int n = 0; n < ia.length; n++){
            if(ia[n] == i) return true;
        }
        return false;
    }

    /**
     * Returns a new array without the entries equal to i, sized one shorter because a single match
     * is expected; when i is absent the same array comes back unchanged.
     */
    protected static int[] subArray(int[] ia, int i){
        if(isContain(ia, i)){
            int[] _ia = new int[ia.length -1];
            int k = 0;
            for(int n = 0; n < ia.length; n++){
                if(i != ia[n]){
                    _ia[k] = ia[n];
                    k++;
                }
            }
            return _ia;
        }else return ia;
    }

    /**
     * Selection sort in place into descending value order with aces first; on equal values the
     * later card is picked. Values 5, 1, 13 become 1, 13, 5, and the same array is returned.
     */
    public static int[] sortCaoThap(int[] a){
        int n = a.length;
        for (int i = 0; i < n-1; i++){
            // find the max in the rest part
            int m = i;
            for (int j = i + 1; j < n; j++){
                if (getValue(a[j]) >= getValue(a[m]) && getValue(a[m]) != 1 || getValue(a[j]) == 1) m = j;
            }
            int temp = a[i];
            a[i] = a[m];
            a[m] = temp;
        }
        return a;
    }

    /**
     * Selection sort in place into ascending value order with aces moved to the end, the order
     * getTypeOfCards and checkSanhPK expect: values 1, 5, 3 become 3, 5, 1.
     */
    public static int[] sortValue(int[] a){
        int n = a.length;
        for (int i = 0; i < n-1; i++){
            int m = i;
            for (int j = i + 1; j < n; j++){
                if ((getValue(a[j]) < getValue(a[m]) || getValue(a[m]) == 1) && getValue(a[j]) != 1) m = j;
            }
            int temp = a[i];
            a[i] = a[m];
            a[m] = temp;
        }
        return a;
    }

    /**
     * Reorders the caller's array before ranking it.
     */
    public static int getTypeOfCardsPoker(int[] cards){
        return getTypeOfCards(sortValue(cards));
    }

    /**
     * TYPE OF CARDS
     * @param cards cards sorted by value
     * @return
     * 0->HIGH CARD
     * 1->ONE PAIR
     * 2->TWO PAIRS
     * 3->THREE OF A KIND
     * 4->STRAIGHT
     * 5->FLUSH
     * 6->FULL HOUSE
     * 7->FOUR OF A KIND
     * 8->STRAIGHT FLUSH
     */
    public static int getTypeOfCards(int[] cards){
        //count values of duplicate cards
        int[] index = {0, 0, 0};
        int n = cards.length;
        int currentIndex = 0;
        int preventValue = -1;
        boolean flagCheck = false;
        for(int i = 0; i < n; i++){
            // preventValue starts at -1 and then holds the last card of the current run; cards are
            // compared by value only.
            if(preventValue == -1){
                preventValue = cards[i];
                continue;
            }
            if(getValue(preventValue) == getValue(cards[i])){
                // a pair counts 1, a triple 6, a quad 20
                if(index[currentIndex] == 1){
                    index[currentIndex] += 5;
                }else if(index[currentIndex] == 6){
                    index[currentIndex] += 14;
                }else {
                    index[currentIndex]++;
                }

                flagCheck = true;
            }else{
                preventValue = cards[i];
                // A slot advances only after a run of at least two ends, so each slot holds one
                // group of equal values.
                if(flagCheck == true){
                    currentIndex += 1;
                    flagCheck = false;
                }
            }
        }
        //check duplicate
        int prs = index[0] + index[1] + index[2];
        int t;
        // no pair
        if(prs < 1) {
            // Without pairs the rank is whatever checkThung finds: straight flush 8, flush 5,
            // straight 4 or high card 0.
            t = checkThung(cards);
        // one pair
        }else if(prs > 0 && prs < 2){
            t = checkThung(cards);
            // A flush or straight found by checkThung outranks the pair and is kept.
            if(t == 0) t = 1;
        // two pairs
        }else if(1 < prs && prs < 4) {
            t = checkThung(cards);
            if(t == 0) t = 2;
        // three of a kind
        }else if(prs == 6){
            t = checkThung(cards);
            if(t == 0) t = 3;
        // full house
        }else if(6 < prs && prs < 13){
            // Full house and quad totals return directly without checking for a flush or straight.
            t = 6;
        }else{
            t = 7;
        }
        return t;
    }

    public static int checkThung(int[] cards){
        // ca counts cards per suit group; p becomes a group holding at least five cards.
        int[] ca = new int[4];
        int p = -1;
        for(int i = 0; i < cards.length; i++){
            int c = getType(cards[i]);
            switch (c){
                case 0:
                    ca[0]++;
                    if(ca[0] > 4) p = 0;
                    break;
                case 1:
                    ca[1]++;
                    if(ca[1] > 4) p = 1;
                    break;
                case 2:
                    ca[2]++;
                    if(ca[2] > 4) p = 2;
                    break;
                case 3:
                    ca[3]++;
                    if(ca[3] > 4) p = 3;
                    break;
            }
        }
        if(p != -1){
            int[] si = null;
            // Cards of the flush suit keep the ascending order of the input, so checkSanhPK can
            // test them for a straight flush.
            for(int i = 0, n = cards.length; i < n; i++){
                if(getType(cards[i]) == p){
                    si = RTL.insertArray(si, cards[i]);
                }
            }
            if(checkSanhPK(si)){
                // si already holds five or more cards here, since p is set only past four.
                if(si.length > 4) return 8;
            }
            return 5;
        }else if(checkSanhPK(cards)) return 4;
        return 0;
    }

    /**
     * Walks a hand sorted by sortValue, building in ia the current run of consecutive values with
     * k as its last card. Values 2, 3, 4, 5, 9, 13, 1 give a run of 2 to 5. At i 4 and 5 the run
     * ends at 5, so 9 and 13 are skipped. The ace at i 6 is then appended for A-2-3-4-5, giving
     * five cards and true.
     */
    public static boolean checkSanhPK(int[] a){
        int n = a.length;
        int k = -1;
        int[] ia = null;
        boolean flagSanh = false;
        for(int i = 0, t; i < n; i++){
            if(k == -1){
                k = a[i];
                ia = RTL.insertArray(ia, k);
                continue;
            }
            // From the fifth card on, a run ending at 5 accepts only a 6 or, unless the run starts
            // with an ace, a trailing ace; any other card is skipped.
            if(i >= 4){
                if(getValue(k) == 5){
                    if(getValue(a[i]) == 1 && getValue(ia[0]) != 1){
                        ia = RTL.insertArray(ia, a[i]);
                    }else if(getValue(a[i]) == 6){
                        ia = RTL.insertArray(ia, a[i]);
                        k = a[i];
                    }
                    continue;
                }
            }
            // A king maps to 0 so that an ace, value 1, continues a run ending at king.
            t = getValue(k) == 13 ? 0 : getValue(k);
            if(t + 1 == getValue(a[i])) {
                ia = RTL.insertArray(ia, a[i]);
                k = a[i];
            }else if(getValue(k) == getValue(a[i])){
                // A repeated value swaps the run's last card for this one, so the run length is
                // unchanged.
                ia = RTL.insertArray(subArray(ia, k),a[i]);
                k = a[i];
            }else{
                // A gap restarts the run when it holds two cards or fewer, ends the walk by moving
                // i past n when it holds three or four, and leaves a run of five or more as it is.
                if(ia.length <= 2){
                    ia = RTL.insertArray(null,a[i]);
                    k = a[i];
                }else if(ia.length < 5) {
                    i = n;
                }
            }
        }
        if(ia.length >= 5)flagSanh = true;
        return flagSanh;
    }

    /**
     * Concatenates a then b into a new array, treating null as empty; two nulls give a zero-length
     * array.
     */
    public static int[] add2ArrayCard(int[] a, int[] b){
        int[] re;

        if(a == null && b == null) return new int[0];
        else if(a == null) {
            re = new int[b.length];
            for(int i = 0; i < b.length; i++) re[i] = b[i];
        }else if(b == null){
            re = new int[a.length];
            for(int i = 0; i < a.length; i++) re[i] = a[i];
        }else {
            re = new int[a.length + b.length];

            for (int i = 0; i < a.length; i++) {
                re[i] = a[i];
            }
            for (int i = 0; i < b.length; i++) {
                re[a.length + i] = b[i];
            }
        }

        return re;
    }

    /**
     * True only when a ranks strictly above b, so equal hands give false. getTypeOfCardsPoker
     * sorts both arrays in place on each call, and later steps re-sort them descending.
     */
    public static boolean isBiggerArray(int[] a, int[] b){
        if(getTypeOfCardsPoker(a) > getTypeOfCardsPoker(b)) return true;
        else if(getTypeOfCardsPoker(a) < getTypeOfCardsPoker(b)) return false;
        else {
            if(getTypeOfCardsPoker(a) == 0 || getTypeOfCardsPoker(a) == 5) {
                // Flushes compare their five highest cards of the dominant suit, position by
                // position.
                if(getTypeOfCardsPoker(a) == 5) return isBig(topOfSuit(a, flushSuit(a)), topOfSuit(b, flushSuit(b)));
                return isBig(sortCaoThap(a), sortCaoThap(b));
            }
            else if(getTypeOfCardsPoker(a) == 1 || getTypeOfCardsPoker(a) == 3 || getTypeOfCardsPoker(a) == 7){
                int[] _a = sortCaoThap(a);
                int[] _b = sortCaoThap(b);

                // In descending order with aces first, the first two adjacent equal values give
                // the highest repeated value.
                int sA = 0;
                for(int i = 0; i < _a.length - 1; i++){
                    if(getValue(_a[i]) == getValue(_a[i+1])){
                        sA = getValue(_a[i]);
                        break;
                    }
                }
                int sB = 0;
                for(int i = 0; i < _b.length - 1; i++){
                    if(getValue(_b[i]) == getValue(_b[i+1])){
                        sB = getValue(_b[i]);
                        break;
                    }
                }

                // An ace (value 1) beats any other value: sA 1 against sB 13 gives true, and sA 13
                // against sB 1 gives false. Equal values fall through to isBig over the whole
                // sorted hands.
                if(sA > sB && sB != 1 || sA == 1 && sB != 1) return true;
                else if(sA < sB && sA != 1  || sB == 1 && sA != 1) return false;
                else return isBig(_a, _b);
            }
            else if(getTypeOfCardsPoker(a) == 8 || getTypeOfCardsPoker(a) == 4){
                boolean sf = getTypeOfCardsPoker(a) == 8;
                // The straight with the higher top card wins. The wheel A-5-4-3-2 has top 5, and a
                // straight flush counts only cards of its flush suit.
                return straightTop(a, sf ? flushSuit(a) : -1) > straightTop(b, sf ? flushSuit(b) : -1);
            }
            else if(getTypeOfCardsPoker(a) == 2){
                int[] _a = sortCaoThap(a);
                int[] _b = sortCaoThap(b);

                int sA = -1;
                // The higher pair is compared first, then the second pair. Equal pairs fall
                // through to isBig on the whole hand.
                for(int i = 0; i < _a.length - 1; i++){
                    if(getValue(_a[i]) == getValue(_a[i+1])){
                        sA = getValue(_a[i]);
                        break;
                    }
                }
                int sB = -1;
                for(int i = 0; i < _b.length - 1; i++){
                    if(getValue(_b[i]) == getValue(_b[i+1])){
                        sB = getValue(_b[i]);
                        break;
                    }
                }

                if(sA > sB && sB != 1 || sA == 1 && sB != 1) return true;
                else if(sA < sB && sA != 1  || sB == 1 && sA != 1) return false;
                else if(pairBelow(_a, sA) != pairBelow(_b, sB)) return pairBelow(_a, sA) > pairBelow(_b, sB);
                else return isBig(_a, _b);
            }
            else if(getTypeOfCardsPoker(a) == 6){
                int[] _a = sortCaoThap(a);
                int[] _b = sortCaoThap(b);

                int sA = 0;
                // Three adjacent equal values in descending order mark the triple, which decides
                // before the pair.
                for(int i = 0; i < _a.length - 2; i++){
                    if(getValue(_a[i]) == getValue(_a[i+1]) && getValue(_a[i+1]) == getValue(_a[i+2])){
                        sA = getValue(_a[i]);
                        break;
                    }
                }
                int sB = 0;
                for(int i = 0; i < _b.length - 2; i++){
                    if(getValue(_b[i]) == getValue(_b[i+1]) && getValue(_b[i+1]) == getValue(_b[i+2])){
                        sB = getValue(_b[i]);
                        break;
                    }
                }

                if(sA > sB && sB != 1 || sA == 1 && sB != 1) return true;
                else if(sA < sB && sA != 1  || sB == 1 && sA != 1) return false;
                else return isBig(_a, _b);
            }else return false;
        }

    }

    /**
     * Compares position by position over the shorter length with the ace highest; the first
     * differing value decides, and a full tie gives false. For example, a with 1, 9 against b with
     * 13, 13 is true at the first card.
     */
    public static boolean isBig(int[] a, int[] b){

        if(a.length > b.length){
            for(int i = 0 ; i < b.length; i++){
                if(getValue(a[i]) > getValue(b[i]) && getValue(b[i]) != 1 || getValue(a[i]) == 1 && getValue(b[i]) != 1){
                    return true;
                }else if(getValue(a[i]) < getValue(b[i]) && getValue(a[i]) != 1 || getValue(b[i]) == 1 && getValue(a[i]) != 1){
                    return false;
                }
            }
        }else {
            for (int i = 0; i < a.length; i++) {
                if (getValue(a[i]) > getValue(b[i]) && getValue(b[i]) != 1 || getValue(a[i]) == 1 && getValue(b[i]) != 1) {
                    return true;
                } else if (getValue(a[i]) < getValue(b[i]) && getValue(a[i]) != 1 || getValue(b[i]) == 1 && getValue(a[i]) != 1) {
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Counts cards per suit group and returns the group with the most, or the lowest group on a
     * tie.
     */
    private static int flushSuit(int[] a){
        int[] ca = new int[4];
        for(int i = 0; i < a.length; i++) ca[getType(a[i])]++;
        int p = 0;
        for(int s = 1; s < 4; s++) if(ca[s] > ca[p]) p = s;
        return p;
    }

    /**
     * Sorts a in place descending with aces first, then keeps up to the first five cards of group
     * p; returns null when none match.
     */
    private static int[] topOfSuit(int[] a, int p){
        int[] s = sortCaoThap(a);
        int[] si = null;
        for(int i = 0; i < s.length && (si == null || si.length < 5); i++){
            if(getType(s[i]) == p) si = RTL.insertArray(si, s[i]);
        }
        return si;
    }

    /**
     * Marks each value present, limited to group p unless p is -1, and copies the ace to slot 14
     * so it can play high. The scan from 14 down to 5 returns the highest top with the four values
     * below it also present. A-2-3-4-5 gives 5 through has[1], and no straight gives 0.
     */
    private static int straightTop(int[] a, int p){
        boolean[] has = new boolean[15];
        for(int i = 0; i < a.length; i++){
            if(p != -1 && getType(a[i]) != p) continue;
            has[getValue(a[i])] = true;
        }
        has[14] = has[1];
        for(int h = 14; h >= 5; h--){
            if(has[h] && has[h-1] && has[h-2] && has[h-3] && has[h-4]) return h;
        }
        return 0;
    }

    /**
     * Returns the first adjacent equal value in s other than skip, or -1 if there is none; with s
     * sorted descending this is the second pair.
     */
    private static int pairBelow(int[] s, int skip){
        for(int i = 0; i < s.length - 1; i++){
            if(getValue(s[i]) == getValue(s[i+1]) && getValue(s[i]) != skip) return getValue(s[i]);
        }
        return -1;
    }
}
