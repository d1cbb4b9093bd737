package com.unity3d.player;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.draravia.dml.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.umeng.commonsdk.UMConfigure;
import com.yx.push2.MC1;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** Each job through MyApplication as Robolectric creates it from the manifest. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * The cast only holds while the manifest names MyApplication as the application class;
     * otherwise every test fails when this field is set.
     */
    MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

    /**
     * Each message is followed by ';', so one exact compare checks both the text and how many
     * messages were sent; with no logs the result is the empty string.
     */
    static String logs(String tag) {
        StringBuilder sent = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            sent.append(item.msg).append(';');
        }
        return sent.toString();
    }

    @Test
    public void startResolvesChannelForUmeng() throws Exception {
        // Checks the channel set while the app was being created, before the test points it at its
        // own APK.
        assertEquals("U_9001", UMConfigure.sChannel);
        File apk = File.createTempFile("channel", ".apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.setComment("1234");
        }
        app.getApplicationInfo().sourceDir = apk.getPath();
        // GetQD is expected to read the channel again, and GetC to return it as read.
        app.GetQD(app);
        assertEquals("1234", app.GetC());
    }

    View playButton() {
        // Takes the first view in the window manager as the Play button; this relies on no other
        // window having been added before it.
        return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews().get(0);
    }

    @Test
    public void playButtonStartsGame() {
        playButton().performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(MC1.class.getName(), intent.getComponent().getClassName());
        assertEquals(Intent.ACTION_MAIN, intent.getAction());
        assertTrue(intent.hasCategory(Intent.CATEGORY_LAUNCHER));
        // assertEquals on the whole flag set fails if any flag beyond these two is added.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED, intent.getFlags());
        // Running the started intent through create, start and resume checks that MC1 can be
        // launched from it.
        Robolectric.buildActivity(MC1.class, intent).setup();
    }

    @Test
    public void playButtonWithGameAliveStartsNothing() {
        Robolectric.buildActivity(MC1.class).create();
        playButton().performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void oaidReachesUnity() throws Exception {
        // The brand is set before GetOaid runs; the expected result is the fixed OAID from
        // IdProviderImpl, sent to the Launch object as GetUMOaid.
        ShadowBuild.setBrand("Xiaomi");
        app.GetOaid();
        // Polls up to 100 times, 50 ms apart (about 5 seconds), draining the main looper each
        // round, so a result delivered later from a background thread or a posted task still
        // counts; on timeout the assertEquals below fails on an empty log.
        for (int i = 0; i < 100 && logs("Unity").isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Launch.GetUMOaid:oaid-of-this-device;", logs("Unity"));
    }

    @Test
    public void deviceIdsReachMetaSec() {
        app.UmengOpeninstallAliInit(app);
        assertEquals("", app.UnityGetDid());
        shadowOf(Looper.getMainLooper()).idle();
        String did = app.UnityGetDid();
        assertFalse(did.isEmpty());
        // The first MetaSec report must be the game-entry event with the new device ID; the check
        // stops at iid= because the install ID is not compared.
        assertTrue(logs("MetaSec").startsWith("进入游戏 appId=YOUR_APP_ID did=" + did + " iid="));
        app.UnityReport("buy");
        // A later report must carry the event passed to UnityReport, after the ';' separator, with
        // the same device ID.
        assertTrue(logs("MetaSec").contains(";buy appId=YOUR_APP_ID did=" + did));
        assertNotNull(app.GetSessionR());
    }

    /**
     * GoBanner is expected to start BannerActivity; that intent is run through create, start and
     * resume and the activity is returned.
     */
    BannerActivity banner() {
        app.GoBanner();
        return Robolectric.buildActivity(BannerActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    @Test
    public void bannerShowsOnlyAfterInit() {
        assertTrue(banner().isFinishing());
        app.InitGroMoreSdk(app, "appId", "game", "slot", true);
        BannerActivity shown = banner();
        assertFalse(shown.isFinishing());
        // Goes from the content frame to the FrameLayout set as content view, then to its first
        // child, the banner.
        View ad = ((ViewGroup) ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) ad.getLayoutParams()).gravity);
    }

    /** Plays WeChat sending resp back to the app; returns what reached Unity. */
    String weChatReplies(BaseResp resp) {
        // Packs resp into the bundle WeChat sends back, addressed to this app's package.
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        // Clears older logs so that only this reply's Unity messages are returned.
        ShadowLog.clear();
        assertTrue(MMessageActV2.send(app, args));
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Adds the token extra that the app's WeChat handling is expected to check before it reads
        // the reply.
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        // The entry activity must finish itself once it has handled the reply.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get().isFinishing());
        return logs("Unity");
    }

    @Test
    public void weChatLoginAndShare() {
        SendAuth.Resp login = new SendAuth.Resp();
        login.code = "c0de";
        // A login with a code sends that code to ReceiveAuthorizeMsg; after a denied login only
        // ReceiveAuthorizeErrorMsg with 0 is expected.
        assertEquals("ReceivingAndroidMessagesObj.ReceiveAuthorizeMsg:c0de;", weChatReplies(login));
        login.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        assertEquals("ReceivingAndroidMessagesObj.ReceiveAuthorizeErrorMsg:0;", weChatReplies(login));
        SendMessageToWX.Resp share = new SendMessageToWX.Resp();
        // A new share reply has errCode 0 and counts as success; a cancelled share must send
        // nothing to Unity.
        assertEquals("ReceivingAndroidMessagesObj.ReceiveShareCallBack:success;", weChatReplies(share));
        share.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        assertEquals("", weChatReplies(share));
    }
}
