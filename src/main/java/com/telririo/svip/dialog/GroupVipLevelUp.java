/*
 * Shows a VIP level-up image picked from five preloaded textures, with a share button that
 * forwards to mainGame.ui. The group is sized to the first image, and onShow only swaps the
 * drawable, so the group keeps that first size. On request it also schedules a delayed screenshot.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Timer;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.telririo.svip.controller.ResourceManager;

public class GroupVipLevelUp extends BaseGroup {
    private MyButton btnShare;
    private Image background;
    private Texture []vip;

    public GroupVipLevelUp(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    @Override
    public void initGroup() {
        // Each texture uses linear filtering for smoother scaling. Index 0 holds level 1 and index
        // 4 holds level 5.
        vip= new Texture[5];
        vip[0]= new Texture(Gdx.files.internal("levelvip/levelvip1.png")) ;
        vip[0].setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        vip[1]= new Texture(Gdx.files.internal("levelvip/levelvip2.png")) ;
        vip[1].setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        vip[2]= new Texture(Gdx.files.internal("levelvip/levelvip3.png")) ;
        vip[2].setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        vip[3]= new Texture(Gdx.files.internal("levelvip/levelvip4.png")) ;
        vip[3].setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        vip[4]= new Texture(Gdx.files.internal("levelvip/levelvip5.png")) ;
        vip[4].setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

         background = new Image(vip[0]);
        addActor(background);
        setSize(background.getWidth(), background.getHeight());

        btnShare= new MyButton(ResourceManager.shared().atlasSvip.findRegion("fbShare")) {
            @Override
            public void precessClicked() {
                mainGame.ui.shareLevelVip();
            }
        };
        addActor(btnShare);
        // The button is centred horizontally, then shifted 10 px right.
        btnShare.setPosition(getWidth()/2- btnShare.getWidth()/2+10f, - btnShare.getY()/2);
    }
    public void  onShow(int numVips){
        // numVips is 1-based: 1 shows vip[0] and 5 shows vip[4], while 0 or anything above 5
        // throws ArrayIndexOutOfBoundsException. Each call builds a new drawable.
        background.setDrawable(new TextureRegionDrawable(new TextureRegion(vip[numVips-1])));
    }
   public void onTakeScreenShot(){
       // The screenshot call runs once, 1 second after this method, on the libGDX Timer.
       Timer.schedule(new Timer.Task(){
           @Override
           public void run() {
               System.out.println("yoy");
               mainGame.ui.takeScreenShot();         }
       }, 1);
   }
}
