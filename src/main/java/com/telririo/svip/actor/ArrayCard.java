/*
 * Holds a player's hand as a fixed pool of Card actors and lays them out from a separate list of
 * card ids. Each add, remove or set call edits the id list and then calls reAddAllCard. That
 * method copies the ids onto the first pool slots, shows them, hides the rest and positions them
 * by layout type. The onfire methods animate played cards toward the table hands held by the
 * current casino screen and remove each id when its move ends. The setArrCard overloads can also
 * replay a deal: each card starts from a fixed stage point and slides back to its laid-out slot.
 */
package com.telririo.svip.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.telririo.svip.MainGame;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.telririo.svip.stagegame.casino.PhomStage;
import com.telririo.svip.statics.Res;
import com.telririo.svip.utils.RTL;

import java.util.Vector;

/**
 * A scene2d Group whose children are the pool cards. The pool is created once in the constructor,
 * and later code shows, hides, moves and relabels those same actors rather than adding new ones.
 */
public class ArrayCard extends Group{
    /**
     * Pool of maxCard actors. Slot i shows the id at arrIntCard index i. Slots from getSize()
     * onward are hidden and may keep a stale id.
     */
    private Vector<Card> arrCard;
    /**
     * The logical hand, in insertion order. Its size is what getSize reports, and every layout
     * only touches that many pool slots.
     */
    private Vector<Integer> arrIntCard;
    /**
     * Last value given to setAllMo. Nothing else in this class reads it.
     */
    public boolean isAllMo;
    public static final float sizeCardSmall = 0.8f;

    private boolean isSmall = false;
    public boolean isTouch = false;

    private MainGame mainGame;
    private int type;
    /**
     * Width the spread layouts fit into. Types 0 to 2 only use it when natural spacing would
     * exceed it; types 3 and 4 always divide it evenly.
     */
    private float maxW;
    /**
     * Spacing between neighbouring cards from the latest layout pass.
     */
    private float disCard;
    private float wCard;
    /**
     * Set to true in the onfire methods when a played id is not in this hand and a pool slot is
     * animated in its place.
     */
    boolean isUp;
    /**
     * When true, every visible card is stacked at the group origin instead of being spread by
     * type.
     */
    public boolean inone;
    private int maxCard;

    /**
     * Changes layout settings without laying out again; the next reAddAllCard uses them. wCard is
     * only recomputed when isSmall is true, so otherwise the previous width stays.
     */
    public void setTypeCard(int type, int maxW, boolean isSmall){
        this.type = type;
        this.maxW = maxW;
        this.isSmall = isSmall;
        if (isSmall)
            wCard = Card._W() * sizeCardSmall;
    }

    /**
     * Builds all maxCard actors up front. Touchability and small scale are fixed per card here,
     * and the hand starts empty.
     */
    public ArrayCard(int type, int maxW, boolean isSmall, int maxCard, boolean inone, boolean isTouch, MainGame mainGame) {
        this.type = type;
        this.maxW = maxW;
        this.isSmall = isSmall;
        this.maxCard = maxCard;
        this.mainGame = mainGame;
//        type: 0->center deck, 1-> left-> right, 2 -> right-> left
        if (isSmall)
            wCard = Card._W() * sizeCardSmall;
        else wCard = Card._W() * 1.0f;

        this.inone = inone;
        arrCard = new Vector<Card>();
        for (int i = 0; i < maxCard; i++) {
            Card c = new Card();
            // Every pool card starts hidden with this placeholder id until reAddAllCard gives it a
            // real one.
            c.setId(53);
            c.setVisible(false);
            if (this.isSmall)
                c.setScale(sizeCardSmall);
            if (!isTouch)
                c.setTouchable(Touchable.disabled);
            arrCard.add(c);
            addActor(c);
        }
        arrIntCard = new Vector<Integer>();
        isAllMo = false;
    }

