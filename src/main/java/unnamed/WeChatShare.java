/*
 * Holds one static WeChat API handle and uses it to share a fixed webpage link or to request
 * login. initialize must run first: it stores the context and creates and registers the API.
 * shareWebpage and requestLogin dereference the static api and context, so calling either
 * beforehand throws a NullPointerException. Both actions first check that the client app is
 * installed, and show a message instead of sending if it is not. compressBitmap turns the
 * thumbnail into PNG bytes for the message.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.jx.pdfreaderedit.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public class WeChatShare {
    public static IWXAPI api;
    public static Context context;

    public static void initialize(Context context) {
        // Later calls do nothing, so the first context passed is kept for all later toasts and
        // resource loading.
        if (api == null) {
            WeChatShare.context = context;

            // 通过WXAPIFactory工厂获得IWXApi的示例

            api = WXAPIFactory.createWXAPI(context, "WX_APP_ID_PLACEHOLDER", true);

            api.registerApp("WX_APP_ID_PLACEHOLDER");
        }
    }

    //触发分享的是朋友还是朋友圈 0--朋友 1--朋友圈

    public static void shareWebpage(int targetsWhich ) {
        if (!api.isWXAppInstalled()) {
            //提醒用户没有按照微信客户端
            Toaster toaster = new Toaster(context,"微信未安装，请安装后重试");
            toaster.show(0, 17);
            return;
        }


        String url = "https://www.share-site.example/pdf";
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpageObject);
        msg.title = "PDF阅读编辑大师";
        msg.description = "全能PDF 转换编辑神器";
        Bitmap thumbBmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_tongzhanglogo);
        //设置预览图标，需要包括压缩
        Bitmap scaledBmp = thumbBmp.getWidth() == 150 && thumbBmp.getHeight() == 150 ? thumbBmp
                : Bitmap.createScaledBitmap(thumbBmp, 150, 150, true);
        // The logo is scaled to 150x150 unless it already has that size. When a new bitmap was
        // created, the unused original is recycled. When no scaling happened, both names refer to
        // one object, which must stay alive for compression.
        if (scaledBmp != thumbBmp) {
            thumbBmp.recycle();
        }
        // Passing true recycles scaledBmp once it is encoded, so it cannot be drawn or reused
        // after this line.
        msg.thumbData = compressBitmap(scaledBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // targetsWhich is appended to the transaction string and also becomes req.scene. For
        // example, a target of 1 gives the same prefix followed by "1".
        req.transaction = "WX_APP_ID_PLACEHOLDER"+targetsWhich;

        req.message = msg;
        //朋友圈还是朋友
        req.scene = targetsWhich;
        req.userOpenId = "WX_APP_ID_PLACEHOLDER";

        api.sendReq(req);
    }

    //微信登录
    public static boolean requestLogin() {
        //没安装微信客户端返回否
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return false;
        }
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test_neng";
        api.sendReq(req);
        // True means only that the auth request was sent, not that login succeeded.
        return true;
    }

    public static byte[] compressBitmap(Bitmap bmp, boolean needRecycler) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect on the output.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycler) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            // Closing a ByteArrayOutputStream has no effect. The bytes were already taken by
            // toByteArray above.
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

}
