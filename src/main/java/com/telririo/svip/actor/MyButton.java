package com.telririo.svip.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;

/**
 * Button drawn from an atlas region, with an optional label centred on it and a second image
 * shown while it is disabled. A subclass gives the action in precessClicked; like MyGameButton,
 * the release that ends a pan only clears MainGame.isPan.
 */
public abstract class MyButton extends Group {
	private Image image;
	private Image imageDisable;
	private Label label;
	private Color colorText = Color.WHITE;
	/** Label colour while disabled, set by setDisabled(boolean, Color); null keeps colorText. */
	private Color colorTextDisable;
	private boolean isDisable;
	/** Whether a click still runs precessClicked while the button is disabled. */
	private boolean isTouchDisable;

	/** One region of atlasSvip, no label. */
	public MyButton(String region) {
		// A region missing from the atlas leaves an image with no drawable, and the button 0 by 0.
		this(findRegion(region));
	}

	/** One region, no label. */
	public MyButton(TextureRegion region) {
		init(region, null, null, null, null);
	}

	/** One region, no label; name becomes the actor's name (see getName). */
	public MyButton(TextureRegion region, String name) {
		this(region);
		setName(name);
	}

	/** Region of atlasSvip with text in the default font. */
	public MyButton(String region, String text) {
		init(findRegion(region), null, text, null, null);
	}

	/** Text in the default font on a region. */
	public MyButton(String text, TextureRegion region) {
		init(region, null, text, null, null);
	}

	/** Text in the default font and the given colour on a region. */
	public MyButton(String text, TextureRegion region, Color color) {
		init(region, null, text, null, color);
	}

	/** Text in the given font and colour on a region. */
	public MyButton(String text, TextureRegion region, BitmapFont font, Color color) {
		init(region, null, text, font, color);
	}

	/** Text in the given font on a region of atlasSvip. */
	public MyButton(String text, String region, BitmapFont font) {
		init(findRegion(region), null, text, font, null);
	}

	/** Text in the given font and colour on a region of atlasSvip. */
	public MyButton(String text, String region, BitmapFont font, Color color) {
		init(findRegion(region), null, text, font, color);
	}

	/**
	 * Text in FontManager's font of the nearest size, on region, with regionDisable shown while
	 * disabled.
	 */
	public MyButton(String text, String region, String regionDisable, int fontSize) {
		init(findRegion(region), findRegion(regionDisable), text, fontBySize(fontSize), null);
	}

	/** Same as above with no text yet; setText later uses that font. */
	public MyButton(String region, String regionDisable, int fontSize) {
		this("", region, regionDisable, fontSize);
	}

	/**
	 * Text in the given font on the atlasSvip region with that name and index; -1 is the atlas's
	 * "no index". A missing indexed region falls back to the one without index.
	 */
	public MyButton(String text, String region, int index, BitmapFont font) {
		// A missing region gives null here, not an error.
		TextureRegion r = ResourceManager.shared().atlasSvip.findRegion(region, index);
		init(r != null ? r : findRegion(region), null, text, font, null);
	}

	private static TextureRegion findRegion(String name) {
		return ResourceManager.shared().atlasSvip.findRegion(name);
	}

	/** FontManager's font of the nearest size from 12 to 26. */
	private static BitmapFont fontBySize(int size) {
		FontManager fm = FontManager.getInstance();
		// Sizes round down to the even size below: 13 gives 12, 19 gives 18. Anything under 12
		// gives 12; anything over 26 gives 26.
		if (size <= 13) return fm.font_notoSans12;
		if (size <= 15) return fm.font_notoSans14;
		if (size <= 17) return fm.font_notoSans16;
		if (size <= 19) return fm.font_notoSans18;
		if (size <= 21) return fm.font_notoSans20;
		if (size <= 23) return fm.font_notoSans22;
		if (size <= 25) return fm.font_notoSans24;
		return fm.font_notoSans26;
	}

	/** A drawable for region, or null when the atlas lacks it, so nothing is drawn. */
	private static TextureRegionDrawable drawable(TextureRegion region) {
		return region == null ? null : new TextureRegionDrawable(region);
	}

