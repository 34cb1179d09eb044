/*
 * Shows a circular avatar in a scene2d Image and caches it on disk under a path derived from the
 * URL. A cached file is looked for in external storage, then local storage, and is turned into a
 * texture on the render thread. Otherwise a background thread downloads the bytes, decodes them
 * and clips them to a circle, then posts back to the render thread to save the PNG and set the
 * drawable. The static isRound flag is set by roundPixmap and shared by every instance.
 */
package com.telririo.svip.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.StreamUtils;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpImage {

	private static boolean isRound;

	/**
	 * The file name is the URL text from index 27 up to the next '/'; a URL shorter than 27
	 * characters throws.
	 */
	private String linkImageGift(String string) {
		return "svip/avatar/facebook"
				+ string.substring(27).split("/")[0]
				+ ".jpg";
	}

	public HttpImage(final Image image, final String url) {

		String linkAvatar = linkImageGift(url);
		FileHandle fileHandle = Gdx.files.external(linkAvatar);
		if (!fileHandle.exists())
			fileHandle = Gdx.files.local(linkAvatar);
		if (fileHandle.exists()) {
			try {
				final FileHandle file = fileHandle;
				// Texture creation needs the GL context, so it is posted to the render thread
				// rather than run here.
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						Texture tex = new Texture(file);
						tex.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
						image.setDrawable(new TextureRegionDrawable(
								new TextureRegion(tex)));
					}
				});
			} catch (Exception e) {
				BaseInfo.gI().isUpdate_Avatar = true;
				e.printStackTrace();
			}
		} else {
			new Thread(new Runnable() {
				
				@Override
				public void run() {
					// At most 200 * 1024 = 204800 bytes are read; a larger image is cut off at
					// that size.
					byte[] bytes = new byte[200 * 1024];
					int size = download(bytes, url);
					
					if (size != 0) {

						try {
							final Pixmap pixmap = new Pixmap(bytes, 0, size);
							final Pixmap pixmapRound = roundPixmap(pixmap);
							
							Gdx.app.postRunnable(new Runnable() {
								
								@Override
								public void run() {
									// For a non-square image roundPixmap hands back the source
									// itself, so nothing is saved or shown; isRound stays true
									// once any image has been rounded.
									if (isRound == true && pixmapRound != pixmap) {
										String linkAvatar = linkImageGift(url);
										FileHandle fileHand = Gdx.files.isExternalStorageAvailable() ? Gdx.files.external(linkAvatar)
												: Gdx.files.local(linkAvatar);
										PixmapIO.writePNG(fileHand, pixmapRound);
										pixmap.dispose();
										Texture t = new Texture(pixmapRound);
										t.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
										image.setDrawable(new TextureRegionDrawable(
												new TextureRegion(t)));
									}
								}
							});
						} catch (Exception e) {
						}
					}
				}
			}).start();
		}

	}

	private int download(byte[] bytes, String url) {
		System.out.println("URL : " + url);
		HttpURLConnection connection = null;
		InputStream input = null;
		int offset = 0;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setDoInput(true);
			connection.setDoOutput(false);
			connection.setUseCaches(true);
			connection.connect();

			input = connection.getInputStream();
			// Reads until the buffer is full or the stream ends; any exception makes the result 0,
			// which the caller treats as no image.
			while (offset < bytes.length) {
				int count = input.read(bytes, offset, bytes.length - offset);
				if (count == -1)
					break;
				offset += count;
			}
			return offset;
		} catch (Exception e) {
			return 0;
		} finally {
			StreamUtils.closeQuietly(input);
		}
	}

	static private Pixmap roundPixmap(Pixmap source) {
		int width = source.getWidth();
		int height = source.getHeight();
		Pixmap output = new Pixmap(source.getWidth(), source.getHeight(),
				Pixmap.Format.RGBA8888);

		if (width != height) {
			Gdx.app.log("error", "Cannot create round image if width != height");
			output.dispose();
			return source;
		}

		double radius = width / 2.0;
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				double radiusFromCenter = Math.sqrt((radius - x) * (radius - x)
						+ (radius - y) * (radius - y));
				// Keeps pixels strictly inside the inscribed circle: for width 4 and radius 2,
				// pixel (1,1) lies 1.41 from the center and is kept, while (0,0) lies 2.83 away
				// and becomes transparent.
				if (radiusFromCenter < radius) {
					output.drawPixel(x, y, source.getPixel(x, y));
				} else {
					output.drawPixel(x, y, 0x00000000);
				}
			}
		}
		isRound = true;
		Gdx.app.log("info", "pixmal rounded!");
		return output;
	}
}
