/*
 * A guide panel with a background, a title and nine InstructionItem rows stacked downward in type
 * order 1 to 9. Callers queue hand types with addTypeToList. setActive then lights the queued
 * rows, dims the rest and empties the queue, so each batch of adds is used by exactly one
 * setActive call.
 */
package com.telririo.svip.stagegame.maubinh;

import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.stagegame.casino.MauBinhStage;

import java.util.ArrayList;
import java.util.List;

public class MauBinhHuongDan extends Group {
  private Image background;
  private ArrayList<InstructionItem> arrayItems;
  private List<Integer> listType;
  private Label lbl_title;

  public MauBinhHuongDan(
      MauBinhStage stageMauBinh) {
    background = new Image(ResourceManager.shared().atlasSvip.findRegion("mb_helper"));
    addActor(background);
    lbl_title = new Label("BỘ BÀI", ResourceManager.shared().lblFontNew16);
    addActor(lbl_title);
    float margin = 10f;
    // The title sits 10 units from the left, with its top edge level with the background's top.
    lbl_title.setPosition(margin, background.getY(Align.top) - lbl_title.getPrefHeight());
    setSize(background.getWidth(), background.getHeight());
    arrayItems = new ArrayList<>();
    // initItem needs lbl_title already placed, because the first row is positioned below it.
    initItem();
    listType = new ArrayList<>();
  }

  private void initItem() {
    InstructionItem tph = new InstructionItem(1);
    InstructionItem tq = new InstructionItem(2);
    InstructionItem cl = new InstructionItem(3);
    InstructionItem m = new InstructionItem(4);
    InstructionItem s = new InstructionItem(5);
    InstructionItem sc = new InstructionItem(6);
    InstructionItem t = new InstructionItem(7);
    InstructionItem d = new InstructionItem(8);
    InstructionItem mt = new InstructionItem(9);
    arrayItems.add(tph);
    arrayItems.add(tq);
    arrayItems.add(cl);
    arrayItems.add(m);
    arrayItems.add(s);
    arrayItems.add(sc);
    arrayItems.add(t);
    arrayItems.add(d);
    arrayItems.add(mt);
    // Each row goes directly under the previous one. The first row's bottom edge is one title
    // height plus 4 units below the title's bottom edge.
    for (int i = 0; i < arrayItems.size(); i++) {
      addActor(arrayItems.get(i));
      if (i == 0) {
        arrayItems.get(i).setPosition(lbl_title.getX(), lbl_title.getY() - lbl_title.getPrefHeight() - 4f);
      } else {
        arrayItems.get(i).setPosition(arrayItems.get(i - 1).getX(), arrayItems.get(i - 1).getY() - arrayItems.get(i - 1).getHeight());
      }
    }
  }

  public void addTypeToList(int cardType) {
    // Maps the type code to a row index as |cardType - 8|. For example, 8 becomes 0 (the first
    // row), 5 becomes 3 and 0 becomes 8 (the last row). The result must be between 0 and 8 for
    // setActive to find the row.
    listType.add(Math.abs(cardType - 8));
  }

  /**
   * All rows are dimmed first, so only the types queued since the last call stay lit. Duplicate
   * types simply relight the same row.
   */
  public void setActive() {
    for (int i = 0; i < arrayItems.size(); i++)
      arrayItems.get(i).setActive(false);
    for (int i = 0; i < listType.size(); i++)
      arrayItems.get(listType.get(i)).setActive(true);
    listType.clear();
  }

}