	/** The group takes the size of region; a null text makes no label. */
	private void init(TextureRegion region, TextureRegion regionDisable, String text, BitmapFont font, Color color) {
		image = new Image(drawable(region));
		// imageDisable always exists, even without a drawable. updateLook checks the drawable
		// before showing it.
		imageDisable = new Image(drawable(regionDisable));
		imageDisable.setVisible(false);
		// With the images and label untouchable, hits land on the group and reach
		// MyButtonListener.
		image.setTouchable(Touchable.disabled);
		imageDisable.setTouchable(Touchable.disabled);
		addActor(image);
		addActor(imageDisable);
		if (color != null)
			colorText = color;
		if (text != null)
			createLabel(text, font);
		// Any label was made at size 0. This setSize calls sizeChanged, which fits the images and
		// label to the region.
		setSize(image.getWidth(), image.getHeight());
		addListener(new MyButtonListener());
	}

	private void createLabel(String text, BitmapFont font) {
		// The style colour is white, so the colour set in updateLook shows unchanged.
		label = new Label(text, new LabelStyle(font != null ? font : FontManager.getInstance().font_notoSans18, Color.WHITE));
		label.setAlignment(Align.center);
		label.setTouchable(Touchable.disabled);
		label.setSize(getWidth(), getHeight());
		addActor(label);
		updateLook();
	}

	@Override
	protected void sizeChanged() {
		super.sizeChanged();
		// Skipped until init has made the images.
		if (image == null)
			return;
		image.setSize(getWidth(), getHeight());
		imageDisable.setSize(getWidth(), getHeight());
		// Centred origins make rotateImage turn about the middle.
		image.setOrigin(Align.center);
		imageDisable.setOrigin(Align.center);
		if (label != null)
			label.setSize(getWidth(), getHeight());
	}

	/**
	 * Shows the disabled image (or greys the image when there is none) and ignores clicks while
	 * disabled.
	 */
	public void setDisabled(boolean isDisable) {
		setDisabled(isDisable, false);
	}

	/** Same look; isTouchDisable keeps clicks working while disabled (a selected tab). */
	public void setDisabled(boolean isDisable, boolean isTouchDisable) {
		this.isDisable = isDisable;
		this.isTouchDisable = isTouchDisable;
		// This form drops any colour from setDisabled(boolean, Color).
		colorTextDisable = null;
		updateLook();
	}

	/** Disabled look with the label in color until the button is enabled again. */
	public void setDisabled(boolean isDisable, Color color) {
		this.isDisable = isDisable;
		isTouchDisable = false;
		colorTextDisable = color;
		updateLook();
	}

	public boolean getdisable() {
		return isDisable;
	}

	private void updateLook() {
		// Without a disabled drawable the normal image stays and is tinted grey instead.
		boolean showDisable = isDisable && imageDisable.getDrawable() != null;
		image.setVisible(!showDisable);
		imageDisable.setVisible(showDisable);
		image.setColor(isDisable && !showDisable ? Color.GRAY : Color.WHITE);
		if (label != null)
			label.setColor(isDisable && colorTextDisable != null ? colorTextDisable : colorText);
	}

	/** Image shown while disabled, sized to the button. */
	public void setImgDisable(TextureRegionDrawable drawable) {
		imageDisable.setDrawable(drawable);
		updateLook();
	}

	public Image getImage() {
		return image;
	}

	public Image getImageDisable() {
		return imageDisable;
	}

	/** Draws the atlasSvip region of that name instead; the size stays. */
	public void changeImage(String region) {
		image.setDrawable(drawable(findRegion(region)));
	}

	/** Draws region instead; the size stays. */
	public void changeImgTextureRegion(TextureRegion region) {
		image.setDrawable(drawable(region));
	}

	/** Turns both images by degrees about their centre, the label staying level. */
	public void rotateImage(int degrees) {
		image.setRotation(degrees);
		imageDisable.setRotation(degrees);
	}

	/** A button built without text gets a label in the default font. */
	public void setText(String text) {
		// A button built with "" and a font size already has a label, so its font is kept.
		if (label == null)
			createLabel(text, null);
		else
			label.setText(text);
	}

	/** The label's text, "" when there is no label. */
	public String getText() {
		return label == null ? "" : label.getText().toString();
	}

	public void setColorText(Color color) {
		colorText = color;
		updateLook();
	}

	public void setFontScale(float scale) {
		if (label != null)
			label.setFontScale(scale);
	}

	class MyButtonListener extends ClickListener {
		@Override
		public void clicked(InputEvent event, float x, float y) {
			super.clicked(event, x, y);
			// A release that ends a pan only clears the isPan flag and does not count as a click.
			if (MainGame.isPan) {
				MainGame.isPan = false;
				return;
			}
			if (isDisable && !isTouchDisable)
				return;
			// The click sound plays only when precessClicked runs.
			BaseInfo.gI().startKeyboardNormal();
			precessClicked();
		}
	}

	public abstract void precessClicked();
}
