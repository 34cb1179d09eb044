/*
 * Loads and holds the game's shared graphics, sounds, fonts and UI styles in one lazily created
 * instance reached through shared(). Setup takes two steps on the same AssetManager. First, load
 * queues atlases, skins, sounds, music and bitmap fonts and builds a few textures directly. Then,
 * once the manager has finished loading, getResource fetches each queued asset, hands the sounds
 * and music to BaseInfo.gI(), and turns atlas regions into arrays, label, button and text field
 * styles and nine-patches kept in public fields. getResource reads everything through manager.get,
 * so it must not run before loading completes.
 */
package com.telririo.svip.controller;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.BitmapFontLoader.BitmapFontParameter;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.telririo.svip.actor.MyTextField;
import com.telririo.svip.actor.MyTextField.TextFieldStyle;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.TextArea;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;

public class ResourceManager {


    public Skin skin;
    /**
     * Card sheet split by load into 5 rows of 13 equal tiles, indexed [row][column]; getResource
     * copies the first four rows into card.
     */
    public TextureRegion[][] cardRegions;
	/**
	 * Sprites here and below are created by getResource with atlasSvip.createSprite, which returns
	 * a new Sprite each call, so moving or tinting one never changes another.
	 */
	public Sprite sangtren;
	public Sprite bkgUsername,bkgPassword;
	public Skin skinSvip;
	public TextureRegion bkgManChoi;
	public TextureRegion xepXongRegion;
	public TextureRegion sap3ChiRegion;
	/**
	 * Three regions, chi1, chi2 and chi3, in index order, set by getResource.
	 */
	public TextureRegion[] chiRegions;
	public TextureRegion[] thangTrangRegions; //anim 6 trang
	public TextureRegion bkg_thongbao;
	public TextureRegion bkgchung;
	public TextureRegion bkg_banchoi;
	public TextureRegion chat;
	/**
	 * Twelve frames, wait00 through wait11, in index order.
	 */
	public TextureRegion[] waiting;
	/**
	 * After getResource this holds 2 rows by 3 columns, each cell a separately named atlas region.
	 */
	public TextureRegion[][] thangRegions; //3x2
	/**
	 * 3 by 3 tiles of the action region, indexed [row][column].
	 */
	public TextureRegion[][] actionRegions;
	/**
	 * One row of five equal tiles cut from the chip region, so only chipRegions[0][0..4] exist.
	 */
	public TextureRegion[][] chipRegions;
	/**
	 * One row of two tiles cut from the check region.
	 */
	public TextureRegion[][] checkRegions;
	/**
	 * One row of six tiles cut from xucxac.
	 */
	public TextureRegion[][] xucXacRegions;
	/**
	 * Six rows of six tiles cut from xucxac_animation, 36 frames in all.
	 */
	public TextureRegion[][] xucXacAnimationRegions;
	/**
	 * Thirty regions; index i holds the atlas region named a followed by i+1, so matcuoi[0] is a1
	 * and matcuoi[29] is a30.
	 */
	public TextureRegion[] matcuoi;

	/**
	 * The single instance handed out by shared(); null until the first call.
	 */
	private static ResourceManager _shared;
	
