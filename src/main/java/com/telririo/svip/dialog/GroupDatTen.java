/*
 * Builds a rename panel that shows the player's current display name, takes a new one through the
 * app's on-screen keyboard, checks it locally and sends it to the server. initGroup lays out the
 * actors once, and show refreshes the current name and clears the input each time the panel opens.
 * Pressing OK runs doReName, which turns the result of checkName into a notice message or, when
 * every check passes, calls SendData.onChangeName; the owning dialog is then hidden either way.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.actor.MyTextField;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;

public class GroupDatTen extends BaseGroup {

    private Label currentName,newName,lblcurrentName;
    private MyTextField txtnewName;

    private MyButton btnOk, btnCancel;

    public GroupDatTen(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    @Override
    public void show() {
        super.show();
        // Reads mainInfo from the BaseInfo singleton on every show, so the label reflects the
        // value held when the panel opens rather than when it was built.
        currentName.setText(BaseInfo.gI().mainInfo.displayname);
        txtnewName.setText("");
    }

    @Override
    public void initGroup() {
        //init
        Image bg = new Image(ResourceManager.shared().bkg_noti);
        bg.setSize(629,415);
        this.addActor(bg);

        // The group takes the background's 629 by 415 size, and the centred origin makes scale or
        // rotation actions pivot around the middle.
        setSize(bg.getWidth(), bg.getHeight());

        setOrigin(getWidth()/2, getHeight()/2);

        Image bkgPic = new Image(ResourceManager.shared().atlasSvip.findRegion("nen"));
        bkgPic.setSize(594,228);
        bkgPic.setPosition(bg.getX() + 17, bg.getY() + 21);

        Label lable = new Label("ĐỔI TÊN", FontManager.getInstance().lblStyleNotoSans22(Color.YELLOW));
        lable.setTouchable(Touchable.disabled);

        lable.setPosition(bg.getX(Align.center) - lable.getWidth()/2, bg.getY(Align.top) - 50);
        lable.setAlignment(Align.center);
        lable.setWrap(true);
        this.addActor(lable);

        lblcurrentName = new Label("Tên hiện tại :  ",FontManager.getInstance().lblStyleNotoSans20(Color.YELLOW));
        lblcurrentName.setPosition(  150, 200);
        addActor(lblcurrentName);
        currentName = new Label("",FontManager.getInstance().lblStyleNotoSans20(Color.YELLOW));
        // Sits 10 px right of the caption and is centred on it vertically: its y is the caption's
        // middle minus half its own height.
        currentName.setPosition(  lblcurrentName.getX(Align.right)+10, lblcurrentName.getY()+lblcurrentName.getHeight()/2-currentName.getHeight()/2);
        addActor(currentName);

        newName = new Label("Tên mới:",FontManager.getInstance().lblStyleNotoSans20(Color.YELLOW));

        addActor(newName);
        txtnewName = new MyTextField("",ResourceManager.shared().txtStyleNapTheCao);
        txtnewName.setSize(200, 35);

        txtnewName.setPosition(currentName.getX(), currentName.getY()-30 - txtnewName.getHeight());
        // Placed only after the text field has its size and position, because this y centres the
        // caption on the field's middle; the field sits 30 px below the current-name row.
        newName.setPosition(lblcurrentName.getX(), txtnewName.getY(Align.center)-newName.getHeight()/2);

        // Tapping the field attaches the shared keyboard, binds it to this field and shows it with
        // this group as parent; the dismiss callback does nothing.
        txtnewName.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                mainGame.mainScreen.keyboard.onAddKeyBoard();
                mainGame.mainScreen.keyboard.onSetTextField(txtnewName, false, "Ten moi");
                mainGame.mainScreen.keyboard.onShow("", false, GroupDatTen.this, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {

                    }
                });
            }
        });
        addActor(txtnewName);

        btnOk = new MyButton("Đồng ý", "btn_dialog1", FontManager.getInstance().font_notoSans20) {

            @Override
            public void precessClicked() {
                doReName();
                dialog.onHide();
            }
        };
        addActor(btnOk);

        btnCancel = new MyButton("Hủy", "btn_dialog2", FontManager.getInstance().font_notoSans20) {


            @Override
            public void precessClicked() {
                dialog.onHide();
            }

        };
        addActor(btnCancel);

        // Buttons grow by 10 px in width and 5 px in height before placement, because the
        // positions use the enlarged widths: OK ends 10 px left of the background centre and
        // Cancel starts 30 px after it.
        btnOk.setSize(btnOk.getWidth()+10,btnOk.getHeight()+5);
        btnCancel.setSize(btnCancel.getWidth()+10,btnCancel.getHeight()+5);
        btnOk.setPosition(bg.getX(Align.center) - btnOk.getWidth() - 10, 45);
        btnCancel.setPosition(btnOk.getX(Align.right) + 30, btnOk.getY());
    }

    /**
     * Tests run in order: empty text, then checkName codes -1, -3 and -4. The first match picks
     * the message, and only a name that passes all of them is sent.
     */
    private void doReName() {
        String name = txtnewName.getText();
        String mes = "";
        if(name.equals("")) {
            mes = "Nhập vào tên mới";
        } else if (checkName(name) == -1) {
            mes = "Tên không được chứa ký tự đặc biệt!";
        } else if(checkName(name) == -3){
            mes = "Tên phải nhiều hơn 4 và ít hơn 20 ký tự";
        } else if(checkName(name) == -4){
            mes = "Tên không hợp lệ!";
        } else {
            SendData.onChangeName(name);
        }
        if(mes.length()>0) mainGame.mainScreen.dialogThongBao.onShow(mes);
    }

    /**
     * Returns -3 for a length outside 4 to 20 inclusive, -1 for any character that is not an ASCII
     * letter or digit, -4 for one repeated character or for an ascending digit run starting at 0
     * or 1, and 1 otherwise.
     */
    private int checkName(String name) {
        if(name.length()>20 || name.length()<4) return -3;
        int err=0;
        char a;
        for(int i=0; i<name.length();i++){
            a = name.charAt(i);
            if( '0'<=a && a<='9'|| 'A'<=a && a<='Z'||'a'<=a && a<='z'){
                continue;
            }
            return -1;
        }
        boolean flag=true;
        // flag stays true only when every neighbouring pair is equal, so "aaaa" gives -4 while
        // "aaab" does not.
        for(int i=0;i<name.length()-1;i++){
            if(name.charAt(i)!=name.charAt(i+1)){
                flag=false;
                break;
            }
        }
        if(flag==true){
            return -4;
        }
        boolean flagName=false;
        // Catches names made only of digits that each rise by one from a leading 0 or 1. "1234"
        // steps 1-2, 2-3 and 3-4 and returns -4. "1235" breaks at 3-5 and "12ab" breaks at the
        // first letter, so both return 1.
        if(name.charAt(0)=='0' || name.charAt(0)=='1'){
            flagName=true;
            for(int i=0;i<name.length()-1;i++){
                char j=name.charAt(i);
                char k=name.charAt(i+1);
                if('0'<=j &&j<='9' && '0'<=k&&k<='9'){
                    if(Integer.parseInt(""+j)!=Integer.parseInt(""+k)-1){
                        flagName=false;
                        break;
                    }
                } else{
                    flagName=false;
                    break;
                }

            }
        }
        if(flagName==true){
            return -4;
        }
        return 1;
    }
}
