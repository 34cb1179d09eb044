/*
 * Builds a help panel that slides in from the left and lists nine example hands of five cards in a
 * scroll pane that only scrolls vertically. Unlike a hand-set label, each row's image comes from
 * PokerCard.getTypeOfCardsPoker applied to that row's card ids. The constructor adds a dimmed
 * overlay and an inner background, and hooks three click listeners to onHide. It then queues a
 * hide animation and builds the pane, where createScroll relies on createRow having filled
 * listgroup first. onShow and onHide move the panel over half a second and change isShow only at
 * the end of that move.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.telririo.svip.actor.Card;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.utils.PokerCard;

import java.util.ArrayList;

public class GroupHelpMB extends Group {
    /**
     * Rows appended by createRow and placed in the table by createScroll in the same order.
     */
    private ArrayList<Group> listgroup;
    private ScrollPane scrollPane;
    private Image bkg;
    /**
     * Stays at its old value while a show or hide move is still running.
     */
    private boolean isShow;
    public GroupHelpMB() {
        // Called through the static Card setter before any row card is made in createScroll.
        Card.setCardType(1);
        isShow=false;
        listgroup=new ArrayList<>();
        Image bkgen=new Image(ResourceManager.shared().atlasSvip.findRegion("bkgwaiting2"));;
        bkgen.setScale(960,540);
        // Keeps the overlay's own colour but sets alpha to 0.7; clicking the overlay hides the
        // panel.
        bkgen.setColor(bkgen.getColor().r,bkgen.getColor().g,bkgen.getColor().b,0.7f);
        bkgen.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                onHide();
            }
        });

        bkg=new Image(ResourceManager.shared().atlasSvip.findRegion("bkgwaiting"));
        bkg.setSize(550,480);
        // Panel size follows the 550 by 480 background, which gives the off-screen spot x = -550
        // used by both animations.
        setSize(bkg.getWidth(),bkg.getHeight());
        // Clicks reaching the panel, including those bubbling up from a row, also hide it.
        addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                onHide();
            }
        });
        addActor(bkg);
        // Added after bkg so it draws above it; the scroll pane added later by createScroll draws
        // above both.
        addActor(bkgen);
        // Must follow setSize so the hide move targets -550; the panel starts hidden once the
        // stage acts on it.
        onHide();
        createScroll();
    }
    public void onShow(){
        setVisible(true);
        // Each show starts from x = -width, then moves over 0.5 s to -BaseInfo.screenX.
        setPosition(-getWidth(),0);
        addAction(Actions.sequence(Actions.moveTo(0-BaseInfo.screenX,0,0.5f),new Action() {
            @Override
            public boolean act(float delta) {
                // Returning true ends this action after a single run, once the move is done.
                isShow=true;
                return true;
            }
        }));
    }
    public void onHide(){
          // Moves back to x = -width, then hides the panel and clears isShow; nothing changes
          // until the move completes.
          addAction(Actions.sequence(Actions.moveTo(-getWidth(),0,0.5f),new Action() {
              @Override
              public boolean act(float delta) {
                  setVisible(false);
                  isShow=false;
                  return true;
              }
          }));
    }
    public boolean isShow(){
        return isShow;
    }



    private void createScroll(){
        Table table=new Table();
        // No padding, 2 px between rows, each cell stretching vertically.
        table.pad(0f).defaults().expandY().space(2f);
        // Fills listgroup, which the loop below reads.
        createRow();
        for(int i=0;i<listgroup.size();i++){
            table.row();
            table.add(listgroup.get(i));
        }
        scrollPane=new ScrollPane(table, ResourceManager.shared().skinSvip);
        // The first flag disables horizontal scrolling and the second leaves vertical scrolling
        // on.
        scrollPane.setScrollingDisabled(true,false);
        scrollPane.setPosition(0,0);
        // The pane is 50 wider than the panel, 600 for the 550 panel.
        scrollPane.setSize(getWidth()+50,getHeight());
        addActor(scrollPane);
    }
    /**
     * Adds nine rows, each with five fixed card ids and five Mo flags; every row's image is
     * derived inside setValue, not passed in here.
     */
    private void createRow(){
        RowGroup row1=new RowGroup();
        row1.setValue(new int[]{46, 47, 48, 49, 50},new boolean[]{false,false,false,false,false});
        listgroup.add(row1);

        RowGroup row2=new RowGroup();
        // Only this row's fifth card has its Mo flag set; rows 6, 7 and 8 also set flags on their
        // last cards.
        row2.setValue(new int[]{11, 24, 37, 50, 49},new boolean[]{false,false,false,false,true});
        listgroup.add(row2);

        RowGroup row3=new RowGroup();
        row3.setValue(new int[]{24, 37, 50, 36, 49},new boolean[]{false,false,false,false,false});
        listgroup.add(row3);

        RowGroup row4=new RowGroup();
        row4.setValue(new int[]{51, 39, 43, 45, 46},new boolean[]{false,false,false,false,false});
        listgroup.add(row4);

        RowGroup row5=new RowGroup();
        row5.setValue(new int[]{20, 21, 35, 36, 50},new boolean[]{false,false,false,false,false});
        listgroup.add(row5);

        RowGroup row6=new RowGroup();
        row6.setValue(new int[]{8, 21, 34, 44, 45},new boolean[]{false,false,false,true,true});
        listgroup.add(row6);

        RowGroup row7=new RowGroup();
        row7.setValue(new int[]{0, 13, 5, 18, 23},new boolean[]{false,false,false,false,true});
        listgroup.add(row7);

        RowGroup row8=new RowGroup();
        row8.setValue(new int[]{37, 50, 43, 44, 45},new boolean[]{false,false,true,true,true});
        listgroup.add(row8);

        RowGroup row9=new RowGroup();
        row9.setValue(new int[]{3, 5, 11, 35, 43},new boolean[]{false,false,false,false,false});
        listgroup.add(row9);


    }


    class RowGroup extends Group {
        /**
         * Starts on the same region that case 0 of setLoaibai uses, so an unmatched type still
         * shows that image.
         */
        Image typecard=new Image(ResourceManager.shared().atlasSvip.findRegion("mauthau"));
        Card card1;
        Card card2;
        Card card3;
        Card card4;
        Card card5;

        public RowGroup(){
            // The image never takes touch events itself, so clicks over it go to the actors behind
            // it.
            typecard.setTouchable(Touchable.disabled);
            typecard.setScale(0.7f);
            card1=new Card();
            card2=new Card();
            card3=new Card();
            card4=new Card();
            card5=new Card();
            // Width is five card widths plus the unscaled image width plus 50; height is one card.
            setSize(card1.getWidth()*5+typecard.getWidth()+50,card1.getHeight());
            card1.setPosition(10,0);
            // Cards sit edge to edge from x = 10; with card width w, card5 starts at 10 + 4w.
            card2.setPosition(card1.getX()+card1.getWidth(),card1.getY());
            card3.setPosition(card2.getX()+card2.getWidth(),card2.getY());
            card4.setPosition(card3.getX()+card3.getWidth(),card3.getY());
            card5.setPosition(card4.getX()+card4.getWidth(),card4.getY());

            // The image goes 30 to the right of card5 and is centred vertically with its 0.7
            // scaled height: y = cardHeight / 2 - imageHeight * 0.35.
            typecard.setPosition(card5.getX()+card5.getWidth()+30,card5.getY()+card5.getHeight()/2-typecard.getHeight()*0.7f/2);


            addActor(typecard);
            addActor(card1);
            addActor(card2);
            addActor(card3);
            addActor(card4);
            addActor(card5);
        }

        /**
         * Both arrays need at least five entries; a shorter one throws
         * ArrayIndexOutOfBoundsException before the type is computed.
         */
        public void setValue(int[] listcard,boolean[] listista){
            card1.setId(listcard[0]);
            card1.setMo(listista[0]);

            card2.setId(listcard[1]);
            card2.setMo(listista[1]);

            card3.setId(listcard[2]);
            card3.setMo(listista[2]);

            card4.setId(listcard[3]);
            card4.setMo(listista[3]);

            card5.setId(listcard[4]);
            card5.setMo(listista[4]);

            // Runs after all five cards are set, passing the whole id array; only the returned
            // number affects this row.
            setLoaibai(PokerCard.getTypeOfCardsPoker(listcard));
        }

        /**
         * Results 0 to 8 each pick one atlas region; any other value keeps the previous drawable.
         */
        private void setLoaibai(int type){
            switch (type){
                case 0:
                    typecard.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("mauthau")));
                    break;
                case 1:
                    typecard.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("doi")));
                    break;
                case 2:
                    typecard.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("thu")));
                    break;
                case 3:
                    typecard.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("samco")));
                    break;
                case 4:
                    typecard.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("sanh")));
                    break;
                case 5:
                    typecard.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("thung")));
                    break;
                case 6:
                    typecard.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("culu")));
                    break;
                case 7:
                    typecard.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("tuquy")));
                    break;
                case 8:
                    typecard.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("thungphasanh")));
                    break;
            }
        }
    }
}
