/*
 * Loads the game's bitmap fonts from prebuilt .fnt/.png pairs and rasterizes TrueType fonts at
 * fixed pixel sizes, then hands them out through a lazily created shared instance. All fonts are
 * built eagerly: the field initializers open the TrueType generators, and the constructor loads
 * the bitmap fonts and turns each generator into a BitmapFont before disposing that generator.
 * Callers read the public font fields directly or ask for LabelStyle objects that wrap them.
 * disposeAll frees the generated fonts and clears the shared instance, so the next getInstance
 * call rebuilds everything.
 */
package com.telririo.svip.controller;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;

public class FontManager {
	private static FontManager fontManager;
	/**
	 * Creates the instance on first call and returns the same one afterwards until disposeAll
	 * clears it. Because construction reads internal files through Gdx.files, the first call must
	 * happen after the libGDX application has started.
	 */
	public static FontManager getInstance(){
		if(fontManager==null){
			fontManager=new FontManager();
		}
		return fontManager;
	}
	// tiếng việt
	String content = "AĂÂBCDĐEFÊGHIJKLMNOÔƠPQRSTWUƯVXYZ" +
			"aăâbcdđefêghijklmnoôơpqrstuưwvxyz" +
			"ẰằẦầÈèỀềÌìÒòỒồỜờÙùỪừÀàỲỳÁáẮắẤấÉéẾếÍíÓóỐốỚớÚúỨứÝýẢảẲẳẨẩẺẻỂểỈỉỎỏỔổỞởỦủỬửỶỷÃãẴẵẪẫẼẽỄễĨĩÕõỖỗỠỡŨũỮữỸỹẠạẶặẬậẸẹỆệỊị" +
			"ỌọỘộỢợỤụỰựỴỵ~`@#%^&*()-+=\\|/.,<>?;:'\"[]{}$1234567890";
	