	/**
	 * Creates the instance on the first call and returns that same object afterwards, so every
	 * caller reads the fields that load and getResource filled on it.
	 */
	public static ResourceManager shared() {
		if (_shared == null)
			_shared = new ResourceManager();
		return _shared;
	}
	/**
	 * Both atlases are fetched from the manager in getResource, so the manager owns them and
	 * unloading their paths disposes them.
	 */
	public TextureAtlas atlasSvip,atlasKeyBoard;
	/**
	 * Queues assets on the manager. The manager.load calls only register paths; nothing is read
	 * until the caller drives the manager with update or finishLoading. The textures built at the
	 * end are created at once.
	 */
	public void load(AssetManager manager) {
		// The manager keys each asset by its path string and class, so every path here must be
		// fetched in getResource with exactly the same string and type.
		manager.load("main/svip.atlas", TextureAtlas.class);
		manager.load("main/svip.json", Skin.class);
		manager.load("data/uiskin.atlas", TextureAtlas.class);
		manager.load("data/uiskin.json", Skin.class);
		manager.load("main/keyboard/image.atlas", TextureAtlas.class);
		manager.load("main/keyboard/image.json", Skin.class);
		
		// These three files are queued as Music, which streams from the file, while the rest are
		// Sound. getResource must ask for the same class for each path or the lookup fails.
		manager.load("main/sounds/bgmusic.mp3", Music.class);
		manager.load("main/sounds/countdown.mp3", Music.class);
		manager.load("main/sounds/message.mp3", Sound.class);
		manager.load("main/sounds/timecount.mp3", Music.class);
		manager.load("main/sounds/win.mp3", Sound.class);
				
		// Keyboard effect sounds, fetched in getResource for BaseInfo's keyboard fields.
		manager.load("main/keyboard/fx_standard.wav", Sound.class);
		manager.load("main/keyboard/fx_delete.wav", Sound.class);
		manager.load("main/keyboard/fx_spacebar.wav", Sound.class);

		// The upper-case extension is part of the key; getResource repeats it exactly, and on
		// case-sensitive file systems the file name must match too.
		manager.load("main/sounds/xoc_dia.MP3", Sound.class);
		
		// Different paths from the Music files under main/sounds with the same names, so both
		// pairs can be loaded side by side as different types.
		manager.load("main/music/countdown.mp3", Sound.class);
		manager.load("main/music/timecount.mp3", Sound.class);
		manager.load("main/music/add.mp3", Sound.class);
		manager.load("main/music/danhbai.mp3", Sound.class);
		manager.load("main/music/anbairac.mp3", Sound.class);
		manager.load("main/music/mom.mp3", Sound.class);
		manager.load("main/music/ba.mp3", Sound.class);
		manager.load("main/music/nhat.mp3", Sound.class);
		manager.load("main/music/guibai.mp3", Sound.class);
		manager.load("main/music/haphom.mp3", Sound.class);
		manager.load("main/music/u.mp3", Sound.class);
		manager.load("main/music/bet.mp3", Sound.class);
		manager.load("main/music/knock.mp3", Sound.class);
		manager.load("main/music/to.mp3", Sound.class);
		manager.load("main/music/win_taisiu.mp3", Sound.class);
		manager.load("main/music/binhlung.mp3", Sound.class);
		manager.load("main/music/finished.mp3", Sound.class);
		manager.load("main/music/sobai.mp3", Sound.class);
		manager.load("main/music/maubinh.mp3", Sound.class);
		manager.load("main/music/haine.mp3", Sound.class);
		manager.load("main/music/mayhabuoi.mp3", Sound.class);
		manager.load("main/music/thuadicung.mp3", Sound.class);
		manager.load("main/music/dodi.mp3", Sound.class);
		manager.load("main/music/chetmayne.mp3", Sound.class);
		
		
		manager.load("main/sounds/xeng_money.mp3", Sound.class);
		manager.load("main/sounds/xeng_spin.mp3", Sound.class);
		manager.load("main/sounds/xeng_lose.mp3", Sound.class);
		manager.load("main/sounds/xeng_shot.mp3", Sound.class);
		manager.load("main/sounds/xeng_win.mp3", Sound.class);
		manager.load("main/sounds/xeng_click.mp3", Sound.class);
		
		//// am bao
		manager.load("main/sounds/doi.mp3", Sound.class);
		manager.load("main/sounds/culu.mp3", Sound.class);
		manager.load("main/sounds/mauthau.mp3", Sound.class);
		manager.load("main/sounds/samco.mp3", Sound.class);
		manager.load("main/sounds/sanh.mp3", Sound.class);
		manager.load("main/sounds/thu.mp3", Sound.class);
		manager.load("main/sounds/thung.mp3", Sound.class);
		manager.load("main/sounds/thungphasanh.mp3", Sound.class);
		manager.load("main/sounds/tuquy.mp3", Sound.class);
		manager.load("main/sounds/laubacoluon.mp3", Sound.class);
		manager.load("main/sounds/ledi.mp3", Sound.class);
		manager.load("main/sounds/cuocnhieuxu.mp3", Sound.class);
		manager.load("main/sounds/thoigiancho.mp3", Sound.class);
		manager.load("main/sounds/theo.mp3", Sound.class);
								
		// font chuoi
		BitmapFontParameter param = new BitmapFontParameter();
		// One parameter object serves every font below. Only minFilter is raised to Linear while
		// magFilter keeps the loader default, which is why getResource later sets both filters on
		// each font texture.
		param.minFilter = TextureFilter.Linear;
		manager.load("font/fontmoney.fnt", BitmapFont.class,param);
		manager.load("font/moneyden.fnt", BitmapFont.class,param);
		manager.load("font/moneyvang.fnt", BitmapFont.class,param);
		
		manager.load("font/fontarial/arial14.fnt", BitmapFont.class,param);
		manager.load("font/fontarial/arial18.fnt", BitmapFont.class,param);
		manager.load("font/fonttahoma/tahoma12.fnt", BitmapFont.class,param);
		manager.load("font/fonttahoma/tahoma14.fnt", BitmapFont.class,param);
		manager.load("font/fonttahoma/tahoma16.fnt", BitmapFont.class,param);
		manager.load("font/fonttahoma/tahoma18.fnt", BitmapFont.class,param);
		manager.load("font/fonttahoma/tahoma18Bold.fnt", BitmapFont.class,param);
		manager.load("font/fonttahoma/tahoma20.fnt", BitmapFont.class,param);
		manager.load("font/fonttahoma/tahoma22.fnt", BitmapFont.class,param);
		manager.load("font/fonttahoma/tahoma22Bold.fnt", BitmapFont.class,param);
		manager.load("font/fonttahoma/tahoma24.fnt", BitmapFont.class,param);
		
		manager.load("font/congtien.fnt", BitmapFont.class,param);
		manager.load("font/font_vang.fnt", BitmapFont.class,param);
		manager.load("font/font-xeng-export.fnt", BitmapFont.class,param);
		manager.load("font/font-money-export.fnt", BitmapFont.class,param);
		
		manager.load("font/fontDamBt.fnt", BitmapFont.class,param);
		manager.load("font/countdown.fnt", BitmapFont.class,param);
		
		manager.load("font/fontTaiXiu.fnt", BitmapFont.class,param);
		manager.load("font/fontTaiXiu12.fnt", BitmapFont.class,param);
		manager.load("font/fontXuongCuoc.fnt", BitmapFont.class,param);
		
		// Built directly rather than queued, so it exists as soon as load returns and is not
		// tracked by the manager. Creating a Texture needs the GL context, so load must run on the
		// rendering thread.
		Texture texturecard = new Texture(Gdx.files.internal("main/cardall.png"));
		texturecard.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		TextureRegion mcard = new TextureRegion(texturecard);
		// Tiles are width/13 by height/5 in integer pixels. A 1040 by 600 sheet gives 80 by 120
		// tiles and a 5 by 13 array. A 1045 pixel wide sheet still gives 80 pixel tiles, and its
		// last 5 columns of pixels fall outside every tile.
		cardRegions = mcard.split(mcard.getRegionWidth()
				/ 13, mcard.getRegionHeight() / 5);
		// loading.png is opened four times, for menu_bg, login_bg, bgGame and bg_selectGame. Each
		// region therefore sits on its own Texture object, and each must be disposed on its own.
		Texture bgTexture = new Texture(Gdx.files.internal("data/loading.png"));
		bgTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		menu_bg=new TextureRegion(bgTexture);
		
		Texture loginBackground = new Texture(Gdx.files.internal("data/loading.png"));
		loginBackground.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		login_bg=new TextureRegion(loginBackground);
		
		// Each of these direct textures gets Linear filtering for both minification and
		// magnification before it is wrapped in a region.
		Texture garl = new Texture(Gdx.files.internal("data/la_truc.png"));
		garl.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		lg_girl=new TextureRegion(garl);
		
		Texture trongsuot = new Texture(Gdx.files.internal("data/trongsuot.png"));
		trongsuot.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		this.trongsuot=new TextureRegion(trongsuot);
		
		Texture bgGame = new Texture(Gdx.files.internal("data/loading.png"));
		bgGame.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		this.bgGame=new TextureRegion(bgGame);
		
		Texture bg_selectGame = new Texture(Gdx.files.internal("data/loading.png"));
		bg_selectGame.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		this.bg_selectGame=new TextureRegion(bg_selectGame);
		
		// Both fields point at the same region object as menu_bg; getResource repeats this
		// assignment at its end.
		this.bkgManChoi=this.bkgchung=menu_bg;
	}