    /**
     * Appends the id and lays out the whole hand again, so adding n cards one by one runs n
     * layouts.
     */
    public void addCard(int id){
        arrIntCard.add(id);
        reAddAllCard();
    }
    /**
     * Searches only the visible slots and compares the id each actor carries. The first match
     * wins, and null means the id is not in the hand.
     */
    public Card getCardbyID(int id){
        try {
            for (int i = 0; i < arrIntCard.size(); i++) {
                if(arrCard.get(i).getId() == id){
                    return arrCard.get(i);
                }
            }
            return null;
        }catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the raw pool slot, which may be hidden when i is at or past getSize().
     */
    public Card getCardbyPos(int i){
        return arrCard.get(i);
    }

    /**
     * Removes only the first occurrence of id and lays out once. An id that is not present leaves
     * the hand unchanged.
     */
    public void removeCardByID(int id){
        for (int i = 0; i < arrIntCard.size(); i++) {
            if(arrIntCard.get(i) == id){
                arrIntCard.remove(i);
                reAddAllCard();
                return;
            }
        }
    }

    /**
     * Positions at or past the hand size are ignored.
     */
    public void removeCardByPos(int pos){
        if (pos < arrIntCard.size()){
            arrIntCard.remove(pos);
            reAddAllCard();
        }
    }

    /**
     * Single layout pass. It rescales the pool, syncs ids and visibility, then positions the
     * visible cards. Types 0 to 2 use full card width unless n cards would exceed maxW, in which
     * case they squeeze to maxW / n. Example for type 0 with wCard 100, maxW 300 and 4 cards: 400
     * is over 300, so the spacing is 75 and x is -112.5, -37.5, 37.5, 112.5. An odd count of 3 at
     * spacing 100 gives -100, 0, 100 because n / 2 uses integer division.
     */
    public void reAddAllCard(){
        try {
            for (int i = 0; i < maxCard; i++) {
                if (isSmall)
                    arrCard.get(i).setScale(sizeCardSmall);
            }
            for (int i = 0; i < arrIntCard.size(); i++) {
                arrCard.get(i).setId(arrIntCard.get(i));
                arrCard.get(i).setVisible(true);
            }
            // Hides leftover slots so cards removed from the list disappear from the screen.
            for (int i = arrIntCard.size(); i < maxCard; i++) {
                arrCard.get(i).setVisible(false);
            }
            if (inone){
                for (int i = 0; i < arrIntCard.size(); i++) {
                    arrCard.get(i).setPosition(0, 0);
                }
            }
            else{
                if (type == 0) {
                    if (maxW >= arrIntCard.size() * wCard) {
                        disCard = wCard;
                    } else {
                        disCard = maxW / arrIntCard.size();
                    }
                    if (arrIntCard.size() % 2 == 0) {
                        for (int i = 0; i < arrIntCard.size(); i++) {
                            arrCard.get(i).setPosition(-(arrIntCard.size() / 2 - 0.5f) * disCard + i * disCard, 0);
                        }
                    } else {
                        for (int i = 0; i < arrIntCard.size(); i++) {
                            arrCard.get(i).setPosition(-(arrIntCard.size() / 2) * disCard + i * disCard, 0);
                        }
                    }
                }else  if (type == 1) {
                    if (maxW >= arrIntCard.size() * wCard) {
                        disCard = wCard;
                    } else {
                        disCard = maxW / arrIntCard.size();
                    }
                    for (int i = 0; i < arrIntCard.size(); i++) {
                        arrCard.get(i).setPosition(i * disCard, 0);
                    }
                }else  if (type == 2) {
                    if (maxW >= arrIntCard.size() * wCard) {
                        disCard = wCard;
                    } else {
                        disCard = maxW / arrIntCard.size();
                    }
                    for (int i = 0; i < arrIntCard.size(); i++) {
                        // Right-to-left layout: the last card ends at x 0 and earlier cards extend
                        // to the left.
                        arrCard.get(i).setPosition(-(getSize() - 1) * disCard + i * disCard, 0);
                    }
                }else if (type == 3){
                    // Always spreads over maxW, even when cards would fit at natural width. With
                    // an empty hand the division gives infinity, but the loops below never run.
                    disCard = maxW / arrIntCard.size();
                    if (arrIntCard.size() % 2 == 0) {
                        for (int i = 0; i < arrIntCard.size(); i++) {
                            arrCard.get(i).setPosition(-(arrIntCard.size() / 2 - 0.5f) * disCard + i * disCard, 0);
                        }
                    } else {
                        for (int i = 0; i < arrIntCard.size(); i++) {
                            arrCard.get(i).setPosition(-(arrIntCard.size() / 2) * disCard + i * disCard, 0);
                        }
                    }
                }else if (type == 4){
                    disCard = maxW / arrIntCard.size();
                    for (int i = 0; i < arrIntCard.size(); i++) {
                        arrCard.get(i).setPosition(i * disCard, 0);
                    }

                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * Same layout as reAddAllCard, but it also clears the mo flag on every visible card and then
     * sets it for each card whose id appears in listCardMo. A null or empty list leaves them all
     * cleared.
     */
    public void reAddAllCard(int[] listCardMo){
        try {
            for (int i = 0; i < maxCard; i++) {
                if (isSmall)
                    arrCard.get(i).setScale(sizeCardSmall);
            }
            for (int i = 0; i < arrIntCard.size(); i++) {
                arrCard.get(i).setId(arrIntCard.get(i));
                arrCard.get(i).setVisible(true);
                arrCard.get(i).setMo(false);
            }
            if (listCardMo != null){
                if (listCardMo.length > 0){
                    for (int i = 0; i < arrIntCard.size(); i++) {
                        for (int j = 0; j < listCardMo.length; j++) {
                            if (arrCard.get(i).getId() == listCardMo[j]){
                                arrCard.get(i).setMo(true);
                            }
                        }
                    }
                }
            }
            for (int i = arrIntCard.size(); i < maxCard; i++) {
                arrCard.get(i).setVisible(false);
            }
            if (inone){
                for (int i = 0; i < arrIntCard.size(); i++) {
                    arrCard.get(i).setPosition(0, 0);
                }
            }
            else{
                if (type == 0) {
                    if (maxW >= arrIntCard.size() * wCard) {
                        disCard = wCard;
                    } else {
                        disCard = maxW / arrIntCard.size();
                    }
                    if (arrIntCard.size() % 2 == 0) {
                        for (int i = 0; i < arrIntCard.size(); i++) {
                            arrCard.get(i).setPosition(-(arrIntCard.size() / 2 - 0.5f) * disCard + i * disCard, 0);
                        }
                    } else {
                        for (int i = 0; i < arrIntCard.size(); i++) {
                            arrCard.get(i).setPosition(-(arrIntCard.size() / 2) * disCard + i * disCard, 0);
                        }
                    }
                }else  if (type == 1) {
                    if (maxW >= arrIntCard.size() * wCard) {
                        disCard = wCard;
                    } else {
                        disCard = maxW / arrIntCard.size();
                    }
                    for (int i = 0; i < arrIntCard.size(); i++) {
                        arrCard.get(i).setPosition(i * disCard, 0);
                    }
                }else  if (type == 2) {
                    if (maxW >= arrIntCard.size() * wCard) {
                        disCard = wCard;
                    } else {
                        disCard = maxW / arrIntCard.size();
                    }
                    for (int i = 0; i < arrIntCard.size(); i++) {
                        arrCard.get(i).setPosition(-(getSize() - 1) * disCard + i * disCard, 0);
                    }
                }else if (type == 3){
                    disCard = maxW / arrIntCard.size();
                    if (arrIntCard.size() % 2 == 0) {
                        for (int i = 0; i < arrIntCard.size(); i++) {
                            arrCard.get(i).setPosition(-(arrIntCard.size() / 2 - 0.5f) * disCard + i * disCard, 0);
                        }
                    } else {
                        for (int i = 0; i < arrIntCard.size(); i++) {
                            arrCard.get(i).setPosition(-(arrIntCard.size() / 2) * disCard + i * disCard, 0);
                        }
                    }
                }else if (type == 4){
                    disCard = maxW / arrIntCard.size();
                    for (int i = 0; i < arrIntCard.size(); i++) {
                        arrCard.get(i).setPosition(i * disCard, 0);
                    }

                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    // moves the played cards to the table, then removes them from this hand
    public void onfireCard(int[] arrCardAll){

        if(arrCardAll == null)
            return;

        if (mainGame.gameID == 1 || mainGame.gameID == 6 || mainGame.gameID == 11) {
            mainGame.mainScreen.curentCasino.tableArrCard = arrCardAll;
        }
        int tempNum = arrCardAll.length;

        for (int i = 0; i < arrCardAll.length; i++)
        {
            Card card = getCardbyID(arrCardAll[i]);
            float cardWidth = wCard;
            isUp = false;
            // An id missing from this hand is animated with pool slot i instead (slot 0 when i is
            // past the hand size), and its width is scaled down. The id read next is that slot's
            // id, so that is the card removed afterwards.
            if (card == null)
            {
                card = arrCard.get(i < getSize() ? i : 0);
                isUp = true;
                cardWidth *= sizeCardSmall;
            }
            if(card == null)
                return;

            // The id is captured before animating because removeCardByID in the end action re-lays
            // the hand and reassigns ids to pool slots.
            final int id = card.getId();
            float x = 480f - getParent().getX() - cardWidth, y = 270 - getParent().getY();

            if (mainGame.gameID == 1 || mainGame.gameID == 6 || mainGame.gameID == 11) {
                // Only on the first card is the previous table hand shifted from tableArrCard2 to
                // tableArrCard1 and the new one loaded into tableArrCard2. tableArrCard2 stays
                // hidden until the last card lands, so the flying cards are not drawn over their
                // targets.
                if (i == 0) {
                    if (mainGame.mainScreen.curentCasino.tableArrCard2.getArrCardAll() != null)
                        mainGame.mainScreen.curentCasino.tableArrCard1.setArrCard(mainGame.mainScreen.curentCasino.tableArrCard2.getArrCardAll(), false, false, false);
                    mainGame.mainScreen.curentCasino.tableArrCard2.setArrCard(arrCardAll, false, false, false);
                    mainGame.mainScreen.curentCasino.tableArrCard2.setVisible(false);
                }

                // Slot i of the table hand is the landing spot for the i-th played card. Its
                // position is converted into this group's coordinates by subtracting both this
                // group's and its parent's offsets.
                Card cardBack = mainGame.mainScreen.curentCasino.tableArrCard2.getCardbyPos(i);

                // Ids from 0 to 51 land 20 units lower than other ids.
                if (id <= 51 && id >= 0) {
                    x = cardBack.getParent().getX() + cardBack.getX() - getParent().getX() - getX() ;
                    y = cardBack.getParent().getY() + cardBack.getY() - getParent().getY() - getY() - 20;
                } else {
                    x = cardBack.getParent().getX() + cardBack.getX() - getParent().getX() - getX() ;
                    y = cardBack.getParent().getY() + cardBack.getY() -  getParent().getY() - getY() ;
                }
            }

            final int index = i;

            Action action0 = Actions.moveTo(x, y, Res.speedCard);
            Action action1 = Actions.run(new Runnable() {
                @Override
                public void run() {
                    // Runs after the move. Removing the id re-lays out the hand, which can
                    // reposition or hide the actor that just moved.
                    removeCardByID(id);

                    // Only the last card's end action reveals the table hand.
                    if (index == (tempNum - 1) && (mainGame.gameID == 1 || mainGame.gameID == 6 || mainGame.gameID == 11)) {
                        mainGame.mainScreen.curentCasino.tableArrCard2.setVisible(true);
                    }

                }
            });
            final Card card_ = card;
            // The actions are attached through postRunnable, so they start on the render thread on
            // a later frame. Earlier actions on the card are cleared first.
            Gdx.app.postRunnable(new Runnable()
            {
                @Override
                public void run()
                {
                    card_.clearActions();
                    card_.addAction(Actions.sequence(action0, action1));
                }
            });

        }

    }

    /**
     * Variant of onfireCard with different table offsets. It updates the table arrays only for
     * game ids 1 and 11, though the reveal check at the end also accepts 6. It also centres each
     * card on its target and rescales it while moving.
     */
    public void onfireCardTLMN(int[] arrCardAll){

        if(arrCardAll == null)
            return;

        if (mainGame.gameID == 1 || mainGame.gameID == 11) {
            mainGame.mainScreen.curentCasino.tableArrCard = arrCardAll;
        }
        int tempNum = arrCardAll.length;

        for (int i = 0; i < arrCardAll.length; i++)
        {
            Card card = getCardbyID(arrCardAll[i]);
            float cardWidth = wCard;
            isUp = false;
            if (card == null)
            {
                card = arrCard.get(i < getSize() ? i : 0);
                isUp = true;
                cardWidth *= sizeCardSmall;
            }
            if(card == null)
                return;

            final int id = card.getId();
            float x = 480f - getParent().getX() - cardWidth, y = 270 - getParent().getY();


            if (mainGame.gameID == 1 || mainGame.gameID == 11) {
                if (i == 0) {
                    if (mainGame.mainScreen.curentCasino.tableArrCard2.getArrCardAll() != null)
                        mainGame.mainScreen.curentCasino.tableArrCard1.setArrCard(mainGame.mainScreen.curentCasino.tableArrCard2.getArrCardAll(), false, false, false);
                    mainGame.mainScreen.curentCasino.tableArrCard2.setArrCard(arrCardAll, false, false, false);
                    mainGame.mainScreen.curentCasino.tableArrCard2.setVisible(false);
                }

                Card cardBack = mainGame.mainScreen.curentCasino.tableArrCard2.getCardbyPos(i);

                // For ids 0 to 51 the x target is pushed right by half a card plus 5, and the y
                // target is raised by half a card's height minus 45. With several cards, the first
                // gets another +5 and card i gets -2i. For example, with 3 cards the extra offsets
                // are +10, +3 and +1.
                if (id <= 51 && id >= 0) {
                    if(tempNum == 1){
                        x = cardBack.getParent().getX() + cardBack.getX() - getParent().getX() - getX() + Card._W() / 2f +5 ;
                    }else {
                        x = cardBack.getParent().getX() + cardBack.getX() - getParent().getX() - getX() + Card._W() / 2f + 5 +(i == 0 ? 5 : i * -2);
                    }
                    y = cardBack.getParent().getY() + cardBack.getY() - getParent().getY() - getY() + Card._H() / 2f -45;
                } else {
                    x = cardBack.getParent().getX() + cardBack.getX() - getParent().getX() - getX() ;
                    y = cardBack.getParent().getY() + cardBack.getY() -  getParent().getY() - getY() ;
                }

            }

            final int index = i;

            // A scaleTo with no duration applies at once inside the parallel below, so the card
            // takes its table size as soon as the move starts.
            Action actionscale = Actions.scaleTo(0.86956525f, 0.86956525f);

            // Alignment 1 moves the card's centre, not its corner, to (x, y). This matches the
            // half-card offsets added above.
            Action action0 = Actions.moveToAligned(x, y, 1, Res.speedCard + 0.1f);

            // A custom Action that does its work on its first act call and returns true, so the
            // sequence finishes right after.
            Action action1 = new Action(){
                @Override
                public boolean act(float delta) {
                    removeCardByID(id);
                    if (index == (tempNum - 1) && (mainGame.gameID == 1 || mainGame.gameID == 6 || mainGame.gameID == 11)) {
                        mainGame.mainScreen.curentCasino.tableArrCard2.setVisible(true);
                    }
                    return true;
                }
            };

            final Card card_ = card;
            Gdx.app.postRunnable(new Runnable()
            {
                @Override
                public void run()
                {
                    card_.clearActions();
                    card_.addAction(Actions.sequence(Actions.parallel(action0, actionscale), action1));
                }
            });

        }

    }

    /**
     * Collects ids of chosen cards among the visible slots and passes them to RTL.sort. It returns
     * null, not an empty array, when nothing is chosen.
     */
    public int[] getArrCardChoose(){
        int[] arr = null;
        for (int i = 0; i < getSize(); i++) {
            if (arrCard.get(i).isChoose){
                arr = RTL.insertArray(arr, arrCard.get(i).getId());
            }
        }
        if (arr != null)
            return RTL.sort(arr);
        return arr;
    }

    /**
     * Like getArrCardChoose, but each id is first mapped through Card.cardPaint, so the values
     * come from that table rather than being raw ids.
     */
    public int[] getArrCardChooseXam(){
        int[] arr = null;
        for (int i = 0; i < getSize(); i++) {
            if (arrCard.get(i).isChoose){
                arr = RTL.insertArray(arr, Card.cardPaint[arrCard.get(i).getId()]);
            }
        }
        if (arr != null)
            return RTL.sort(arr);
        return arr;
    }

    /**
     * Reads every pool slot, including hidden ones, so the result has maxCard entries with
     * placeholder or stale ids past the hand size. It never returns null.
     */
    public int[] getArrayCardAllTrue(){
        int[] arr = null;
        for (int i = 0; i < arrCard.size(); i++) {
            arr = RTL.insertArray(arr, arrCard.get(i).getId());
        }
        if (arr == null) arr = new int[]{};
        return arr;
    }

    /**
     * Sorted copy of the logical hand, never null. An empty hand gives an empty array.
     */
    public int[] getArrCardAll(){
        int[] arr = null;
        for (int i = 0; i < getSize(); i++) {
            arr = RTL.insertArray(arr, arrIntCard.get(i));
        }
        if (arr != null)
            arr = RTL.sort(arr);
        if (arr == null) arr = new int[]{};
        return arr;
    }

    /**
     * Clears the hand and lays out once to hide everything, then adds each id. That makes
     * arr.length + 1 layout passes.
     */
    public void setArrCard(int[] arr){
        arrIntCard.clear();
        reAddAllCard();
        for (int i = 0; i < arr.length; i++) {
            addCard(arr[i]);
        }
    }

    public void setArrCard(int[] arr,int[] listCardmo){
        arrIntCard.clear();
        reAddAllCard();
        for (int i = 0; i < arr.length; i++) {
            addCard(arr[i]);
        }
        // Runs one more layout that applies the mo flags, since addCard's layouts do not touch
        // them.
        reAddAllCard(listCardmo);
    }

    /**
     * Replaces the hand and, when isViewCardQuay is set, replays a deal animation. The ids are
     * printed to standard output first. Null or empty input just empties the hand. inone is stored
     * before layout so the stacked or spread mode takes effect in the same pass.
     */
    public void setArrCard(int[] arr,boolean isViewCardQuay, boolean inone, final boolean isFlipCard){
        if (arr != null) {
            for (int i = 0; i < arr.length; i++) {
                System.out.println("cards[i] = " + arr[i]);
            }
        }

        if (arr == null){
            setArrCard(new int[]{});
            return;
        }
        if (arr.length == 0){
            setArrCard(arr);
            return;
        }

        this.inone = inone;

        setArrCard(arr);
        float scale;
        if (isSmall) scale = sizeCardSmall;
        else scale = 1;

        // Visible cards are reset to full scale before the animation shrinks them. Non-animated
        // cards get the proper scale in the else branch.
        for (int i = 0; i < getSize(); i++) {
            arrCard.get(i).setScale(1);
        }

        for (int i = 0; i < getSize(); i++) {

            if (isViewCardQuay){
                Card c = getCardbyPos(i);

                // Start point is the fixed stage point (480, 270) minus half the card size, in
                // this group's coordinates. The end point is the position the layout just
                // assigned.
                final float x1 = 480 - c.getWidth()/2f - getParent().getX() - getX(), y1 = 270 - getParent().getY() - getY() - c.getHeight()/2f;
                final float x2 = c.getX();
                final float y2 = c.getY();

                // Staggers the deal: card i spends i * 0.1 seconds shrinking to zero. For example,
                // card 0 jumps at once and card 3 after 0.3 seconds.
                float del = i * 0.1f;
                float t = del;
                try {
                    final float finalScale = scale;
                    final int finalI = i;
                    c.addAction(Actions.sequence(Actions.scaleTo(0, 0, t, Interpolation.circle),
                            Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    c.setScale(finalScale);
                                    c.setPosition(x1, y1);
                                    BaseInfo.gI().startchiabaiAudio();
                                    // After the last card in a stacked hand, finds the player
                                    // whose cardHand is this group. On a PhomStage screen the
                                    // card-count label and its background are hidden; on other
                                    // screens they show the hand size.
                                    if (finalI == getSize()-1) {
                                        if (inone) {
                                            for (int j = 0; j < mainGame.mainScreen.curentCasino.nUsers; j++) {
                                                if (mainGame.mainScreen.curentCasino.players[j].cardHand == ArrayCard.this){
                                                    if (!(mainGame.mainScreen.curentCasino instanceof PhomStage)){
                                                        mainGame.mainScreen.curentCasino.players[j].setSobai(getSize());
                                                        mainGame.mainScreen.curentCasino.players[j].lbl_SoBai.setVisible(true);
                                                        mainGame.mainScreen.curentCasino.players[j].bkg_sobai.setVisible(true);
                                                    }else {
                                                        mainGame.mainScreen.curentCasino.players[j].lbl_SoBai.setVisible(false);
                                                        mainGame.mainScreen.curentCasino.players[j].bkg_sobai.setVisible(false);
                                                    }
                                                }
                                            }
                                        }
                                    }

                                }
                            }),
                            Actions.moveTo(x2, y2, Res.speedCard, Interpolation.circle)
                    ));
                }catch (Exception e){
                    c.setScale(scale);
                    c.setPosition(x2, y2);
                }

            }else {
                arrCard.get(i).setScale(scale);
            }

        }

    }

    /**
     * Deal replay that also applies mo flags. Visible cards start at scale 0, so each stays
     * invisible through its staggered delay instead of shrinking from full size. The moves use
     * linear timing with no fallback on exceptions.
     */
    public void setArrCard(int[] arr,int[] listCardmo,boolean isViewCardQuay, boolean inone, final boolean isFlipCard){
        if (arr == null){
            setArrCard(new int[]{});
            return;
        }
        if (arr.length == 0){
            setArrCard(arr);
            return;
        }

        this.inone = inone;

        setArrCard(arr,listCardmo);
        float scale;
        if (isSmall) scale = sizeCardSmall;
        else scale = 1;

        for (int i = 0; i < getSize(); i++) {
            arrCard.get(i).setScale(0);
        }

        for (int i = 0; i < getSize(); i++) {
            if (isViewCardQuay){
                Card c = getCardbyPos(i);

                final float x1 = 480 - c.getWidth()/2f - getParent().getX() - getX(), y1 = 270 - getParent().getY() - getY() - c.getHeight()/2f;
                final float x2 = c.getX();
                final float y2 = c.getY();

                float del = i * 0.1f;
                float t = del;
                final float finalScale = scale;
                int finalI = i;
                c.addAction(Actions.sequence(
                        Actions.scaleTo(0, 0, t),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                c.setScale(finalScale);
                                c.setPosition(x1, y1);
                                BaseInfo.gI().startchiabaiAudio();
                                if (finalI == getSize()-1) {
                                    if (inone) {
                                        for (int j = 0; j < mainGame.mainScreen.curentCasino.nUsers; j++) {
                                            if (mainGame.mainScreen.curentCasino.players[j].cardHand == ArrayCard.this){
                                                if (!(mainGame.mainScreen.curentCasino instanceof PhomStage)){
                                                    mainGame.mainScreen.curentCasino.players[j].setSobai(getSize());
                                                    mainGame.mainScreen.curentCasino.players[j].lbl_SoBai.setVisible(true);
                                                    mainGame.mainScreen.curentCasino.players[j].bkg_sobai.setVisible(true);
                                                }else {
                                                    mainGame.mainScreen.curentCasino.players[j].lbl_SoBai.setVisible(false);
                                                    mainGame.mainScreen.curentCasino.players[j].bkg_sobai.setVisible(false);
                                                }
                                            }
                                        }
                                    }
                                }

                            }
                        }),
                        Actions.moveTo(x2, y2, Res.speedCard)
                ));

            }else {
                arrCard.get(i).setScale(scale);
            }

        }

    }

    /**
     * Sets the flag on every pool slot, including hidden ones.
     */
    public void setAllMo(boolean mo){
        isAllMo = mo;
        for (int i = 0; i < arrCard.size(); i++) {
            arrCard.get(i).setMo(mo);
        }
    }

    /**
     * Expects id to be among the visible cards, since the lookup result is used without a null
     * check.
     */
    public void setCardMoByID(int id, boolean mo){
        Card c = getCardbyID(id);
        c.setMo(mo);
    }

    public void removeAllCard(){
        arrIntCard.clear();
        reAddAllCard();
    }

    public int getSize(){
        return arrIntCard.size();
    }

    public int getSizeArrayCard(){
        return arrCard.size();
    }

    /**
     * Clears both the mo and chosen flags on all pool slots without changing the hand.
     */
    public void reSet(){
        this.setAllMo(false);
        for (int i = 0; i < arrCard.size(); i++) {
            arrCard.get(i).setChoose(false);
        }
    }

    /**
     * Null or empty input leaves all flags as they were. Otherwise every flag is cleared, then
     * only ids found in the visible hand are marked; unknown ids are skipped.
     */
    public void setCardMo(int[] arr){
        if(arr == null)
            return;
        if(arr.length <= 0)
            return;
        setAllMo(false);
        for (int i = 0; i < arr.length; i++) {
            if(getCardbyID(arr[i])!= null)
                getCardbyID(arr[i]).setMo(true);
        }
    }

}