	/**
	 * Field initializers run before the constructor body, so every generator has already opened
	 * its TrueType file when the constructor begins generating fonts. The eight numbered
	 * generators all read the same file; each produces one size and is then disposed.
	 */
	private FreeTypeFontGenerator generator_button_game = new FreeTypeFontGenerator(Gdx.files.internal("font/UTM_NOKIA_STANDARD_BOLD.TTF"));
	private FreeTypeFontGenerator generator12 = new FreeTypeFontGenerator(Gdx.files.internal("font/notosans/UTM_AvoBold.ttf"));
	private FreeTypeFontGenerator generator14 = new FreeTypeFontGenerator(Gdx.files.internal("font/notosans/UTM_AvoBold.ttf"));
	private FreeTypeFontGenerator generator16 = new FreeTypeFontGenerator(Gdx.files.internal("font/notosans/UTM_AvoBold.ttf"));
	private FreeTypeFontGenerator generator18 = new FreeTypeFontGenerator(Gdx.files.internal("font/notosans/UTM_AvoBold.ttf"));
	private FreeTypeFontGenerator generator20 = new FreeTypeFontGenerator(Gdx.files.internal("font/notosans/UTM_AvoBold.ttf"));
	private FreeTypeFontGenerator generator22 = new FreeTypeFontGenerator(Gdx.files.internal("font/notosans/UTM_AvoBold.ttf"));
	private FreeTypeFontGenerator generator24 = new FreeTypeFontGenerator(Gdx.files.internal("font/notosans/UTM_AvoBold.ttf"));
	private FreeTypeFontGenerator generator26 = new FreeTypeFontGenerator(Gdx.files.internal("font/notosans/UTM_AvoBold.ttf"));
	/**
	 * Fonts loaded from the same .fnt/.png pair are still separate BitmapFont objects. Scaling one
	 * of them through getData().setScale therefore does not change the others.
	 */
	public BitmapFont font_Svip1;
	public BitmapFont font_title;
	public BitmapFont font_Svip2;
	public BitmapFont font_dialog_title;
	public BitmapFont font_dialog_content;
	public BitmapFont font_dialog_button;
	public BitmapFont font_svip_button_game;
	public BitmapFont font_button_game;
	public BitmapFont font_notoSans12,font_notoSans14,font_notoSans16,font_notoSans18,font_notoSans20,font_notoSans22,font_notoSans24,font_notoSans26;
	public FontManager() {
		font_Svip1 = new BitmapFont(Gdx.files.internal("font/fontsvip1.fnt"),
				Gdx.files.internal("font/fontsvip1.png"), false);
		
		
		// Linear filtering on the glyph texture keeps text smooth when these bitmap fonts are
		// drawn scaled, as the label-style methods below do.
		font_Svip1.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		font_title = new BitmapFont(Gdx.files.internal("font/fonttitle.fnt"),
				Gdx.files.internal("font/fonttitle.png"), false);
		font_title.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		font_Svip2 = new BitmapFont(Gdx.files.internal("font/fontsvip1.fnt"),
				Gdx.files.internal("font/fontsvip1.png"), false);
		
		
		font_Svip2.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		
		font_dialog_title = new BitmapFont(Gdx.files.internal("font/fontsvip1.fnt"),
				Gdx.files.internal("font/fontsvip1.png"), false);
		font_dialog_title.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		font_dialog_content = new BitmapFont(Gdx.files.internal("font/fontsvip1.fnt"),
				Gdx.files.internal("font/fontsvip1.png"), false);
		font_dialog_content.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		font_dialog_button = new BitmapFont(Gdx.files.internal("font/fontsvip1.fnt"),
				Gdx.files.internal("font/fontsvip1.png"), false);
		font_dialog_button.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		// This scale is set once here and stays on font_dialog_button, because no method below
		// rescales it.
		font_dialog_button.getData().setScale(0.6f, 0.9f);
		font_svip_button_game = new BitmapFont(Gdx.files.internal("font/fontsvip2.fnt"),
				Gdx.files.internal("font/fontsvip2.png"), false);
		font_svip_button_game.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		FreeTypeFontGenerator.FreeTypeFontParameter parameter_button_game = new FreeTypeFontGenerator.FreeTypeFontParameter();
	    parameter_button_game.size = 18;
	    parameter_button_game.minFilter=TextureFilter.Linear;
	    parameter_button_game.magFilter=TextureFilter.Linear;
	    // Only the glyphs in content are rasterized, so a character missing from that string
	    // cannot be drawn with the generated font.
	    parameter_button_game.characters = content;
	    font_button_game = generator_button_game.generateFont(parameter_button_game);
	    // The generator is only needed to rasterize. It is released right after generateFont, so
	    // it must not be used again after this point.
	    generator_button_game.dispose();
	    
	    // Each size below repeats the same steps: the size in pixels, linear filters, the shared
	    // character set, generate, then dispose that size's own generator. For example, size 12
	    // comes from generator12 and lands in font_notoSans12.
	    FreeTypeFontGenerator.FreeTypeFontParameter parameter12 = new FreeTypeFontGenerator.FreeTypeFontParameter();
	    parameter12.size = 12;
	    parameter12.minFilter=TextureFilter.Linear;
	    parameter12.magFilter=TextureFilter.Linear;
	    parameter12.characters = content;
	    font_notoSans12 = generator12.generateFont(parameter12);
	    generator12.dispose();
	    
	    FreeTypeFontGenerator.FreeTypeFontParameter parameter14 = new FreeTypeFontGenerator.FreeTypeFontParameter();
	    parameter14.size = 14;
	    parameter14.minFilter=TextureFilter.Linear;
	    parameter14.magFilter=TextureFilter.Linear;
	    parameter14.characters = content;
	    font_notoSans14 = generator14.generateFont(parameter14);
	    generator14.dispose();
	    
	    FreeTypeFontGenerator.FreeTypeFontParameter parameter16 = new FreeTypeFontGenerator.FreeTypeFontParameter();
	    parameter16.size = 16;
	    parameter16.minFilter=TextureFilter.Linear;
	    parameter16.magFilter=TextureFilter.Linear;
	    parameter16.characters = content;
	    font_notoSans16 = generator16.generateFont(parameter16);
	    generator16.dispose();
	    
	    FreeTypeFontGenerator.FreeTypeFontParameter parameter18 = new FreeTypeFontGenerator.FreeTypeFontParameter();
	    parameter18.size = 18;
	    parameter18.minFilter=TextureFilter.Linear;
	    parameter18.magFilter=TextureFilter.Linear;
	    parameter18.characters = content;
	    font_notoSans18 = generator18.generateFont(parameter18);
	    generator18.dispose();
	    
	    FreeTypeFontGenerator.FreeTypeFontParameter parameter20 = new FreeTypeFontGenerator.FreeTypeFontParameter();
	    parameter20.size = 20;
	    parameter20.minFilter=TextureFilter.Linear;
	    parameter20.magFilter=TextureFilter.Linear;
	    parameter20.characters = content;
	    font_notoSans20 = generator20.generateFont(parameter20);
	    generator20.dispose();
	    
	    FreeTypeFontGenerator.FreeTypeFontParameter parameter22 = new FreeTypeFontGenerator.FreeTypeFontParameter();
	    parameter22.size = 22;
	    parameter22.minFilter=TextureFilter.Linear;
	    parameter22.magFilter=TextureFilter.Linear;
	    parameter22.characters = content;
	    font_notoSans22 = generator22.generateFont(parameter22);
	    generator22.dispose();
	    
	    FreeTypeFontGenerator.FreeTypeFontParameter parameter24 = new FreeTypeFontGenerator.FreeTypeFontParameter();
	    parameter24.size = 24;
	    parameter24.minFilter=TextureFilter.Linear;
	    parameter24.magFilter=TextureFilter.Linear;
	    parameter24.characters = content;
	    font_notoSans24 = generator24.generateFont(parameter24);
	    generator24.dispose();
	    
	    FreeTypeFontGenerator.FreeTypeFontParameter parameter26 = new FreeTypeFontGenerator.FreeTypeFontParameter();
	    parameter26.size = 26;
	    parameter26.minFilter=TextureFilter.Linear;
	    parameter26.magFilter=TextureFilter.Linear;
	    parameter26.characters = content;
	    font_notoSans26 = generator26.generateFont(parameter26);
	    generator26.dispose();
	    
	}
	
