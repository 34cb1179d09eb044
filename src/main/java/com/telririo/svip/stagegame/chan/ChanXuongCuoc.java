/*
 * Shows a panel of 22 choice buttons in a scrolling three-column table and, when its own button is
 * clicked, sends the chosen buttons' ids and quantities through SendData.onXuongChan. The
 * constructor calls initButton, which builds the buttons with ids 0 to 21 and passes this group to
 * each of them. Each button keeps its own selection in isChoosed and quantity, and XuongChan reads
 * those fields at click time. onShow clears every choice and slides the panel in from the left;
 * onHide slides it back off and then hides it.
 */
package com.telririo.svip.stagegame.chan;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.telririo.svip.controller.ResourceManager;

import java.util.ArrayList;
import java.util.List;

public class ChanXuongCuoc extends Group{

	private Image chan_khung_xuong_cuoc;
	private MyButton btnXuong;
	
	private ButtonXuocCuoc U_Xuong, U_Thong, U_Chi, Thien_U, Dia_U, Co_Chiu, Chiu_U
			, Co_Bon, U_Bon, Thien_Khai, Bach_Thu, Bach_Thu_Chi, Thap_Thanh
			, Bach_Dinh, Tam_Do, Kinh_Tu_Chi, Leo, Tom, Hoa_Roi_Cua_Phat
			, Nha_Lau_Xe_Hoi_HRCP, Ca_Loi_San_Dinh, Ngu_Ong_Bat_ca;
	
	private Table tblButtonXuong;
	private ScrollPane scrollButton;
	
	public List<ButtonXuocCuoc> listButton;
	public List<ButtonXuocCuoc> listButtonSelected;
	
	private int[] idCuoc;  
	private int[] quantityCuoc;
	
	// mang rong 
	private int[] idEmpty = {0};
	private int[] quantityEmpty = {1};
	
	public ChanXuongCuoc() {
		chan_khung_xuong_cuoc = new Image(ResourceManager.shared().atlasSvip.findRegion("chan_khung_xuong_cuoc"));

		// The frame is widened by 100 before setSize, so the group and the scroll pane (sized from
		// this image) both take the wider width.
		chan_khung_xuong_cuoc.setWidth(chan_khung_xuong_cuoc.getWidth() + 100);
		addActor(chan_khung_xuong_cuoc);
		
		setSize(chan_khung_xuong_cuoc.getWidth(),
				chan_khung_xuong_cuoc.getHeight());
		
		initButton();
		
		btnXuong = new MyButton("btn_chan_xuong") {

			@Override
			public void precessClicked() {
				XuongChan();
			}
		};
		
		// The group is still at x 0 here, so getX(Align.center) is half its width and the button
		// is centred horizontally, 5 above the bottom.
		btnXuong.setPosition(getX(Align.center) - btnXuong.getWidth() / 2, 5);
		addActor(btnXuong);
		
		// The panel starts hidden and parked one full width off the left edge, vertically centred
		// on 270; onShow repositions it before sliding in.
		setVisible(false);
		setPosition(-getWidth(), 270 - getHeight() / 2);
	}
	