	/**
	 * Fetches the assets queued by load and builds the derived styles and region arrays. It needs
	 * load to have run and the manager to report every asset loaded, because manager.get fails for
	 * any path not yet loaded. It also reads fonts from FontManager.getInstance() as they stand at
	 * call time, and it reads skinSvip's atlas regions only after atlasSvip is set.
	 */
	public void getResource(AssetManager manager) {
		// music sound
		BaseInfo.gI().media_bg_music = manager.get("main/sounds/bgmusic.mp3", Music.class);
		BaseInfo.gI().media_chiabai = manager.get("main/music/danhbai.mp3", Sound.class);
		BaseInfo.gI().media_countdown = manager.get("main/sounds/countdown.mp3", Music.class);
		BaseInfo.gI().timecount=manager.get("main/music/timecount.mp3", Sound.class);
		BaseInfo.gI().media_thua=manager.get("main/music/bet.mp3", Sound.class); 
		BaseInfo.gI().media_message = manager.get("main/sounds/message.mp3", Sound.class);
		BaseInfo.gI().media_timecount = manager.get("main/sounds/timecount.mp3", Music.class);
		BaseInfo.gI().media_to = manager.get("main/music/to.mp3", Sound.class);
		// nhat.mp3 is fetched again for nhat below. The manager returns one instance per path, so
		// media_thang and nhat hold the same Sound object.
		BaseInfo.gI().media_thang = manager.get("main/music/nhat.mp3", Sound.class);
		BaseInfo.gI().media_keyboardNormal = manager.get("main/keyboard/fx_standard.wav", Sound.class);
		BaseInfo.gI().media_keyboardDelete = manager.get("main/keyboard/fx_delete.wav", Sound.class);
		BaseInfo.gI().media_keyboardSpase = manager.get("main/keyboard/fx_spacebar.wav", Sound.class);
		BaseInfo.gI().media_clickbutton=manager.get("main/music/add.mp3", Sound.class);
		BaseInfo.gI().media_u=manager.get("main/music/u.mp3", Sound.class);
		BaseInfo.gI().anbairac=manager.get("main/music/anbairac.mp3", Sound.class);
		BaseInfo.gI().mom=manager.get("main/music/mom.mp3", Sound.class);
		BaseInfo.gI().ba=manager.get("main/music/ba.mp3", Sound.class);
		BaseInfo.gI().nhat=manager.get("main/music/nhat.mp3", Sound.class);
		BaseInfo.gI().guibai=manager.get("main/music/guibai.mp3", Sound.class);
		BaseInfo.gI().haphom=manager.get("main/music/haphom.mp3", Sound.class);
		
		
		BaseInfo.gI().vaoban=manager.get("main/music/knock.mp3", Sound.class);
		BaseInfo.gI().binhlung=manager.get("main/music/binhlung.mp3", Sound.class);
		BaseInfo.gI().finish=manager.get("main/music/finished.mp3", Sound.class);
		BaseInfo.gI().sobai=manager.get("main/music/sobai.mp3", Sound.class);
		BaseInfo.gI().maubinh=manager.get("main/music/maubinh.mp3", Sound.class);
		
		BaseInfo.gI().wintaisiu=manager.get("main/music/win_taisiu.mp3", Sound.class);
		BaseInfo.gI().haine=manager.get("main/music/haine.mp3", Sound.class);
		BaseInfo.gI().mayhabuoi=manager.get("main/music/mayhabuoi.mp3", Sound.class);
		BaseInfo.gI().thuadicung=manager.get("main/music/thuadicung.mp3", Sound.class);
		BaseInfo.gI().dodi=manager.get("main/music/dodi.mp3", Sound.class);
		BaseInfo.gI().chetne=manager.get("main/music/chetmayne.mp3", Sound.class);
		// Same upper-case path string as in load, needed for the lookup to match.
		BaseInfo.gI().xocdia=manager.get("main/sounds/xoc_dia.MP3", Sound.class);
		BaseInfo.gI().money=manager.get("main/sounds/xeng_money.mp3", Sound.class);
		
		BaseInfo.gI().xeng_spin=manager.get("main/sounds/xeng_spin.mp3", Sound.class);
		BaseInfo.gI().xeng_click=manager.get("main/sounds/xeng_click.mp3", Sound.class);
		BaseInfo.gI().xeng_lose=manager.get("main/sounds/xeng_lose.mp3", Sound.class);
		BaseInfo.gI().xeng_shot=manager.get("main/sounds/xeng_shot.mp3", Sound.class);
		BaseInfo.gI().xeng_win=manager.get("main/sounds/xeng_win.mp3", Sound.class);
		// Same path as money above, so money and xeng_money share one Sound instance.
		BaseInfo.gI().xeng_money=manager.get("main/sounds/xeng_money.mp3", Sound.class);
		
		BaseInfo.gI().to_culu = manager.get("main/sounds/culu.mp3", Sound.class);
		BaseInfo.gI().to_mauthau = manager.get("main/sounds/mauthau.mp3", Sound.class);
		BaseInfo.gI().to_samco = manager.get("main/sounds/samco.mp3", Sound.class);
		BaseInfo.gI().to_thu = manager.get("main/sounds/thu.mp3", Sound.class);
		BaseInfo.gI().to_thung = manager.get("main/sounds/thung.mp3", Sound.class);
		BaseInfo.gI().to_thungphasanh = manager.get("main/sounds/thungphasanh.mp3", Sound.class);
		BaseInfo.gI().to_tuquy = manager.get("main/sounds/tuquy.mp3", Sound.class);
		BaseInfo.gI().to_sanh = manager.get("main/sounds/sanh.mp3", Sound.class);
		BaseInfo.gI().to_doi = manager.get("main/sounds/doi.mp3", Sound.class);
		BaseInfo.gI().ledi = manager.get("main/sounds/ledi.mp3", Sound.class);
		BaseInfo.gI().laubaco = manager.get("main/sounds/laubacoluon.mp3", Sound.class);
		BaseInfo.gI().cuocnhieuxu = manager.get("main/sounds/cuocnhieuxu.mp3", Sound.class);
		BaseInfo.gI().thoigiancho = manager.get("main/sounds/thoigiancho.mp3", Sound.class);
		BaseInfo.gI().to_culu = manager.get("main/sounds/culu.mp3", Sound.class);
		BaseInfo.gI().theo = manager.get("main/sounds/theo.mp3", Sound.class);
		
		
		
		// The untyped get returns the asset stored under this path and casts it to the field's
		// type.
		atlasSvip = manager.get("main/svip.atlas");
		atlasKeyBoard=manager.get("main/keyboard/image.atlas");
		fontmoneydo=manager.get("font/moneyden.fnt");
		// The font's page texture is shared with anyone else using this font from the manager, so
		// this filter change applies to them as well.
		fontmoneydo.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		fontmoneyvang=manager.get("font/moneyvang.fnt");
		fontmoneyvang.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		fontarial14 = manager.get("font/fontarial/arial14.fnt");
		fontarial14.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		fontarial18 = manager.get("font/fontarial/arial18.fnt");
		fontarial18.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		fonttahoma12 = manager.get("font/fonttahoma/tahoma12.fnt");
		fonttahoma12.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		fonttahoma14 = manager.get("font/fonttahoma/tahoma14.fnt");
		fonttahoma14.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		fonttahoma16 = manager.get("font/fonttahoma/tahoma16.fnt");
		fonttahoma16.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		fonttahoma18 = manager.get("font/fonttahoma/tahoma18.fnt");
		fonttahoma18.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		fonttahoma18Bold = manager.get("font/fonttahoma/tahoma18Bold.fnt");
		fonttahoma18Bold.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		fonttahoma20 = manager.get("font/fonttahoma/tahoma20.fnt");
		fonttahoma20.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		fonttahoma22 = manager.get("font/fonttahoma/tahoma22.fnt");
		fonttahoma22.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		fonttahoma22Bold = manager.get("font/fonttahoma/tahoma22Bold.fnt");
		fonttahoma22Bold.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		fonttahoma24 = manager.get("font/fonttahoma/tahoma24.fnt");
		fonttahoma24.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		font_xeng = manager.get("font/font-xeng-export.fnt");
		font_xeng.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		// LabelStyle pairs the font with a fixed color.
		lblFont_xeng = new LabelStyle(font_xeng, Color.YELLOW);
		font_xeng_money = manager.get("font/font-money-export.fnt");
		font_xeng_money.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		lblFont_xeng_money = new LabelStyle(font_xeng_money, Color.RED);
		
		
		font_taixiu=manager.get("font/fontTaiXiu.fnt");
		font_taixiu.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		// Scale lives on the font's data, and the manager hands out one instance per path, so
		// every label using fontTaiXiu.fnt draws 15 percent larger, not just lblStyle_TaiXiu.
		font_taixiu.getData().setScale(1.15f);
		lblStyle_TaiXiu=new LabelStyle(font_taixiu, Color.WHITE);
		
		font_taixiu12=manager.get("font/fontTaiXiu12.fnt");
		font_taixiu12.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		// Same shared scaling rule: every user of fontTaiXiu12.fnt draws at 0.8 times size.
		font_taixiu12.getData().setScale(.8f);
		lblStyle_TaiXiu12=new LabelStyle(font_taixiu12, Color.WHITE);
		
		font_xeng_money = manager.get("font/font-money-export.fnt");
		font_xeng_money.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		lblFont_xeng_money = new LabelStyle(font_xeng_money, Color.RED);
		
		fontCongtien = manager.get("font/congtien.fnt");
		fontCongtien.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		styleCongtien = new LabelStyle(fontCongtien, Color.WHITE);
		
		font_vang = manager.get("font/font_vang.fnt");
		font_vang.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		style_font_vang = new LabelStyle(font_vang, Color.WHITE);
		

		font_chan = manager.get("font/fontXuongCuoc.fnt");
		font_chan.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		lblFont_Chan = new LabelStyle(font_chan, Color.WHITE);
		
		// Fonts from FontManager are read here at call time, so this style and the lblFontNew
		// styles carry whatever font objects FontManager holds when getResource runs.
		lblStyleNotoSans = new LabelStyle(FontManager.getInstance().font_notoSans16, Color.WHITE);
		
		colorFontNew=new Color(0xffeb80ff);
		colorFontNew=Color.WHITE;
		
		// colorFontNew is Color.WHITE at this point, from the assignment just above, so all
		// lblFontNew styles draw white.
		lblFontNew12 = new LabelStyle(FontManager.getInstance().font_notoSans12, colorFontNew);
		
		lbl_font_game = new LabelStyle(FontManager.getInstance().font_button_game, Color.WHITE);
		
		lblFontNew14 = new LabelStyle(FontManager.getInstance().font_notoSans14, colorFontNew);
		lblFontNew16 = new LabelStyle(FontManager.getInstance().font_notoSans16, colorFontNew);
		lblFontNew18 = new LabelStyle(FontManager.getInstance().font_notoSans18, colorFontNew);
		lblFontNew20 = new LabelStyle(FontManager.getInstance().font_notoSans20, colorFontNew);
		lblFontNew22 = new LabelStyle(FontManager.getInstance().font_notoSans22, colorFontNew);
		lblFontNew24 = new LabelStyle(FontManager.getInstance().font_notoSans24, colorFontNew);
		lblFontNew26 = new LabelStyle(FontManager.getInstance().font_notoSans26, colorFontNew);
		
		lblStyleTahoma12 = new LabelStyle(fonttahoma12, Color.WHITE);
	
		// skinSvip comes from the manager alongside atlasSvip, so both are released when the
		// manager unloads their paths.
		skinSvip=manager.get("main/svip.json");
		
		// A fresh Skin read straight from the file, not the copy the manager loaded from the same
		// path. This object owns it, and unloading the manager does not dispose it.
		skin =new Skin(Gdx.files.internal("data/uiskin.json"));
		
		matcuoi=new TextureRegion[30];
		// Regions are looked up by name; a name missing from the atlas leaves null in that slot.
		for (int i = 0; i < matcuoi.length; i++) {
			matcuoi[i]=atlasSvip.findRegion("a"+(i+1));
		}
		skinKeyboard = manager.get("main/keyboard/image.json", Skin.class);
		// Filters the keyboard skin's default-font texture the same way as the other fonts.
		skinKeyboard.getFont("default-font").getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		backgroundDialog=atlasSvip.createSprite("bkg_noti");
		
		// All five keyboard button styles use fonttahoma24, so it must be fetched first, as it is
		// above; each style gets its own drawables, so changing one leaves the others alone.
		styleNormalKeyboard = new TextButtonStyle();
		styleNormalKeyboard.fontColor = Color.BLACK;
		styleNormalKeyboard.font = fonttahoma24;
		styleNormalKeyboard.downFontColor = Color.BLACK;
		styleNormalKeyboard.down = new TextureRegionDrawable(atlasKeyBoard.findRegion("default_btn_keyboard_key_pressed"));
		styleNormalKeyboard.up = new TextureRegionDrawable(atlasKeyBoard.findRegion("default_btn_keyboard_key_normal"));
		
		stylePopupkeyboard= new TextButtonStyle();
		stylePopupkeyboard.fontColor = Color.WHITE;
		stylePopupkeyboard.font = fonttahoma24;
		stylePopupkeyboard.downFontColor = Color.WHITE;
		// Up and down use the same region, so popup keys show no visual change when pressed.
		stylePopupkeyboard.down = new TextureRegionDrawable(atlasKeyBoard.findRegion("default_btn_popup_key"));
		stylePopupkeyboard.up = new TextureRegionDrawable(atlasKeyBoard.findRegion("default_btn_popup_key"));
		
		
		styleSpecialKeyboard= new TextButtonStyle();
		styleSpecialKeyboard.fontColor = Color.BLACK;
		styleSpecialKeyboard.font = fonttahoma24;
		styleSpecialKeyboard.downFontColor = Color.BLACK;
		styleSpecialKeyboard.down = new TextureRegionDrawable(atlasKeyBoard.findRegion("default_btn_special_key_pressed"));
		styleSpecialKeyboard.up = new TextureRegionDrawable(atlasKeyBoard.findRegion("default_btn_special_key_normal"));
		
		// Pressed state reuses the normal key's pressed image, while the resting state uses the
		// distinct normal1 image.
		styleSpecialKeyboard1=new TextButtonStyle();
		styleSpecialKeyboard1.fontColor = Color.BLACK;
		styleSpecialKeyboard1.font = fonttahoma24;
		styleSpecialKeyboard1.downFontColor = Color.BLACK;
		styleSpecialKeyboard1.down = new TextureRegionDrawable(atlasKeyBoard.findRegion("default_btn_keyboard_key_pressed"));
		styleSpecialKeyboard1.up = new TextureRegionDrawable(atlasKeyBoard.findRegion("default_btn_keyboard_key_normal1"));
		
		styleSpaceKeyboard=new TextButtonStyle();
		styleSpaceKeyboard.fontColor = Color.BLACK;
		styleSpaceKeyboard.font = fonttahoma24;
		styleSpaceKeyboard.downFontColor = Color.BLACK;
		styleSpaceKeyboard.down = new TextureRegionDrawable(atlasKeyBoard.findRegion("default_btnSpace_keyboard_key_pressed"));
		styleSpaceKeyboard.up = new TextureRegionDrawable(atlasKeyBoard.findRegion("default_btnSpace_keyboard_key_normal"));
	
		background = atlasSvip.createSprite("bkg");
		logo=atlasSvip.createSprite("logo");
		sangtren=atlasSvip.createSprite("sangtren");
		// Both fields are cut from the same bkg_edittext1 region but are separate Sprite objects,
		// so positioning one does not move the other.
		bkgUsername=atlasSvip.createSprite("bkg_edittext1");
		bkgPassword=atlasSvip.createSprite("bkg_edittext1");
		this.xepXongRegion=atlasSvip.findRegion("xepxong");
		chiRegions=new TextureRegion[3];
		chiRegions[0]=atlasSvip.findRegion("chi1");
		chiRegions[1]=atlasSvip.findRegion("chi2");
		chiRegions[2]=atlasSvip.findRegion("chi3");
		sap3ChiRegion=this.atlasSvip.findRegion("sapchi");
		
		TextureRegion anhThangTrang=atlasSvip.findRegion("animaubinh");
		// The strip is split into full-width tiles one sixth of its height. A 200 by 600 region
		// gives six 200 by 100 tiles in a 6 by 1 array, and frame i is the i-th tile from the top.
		TextureRegion[][] temp=anhThangTrang.split(anhThangTrang.getRegionWidth(), anhThangTrang.getRegionHeight() / 6 );
		thangTrangRegions=new TextureRegion[6];
		for (int i = 0; i < 6; i++) {
			thangTrangRegions[i]=temp[i][0];
		}
			
		// card holds 53 entries. card[r*13 + i] takes cardRegions[r][i] for rows 0 to 3; for
		// example card[27] is cardRegions[2][1]. Index 52 is filled from the atlas below.
		card=new TextureRegion[53];
		for (int i = 0; i < 13; i++) {
			card[i]=cardRegions[0][i];
			card[i+13]=cardRegions[1][i];
			card[i+26]=cardRegions[2][i];
			card[i+39]=cardRegions[3][i];
		}
		
		// chip_bayXD[i] holds the region named chip followed by i+1, so indices 0 to 3 map to
		// chip1 to chip4.
		chip_bayXD=new TextureRegion[4];
		for (int i = 0; i < 4; i++) {
			chip_bayXD[i]=atlasSvip.findRegion("chip" + (i+1));
		}
		
		// The 53rd entry, baiup, comes from the atlas rather than the card sheet.
		card[52]=atlasSvip.findRegion("baiup");
		thangRegions= new TextureRegion[3][2];
		TextureRegion thangRegion=atlasSvip.findRegion("btn_trongsuot");
		// Splitting into thirds of width and halves of height yields 2 rows by 3 columns. The six
		// lines below replace every cell with a named region, so the split only fixes the array's
		// shape.
		thangRegions=thangRegion.split(thangRegion.getRegionWidth()/3, thangRegion.getRegionHeight()/2);
		thangRegions[0][0]=atlasSvip.findRegion("phomu");
		thangRegions[0][1]=atlasSvip.findRegion("hu_thang");
		thangRegions[0][2]=atlasSvip.findRegion("thangtrang");
		thangRegions[1][2]=atlasSvip.findRegion("lung");
		thangRegions[1][0]=atlasSvip.findRegion("mom");
		thangRegions[1][1]=atlasSvip.findRegion("cong");
		
		TextureRegion action=atlasSvip.findRegion("action");
		// Thirds in both directions give a 3 by 3 array.
		actionRegions=action.split(action.getRegionWidth()/3, action.getRegionHeight()/3);
		
		TextureRegion check=atlasSvip.findRegion("check");
		// Half width at full height gives one row of two tiles.
		checkRegions=check.split(check.getRegionWidth()/2, check.getRegionHeight());
		
		TextureRegion chip=atlasSvip.findRegion("chip");
		chipRegions=chip.split(chip.getRegionWidth()/5, chip.getRegionHeight());
		
		TextureRegion xucxac=atlasSvip.findRegion("xucxac");
		// Sixths of width at full height give a 1 by 6 array; the animation split below gives 6 by
		// 6.
		xucXacRegions=xucxac.split(xucxac.getRegionWidth()/6, xucxac.getRegionHeight());
		TextureRegion xucxac_animation=atlasSvip.findRegion("xucxac_animation");
		xucXacAnimationRegions=xucxac_animation.split(xucxac_animation.getRegionWidth()/6, xucxac_animation.getRegionHeight()/6);
		
		waiting=new TextureRegion[12];
		// Names below ten get a leading zero, so i = 3 looks up wait03 while i = 11 looks up
		// wait11.
		for (int i = 0; i < 12; i++) {
			if(i<10){
				waiting[i]=atlasSvip.findRegion("wait0"+i);
			}else{
				waiting[i]=atlasSvip.findRegion("wait"+i);
			}
		}
		// loadAvata reads atlasSvip, so it must come after atlasSvip is set at the top of this
		// method.
		loadAvata();
		
		lblStyleArial14 = new LabelStyle(fontarial14, Color.WHITE);
		lblStyleArial18 = new LabelStyle(fontarial18, Color.WHITE);
		// Color.valueOf parses a hex RGB string; with six digits the alpha is left at full
		// opacity.
		lblStyleMoneyRed = new LabelStyle(fontmoneydo, Color.valueOf("CC3333"));
		lblStyleMoneyYellow = new LabelStyle(fontmoneyvang, Color.valueOf("FFFF99"));
		lblStyleMoneyBlack = new LabelStyle(fonttahoma24, Color.valueOf("000044"));
		
		lblStyleTahoma14 = new LabelStyle(fonttahoma14, Color.WHITE);
		lblStyleTahoma16 = new LabelStyle(fonttahoma16, Color.WHITE);
		lblStyleTahoma18 = new LabelStyle(fonttahoma18, Color.WHITE);
		lblStyleTahoma18Bold= new LabelStyle(fonttahoma18Bold, Color.WHITE);
		lblStyleTahoma20 = new LabelStyle(fonttahoma20, Color.WHITE);
		lblStyleTahoma22 = new LabelStyle(fonttahoma22, Color.WHITE);
		lblStyleTahoma22Bold = new LabelStyle(fonttahoma22Bold, Color.WHITE);
		lblStyleTahoma24 = new LabelStyle(fonttahoma24, Color.WHITE);

		// Same path as fontCongtien, so font_time is the same BitmapFont object and shares its
		// filter and any scaling.
		font_time = manager.get("font/congtien.fnt");
		font_time.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		// Each style wraps the focus region as its third argument and the field image as both its
		// fourth and fifth, each in its own TextureRegionDrawable, so padding set later on a
		// style's background drawable touches only that style.
		txtStylePassword=new TextFieldStyle(FontManager.getInstance().font_notoSans18,Color.WHITE,new TextureRegionDrawable(atlasSvip.findRegion("focus")), new TextureRegionDrawable(atlasSvip.findRegion("tf_password")), new TextureRegionDrawable(atlasSvip.findRegion("tf_password")));
		txtStylePassword2=new TextFieldStyle(FontManager.getInstance().font_notoSans18,Color.WHITE,new TextureRegionDrawable(atlasSvip.findRegion("focus")), new TextureRegionDrawable(atlasSvip.findRegion("tf_password2")), new TextureRegionDrawable(atlasSvip.findRegion("tf_password2")));
		txtStyleUsername=new TextFieldStyle(FontManager.getInstance().font_notoSans18,Color.WHITE,new TextureRegionDrawable(atlasSvip.findRegion("focus")), new TextureRegionDrawable(atlasSvip.findRegion("tf_username")), new TextureRegionDrawable(atlasSvip.findRegion("tf_username")));
		txtStyleTaoBan = new TextFieldStyle(fonttahoma20, Color.BLACK, new TextureRegionDrawable(atlasSvip.findRegion("focus")), new TextureRegionDrawable(atlasSvip.findRegion("bg_songuoi")),new TextureRegionDrawable(atlasSvip.findRegion("bg_songuoi")));
		txtStyleNapTheCao = new TextFieldStyle(fonttahoma20,Color.valueOf("024307") , new TextureRegionDrawable(atlasSvip.findRegion("focus")), new TextureRegionDrawable(atlasSvip.findRegion("edit_the")),new TextureRegionDrawable(atlasSvip.findRegion("edit_the")));
		txtStyleFonttahoma20=new TextArea.TextFieldStyle(fonttahoma20,Color.WHITE, new TextureRegionDrawable(atlasSvip.findRegion("focus")), new TextureRegionDrawable(atlasSvip.findRegion("Viet_thong_tin3")),new TextureRegionDrawable(atlasSvip.findRegion("Viet_thong_tin3")));
		// No focus drawable is passed here, unlike the other text field styles.
		txtStyleKeyBoard=new TextFieldStyle(fontarial18,Color.BLACK,null, new TextureRegionDrawable(atlasKeyBoard.findRegion("edit_text")), new TextureRegionDrawable(atlasKeyBoard.findRegion("edit_text")));
		// For this libGDX style the arguments are font, font color, cursor, selection and
		// background. The atlas is reached through shared(), which is this object when getResource
		// runs on the singleton.
		txtStyleChatMess=new TextArea.TextFieldStyle(fonttahoma20, Color.WHITE, new TextureRegionDrawable(shared().atlasSvip.findRegion("focus")), new TextureRegionDrawable(shared().atlasSvip.findRegion("nen_chat")), new TextureRegionDrawable(shared().atlasSvip.findRegion("nen_chat")));
		txtStyleChatMess.messageFontColor = Color.valueOf("024307");
		// The left width on the background drawable reserves 10 pixels before the text begins.
		txtStyleChatMess.background.setLeftWidth(10);;
		txtStyleChat=new TextFieldStyle(fonttahoma16,Color.WHITE,new TextureRegionDrawable(atlasSvip.findRegion("focus")), new TextureRegionDrawable(atlasSvip.findRegion("chat_textfield")), new TextureRegionDrawable(atlasSvip.findRegion("chat_textfield")));
		txtStyleDialogNapThe=new TextFieldStyle(fonttahoma18,Color.WHITE,new TextureRegionDrawable(atlasSvip.findRegion("focus")), new TextureRegionDrawable(atlasSvip.findRegion("edit_naptien")), new TextureRegionDrawable(atlasSvip.findRegion("edit_naptien")));
		txtStyleDialogChuyenXu=new TextFieldStyle(fonttahoma20,Color.WHITE,new TextureRegionDrawable(atlasSvip.findRegion("focus")), new TextureRegionDrawable(atlasSvip.findRegion("edit_name")), new TextureRegionDrawable(atlasSvip.findRegion("edit_name")));
		
		// Padding on each background sets the reserved borders: username and password keep 40
		// pixels on the left and 30 on the right, so a 300 pixel wide field leaves 230 pixels
		// between them.
		txtStyleUsername.background.setLeftWidth(40);
		txtStyleUsername.background.setRightWidth(30);
		txtStylePassword.background.setLeftWidth(40);
		txtStylePassword.background.setRightWidth(30);
		txtStyleDialogNapThe.background.setLeftWidth(5);
		txtStyleDialogChuyenXu.background.setLeftWidth(5);
		txtStyleDialogNapThe.background.setRightWidth(5);
		txtStyleDialogChuyenXu.background.setRightWidth(5);
		txtStyleTaoBan.background.setLeftWidth(20);
		txtStyleTaoBan.background.setBottomHeight(5);
		txtStyleTaoBan.background.setRightWidth(20);
		txtStyleNapTheCao.background.setLeftWidth(20);
		txtStyleNapTheCao.background.setBottomHeight(5);
		txtStyleNapTheCao.background.setRightWidth(20);
		txtStyleFonttahoma20.background.setLeftWidth(20);
		txtStyleFonttahoma20.background.setBottomHeight(5);
		txtStyleFonttahoma20.background.setRightWidth(20);
		txtStyleKeyBoard.background.setLeftWidth(10);
		txtStyleKeyBoard.background.setTopHeight(10);
		txtStyleKeyBoard.background.setRightWidth(10);
		txtStyleChat.background.setLeftWidth(10);
		txtStyleChat.background.setRightWidth(22);
		
		// createPatch needs the atlas region to carry nine-patch split data, so these two regions
		// must be packed with splits.
		bkgChatLeft = atlasSvip.createPatch("bkg_chat_left");
		bkgChatRight = atlasSvip.createPatch("bkg_chat_right");

		// Built from loose image files rather than the atlas, so the patch's texture is filtered
		// here directly and is not owned by the manager.
		bkg_alert = new NinePatch(new Texture(Gdx.files.internal("data/bkgdialog.png")));
		bkg_alert.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		bkg_noti = new NinePatch(new Texture(Gdx.files.internal("data/bkg_noti.png")));
		bkg_noti.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		btn_nine = atlasSvip.createPatch("tab11");
		chan_toast = atlasSvip.createPatch("chan_toast");
		
		// Nine rows, one per named region from mauthau to thungphasanh. Both columns of each row
		// hold the same region, and typecards below uses the same index order.
		typecardRegions = new TextureRegion[9][2];
		typecardRegions[0][0] = atlasSvip.findRegion("mauthau");
		typecardRegions[1][0] = atlasSvip.findRegion("doi");
		typecardRegions[2][0] = atlasSvip.findRegion("thu");
		typecardRegions[3][0] = atlasSvip.findRegion("samco");
		typecardRegions[4][0] = atlasSvip.findRegion("sanh");
		typecardRegions[5][0] = atlasSvip.findRegion("thung");
		typecardRegions[6][0]=atlasSvip.findRegion("culu");
		typecardRegions[7][0]=atlasSvip.findRegion("tuquy");
		typecardRegions[8][0]=atlasSvip.findRegion("thungphasanh");
		
		
		typecardRegions[0][1] = atlasSvip.findRegion("mauthau");
		typecardRegions[1][1] = atlasSvip.findRegion("doi");
		typecardRegions[2][1] = atlasSvip.findRegion("thu");
		typecardRegions[3][1] = atlasSvip.findRegion("samco");
		typecardRegions[4][1] = atlasSvip.findRegion("sanh");
		typecardRegions[5][1] = atlasSvip.findRegion("thung");
		typecardRegions[6][1]=atlasSvip.findRegion("culu");
		typecardRegions[7][1]=atlasSvip.findRegion("tuquy");
		typecardRegions[8][1]=atlasSvip.findRegion("thungphasanh");
		// Fills the nine slots allocated where typecards is declared; index i wraps the same
		// region as typecardRegions[i][0].
		typecards[0]=new TextureRegionDrawable(atlasSvip.findRegion("mauthau"));
		typecards[1]=new TextureRegionDrawable(atlasSvip.findRegion("doi"));
		typecards[2]=new TextureRegionDrawable(atlasSvip.findRegion("thu"));
		typecards[3]=new TextureRegionDrawable(atlasSvip.findRegion("samco"));
		typecards[4]=new TextureRegionDrawable(atlasSvip.findRegion("sanh"));
		typecards[5]=new TextureRegionDrawable(atlasSvip.findRegion("thung"));
		typecards[6]=new TextureRegionDrawable(atlasSvip.findRegion("culu"));
		typecards[7]=new TextureRegionDrawable(atlasSvip.findRegion("tuquy"));
		typecards[8]=new TextureRegionDrawable(atlasSvip.findRegion("thungphasanh"));
		txt_den=atlasSvip.findRegion("den");
		txt_trang=atlasSvip.findRegion("trang");
		// bkg_banchoi and table both point at the table_to region; button_cam and button_xanh
		// below likewise share btnChung.
		bkg_banchoi=atlasSvip.findRegion("table_to");
		table=atlasSvip.findRegion("table_to");
		button_cam=atlasSvip.findRegion("btnChung");
		button_xanh=atlasSvip.findRegion("btnChung");
		fontCountdown =	manager.get("font/countdown.fnt");
		fontCountdown.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		lblStyleCountdown=new LabelStyle(fontCountdown, Color.WHITE);
		
		fontDam=manager.get("font/fontDamBt.fnt");
		fontDam.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		lblStyleDam=new LabelStyle(fontDam, Color.WHITE);

		// Resets these two aliases to menu_bg, so they end up as the same region object load gave
		// them.
		this.bkgManChoi=this.bkgchung=menu_bg;
	}

