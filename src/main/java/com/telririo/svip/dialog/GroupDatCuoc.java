/*
 * Builds a bet-picking dialog with a slider, a label showing the chosen amount, and an OK button
 * that sends the amount through SendData.onChangeBetMoney. The slider's range is split into equal
 * bands, one per allowed bet. initGroup builds the fixed parts once. onShow must follow it before
 * each display: it rebuilds the bet list from ListBetMoney, drops bets at or below the given
 * minimum, and creates a fresh slider. getBet maps a slider value to its band's bet, and the
 * slider's listener keeps money and the label in step.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.object.ListBetMoney;

import java.util.ArrayList;

public class GroupDatCuoc extends BaseGroup {
	protected Label title;
	protected Image bkg, bkgLabelTo;
	private MyButton btn_OK;
	private Slider slider;
	private Label currentMoney;
	/**
	 * The bet sent on OK. It is overwritten by onShow and by every slider change.
	 */
	private long money = 1000;
	
	/**
	 * listBet holds the bets offered, delta the upper slider bound of each band, listBet11 the
	 * bets removed by the minimum, and listBet12 the full unfiltered list.
	 */
	ArrayList<Long> listBet = new ArrayList<Long>();
	ArrayList<Integer> delta =  new ArrayList<Integer>();
	ArrayList<Long> listBet11 =  new ArrayList<Long>();
	ArrayList<Long> listBet12 =  new ArrayList<Long>();
	public GroupDatCuoc(MainGame mainGame, BaseDialog dialog) {
		super(mainGame, dialog);
	}

	@Override
	public void initGroup() {
		bkg  = new Image(ResourceManager.shared().bkg_noti);
		bkg.setSize(bkg.getWidth(),bkg.getHeight() + 10);
		addActor(bkg);
		setSize(bkg.getWidth(),bkg.getHeight());
		setOrigin(getWidth() / 2, getHeight() / 2);

				bkgLabelTo = new Image(ResourceManager.shared().atlasSvip.findRegion("bg_moneycuoc"));
				bkgLabelTo.setSize(200,50);
				bkgLabelTo.setPosition(bkg.getX() + bkg.getWidth()/2 - bkgLabelTo.getWidth()/2, bkg.getY() +bkg.getHeight()/2 - 10);
				addActor(bkgLabelTo);
		title = new Label("ĐẶT XU CƯỢC", FontManager.getInstance().lblFont_Dialog_Title());
		title.setColor(Color.WHITE);
		title.setFontScale(0.8f,1f);
		title.setAlignment(Align.center);
		title.setPosition(bkg.getX(Align.center) - title.getWidth()/2 - 5, bkg.getY(Align.top) - title.getPrefHeight() - 5);
		addActor(title);

		currentMoney = new Label(""+money, ResourceManager.shared().lblStyleTahoma20);
		currentMoney.setColor(Color.WHITE);
		currentMoney.setSize(150,35);
		currentMoney.setAlignment(Align.center);
		currentMoney.setPosition(bkgLabelTo.getX(Align.center) - currentMoney.getWidth()/2, bkgLabelTo.getY(Align.center)- currentMoney.getHeight()/2);
		addActor(currentMoney);
		
		btn_OK = new MyButton("", "btn_change_ok", -1, FontManager.getInstance().font_notoSans18) {
			@Override
			public void precessClicked() {
				// Sends whatever money holds at the moment of the click.
				SendData.onChangeBetMoney(money);
				dialog.onHide();
			}
		};
		btn_OK.setPosition(bkg.getX(Align.center) - btn_OK.getWidth()/2, 10);
		addActor(btn_OK);
	}
	
	
	public void onShow(long moneyMin){
		if(listBet != null){
			listBet.clear();
		}else
			listBet = new ArrayList<Long>();
		listBet11.clear();
		mainGame.removeActor(slider);
		// Cloning means the filtering below works on separate lists rather than the one held by
		// ListBetMoney.
		listBet = (ArrayList<Long>)ListBetMoney.gI().getBet().clone();
		listBet12 = (ArrayList<Long>)ListBetMoney.gI().getBet().clone();
		if(listBet == null){
			listBet = new ArrayList<Long>();
			listBet.add(100L);
			listBet.add(500L);
			listBet.add(1000L);
			listBet.add(2000L);
			listBet.add(5000L);
			listBet.add(10000L);
			listBet.add(20000L);
			listBet.add(50000L);
			listBet.add(100000L);
			listBet.add(500000L);
		}
		for (int i = 0; i < listBet.size(); i++) {
			// Example: with bets 100, 500, 1000 and 2000 and a moneyMin of 500, both 100 and 500
			// are removed. That leaves 1000 and 2000, with 1000 as the starting bet.
			if(listBet.get(i) <= moneyMin){
				listBet11.add(listBet.get(i));
			}
		}
		
		listBet.removeAll(listBet11);
		// If every bet is at or below the minimum, the last entry of the full list is offered
		// alone.
		if((listBet == null) || (listBet.size() == 0)){
			listBet = new ArrayList<Long>();
			listBet.add(listBet12.get(listBet12.size()-1));
		}
		System.out.println("listBet = " + listBet.get(0));
		currentMoney.setText(""+BaseInfo.formatMoney(listBet.get(0)));
		money = listBet.get(0);
		// The range runs from 1000 to 100000 in steps of 0.1. A new slider starts at its minimum,
		// which falls in the first band, matching money = listBet.get(0).
		slider = new Slider(1000, 100000,
				0.1f,
				false, ResourceManager.shared().skinSvip, "taoban-horizontal");
		slider.setWidth(300);
		slider.setPosition(bkg.getX() + bkg.getWidth() /2 - slider.getWidth()/2, currentMoney.getY() - 90);
		int size = listBet.size();
	
		if(delta != null){
			delta.clear();
		}else{
			delta = new ArrayList<Integer>();
		}
		// upper slider bound for each bet step, spread evenly over the slider range
		for(int i = 0; i < size - 1; i++){
			delta.add((int) ((i + 1) * slider.getMaxValue() / size));
		}
		// The last bound is the maximum itself. Example with four bets: the bounds are 25000,
		// 50000, 75000 and 100000; with one bet, the only bound is 100000.
		delta.add((int) slider.getMaxValue());
		slider.addListener(new ChangeListener() {
			public void changed(ChangeEvent ev, Actor actor) {
				long valueSlider = (long) slider.getValue();
				money = getBet(valueSlider);
				currentMoney.setText(""+BaseInfo.formatMoney(money));
			}
		});
		addActor(slider);
	}
	
	public long getBet(long xx){
		if(delta != null && delta.size() > 0){
			for (int i = 0; i < delta.size(); i++) {
				// The first band whose bound exceeds the value wins, so 30000 gives listBet[1].
				// The maximum, 100000, is below no bound, so it is caught next and mapped to the
				// last bet.
				if(xx < delta.get(i)){
					return listBet.get(i);
				}
			}
			if(xx == slider.getMaxValue()){
				return listBet.get(listBet.size() -1);
			}
		}
		// Reached when delta is still empty, as before the first onShow.
		return 0;
	}
}
