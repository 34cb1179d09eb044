/*
 * Builds dialog content that lists purchasable products. initGroup, called through BaseGroup, adds
 * the background, the title and an OK button that closes the dialog. show passes a product list to
 * createScollPane, which builds one row per product with its name, value and an Add button.
 * Pressing Add starts a payment with that product's id and then closes the dialog; each call adds
 * a fresh scroll pane.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.object.ProductPurchase;

import java.util.ArrayList;

public class GroupInAppPurchase extends BaseGroup {
    Image bkg;
    private ScrollPane scrollPane;
    private MyButton btnOK;

    public GroupInAppPurchase(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    public void show(ArrayList<ProductPurchase> listP) {
        createScollPane(listP);
    }

    @Override
    public void initGroup() {
        bkg = new Image(ResourceManager.shared().bkg_alert);
        // The background is 350 narrower than its native size and 380 tall; the group is 30 taller
        // so the title fits above it.
        bkg.setSize(bkg.getWidth() - 350, 380);
        addActor(bkg);

        setSize(bkg.getWidth(), bkg.getHeight() + 30);

        // The origin sits at the centre, so scaling or rotating the group pivots on its middle.
        setOrigin(getWidth() / 2, getHeight() / 2);


        Label title = new Label("In-app",
                ResourceManager.shared().style_font_vang);
        title.setWidth(getWidth());
        title.setAlignment(Align.center);
        // The label's bottom sits on the background's top edge, inside the extra 30 of height.
        title.setPosition(0, bkg.getY(Align.top));
        addActor(title);

        btnOK = new MyButton("OK",
                ResourceManager.shared().button_xanh) {
            @Override
            public void precessClicked() {
                dialog.onHide();
            }
        };
        // The OK button is centred horizontally at y = 35, below the area the scroll pane takes.
        btnOK.setPosition(getWidth() / 2 - btnOK.getWidth() / 2, 35);
        addActor(btnOK);
    }

    public void createScollPane(ArrayList<ProductPurchase> listP) {
        mainGame.removeActor(scrollPane);
        Table table = new Table();
        table.align(Align.top);
        for (int i = 0; i < listP.size(); i++) {
            final ProductPurchase item = listP.get(i);
            table.row();
            Group gr = new Group();


            Image tabFP = new Image(
                    ResourceManager.shared().atlasSvip
                            .findRegion("tab_homthu2"));
            tabFP.setSize(bkg.getWidth() - 60, 55);
            gr.addActor(tabFP);

            Label finame = new Label(item.name + "",
                    ResourceManager.shared().lblStyleTahoma18);
            gr.addActor(finame);
            finame.setPosition(10, 25);

            Label fivalue = new Label(item.value,
                    ResourceManager.shared().lblStyleTahoma18);
            gr.addActor(fivalue);
            fivalue.setPosition(165, 25);

            MyButton fbtnAdd = new MyButton("Add",
                    ResourceManager.shared().button_xanh, ResourceManager
                    .shared().fontarial18, Color.WHITE) {
                @Override
                public void precessClicked() {
                    // The payment starts only while the text still reads "Add"; the button then
                    // becomes "Added" and disabled, so each product id is sent at most once per
                    // list.
                    if (getText().toString().equals("Add")) {
                        mainGame.ui.onPayment(item.id);
                    }
                    setText("Added");
                    setDisabled(true);
                    // Closes the dialog on every press, whether or not a payment was started.
                    dialog.onHide();
                }
            };
            fbtnAdd.setSize(100, 40);
            fbtnAdd.setName(item.name);
            // Each row is 6 taller than its tab, giving a 3 px margin above and below once the tab
            // is centred.
            gr.setSize(tabFP.getWidth(), tabFP.getHeight() + 6);

            tabFP.setY(gr.getHeight() / 2 - tabFP.getHeight() / 2);
            // The button sits 15 from the tab's right edge and is centred vertically in the row.
            fbtnAdd.setPosition(tabFP.getWidth() - fbtnAdd.getWidth() - 15,
                    gr.getHeight() / 2 - fbtnAdd.getHeight() / 2);
            gr.addActor(fbtnAdd);
            table.add(gr);
        }
        scrollPane = new ScrollPane(table, ResourceManager.shared().skinSvip);
        scrollPane.setScrollingDisabled(true, false);
        // The pane is 60 narrower and 100 shorter than the background and is offset 35 right and
        // 60 up, which keeps it clear of the OK button.
        scrollPane.setSize(bkg.getWidth() - 60, bkg.getHeight() - 100);
        scrollPane.setPosition(bkg.getX() + 35, bkg.getY() + 60);
        addActor(scrollPane);
    }

}