	/**
	 * Fills 28 avatar slots with regions named by their index, "0" through "27"; it needs
	 * atlasSvip to be set.
	 */
	private void loadAvata() {
		avatars = new TextureRegion[28];
		for (int i = 0; i < avatars.length; i++) {
			avatars[i] = atlasSvip.findRegion(i+"");
		}
	}

	/* SKIN KEYBOARD */
	public Skin skinKeyboard;
	/**
	 * Sprite of the bkg_noti atlas region, created in getResource.
	 */
	public Sprite backgroundDialog;
	
	public TextButtonStyle styleNormalKeyboard;
	public TextButtonStyle stylePopupkeyboard;
	public TextButtonStyle styleSpecialKeyboard;
	public TextButtonStyle styleSpecialKeyboard1;
	public TextButtonStyle styleSpaceKeyboard;
	/**
	 * All of these fonts are fetched from the manager in getResource, with their page textures set
	 * to Linear filtering.
	 */
	public BitmapFont fontmoneydo,fontarial14,fontarial18,fonttahoma12,fonttahoma14,fonttahoma16,fonttahoma18,fonttahoma18Bold,fonttahoma20,fonttahoma22,fonttahoma22Bold,fonttahoma24,font_vang,
	font_xeng,font_xeng_money,fontmoneyvang,font_taixiu,font_chan,font_taixiu12;
	public LabelStyle lblStyleArial14,lbl_font_game,styleCongtien,style_font_vang,lblFont_xeng_money,lblStyle_TaiXiu,lblFont_Chan,lblStyle_TaiXiu12,
	lblStyleArial18,lblStyleMoneyRed,lblStyleMoneyYellow,lblStyleMoneyBlack,lblFont_xeng,lblStyleNotoSans,
	lblStyleTahoma12,lblStyleTahoma14,lblStyleTahoma16,lblStyleTahoma18,lblStyleTahoma18Bold,lblStyleTahoma20,lblStyleTahoma22,lblStyleTahoma22Bold,lblStyleTahoma24, 
	lblStyleCountdown,lblStyleDam,
	lblFontNew12,
	lblFontNew14,
	lblFontNew16,
	lblFontNew18,
	lblFontNew20,
	lblFontNew22,
	lblFontNew24,
	lblFontNew26;
	
