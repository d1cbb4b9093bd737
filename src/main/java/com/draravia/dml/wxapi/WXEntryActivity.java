/*
 * Receives the WeChat Open SDK callbacks for login and sharing and passes their results to a Unity
 * object named ReceivingAndroidMessagesObj. onCreate and onNewIntent both hand the incoming intent
 * to the SDK's handleIntent, which calls onReq or onResp on this activity. Each callback closes
 * the activity when it is done.
 */
package com.draravia.dml.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unity3d.player.UnityPlayer;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String APP_ID = "YOUR_WECHAT_APP_ID";


    private static final String TAG = "MicroMsg.WXEntryActivity";

    private IWXAPI api;

    /**
     * Assigned in onCreate to the newest instance and not cleared anywhere in this class.
     */
    public static WXEntryActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getSystemService(Context.TELEPHONY_SERVICE);
        super.onCreate(savedInstanceState);


        activity = this;

        api = WXAPIFactory.createWXAPI(this, APP_ID);
        // Reads WeChat's result extras from the launching intent and dispatches them to onReq or
        // onResp.
        api.handleIntent(getIntent(), this);


        System.out.println("DDS WXEntryActivity onCreate");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls see the new one; api must
        // already exist from onCreate.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        System.out.println("DDS -------resp code");
        System.out.println("DDS type" + req.getType());
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        System.out.println("DDS -------resp code" + resp.errCode);
        System.out.println("DDS type" + resp.getType());
        //微信授权第一步
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            // Any non-OK errCode, including a user cancel, sends "0" to ReceiveAuthorizeErrorMsg;
            // on success the response is cast to SendAuth.Resp so its one-time code can be
            // forwarded.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                //正确返回
                SendAuth.Resp authResp = (SendAuth.Resp) resp;
                UnityPlayer.UnitySendMessage("ReceivingAndroidMessagesObj", "ReceiveAuthorizeMsg", authResp.code);

            } else {

                UnityPlayer.UnitySendMessage("ReceivingAndroidMessagesObj", "ReceiveAuthorizeErrorMsg", "0");

            }
        }
        //分享回调
        if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            // Only a successful share is reported to Unity; a failed or cancelled share sends no
            // message.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                //正确返回
                UnityPlayer.UnitySendMessage("ReceivingAndroidMessagesObj", "ReceiveShareCallBack", "success");
            }

        }
        // Runs for every response type, so a type other than auth or share also just closes the
        // activity.
        finish();
    }


    /**
     * The weak reference means a queued message does not keep the activity alive; message 1
     * expects a Bundle holding a "result" JSON string, and a parse error is caught and ignored.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<WXEntryActivity> wxEntryActivityWeakReference;


        public MyHandler(WXEntryActivity activity) {
            wxEntryActivityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Bundle data = msg.getData();
                    try {
                        System.out.println("DDS handleMessage" + msg);

                        JSONObject object = new JSONObject(data.getString("result"));

                    } catch (JSONException e) {
                    }
                    break;
            }
        }
    }

}
