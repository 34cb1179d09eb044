/*
 * One row of the Mau Binh hand-type guide: a single atlas image chosen by a type code from 1 to 9.
 * setActive tints the row white when marked and gray when not.
 */
package com.telririo.svip.stagegame.maubinh;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.telririo.svip.controller.ResourceManager;

class InstructionItem extends Group {
  private Image image;
  private boolean isActive;

  public InstructionItem(int cardType) {
    // cardType must be between 1 and 9. Any other value leaves image null, and the constructor
    // then throws at setSize.
    switch (cardType) {
      case 1:
        image = new Image(new TextureRegion(ResourceManager.shared().atlasSvip.findRegion("goiy_thungphasanh")));
        break;
      case 2:
        image = new Image(new TextureRegion(ResourceManager.shared().atlasSvip.findRegion("goiy_tuquy")));
        break;
      case 3:
        image = new Image(new TextureRegion(ResourceManager.shared().atlasSvip.findRegion("goiy_culu")));
        break;
      case 4:
        image = new Image(new TextureRegion(ResourceManager.shared().atlasSvip.findRegion("goiy_thung")));
        break;
      case 5:
        image = new Image(new TextureRegion(ResourceManager.shared().atlasSvip.findRegion("goiy_sanh")));
        break;
      case 6:
        image = new Image(new TextureRegion(ResourceManager.shared().atlasSvip.findRegion("goiy_samco")));
        break;
      case 7:
        image = new Image(new TextureRegion(ResourceManager.shared().atlasSvip.findRegion("goiy_thu")));
        break;
      case 8:
        image = new Image(new TextureRegion(ResourceManager.shared().atlasSvip.findRegion("goiy_doi")));
        break;
      case 9:
        image = new Image(new TextureRegion(ResourceManager.shared().atlasSvip.findRegion("goiy_mauthau")));
        break;
    }
    // The flag starts false, but the image keeps its default tint until setActive is first called.
    isActive = false;
    // The group takes the image's preferred size, so the guide can stack rows using getHeight.
    setSize(image.getPrefWidth(), image.getPrefHeight());
    addActor(image);
  }

  /**
   * A marked row keeps its colours; an unmarked one is dimmed.
   */
  public void setActive(boolean isActive) {
    this.isActive = isActive;
    image.setColor(isActive ? Color.WHITE : Color.GRAY);
  }
}