	public void initButton(){
		listButton      = new ArrayList<ButtonXuocCuoc>();  
		listButtonSelected = new ArrayList<ButtonXuocCuoc>();
		   
		tblButtonXuong = new Table();
		
		U_Xuong = new ButtonXuocCuoc("Ù Xuông", 0, this);
		U_Thong = new ButtonXuocCuoc("Ù Thông", 1, this);
		U_Chi = new ButtonXuocCuoc("Chì", 2, this);
		Thien_U = new ButtonXuocCuoc("Thiên Ù", 3, this);
		Dia_U = new ButtonXuocCuoc("Địa Ù", 4, this);
		Co_Chiu = new ButtonXuocCuoc("Có Chíu", 5, this);
		
		listButton.add(U_Xuong);
		listButton.add(U_Thong);
		listButton.add(U_Chi);
		listButton.add(Thien_U);
		listButton.add(Dia_U);
		listButton.add(Co_Chiu);
		
		Chiu_U = new ButtonXuocCuoc("Chíu Ù", 6, this);
		Co_Bon = new ButtonXuocCuoc("Có Bòn", 7, this);
		U_Bon = new ButtonXuocCuoc("Ù Bòn", 8, this);
		Thien_Khai = new ButtonXuocCuoc("Thiên Khai", 9, this);
		Bach_Thu = new ButtonXuocCuoc("Bạch Thủ", 10, this);
		Bach_Thu_Chi = new ButtonXuocCuoc("Bạch Thủ Chi", 11, this);
		
		listButton.add(Chiu_U);
		listButton.add(Co_Bon);
		listButton.add(U_Bon);
		listButton.add(Thien_Khai);
		listButton.add(Bach_Thu);
		listButton.add(Bach_Thu_Chi);
		
		Thap_Thanh = new ButtonXuocCuoc("Thập Thành", 12, this);
		Bach_Dinh = new ButtonXuocCuoc("Bạch Định", 13, this);
		Tam_Do = new ButtonXuocCuoc("Tám Đỏ", 14, this);
		Kinh_Tu_Chi = new ButtonXuocCuoc("Kinh Tứ Chi", 15, this);
		Leo = new ButtonXuocCuoc("Lèo", 16, this);
		Tom = new ButtonXuocCuoc("Tôm", 17, this);
		
		listButton.add(Thap_Thanh);
		listButton.add(Bach_Dinh);
		listButton.add(Tam_Do);
		listButton.add(Kinh_Tu_Chi);
		listButton.add(Leo);
		listButton.add(Tom);
		
		Hoa_Roi_Cua_Phat = new ButtonXuocCuoc("Hoa Rơi Cửa Phật", 18, this);
		Nha_Lau_Xe_Hoi_HRCP = new ButtonXuocCuoc("Nhà Lầu Xe Hơi", 19, this);
		Ca_Loi_San_Dinh = new ButtonXuocCuoc("Cá Lội Sân Đình", 20, this);
		Ngu_Ong_Bat_ca = new ButtonXuocCuoc("Ngư Ông Bắt Cá", 21, this);
		
		listButton.add(Hoa_Roi_Cua_Phat);
		listButton.add(Nha_Lau_Xe_Hoi_HRCP);
		listButton.add(Ca_Loi_San_Dinh);
		listButton.add(Ngu_Ong_Bat_ca);
		
		// count starts at 1, so a row break follows every third button: 22 buttons give seven full
		// rows and a last row holding one.
		int count = 1;
		for (int i = 0; i < listButton.size(); i++) {
			tblButtonXuong.add(listButton.get(i));
			if (count % 3 == 0) tblButtonXuong.row();
			
			count++;
		}
		
		scrollButton = new ScrollPane(tblButtonXuong);
		// Only vertical scrolling is allowed, so the three columns stay fixed while rows scroll.
		scrollButton.setScrollingDisabled(true, false);
		// The pane is 100 shorter than the frame and placed at y 50, leaving the strip below it
		// for the submit button at y 5.
		scrollButton.setSize(chan_khung_xuong_cuoc.getWidth(), chan_khung_xuong_cuoc.getHeight() - 100);
		scrollButton.setPosition(40, 50);
		addActor(scrollButton);
	}
	
	/**
	 * Buttons are gathered in list order, which matches their ids 0 to 21, so ids go out
	 * ascending; for example, choosing the buttons with ids 2 and 17 sends count 2, ids [2, 17]
	 * and their two quantities.
	 */
	private void XuongChan(){		
		listButtonSelected.clear();
		
		idCuoc = null;
		quantityCuoc = null;
		
		for (int i = 0; i < listButton.size(); i++) {
			if(listButton.get(i).isChoosed){
				listButtonSelected.add(listButton.get(i));
			}
		}
		
		idCuoc = new int[listButtonSelected.size()];
		quantityCuoc = new int[listButtonSelected.size()];
		
		for (int i = 0; i < listButtonSelected.size(); i++) {
			idCuoc[i] = listButtonSelected.get(i).id;
			quantityCuoc[i] = listButtonSelected.get(i).quantity; 
		}
		
		// With no choice made, the call still sends a count of 1 with the single-entry arrays
		// idEmpty and quantityEmpty rather than empty arrays.
		if(listButtonSelected.size() == 0){
			SendData.onXuongChan(1, idEmpty, quantityEmpty);
		}else{
			SendData.onXuongChan(listButtonSelected.size(), idCuoc, quantityCuoc);
		}
	}
	
	/**
	 * Clears every button's selection, restores its label to scale 1, full alpha and dark gray,
	 * zeroes its quantity and then calls the button's own reset; onShow calls this so each showing
	 * starts with nothing chosen.
	 */
	private void reset(){
		listButtonSelected.clear();
		
		for (int i = 0; i < listButton.size(); i++) {
			listButton.get(i).isChoosed = false;
			
			listButton.get(i).lblCuoc.setFontScale(1f);
			listButton.get(i).lblCuoc.addAction(Actions.alpha(1f));
			listButton.get(i).lblCuoc.setColor(Color.DARK_GRAY);
			
			listButton.get(i).quantity = 0;
			
			listButton.get(i).reset();
		}
	}
	
	public void onShow() {
		reset();
		// The panel starts 90 higher than the constructor's position, and the slide ends with it
		// centred on x 480.
		setPosition(-getWidth(), 270 - getHeight() / 2 + 90);

		// Visibility is switched on at the start of the one-second move, so the panel can be seen
		// while it slides in.
		addAction(Actions.parallel(Actions.run(new Runnable() {
			
			@Override
			public void run() {
				setVisible(true);
			}
		}), Actions.moveTo(480 - getWidth() / 2, getY(), 1, Interpolation.pow2Out)));
	}
	
	public void onHide() {
		
		// The run step follows the slide in a sequence, so the panel is hidden only after it has
		// left the screen; its y stays unchanged.
		addAction(Actions.sequence(Actions.moveTo(-getWidth(), getY(), 1, Interpolation.pow2Out), Actions.run(new Runnable() {

			@Override
			public void run() {
				
				setVisible(false);
			}
		})));
	}
	
	
	
	
}
