/*
 * Bottom-sheet dialog that shares prepared content to a WeChat chat or to Moments through the
 * WeChat open SDK. A tap on either target starts a thread that only posts the scene name to
 * handler, so the share itself is built on the looper thread that constructed the dialog. If
 * shareImage is set, the handler writes it as a JPEG into the external cache and sends an image
 * message. Otherwise shareMessage sends a webpage or text message, first loading a thumbnail with
 * Glide from imageUrl or falling back to the share_logo drawable. Callers fill the public content
 * fields before a tap, and the content view must be set before the dialog is shown, because
 * onCreate looks up its views.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.teldalix.live.sale.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShareDialog extends Dialog implements View.OnClickListener {

	public IWXAPI wxApi;

	public View cancelView;
	public TextView titleView;
	/**
	 * Written into the title view in onCreate and again whenever a content view is set.
	 */
	public String defaultTitle = "分享到";
	public LinearLayout wxLayout;
	public LinearLayout circleLayout;

	public String webpageUrl;
	public String shareText;
	public String shareDescription;
	public String shareTitle;
	public String imageUrl;
	public Bitmap shareImage;
	public String tag;

	/**
	 * Cached across shares, but toThumbBytes recycles it, so the next text or webpage share loads
	 * it again.
	 */
	public Bitmap thumbnail;

	public ShareDialog(Context context) {
		super(context, R.style.CustomDialog);
	}

	/**
	 * Runs on a background thread but does no work there beyond handing the scene to handler.
	 */
	public class ShareTask implements Runnable {
		public String scene;

		public ShareTask(String scene) {
			this.scene = scene;
		}

		@Override
		public void run() {
			enqueueShare(scene);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		wxApi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WX_APP_ID");
		cancelView = findViewById(R.id.tv_share_cancel);
		wxLayout = (LinearLayout) findViewById(R.id.ll_wx);
		circleLayout = (LinearLayout) findViewById(R.id.ll_circle);
		titleView = (TextView) findViewById(R.id.tv_share_title);
		titleView.setText(defaultTitle);
		cancelView.setOnClickListener(this);
		wxLayout.setOnClickListener(this);
		circleLayout.setOnClickListener(this);
		// Stretches the window to full width, fits its height to the content and anchors it to the
		// bottom of the screen.
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
		lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		lp.gravity = Gravity.BOTTOM;
		onWindowAttributesChanged(lp);
		setCanceledOnTouchOutside(true);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_wx:
			// The scene strings must match the switch cases in shareMessage and handleMessage,
			// which turn them into the SDK scene constants.
			new Thread(new ShareTask("WXSceneSession")).start();
			dismiss();
			break;
		case R.id.ll_circle:
			new Thread(new ShareTask("WXSceneTimeline")).start();
			dismiss();
			break;
		case R.id.tv_share_cancel:
			dismiss();
			break;
		}
	}

	public final void enqueueShare(String scene) {
		Message msg = Message.obtain();
		msg.obj = scene;
		handler.sendMessage(msg);
	}

	public final void shareMessage(String scene) {
		WXMediaMessage wxMsg = new WXMediaMessage();
		// A recycled thumbnail, which is the case after any earlier share, is treated like a
		// missing one.
		if (thumbnail != null && !thumbnail.isRecycled()) {
			wxMsg.thumbData = toThumbBytes(thumbnail);
		} else {
			// load the thumbnail from imageUrl first, then share again
			if (!TextUtils.isEmpty(imageUrl)) {
                // Glide loads asynchronously; both callbacks store a thumbnail and re-enter
                // shareMessage, which then takes the branch above.
                com.bumptech.glide.Glide.with(getContext()).asBitmap().load(imageUrl).into(
								new com.bumptech.glide.request.target.SimpleTarget() {
									@Override
									public void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
										thumbnail = extractThumbnail((Bitmap) resource);
										shareMessage(scene);
									}
									@Override
									public void onLoadFailed(Drawable errorDrawable) {
										thumbnail = extractThumbnail(((BitmapDrawable) getContext().getResources()
												.getDrawable(R.drawable.share_logo)).getBitmap());
										shareMessage(scene);
									}
								});
				// Nothing is sent yet; the Glide callback sends the request once the bitmap is
				// ready.
				return;
			} else {
				thumbnail = extractThumbnail(((BitmapDrawable) getContext().getResources().getDrawable(R.drawable.share_logo)).getBitmap());
			}
		}

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// An empty webpageUrl makes a plain text share of shareText; otherwise the message is a
		// link card.
		if (TextUtils.isEmpty(webpageUrl)) {
			req.transaction = buildTransaction("text");
			WXTextObject textObj = new WXTextObject();
			textObj.text = shareText;
			wxMsg.mediaObject = textObj;
		} else {
			req.transaction = buildTransaction("webpage");
			WXWebpageObject webpage = new WXWebpageObject();
			webpage.webpageUrl = webpageUrl;
			wxMsg.mediaObject = webpage;
		}
		req.message = wxMsg;
		// The tag follows a pipe, giving for example "webpage<millis>|tag".
		if (!TextUtils.isEmpty(tag))
			req.transaction += "|" + tag;

		// Chats always use shareText as the title, while Moments prefer shareTitle and fall back
		// to shareText.
		switch (scene) {
		case "WXSceneSession":
			wxMsg.title = shareText;
			wxMsg.description = shareDescription;
			req.scene = SendMessageToWX.Req.WXSceneSession;
			break;
		case "WXSceneTimeline":
			if (!TextUtils.isEmpty(shareTitle))
				wxMsg.title = shareTitle;
			else
				wxMsg.title = shareText;
			wxMsg.description = shareDescription;
			req.scene = SendMessageToWX.Req.WXSceneTimeline;
			break;
		}
		if (!wxApi.isWXAppInstalled())
			Toast.makeText(getContext(), "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
		else
			wxApi.sendReq(req);
	}

	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			final String scene = (String) msg.obj;
			// Whenever shareImage is set, the image share wins over the text and webpage fields.
			if (shareImage == null) {
				shareMessage(scene);
			} else if (shareImage != null && !shareImage.isRecycled()) {
				WXImageObject imgObj = new WXImageObject();
				try {
					// The file name is fixed, so each image share overwrites the last one; a null
					// external cache dir throws here and lands in the outer catch as a failed
					// share.
					String filePath = getContext().getExternalCacheDir().getPath() + "/share_image";
					// write the image to the cache file that is shared
					File file = new File(filePath);
					boolean written = false;
					try (FileOutputStream out = new FileOutputStream(file)) {
						// compress returns false when encoding fails; quality 100 keeps the shared
						// file at full JPEG quality.
						written = shareImage.compress(Bitmap.CompressFormat.JPEG, 100, out);
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					} catch (IOException e) {
						written = false;
						e.printStackTrace();
					} catch (OutOfMemoryError e) {
						e.printStackTrace();
					}
					// Write errors are only logged; this check stops the share when this write
					// failed, so an older file is never shared.
					File tempFile = new File(filePath);
					if (!written || !tempFile.exists()) {
						Toast.makeText(getContext(), "分享失败", Toast.LENGTH_SHORT).show();
						return;
					}
					imgObj.imagePath = filePath;
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(getContext(), "分享失败", Toast.LENGTH_SHORT).show();
					return;
				}

				WXMediaMessage msg1 = new WXMediaMessage();
				msg1.mediaObject = imgObj;
				// The thumbnail is built from a cropped copy rather than from shareImage itself,
				// because toThumbBytes recycles the bitmap it is given.
				msg1.thumbData = toThumbBytes(extractThumbnail(shareImage));

				SendMessageToWX.Req req = new SendMessageToWX.Req();
				req.message = msg1;
				req.transaction = buildTransaction("img");
				switch (scene) {
				case "WXSceneSession":
					req.scene = SendMessageToWX.Req.WXSceneSession;
					break;
				case "WXSceneTimeline":
					req.scene = SendMessageToWX.Req.WXSceneTimeline;
					break;
				}
				if (!wxApi.isWXAppInstalled())
					Toast.makeText(getContext(), "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
				else
					wxApi.sendReq(req);
			} else {
				// Reached only when shareImage is set but has already been recycled.
				Toast.makeText(getContext(), "分享失败", Toast.LENGTH_SHORT).show();
			}
		}
	};

	/**
	 * Width is fixed at 200 px and height keeps the aspect ratio, so 1000x500 yields 200x100,
	 * centre-cropped by ThumbnailUtils.
	 */
	public final Bitmap extractThumbnail(Bitmap bmp) {
		int THUMB_SIZE = 200;
		return ThumbnailUtils.extractThumbnail(bmp, THUMB_SIZE, THUMB_SIZE * bmp.getHeight() / bmp.getWidth());
	}

	/**
	 * Scales to 150 px wide (600x400 becomes 150x100), then tries JPEG quality 90, 80 and so on
	 * down to 10 until the output is under 32,000 bytes. If even quality 10 is too large, the last
	 * attempt is returned. Both the input and the scaled bitmap end up recycled.
	 */
	public static byte[] toThumbBytes(Bitmap bmp) {
		Bitmap tempBmp = bmp;
		int THUMB_SIZE = 150, DATA_SIZE = 32 * 1000;

		bmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE * bmp.getHeight() / bmp.getWidth(), true);
		if (tempBmp != bmp)
			tempBmp.recycle();

		byte[] bytes = null;
		for (int quality = 90; quality > 0; quality -= 10) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			bmp.compress(Bitmap.CompressFormat.JPEG, quality, baos);
			bytes = baos.toByteArray();
			try {
				baos.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (bytes.length < DATA_SIZE) {
				break;
			}
		}

		bmp.recycle();
		return bytes;
	}

	/**
	 * The millisecond timestamp keeps transaction ids distinct, for example "img" followed by the
	 * current millis.
	 */
	public final String buildTransaction(String type) {
		return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		// Keeps the title in step whenever the content view is replaced.
		refreshTitle();
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		refreshTitle();
	}

	public final void refreshTitle() {
		TextView shareTitleView = (TextView) findViewById(R.id.tv_share_title);
		// Layouts without a title view are skipped silently.
		if (shareTitleView != null) {
			shareTitleView.setText(defaultTitle);
		}
	}

}
