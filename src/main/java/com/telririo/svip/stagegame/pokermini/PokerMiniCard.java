/*
 * A slot-style reel that shows one card through a ScrollPane viewport the size of one card. The
 * table stacks 51 filler cards vertically. spinCardById writes the result id into the last card,
 * jumps the scroll to random rows for 100 frames, and then scrolls to the bottom so the result
 * card shows. The whole group ignores touch.
 */
package com.telririo.svip.stagegame.pokermini;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.CardPoker;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.telririo.svip.controller.ResourceManager;

import java.util.ArrayList;

public class PokerMiniCard extends Group {
    private Image background;
    private Table table;
    private ScrollPane scrollPane;
    private ArrayList<CardPoker> listCard;

    public PokerMiniCard() {
        init();
    }

    private void init() {
        background = new Image(ResourceManager.shared().atlasSvip.findRegion("pk_mini_card_bg"));
        addActor(background);
        setSize(background.getWidth(), background.getHeight());
        listCard = new ArrayList<>();
        table = new Table();
        // Each filler card gets a random id from 0 to 51 inclusive, so repeats are possible.
        for (int i = 0; i < 51; i++) {
            CardPoker card = new CardPoker();
            // setCardType is static, so it changes the setting for every CardPoker, not only this
            // card.
            CardPoker.setCardType(0);
            card.setTouchable(Touchable.disabled);
            card.setId(MathUtils.random(0, 51));
            Group group = new Group();
            group.addActor(card);
            group.setSize(card.getWidth(), card.getHeight());
            table.add(group).row();
            listCard.add(card);
        }
        scrollPane = new ScrollPane(table);
        // Only vertical scrolling is allowed.
        scrollPane.setScrollingDisabled(true, false);
        scrollPane.setSize(CardPoker._W(), CardPoker._H());
        addActor(scrollPane);
        scrollPane.setPosition(background.getX(Align.center) - scrollPane.getWidth() / 2, background.getY(Align.center) - scrollPane.getHeight() / 2);
        setTouchable(Touchable.disabled);
    }

    public void spinCardById(int id) {
        // The result always goes into the last row, replacing that filler card's id.
        final CardPoker card = listCard.get(listCard.size() - 1);
        CardPoker.setCardType(0);
        card.setId(id);
        // The run action finishes at once, so the repeat performs one random jump per frame, about
        // 100 frames in all.
        scrollPane.addAction(Actions.sequence(Actions.repeat(100, Actions.run(new Runnable() {
            @Override
            public void run() {
                scrollPane.setScrollY(CardPoker._H() * MathUtils.random(0, 51));
            }
        })), Actions.run(new Runnable() {
            @Override
            public void run() {
                // This asks for the full table height, which ScrollPane clamps to its maximum
                // scroll, leaving the last row (the result card) in view.
                scrollPane.setScrollY(CardPoker._H() * listCard.size());
            }
        })));

    }

}
