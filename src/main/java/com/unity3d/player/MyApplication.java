/*
 * Sets up the game process. At startup it resolves the install channel, pre-initialises Umeng with
 * that channel, and hooks up the popup window bridge so its play button can reopen MC1. Unity
 * calls the public methods later to fetch the OAID, read the channel, report events, open the
 * banner or start GroMore. UmengOpeninstallAliInit runs a fixed sequence: AppLog first, then
 * MetaSec, whose config reads AppLog's device and install IDs, then Aliyun SecurityDevice. Each
 * time AppLog delivers IDs, its observer pushes them into MetaSec and reports an event.
 */
package com.unity3d.player;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;
import android.view.View;

import androidx.multidex.MultiDex;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.IDataObserver;
import com.bytedance.applog.InitConfig;
import com.bytedance.hume.readapk.HumeSDK;
import com.bytedance.mobsec.metasec.ml.MSConfig;
import com.bytedance.mobsec.metasec.ml.MSManager;
import com.bytedance.mobsec.metasec.ml.MSManagerUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.xyy.pw.popup.PopWindowPresenter;
import com.xyy.pw.popup.PopWindowUnityBridge;
import com.xyy.pw.utils.Utils;
import com.yx.push2.MC1;

import java.util.HashMap;
import java.util.Map;

import net.security.device.api.SecurityDevice;

import org.json.JSONObject;

public class MyApplication extends Application {
    String channelJuLiang = "";
    /**
     * Passed to MetaSec's setChannel; nothing in this class assigns it, so it stays "".
     */
    String channel = "";
    String ALIYUN_APPKEY = "YOUR_ALIYUN_APPKEY";
    /**
     * Sent to Umeng as "U_" + unityChanel, so the default gives "U_9001"; GetQD replaces it with a
     * non-empty HumeSDK channel.
     */
    public String unityChanel="9001";//这里渠道默认为9001
    /**
     * Set only by parseJSONWithJSONObject from the "fatherid" key.
     */
    public String father="";//这里赋值为渠道的父渠道;
     static String appID = "YOUR_APP_ID";                               // 接入方的AppID
     static String channelTD = "huawei";                       // 接入方的渠道，贵方自定义
     static String licenseStr = "YOUR_LICENSE_BASE64"; // 接入方License文件中的licenseBase64字符串
     static String sessionID = "88888888888";
     /**
      * Nothing in this class sets it to true; CleanB resets it and GetB reads it.
      */
     public static boolean b=false;

