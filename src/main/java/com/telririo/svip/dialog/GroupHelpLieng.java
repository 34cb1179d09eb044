/*
 * Builds a help panel that slides in from the left and shows four example rows of three cards,
 * each beside an image picked by a row type number, inside a scroll pane that only scrolls
 * vertically. The constructor adds a dimmed overlay and an inner background, and hooks three click
 * listeners to onHide. It then queues a hide animation and fills the pane through createScroll,
 * which needs createRow to fill listgroup before its loop runs. onShow and onHide each move the
 * panel over half a second, and isShow keeps its old value until that move has finished.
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

import java.util.ArrayList;

public class GroupHelpLieng extends Group {
    /**
     * Holds the rows that createRow appends; createScroll places them in the table in the same
     * order.
     */
    private ArrayList<Group> listgroup;
    private ScrollPane scrollPane;
    private Image bkg;
    /**
     * Changed only by the last step of the show and hide sequences, never when they start.
     */
    private boolean isShow;
    public GroupHelpLieng() {
        // Set through the static Card setter before createScroll builds any row, so every Card
        // made below is created after this call.
        Card.setCardType(1);
        isShow=false;
        listgroup=new ArrayList<>();
        Image bkgen=new Image(ResourceManager.shared().atlasSvip.findRegion("bkgwaiting2"));;
        // The overlay covers 960 by 540 and keeps its colour at 70% alpha; a click on it hides the
        // panel.
        bkgen.setSize(960f,540);
        bkgen.setColor(bkgen.getColor().r,bkgen.getColor().g,bkgen.getColor().b,0.7f);
        bkgen.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                onHide();
            }
        });

        bkg=new Image(ResourceManager.shared().atlasSvip.findRegion("bkgwaiting"));
        bkg.setSize(430,480);
        // Panel size follows the inner background, 430 by 480, so onHide can move it to x = -430,
        // fully off the left edge.
        setSize(bkg.getWidth(),bkg.getHeight());
        // A click that reaches the panel itself, including one bubbling up from a row or the pane,
        // also hides it.
        addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                onHide();
            }
        });
        addActor(bkg);
        // Children draw in the order they are added, so the overlay draws above bkg and the scroll
        // pane, added last in createScroll, draws above both.
        addActor(bkgen);
        // Runs after setSize, so the hide target is -430 and not 0; the panel starts hidden once
        // the stage acts on it.
        onHide();
        createScroll();
    }
    public void onHide(){
        // The custom action runs only after the 0.5 s move, and returning true ends it after one
        // run, so visibility and isShow change once.
        addAction(Actions.sequence(Actions.moveTo(-getWidth(),0,0.5f),new Action() {
            @Override
            public boolean act(float delta) {
                setVisible(false);
                isShow=false;
                return true;
            }
        }));
    }

    public void onShow(){
        setVisible(true);
        // Jumps to the hidden spot first so each slide starts from x = -width, then moves to
        // -BaseInfo.screenX; with screenX 0 it ends at x = 0.
        setPosition(-getWidth(),0);
        addAction(Actions.sequence(Actions.moveTo(0-BaseInfo.screenX,0,0.5f),new Action() {
            @Override
            public boolean act(float delta) {
                isShow=true;
                return true;
            }
        }));
    }
    public boolean isShow(){
        return isShow;
    }

    public void createScroll(){
        Table table=new Table();
        // No padding, 2 px between cells, and each cell stretches vertically.
        table.pad(0f).defaults().expandY().space(2f);
        // Must come before the loop, which reads listgroup.
        createRow();
        for(int i=0;i<listgroup.size();i++){
            table.row();
            table.add(listgroup.get(i));
        }
        scrollPane=new ScrollPane(table, ResourceManager.shared().skinSvip);
        scrollPane.setScrollingDisabled(true,false);
        scrollPane.setPosition(0,0);
        // The pane is 50 wider than the panel, 480 for the 430 panel, and as tall as it.
        scrollPane.setSize(getWidth()+50,getHeight());
        addActor(scrollPane);
    }
    /**
     * Adds four rows with fixed card ids and no Mo flag set; their type numbers are 0, 2, 1, 3 in
     * that order.
     */
    private void createRow(){
        RowGroup row1=new RowGroup();
        row1.setValue(new int[]{24,37,50},new boolean[]{false,false,false});
        row1.setLoaibai(0);
        listgroup.add(row1);

        RowGroup row2=new RowGroup();
        row2.setValue(new int[]{20,21,35},new boolean[]{false,false,false});
        row2.setLoaibai(2);
        listgroup.add(row2);

        RowGroup row3=new RowGroup();
        row3.setValue(new int[]{47,49,34},new boolean[]{false,false,false});
        row3.setLoaibai(1);
        listgroup.add(row3);

        RowGroup row4=new RowGroup();
        row4.setValue(new int[]{39,43,45},new boolean[]{false,false,false});
        row4.setLoaibai(3);
        listgroup.add(row4);
    }


    class RowGroup extends Group {
        /**
         * Starts with one atlas region; setLoaibai swaps the drawable for the row's own type.
         */
        Image typecard=new Image(ResourceManager.shared().atlasSvip.findRegion("lieng_lieng"));
        Card card1;
        Card card2;
        Card card3;

        public RowGroup(){
            typecard.setTouchable(Touchable.disabled);
            typecard.setScale(0.7f);
            card1=new Card();
            card2=new Card();
            card3=new Card();
            // Width is three card widths plus the unscaled image width plus 50; height is one
            // card.
            setSize(card1.getWidth()*3+typecard.getWidth()+50,card1.getHeight());
            card1.setPosition(10,0);
            // Cards sit edge to edge from x = 10; with card width w they start at 10, 10 + w and
            // 10 + 2w.
            card2.setPosition(card1.getX()+card1.getWidth(),card1.getY());
            card3.setPosition(card2.getX()+card2.getWidth(),card2.getY());

            // The image goes 30 to the right of card3 and is centred on the cards using its 0.7
            // scaled height: y = cardHeight / 2 - imageHeight * 0.35.
            typecard.setPosition(card3.getX()+card3.getWidth()+30,card3.getY()+card3.getHeight()/2-typecard.getHeight()*0.7f/2);


            addActor(typecard);
            addActor(card1);
            addActor(card2);
            addActor(card3);
        }

        /**
         * Reads indexes 0 to 2 of both arrays, so shorter arrays throw
         * ArrayIndexOutOfBoundsException.
         */
        public void setValue(int[] listcard,boolean[] listista){
            card1.setId(listcard[0]);
            card1.setMo(listista[0]);

            card2.setId(listcard[1]);
            card2.setMo(listista[1]);

            card3.setId(listcard[2]);
            card3.setMo(listista[2]);
        }

        /**
         * Types 0 to 3 pick one of four regions; any other value leaves the current drawable as it
         * is.
         */
        public void setLoaibai(int type){
            switch (type){
                case 0:
                    typecard.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("sap_lieng")));
                    break;
                case 1:
                    typecard.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("anh_lieng")));
                    break;
                case 2:
                    typecard.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("lieng_lieng")));
                    break;
                case 3:
                    typecard.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("9_diem_lieng")));
                    break;
            }
        }
    }


}
