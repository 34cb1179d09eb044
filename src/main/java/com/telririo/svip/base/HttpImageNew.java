/*
 * Fills scene2d Image actors with pictures from disk or the network, keeping downloaded pictures
 * as cache files. Each request method maps its source to a cache path, looks in external and then
 * local storage, and if the file is there posts a runnable that builds a linear-filtered Texture
 * on the render thread. Otherwise it sends an asynchronous GET and streams a 2xx body into the
 * cache file through copy. It then posts the same texture step for the saved file. requestAvata
 * also uses the player's isUpdate_Avatar flag so that only one pending load changes that player's
 * picture.
 */
package com.telririo.svip.base;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class HttpImageNew {
	/**
	 * Set by requestAvata to the latest image and player. Its posted runnables use the image and
	 * player captured for their own call, so overlapping calls each target their own image.
	 */
	private Image image;
	/**
	 * Player of the latest requestAvata call, kept beside image. It is only written, and may be
	 * null.
	 */
	private ABSUser player;

	/**
	 * Only looks in external storage and returns without a word when the file is missing, so
	 * nothing is downloaded and the Image keeps its old drawable.
	 */
	public static void loadImage(String url, final Image image)
	{
		final FileHandle f = Gdx.files.external(url);
		if(!f.exists()) {
			return;
		}else
		{
			if (f.exists()) {
				try {
					// Texture creation needs the GL context, so it is posted to the render thread
					// rather than done on the caller's thread. An exception while building it is
					// not caught here, because the catch only covers posting.
					Gdx.app.postRunnable(new Runnable() {
						public void run() {
							Texture t = new Texture(f);
							t.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
							image.setDrawable(new TextureRegionDrawable(new TextureRegion(t)));
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	/**
	 * Decodes bf into a Pixmap on the calling thread and defers only the Texture upload to the
	 * render thread. A bad byte array therefore fails here and is printed instead of reaching the
	 * runnable.
	 */
	public static void createImage(final Image image, byte[] bf)
	{
		try {
			final Pixmap pixmap = new Pixmap(bf,0,bf.length);
			Gdx.app.postRunnable(new Runnable() {
				public void run() {
					image.setDrawable(new TextureRegionDrawable(new TextureRegion(new Texture(pixmap))));
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * The cache name joins the uid straight onto "facebook", e.g. uid 42 gives
	 * svip/avatar/facebook42.jpg. It is the same name linkImage derives from a graph.facebook.com
	 * URL, so both methods share one cache entry.
	 */
	public void requestUserpicFaceBook(final String uid,final Image image) {
		final String userPicUrl = "svip/avatar/facebook" + uid + ".jpg";
		FileHandle f = Gdx.files.external(userPicUrl);
		if (!f.exists()) {
			// External storage is checked first and local storage is the fallback, so a cached
			// copy in either place avoids a download.
			f = Gdx.files.local(userPicUrl);
		}
		final FileHandle file = f;
		if (f.exists()) {
			try {
				Gdx.app.postRunnable(new Runnable() {
					public void run() {
						Texture t = new Texture(file);
						t.setFilter(Texture.TextureFilter.Linear,
								Texture.TextureFilter.Linear);
						image.setDrawable(new TextureRegionDrawable(
								new TextureRegion(t)));
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			Net.HttpRequest r = new Net.HttpRequest("GET");
			r.setUrl("https://graph.facebook.com/" + uid + "/picture?type=large");
			Gdx.net.sendHttpRequest(r, new Net.HttpResponseListener() {
				public void handleHttpResponse(Net.HttpResponse httpResponse) {
					final int statusCode = httpResponse.getStatus().getStatusCode();
					// Any non-2xx status is ignored, and nothing is saved or shown.
					if (statusCode >= 200 && statusCode < 300) {
						InputStream is = httpResponse.getResultAsStream();
						try {
							FileHandle file1 = null;
							// Downloads are saved to external storage when it is available and
							// otherwise to local storage, matching the two places searched before
							// the request.
							if (Gdx.files.isExternalStorageAvailable())
								file1 = Gdx.files.external(userPicUrl);
							else
								file1 = Gdx.files.local(userPicUrl);
							final FileHandle file = file1;
							BufferedOutputStream buffered = new BufferedOutputStream(
									file.write(false));
							BufferedInputStream inpBuffered = new BufferedInputStream(
									is);
							// If copy throws, the catch below prints the error and the runnable is
							// never posted, so the Image keeps its old drawable.
							copy(inpBuffered, buffered, file);
							buffered.flush();
							buffered.close();
							inpBuffered.close();
							Gdx.app.postRunnable(new Runnable() {
								public void run() {
									if (file.exists()) {
										try {
											Texture t = new Texture(file);
											t.setFilter(
													Texture.TextureFilter.Linear,
													Texture.TextureFilter.Linear);
											image.setDrawable(new TextureRegionDrawable(
													new TextureRegion(t)));

										} catch (Exception e) {
											// A saved file that fails to load as a texture is
											// deleted, so the next request downloads it again
											// instead of failing on the same cache file each time.
											file.delete();
											e.printStackTrace();
										}
									}
								}
							});
						} catch (Exception e) {
							e.printStackTrace();
						} finally {
							// The response stream is closed in finally so it is released even when
							// writing the file fails.
							if (is != null) {
								try {
									is.close();
								} catch (IOException e) {
								}
							}
						}
					}
				}

				public void failed(Throwable t) {
					t.printStackTrace();
				}

				@Override
				public void cancelled() {
				}
			});
		}
	}

	/**
	 * Works like requestUserpicFaceBook but takes any URL, using linkImage to derive the cache
	 * path, and idGoogle is needed only for googleusercontent.com URLs.
	 */
	public void requestAvata(ABSUser player,final String url,final Image image,final String idGoogle) {
		this.image = image;
		this.player = player;
		final ABSUser avatarPlayer = player;
		String gmail = idGoogle;
		String userPicUrl = linkImage(url,gmail);
		// Clearing the flag before loading lets the first runnable that runs for this player set
		// the picture and raise the flag again. Later runnables for the same player then skip the
		// drawable, so a slow, older load cannot overwrite a newer one.
		if(this.player != null)
			this.player.isUpdate_Avatar = false;
		FileHandle f = Gdx.files.external(userPicUrl);
		if (!f.exists()) {
			f = Gdx.files.local(userPicUrl);
		}
		final FileHandle file = f;
		if (f.exists()) {
			try {
				Gdx.app.postRunnable(new Runnable() {
					public void run() {
						Texture t = new Texture(file);
						t.setFilter(Texture.TextureFilter.Linear,
								Texture.TextureFilter.Linear);
						if(avatarPlayer != null)
						{
							if(!avatarPlayer.isUpdate_Avatar){
								image.setDrawable(new TextureRegionDrawable(
										new TextureRegion(t)));
								avatarPlayer.isUpdate_Avatar = true;
							}
						}else{
							image.setDrawable(new TextureRegionDrawable(
									new TextureRegion(t)));
						}
					}
				});
			} catch (Exception e) {
				// BaseInfo's flag is raised here only if posting the runnable throws. On the
				// download path it is raised in the finally block.
				BaseInfo.gI().isUpdate_Avatar = true;
				e.printStackTrace();
			}
		} else {
			Net.HttpRequest r = new Net.HttpRequest("GET");
			r.setUrl(url);
			Gdx.net.sendHttpRequest(r, new Net.HttpResponseListener() {
				public void handleHttpResponse(Net.HttpResponse httpResponse) {
					final int statusCode = httpResponse.getStatus().getStatusCode();
					if (statusCode >= 200 && statusCode < 300) {
						InputStream is = httpResponse.getResultAsStream();
						try {
							// Recomputes the same cache path inside the listener from the captured
							// url and idGoogle, since the outer local is not final.
							String userPicUrl = linkImage(url,idGoogle);
							FileHandle file1 = null;
							if (Gdx.files.isExternalStorageAvailable())
								file1 = Gdx.files.external(userPicUrl);
							else
								file1 = Gdx.files.local(userPicUrl);
							final FileHandle file = file1;
							BufferedOutputStream buffered = new BufferedOutputStream(
									file.write(false));
							BufferedInputStream inpBuffered = new BufferedInputStream(
									is);
							copy(inpBuffered, buffered, file);
							buffered.flush();
							buffered.close();
							inpBuffered.close();
							Gdx.app.postRunnable(new Runnable() {
								public void run() {
									if (file.exists())
										try {
											Texture t = new Texture(file);
											t.setFilter(
													Texture.TextureFilter.Linear,
													Texture.TextureFilter.Linear);
											if(avatarPlayer != null)
											{
												if(!avatarPlayer.isUpdate_Avatar){
													image.setDrawable(new TextureRegionDrawable(new TextureRegion(t)));
													avatarPlayer.isUpdate_Avatar = true;
												}
											}else{
												image.setDrawable(new TextureRegionDrawable(new TextureRegion(t)));
											}
										} catch (Exception e) {
											file.delete();
											e.printStackTrace();
										}
								}
							});
						} catch (Exception e) {
							e.printStackTrace();
						} finally {
							if (is != null) {
								try {
									is.close();
								} catch (IOException e) {
								}
							}
							// Reached after any 2xx response, whether or not the file was written,
							// but a non-2xx status or a failed request leaves BaseInfo's flag
							// unchanged.
							BaseInfo.gI().isUpdate_Avatar = true;
						}
					}
				}

				public void failed(Throwable t) {
					t.printStackTrace();
				}

				@Override
				public void cancelled() {
				}
			});
		}
	}
	/**
	 * Same cache-or-download flow for gift pictures, without any player flag. The download path
	 * never touches BaseInfo.
	 */
	public void requestGift(final String url,final Image image) {
		String userPicUrl = linkImageGift(url);
		FileHandle f = Gdx.files.external(userPicUrl);
		if (!f.exists()) {
			f = Gdx.files.local(userPicUrl);
		}
		final FileHandle file = f;
		if (f.exists()) {
			try {
				Gdx.app.postRunnable(new Runnable() {
					public void run() {
						Texture t = new Texture(file);
						t.setFilter(Texture.TextureFilter.Linear,
								Texture.TextureFilter.Linear);
						image.setDrawable(new TextureRegionDrawable(
								new TextureRegion(t)));
					}
				});
			} catch (Exception e) {
				BaseInfo.gI().isUpdate_Avatar = true;
				e.printStackTrace();
			}
		} else {
			Net.HttpRequest r = new Net.HttpRequest("GET");
			r.setUrl(url);
			Gdx.net.sendHttpRequest(r, new Net.HttpResponseListener() {
				public void handleHttpResponse(Net.HttpResponse httpResponse) {
					final int statusCode = httpResponse.getStatus().getStatusCode();
					if (statusCode >= 200 && statusCode < 300) {
						InputStream is = httpResponse.getResultAsStream();
						try {
							String userPicUrl = linkImageGift(url);
							FileHandle file1 = null;
							if (Gdx.files.isExternalStorageAvailable())
								file1 = Gdx.files.external(userPicUrl);
							else
								file1 = Gdx.files.local(userPicUrl);
							final FileHandle file = file1;
							BufferedOutputStream buffered = new BufferedOutputStream(
									file.write(false));
							BufferedInputStream inpBuffered = new BufferedInputStream(
									is);
							copy(inpBuffered, buffered, file);
							buffered.flush();
							buffered.close();
							inpBuffered.close();
							Gdx.app.postRunnable(new Runnable() {
								public void run() {
									if (file.exists())
										try {
											Texture t = new Texture(file);
											t.setFilter(
													Texture.TextureFilter.Linear,
													Texture.TextureFilter.Linear);
											image.setDrawable(new TextureRegionDrawable(
													new TextureRegion(t)));

										} catch (Exception e) {
											file.delete();
											e.printStackTrace();
										}
								}
							});
						} catch (Exception e) {
							e.printStackTrace();
						} finally {
							if (is != null) {
								try {
									is.close();
								} catch (IOException e) {
								}
							}
						}
					}
				}

				public void failed(Throwable t) {
					t.printStackTrace();
				}

				@Override
				public void cancelled() {
				}
			});
		}
	}

	/**
	 * Copies in 16 KB chunks until read returns -1 at end of stream. A copy cut short closes and
	 * deletes the half-written file, so no partial image stays in the cache, and throws.
	 */
	private static void copy(BufferedInputStream inpBuffered, BufferedOutputStream buffered, FileHandle file) throws IOException {
		byte data[] = new byte[16384];
		int count = 0;
		try {
			while ((count = inpBuffered.read(data)) > 0) {
				buffered.write(data, 0, count);
			}
		} catch (IOException e) {
			try { buffered.close(); } catch (IOException e2) {}
			file.delete();
			throw e;
		}
	}

	/**
	 * Joins "svip/gift" with the last path segment, with no slash between them, e.g.
	 * .../img/rose.png gives svip/giftrose.png.
	 */
	private String linkImageGift(String url)
	{
		String userPicUrl = "svip/gift";
		String[] link = url.split("/");
		return userPicUrl+link[link.length - 1];
	}

	private String linkImage(String url,String idGoogle)
	{
		String userPicUrl = "";
        if(url.contains("https://graph.facebook.com/")){
			String sup = url.substring(27);
			sup = sup.split("/")[0];
			userPicUrl = "svip/avatar/facebook" + sup + ".jpg";
		}
		else if(url.contains("googleusercontent.com"))
		{
			if(idGoogle.contains("@gmail.com"))
				userPicUrl = "svip/avatar/google" + idGoogle.replaceAll("@gmail.com", "") + ".jpg";
		}
		else {
			// The last segment is appended to "svip/user" without a slash, e.g. .../a/pic.png
			// gives svip/userpic.png.
			String[] link = url.split("/");
			userPicUrl = "svip/user" + link[link.length-1];
		}
		return userPicUrl;
	}
}