	/**
	 * Disposes the nine TrueType-generated fonts. Any of those fields used after this call refers
	 * to a disposed font.
	 */
	public void disposeAll(){
		font_notoSans12.dispose();
		font_notoSans14.dispose();
		font_notoSans16.dispose();
		font_notoSans18.dispose();
		font_notoSans20.dispose();
		font_notoSans22.dispose();
		font_notoSans24.dispose();
		font_notoSans26.dispose();
		font_button_game.dispose();
		
		// Clearing the static reference makes the next getInstance build a fresh manager that
		// reloads every font.
		fontManager=null;
	}
	/**
	 * Each call returns a new LabelStyle, but the font inside it is the shared field rather than a
	 * copy. Only the color differs between styles from the same method.
	 */
	public LabelStyle lblStyleNotoSans16(Color color){
		return new LabelStyle(font_notoSans16,color);
	}
	public LabelStyle lblStyleNotoSans18(Color color){
		return new LabelStyle(font_notoSans18,color);
	}
	public LabelStyle lblStyleNotoSans20(Color color){
		return new LabelStyle(font_notoSans20,color);
	}
	public LabelStyle lblStyleNotoSans22(Color color){
		return new LabelStyle(font_notoSans22,color);
	}
	public LabelStyle lblSvip1(Color color) {
		return new LabelStyle(font_Svip1, color);
	}

	public LabelStyle lblTitle(Color color) {
		LabelStyle labelStyle = new LabelStyle(font_title, color);
		// labelStyle.font is font_title itself, so this scale of 1.5 by 1.6 applies to every user
		// of font_title, not just this label. Repeated calls set the same values, so they do not
		// compound.
		labelStyle.font.getData().setScale(1.5f, 1.6f);
		return labelStyle;
	}

	public LabelStyle lbl_game_name() {
		LabelStyle labelStyle = new LabelStyle(font_Svip2, Color.WHITE);
		// Applies a 0.5 by 0.6 scale to font_Svip2 itself. Other styles that use font_Svip2
		// inherit this scale.
		labelStyle.font.getData().setScale(0.5f, 0.6f);
		return labelStyle;
	}

	public LabelStyle lblFont_Dialog_Title() {
		LabelStyle labelStyle = new LabelStyle(font_dialog_title, Color.WHITE);
		// Sets the shared font_dialog_title to 0.9 on both axes, so it keeps this scale after the
		// call returns.
		labelStyle.font.getData().setScale(0.9f, 0.9f);
		return labelStyle;
	}

	public LabelStyle lblFont_Dialog_Content() {
		LabelStyle labelStyle = new LabelStyle(font_dialog_content, Color.WHITE);
		// Sets font_dialog_content to 0.6 wide by 0.8 tall. Text in this style comes out narrower
		// than it is tall compared with the unscaled font.
		labelStyle.font.getData().setScale(0.6f, 0.8f);
		return labelStyle;
	}

	// svip button game
	public LabelStyle lbl_svip_button_game() {
		// No scale is set here, so this style uses whatever scale font_svip_button_game currently
		// has; the constructor leaves it unscaled.
		LabelStyle labelStyle = new LabelStyle(font_svip_button_game, Color.WHITE);
		return labelStyle;
	}

	
}
