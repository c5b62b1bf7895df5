/*
 * Exposes WeChat sharing to JavaScript as the module "WXShare": web links, images and mini-program
 * cards, plus launching a mini program. Each share builds a WXMediaMessage around a media object
 * and attaches a JPEG thumbnail made by bitmap2byte. It wraps the message in a SendMessageToWX.Req
 * and sends it through the IWXAPI created in the constructor. Remote images are fetched with
 * LoadImageTask, so in those paths the send happens later, in the listener on the main thread, not
 * inside the bridge call.
 */
package com.brireria.evcharing.modules.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.brireria.evcharing.R;

import java.io.ByteArrayOutputStream;

import javax.annotation.Nonnull;

public class WXShare extends ReactContextBaseJavaModule {
    /**
     * Created once per module instance; every request in this class is sent through it.
     */
    private IWXAPI wxApi;
    private static final int THUMB_SIZE = 150;

    public WXShare(@Nonnull ReactApplicationContext reactContext) {
        super(reactContext);
        wxApi = WXAPIFactory.createWXAPI(reactContext, "YOUR_WX_APP_ID");
    }

    /**
     * Promise of the latest shareImage call; a later call overwrites it.
     */
    private Promise mPromise;

    /**
     * 分享链接
     */
    @ReactMethod
    public void shareWeb(ReadableMap data) {
        try {
            String thumbImgUrl = data.getString("thumbImgUrl");
            // With no thumbnail URL, the launcher icon is decoded synchronously and the link is
            // shared at once. Otherwise the share waits for the download.
            if (TextUtils.isEmpty(thumbImgUrl)) {
                Bitmap thumbBmp = BitmapFactory.decodeResource(getCurrentActivity().getResources(), R.mipmap.ic_launcher);
                String title = data.getString("title"),
                        description = data.getString("description"),
                        url = data.getString("webUrl"),
                        type = data.getString("scene");
                shareWeb(title, description, url, type, thumbBmp);
            } else {
                new LoadImageTask(getCurrentActivity(), bitmap -> {
                    // If the thumbnail download fails, nothing is shared and JavaScript is not
                    // told.
                    if (bitmap == null) {
                        return;
                    }
                    String title = data.getString("title"),
                            description = data.getString("description"),
                            url = data.getString("webUrl"),
                            type = data.getString("scene");
                    shareWeb(title, description, url, type, bitmap);
                }).execute(thumbImgUrl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Target<Bitmap> target;

    @ReactMethod
    public void shareImage(String imgUrl, String type, Promise promise) {
        mPromise = promise;
        new LoadImageTask(getCurrentActivity(), bitmap -> {
            // The promise resolves with null as soon as loading ends, whether or not a bitmap
            // arrived. JavaScript therefore learns only that the attempt finished, not whether
            // WeChat accepted it.
            if (mPromise != null) {
                mPromise.resolve(null);
            }
            if (bitmap != null) {
                shareImageBitmap(bitmap, type);
            }
        }).execute(imgUrl);
    }

    private void shareWeb(String title, String description, String url, String type, Bitmap bitmap) {
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = url;

        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = title;
        msg.description = description;
        msg.thumbData = bitmap2byte(bitmap);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        req.transaction = "web";

        // Only the exact string "session" picks a chat. Null or any other value, such as
        // "timeline", sends to the timeline.
        if (TextUtils.equals(type, "session")) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }

        wxApi.sendReq(req);
    }

    private void shareImageBitmap(Bitmap bitmap, String type) {
        // The full bitmap goes into the image object, while a separately scaled copy supplies the
        // thumbnail bytes.
        WXImageObject webPage = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = webPage;

        // The thumbnail is forced to 150 by 220 pixels whatever the source shape; for example, a
        // 1000x1000 image is stretched to 150x220.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, 220, true);
        msg.thumbData = bitmap2byte(thumbBmp);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        req.transaction = "img";

        if (TextUtils.equals("session", type)) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }

        boolean result = wxApi.sendReq(req);

        Log.i("share", "shareImage: " + result);
        // The scaled copy is recycled only after its bytes were copied into thumbData, so the
        // message no longer depends on it.
        thumbBmp.recycle();
        if (mPromise != null) {
            mPromise.resolve(null);
        }
        if (target != null) {
            Glide.with(getCurrentActivity()).clear(target);
        }
    }

    /**
     * 启动微信小程序
     *
     * @param userName  小程序userName
     * @param wxPath    小程序path
     */
    @ReactMethod
    public void launchMiniProgram(String userName, String wxPath) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        // A null or empty path leaves req.path at its default.
        if (!TextUtils.isEmpty(wxPath)) {
            req.path = wxPath;
        }
        // Always targets the released mini program, not a development or preview build.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        wxApi.sendReq(req);
    }

    /**
     * 分享微信小程序
     */
    @ReactMethod
    public void shareMiniProgram(ReadableMap data) {
        String icon = data.getString("stationImage"), stationId = data.getString("stationId"), stationName = data.getString("stationName");
        String operatorId = data.getString("operatorId");
        new LoadImageTask(getCurrentActivity(), bitmap -> {
            byte[] thumb;
            // Unlike shareWeb, a failed download does not cancel the share. The bundled share icon
            // is used instead.
            if (bitmap == null) {
                thumb = bitmap2byte(BitmapFactory.decodeResource(getCurrentActivity().getResources(), R.drawable.shareicon));
            } else {
                thumb = bitmap2byte(bitmap);
            }
            WXMiniProgramObject miniObj = new WXMiniProgramObject();
            miniObj.webpageUrl = "https://www.portal.example"; // 兼容低版本的网页链接
            miniObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
            miniObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始ID
            // For example, stationId 12 and operatorId 3 give
            // "/packageA/pages/station/detail/index?stationId=12&operatorId=3".
            miniObj.path = "/packageA/pages/station/detail/index?stationId=" + stationId + "&operatorId=" + operatorId;

            WXMediaMessage msg = new WXMediaMessage(miniObj);
            msg.title = "我从星辰充电App给您分享" + stationName;
            msg.thumbData = thumb;

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "miniprogram";
            req.message = msg;
            // Mini-program cards always go to a chat; this method takes no scene argument.
            req.scene = SendMessageToWX.Req.WXSceneSession;
            wxApi.sendReq(req);
        }).execute(icon);

    }

    /**
     * Encodes at JPEG quality 100 into memory with no downscaling, so the byte count grows with
     * the bitmap's dimensions.
     */
    private static byte[] bitmap2byte(Bitmap bitmap) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
        return os.toByteArray();
    }

    @Nonnull
    @Override
    public String getName() {
        return "WXShare";
    }
}