	/**
	 * Color applied to the lblFontNew label styles.
	 */
	public Color colorFontNew;
	public BitmapFont fontCongtien,fontCountdown,fontDam,font_time;
	public TextFieldStyle txtStylePassword,txtStyleUsername,txtStyleDialogNapThe,txtStylePassword2,txtStyleDialogChuyenXu,txtStyleChat,txtStyleTaoBan,txtStyleNapTheCao;
	/**
	 * Keyboard text field style, built with a null focus drawable and 10 pixel left, top and right
	 * borders.
	 */
	public MyTextField.TextFieldStyle txtStyleKeyBoard;
	public TextArea.TextFieldStyle txtStyleChatMess,txtStyleFonttahoma20;
	/**
	 * Allocated with nine slots at construction so getResource can fill indices 0 to 8 directly.
	 */
	public TextureRegionDrawable[] typecards=new TextureRegionDrawable[9];
	public TextureRegion[][] typecardRegions;
	/**
	 * The chat, tab and toast patches come from atlasSvip; bkg_alert and bkg_noti wrap their own
	 * loose textures.
	 */
	public NinePatch bkgChatLeft,bkgChatRight,bkg_alert,bkg_noti,chan_toast,btn_nine;
	
	public Sprite background,logo;
	/**
	 * 53 regions: 52 from the card sheet and baiup at index 52.
	 */
	public TextureRegion[] card;
	/**
	 * Four regions, chip1 to chip4.
	 */
	public TextureRegion[] chip_bayXD;
	private TextureRegion[] shit_hot=new TextureRegion[4];
	public TextureRegion[] bia=new TextureRegion[2];
	public TextureRegion[] bia_chuc=new TextureRegion[7];
	public TextureRegion[] ca_chua=new TextureRegion[2];
	public TextureRegion[] ca_chua_vo=new TextureRegion[3];
	public TextureRegion[] dep=new TextureRegion[2];
	public TextureRegion[] dep_nem=new TextureRegion[4];
	public TextureRegion[] hoa_hong=new TextureRegion[2];
	public TextureRegion[] hoa_hong_bay=new TextureRegion[5];
	public TextureRegion[] luu_dan=new TextureRegion[2];
	public TextureRegion[] luu_dan_no=new TextureRegion[7];
	public TextureRegion[] trung=new TextureRegion[2];
	public TextureRegion[] trung_vo=new TextureRegion[5];
	public TextureRegion[] shit_nem=new TextureRegion[7];
	public TextureRegion[] shit=new TextureRegion[9];
	/**
	 * 28 regions indexed by their atlas names "0" to "27", set by loadAvata.
	 */
	public TextureRegion[] avatars;
	
	/**
	 * The first five of these come from load rather than getResource, so they exist before the
	 * manager finishes; menu_bg, login_bg, bgGame and bg_selectGame each wrap a separate texture
	 * of loading.png.
	 */
	public TextureRegion menu_bg,login_bg,lg_girl,bgGame,bg_selectGame,trongsuot;
	/**
	 * Regions set in getResource; table and button_cam share their atlas regions with bkg_banchoi
	 * and button_xanh.
	 */
	public TextureRegion txt_den,txt_trang,table,button_cam,button_xanh,dialog_naptien;
}
