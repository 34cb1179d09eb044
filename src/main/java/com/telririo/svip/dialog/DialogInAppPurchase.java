/*
 * Shows a GroupInAppPurchase built from a list of products passed by the caller.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.telririo.svip.object.ProductPurchase;

import java.util.ArrayList;

public class DialogInAppPurchase extends BaseDialog {
    ArrayList<ProductPurchase> purchases = new ArrayList<ProductPurchase>();
    ProductPurchase product;

    {
        // Instance initializers run only after the BaseDialog constructor returns, so product is
        // still null while initGroup builds the group.
        product = new ProductPurchase("asas", "asas", "asas");
    }

    public DialogInAppPurchase(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupInAppPurchase(mainGame, DialogInAppPurchase.this);
    }

    /**
     * Hands the argument list, not the purchases field, to the group.
     */
    public void onShow(ArrayList<ProductPurchase> purchases) {
        ((GroupInAppPurchase) groupDialog).show(purchases);
        onShow();
    }
}