     //获取安全设备会话；
    public String GetSessionR(){
        // The session comes from the SecurityDevice instance that UmengOpeninstallAliInit
        // initialises with ALIYUN_APPKEY.
        return SecurityDevice.getInstance().getSession().session;
    }
    public static boolean GetB(){
        return b;
    }
    public static void CleanB(){
        b=false;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        UMConfigure.setLogEnabled(true);
        // Must run before preInit so that Umeng gets the HumeSDK channel and not the default.
        GetQD(this);
        UMConfigure.preInit(this,"YOUR_UMENG_APPKEY","U_"+unityChanel);
        Utils.init(this);
        PopWindowUnityBridge.init(this);
        PopWindowUnityBridge.setStartupActivityClzName(MC1.class.getName());
        PopWindowUnityBridge.setPopWindowBtnClickListener(new PopWindowPresenter.PlayBtnOnClickListener() {
            @Override
            public void onClick(View view, boolean startLastPage, boolean hideWindow, boolean executeCallbackOnUnityMainThread) {
                // When startLastPage is true nothing is launched here; the other two flags are not
                // read.
                if (!startLastPage) {
                    Intent intent = new Intent(MyApplication.this, MC1.class);
                    intent.setAction(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    // NEW_TASK is needed to start an activity from an Application context; the
                    // MAIN/LAUNCHER action and RESET_TASK_IF_NEEDED bring the task forward as a
                    // launcher tap would.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    MyApplication.this.startActivity(intent);
                }
            }
        });
    }
    //获取唯一标识
    public void GetOaid(){
        UMConfigure.getOaid(this,oaid->{
            // A null OAID sends nothing, so Unity's Launch.GetUMOaid may never be called.
            if (oaid!=null){
                UnityPlayer.UnitySendMessage("Launch","GetUMOaid",oaid);
            }
        });
    }
    //获取渠道；
    public String GetC(){
        return unityChanel;
    }
    public String GetFather(){
        return father;
    }
    private void parseJSONWithJSONObject(String jsonData){
        try {
            JSONObject jsonObject=new JSONObject(jsonData);
            // get throws if "fatherid" is missing; the exception is caught and father keeps its
            // old value. toString turns a numeric id such as 12 into "12".
            father=jsonObject.get("fatherid").toString();
            System.out.println("渠道father"+father);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    //获取渠道；
    public void GetQD(Context context){
            channelJuLiang = HumeSDK.getChannel(context);
            // A null or empty channel keeps the default "9001".
            if (channelJuLiang!=null && !channelJuLiang.equals("")){
                unityChanel=channelJuLiang;
            }

    }
    //友盟自定义事件上报；
    public static void EventSend(Context context,String eventID,String key,String value){
        // Each event carries a one-entry map, so only one key and value can be sent per call.
        Map<String, Object> map = new HashMap<>();
        map.put(key,value);
        MobclickAgent.onEventObject(context, eventID, map);
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        PopWindowUnityBridge.onConfigurationChanged(newConfig);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        PopWindowUnityBridge.onTrimMemory(level);
    }
    //开启横幅
    public void GoBanner(){
        Intent intent = new Intent(getApplicationContext(), BannerActivity.class);
        // NEW_TASK is required because this starts the activity from the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext and before onCreate so that classes in secondary dex
        // files can load.
        MultiDex.install(base);
    }

    //初始化GroMore广告SDK
    public void InitGroMoreSdk(Context context,String appId,String appName, String bannerId,boolean useMediation){
        GMAdManagerHolder.init(context, appId,appName,bannerId,useMediation);
    }

    public interface IAzimiaoTest {
        public void AzimiaoFun1();
    }

    public void  UmengOpeninstallAliInit(Context context){
        Log.d("检查","UmengOpeninstallAliInit开始初始化: ");
        //先创建applog实例；
        initApplog(context);
        //再初始化MetaSec；
        initMetaSec(context);
        // Runs last; GetSessionR reads the session from this instance.
        SecurityDevice.getInstance().init(context, ALIYUN_APPKEY);
    }

    void initMetaSec(Context context) {
        // The IDs may not be loaded yet at this point; onRegisterSuccess passes the loaded ones to
        // the manager later.
        String deviceID = AppLog.getDid();
        Log.d("Tongdun", "initMetaSec: " + deviceID);
        String installID = AppLog.getIid();
        MSConfig config = new MSConfig.Builder(appID, licenseStr)
                .setBDDeviceID(deviceID)
                .setClientType(1)
                .setChannel(channel)
                .setSecssionID(sessionID)
                .setInstallID(installID)
                .build();
        MSManagerUtils.init(context, config);
    }
    void onRegisterSuccess(String deviceID, String installID) {
        // Looks up the manager under the same appID that initMetaSec used to build its config.
        MSManager msManager = MSManagerUtils.get(appID);
        msManager.setBDDeviceID(deviceID);
        msManager.setInstallID(installID);
        Log.d("d", "initSHANGBAO2222");
        // Both observer callbacks call this method, so "进入游戏" can be reported more than once per
        // launch.
        msManager.report("进入游戏");

    }

    //Unity调用上报；
    public void UnityReport(String eventId){
        Log.d("d", "initSHANGBAO"+eventId);
        // Uses the same appID key as initMetaSec.
        MSManagerUtils.get(appID).report(eventId);
    }

    public String UnityGetDid(){
        return AppLog.getDid();
    }

    void initApplog(Context context){
        Log.d("d", "initApplog: "+context);
        InitConfig config = new InitConfig(appID, channelTD);
        config.setUriConfig(0);
        // With autostart on, AppLog starts by itself after init, and the observer below then gets
        // the IDs.
        config.setAutoStart(true);
        AppLog.init(context, config);
        AppLog.addDataObserver(new IDataObserver() {
            @Override
            public void onIdLoaded(String deviceID, String installID, String ssID) {
                //applog拿到Id后更新MetaSec并上报;
                onRegisterSuccess(deviceID, installID);
                Log.d("t", "onIdLoaded: "+AppLog.getDid());
            }
            @Override
            public void onRemoteIdGet(boolean isRegister, String oUserId, String deviceID, String ssID, String installID, String streamUrl, String oneLink) {
                onRegisterSuccess(deviceID, installID);
                Log.d("t", "onRemoteIdGet: "+AppLog.getDid());
            }
            @Override
            public void onRemoteConfigGet(boolean isConfigUpdated, JSONObject oldConfig) {
            }
            @Override
            public void onAbVidsChange(String vids, String extraVids) {
            }
            @Override
            public void onRemoteAbConfigGet(boolean isAbSdkVersionUpdated, JSONObject oldABConfig) {
            }
        });
    }


}
