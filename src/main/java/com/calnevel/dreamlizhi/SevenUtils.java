package com.calnevel.dreamlizhi;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.yyes.CommonData;
import com.yyes.MyAppActivity;
import com.yyes.MyBackDialog;
import com.yyes.MyXieyiDialog;
import com.yyes.ParamManager;
import com.yyes.csj.TTCustomController;
import com.yyes.gdt.YYUtils;
import com.yyes.utils.CommonUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class SevenUtils {
    private static String TYPE_AD="243";
    public static String isShowAdType="lizhi_splash";//开屏
    public static String isShowAdType2="lizhi_banner";//主页banner
    public static String isShowAdType3="lizhi_pic";//返回弹窗
    public static String isShowAdType4="lizhi_pic_world";
    public static int endDay=30;

    public static boolean isEndDay(Context context) {
        long timestamp = System.currentTimeMillis();
        String ss = CommonData.endTime;
        // Example: with endDay=5, the limit is the end time plus 432000 seconds, and this returns
        // true once now is past it.
        long a = (timestamp/1000)-(getTime(ss)+endDay*24*3600);
        if (a>0){
            return true;
        }else {
            return false;
        }
    }


    /**
     * 当前是IAP包，大于当前时间开始播放广告
     */
    public static boolean isload2(Context context){
        long timestamp = System.currentTimeMillis();
        String ss= CommonData.endTime;
        int oppoDay=0;
        String channel = AnalyticsConfig.getChannel(context);
        if(channel.equalsIgnoreCase("oppo")) {
            oppoDay= CommonData.day_oppo;
        }else if(channel.equalsIgnoreCase("vivo")){
            oppoDay= CommonData.day_vivo;
        }else if(channel.equalsIgnoreCase("xiaomi")){
            oppoDay= CommonData.day_xiaomi;
        }else if(channel.equalsIgnoreCase("baidu")){
            oppoDay= CommonData.day_baidu;
        }else if(channel.equalsIgnoreCase("qq")){
            oppoDay= CommonData.day_qq;
        }else if(channel.equalsIgnoreCase("360")){
            oppoDay= CommonData.day_360;
        }else if(channel.equalsIgnoreCase("huawei")){
            oppoDay= CommonData.day_huawei;
        }
        // A channel not listed above keeps an offset of 0 days, so ads start right at the end
        // time.
        long a = (timestamp/1000)-(getTime(ss)+oppoDay*24*3600);
        if (a>0){
            return true;
        }else {
            return false;
        }
    }
    public static String showAd="1";
    public static String hindAd="2";
    public static String showAdNoInt="3";
    /**
     * 是否加载广告，有服务器就取服务器的值，没服务器取默认
     * @param ct
     */
    public static String isload(Context ct){
        String ldServer = ParamManager.getInstance().getChannelIsOpen();
        // A non-empty server value is returned as is and overrides the date check. Callers compare
        // it only with "1" and "3", so any other string hides ads.
        if(ldServer!=null&&!ldServer.equalsIgnoreCase("")&&ldServer.length()!=0){
            return ldServer;
        }
        if (isload2(ct)){
            return showAd;
        }else{
            return hindAd;
        }

    }

    public static int getTime(String s){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        String times = null;
        try {
            Date d1 = format.parse(s);
            // The first 10 digits of the 13-digit millisecond value are the epoch seconds. The
            // string is parsed in the device's default time zone.
            times =String.valueOf(d1.getTime()).substring(0,10);
        } catch (ParseException e) {
            e.printStackTrace();
            // An unparsable string gives 0. The deadline then falls near the epoch, so the date
            // checks pass.
            return 0;
        }
        return Integer.valueOf(times);
    }

    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionName;
    }

    /**
     * Must run before init2 and any isload call, because the date checks read the CommonData
     * fields set here.
     */
    public static void init(Context ct){
        UMConfigure.preInit(ct, CommonUtils.getMetaDataFromAppication(ct,"UMENG_APPKEY")
                , CommonUtils.getMetaDataFromAppication(ct,"UMENG_CHANNEL"));
        CommonData.endTime="2025-9-30-18-00-00";
        CommonData.day_oppo=0;
        CommonData.day_vivo=0;
        CommonData.day_xiaomi=1;
        CommonData.day_huawei=0;
        CommonData.day_360=1;
        CommonData.day_qq=0;
        CommonData.day_baidu=0;
        String channel = AnalyticsConfig.getChannel(ct);
        // The huawei channel gets its own GDT position IDs. All other channels share one set.
        if (channel.equalsIgnoreCase("huawei")) {
            YYUtils.APPID="YOUR_GDT_APP_ID";
            YYUtils.SplashPosID="YOUR_GDT_HUAWEI_SPLASH_POS_ID";
            YYUtils.PicXiaohuaID="YOUR_GDT_HUAWEI_PIC_XIAOHUA_ID";
            YYUtils.PicID="YOUR_GDT_HUAWEI_PIC_ID";
            YYUtils.BannerPosID2="YOUR_GDT_HUAWEI_BANNER_POS_ID";
            YYUtils.InterteristalPosID2="YOUR_GDT_HUAWEI_INTERSTITIAL_POS_ID";
            YYUtils.RewardVideo="YOUR_GDT_HUAWEI_REWARD_VIDEO_ID";
        }else{
            YYUtils.APPID="YOUR_GDT_APP_ID";
            YYUtils.SplashPosID="YOUR_GDT_SPLASH_POS_ID";
            YYUtils.PicXiaohuaID="YOUR_GDT_PIC_XIAOHUA_ID";
            YYUtils.PicID="YOUR_GDT_PIC_ID";
            YYUtils.BannerPosID2="YOUR_GDT_BANNER_POS_ID";
            YYUtils.InterteristalPosID2="YOUR_GDT_INTERSTITIAL_POS_ID";
            YYUtils.RewardVideo="YOUR_GDT_REWARD_VIDEO_ID";
        }

        com.yyes.csj.YYUtils.APPID="YOUR_CSJ_APP_ID";
        com.yyes.csj.YYUtils.SplashPosID="YOUR_CSJ_SPLASH_POS_ID";
        com.yyes.csj.YYUtils.PicID="YOUR_CSJ_PIC_ID";
        com.yyes.csj.YYUtils.BannerPosID2="YOUR_CSJ_BANNER_POS_ID";
        com.yyes.csj.YYUtils.InterteristalPosID2="YOUR_CSJ_INTERSTITIAL_POS_ID";
        com.yyes.csj.YYUtils.PicXiaohuaID="YOUR_CSJ_PIC_XIAOHUA_ID";
        com.yyes.csj.YYUtils.PicOrWorldID="YOUR_CSJ_PIC_OR_WORLD_ID";

        // Channels not listed keep endDay's current value, which starts at 30.
        if(channel.equalsIgnoreCase("oppo")) {
            endDay=40;
        }else if(channel.equalsIgnoreCase("vivo")){
            endDay=60;
        }else if(channel.equalsIgnoreCase("xiaomi")){
            endDay=5;
        }else if(channel.equalsIgnoreCase("baidu")){
            endDay=1;
        }else if(channel.equalsIgnoreCase("qq")){
            endDay=1;
        }else if(channel.equalsIgnoreCase("360")){
            endDay=1;
        }else if(channel.equalsIgnoreCase("huawei")){
            endDay=5;
        }
    }
    public static boolean isInit2=false;
    public static void init2(Context ct) {
        // Set even when the checks below skip SDK initialisation.
        isInit2=true;
        // Needs either stored agreement or the day counter past one. It also needs isload to
        // return "1", so "3" skips initialisation here.
        if (com.yyes.utils.SPUtils.getXieyi(ct)||isBaiduAdShow(ct)){
            if(isload(ct).equalsIgnoreCase(SevenUtils.showAd)){
                UMConfigure.init(ct, null, null, UMConfigure.DEVICE_TYPE_PHONE, "");
                UMConfigure.setLogEnabled(false);
                MyAppActivity.typeApp="227";
                String utd=AnalyticsConfig.getChannel(ct) + "_" + SevenUtils.getAppVersionName(ct);
                // ParamManager must be initialised before getSetAd reads from it.
                ParamManager.getInstance().init(ct, "227", utd, 227);
                CommonUtils.initMyBackDialog(ct,TYPE_AD);
                ParamManager.getInstance().getSetAd(ct, 227);
                //穿山甲
                TTAdSdk.init(ct,buildConfig(ct));
                TTAdSdk.start(new TTAdSdk.Callback() {
                    @Override
                    public void success() {
                    }
                    @Override
                    public void fail(int code, String msg) {
                    }
                });
                Map<String, Boolean> map = new HashMap<>();
                //广点通
                if (!isBaiduAdShow(ct)){
                    // GDT privacy and user-data settings are applied before initWithoutStart. They
                    // are skipped when the day counter has passed one.
                    map.put("mac_address", false);
                    map.put("android_id", false);
                    map.put("oaid", false);
                    map.put("hieib", false);
                    map.put("mipaddr", false);
                    GlobalSetting.setAgreeReadPrivacyInfo(map);
                    GlobalSetting.setEnableCollectAppInstallStatus(true);

                    Map<String, Boolean> map2 = new HashMap<>();
                    map2.put("hieib", false);
                    GlobalSetting.setConvOptimizeInfo(map2);
                    // 提供用户信息，以便提升广告变现和算法效果
                    Map<String, String> userinfo = new HashMap<>();
                    userinfo.put("shakable", "0");  // 0陌生 1中档 2熟悉
                    GlobalSetting.setExtraUserData(userinfo);
                }
                // Set before the GDT SDK is initialised, to match supportMultiProcess(false) in
                // the CSJ config.
                MultiProcessFlag.setMultiProcess(false);
                com.qq.e.comm.managers.GDTAdSdk.initWithoutStart(ct, YYUtils.APPID);
                com.qq.e.comm.managers.GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
                    @Override
                    public void onStartSuccess() {}

                    @Override
                    public void onStartFailed(Exception e) {
                        Log.e("gdt onStartFailed:",e.toString());
                    }
                });
            }
        }

    }

    /**
     * The two configs differ only in which TTCustomController the isCanUseAndroidId override
     * extends.
     */
    private static TTAdConfig buildConfig(Context ct) {
        if (!isBaiduAdShow(ct)){
            return new TTAdConfig.Builder()
                    .appId(com.yyes.csj.YYUtils.APPID)
                    .allowShowNotify(true)
                    .debug(false)
                    .directDownloadNetworkType(TTAdConstant.NETWORK_STATE_WIFI, TTAdConstant.NETWORK_STATE_3G)
                    .supportMultiProcess(false)
                    .customController(new TTCustomController(){
                        @Override
                        public boolean isCanUseAndroidId() {
                            return super.isCanUseAndroidId();
                        }
                    })
                    .build();
        }else{
            return new TTAdConfig.Builder()
                    .appId(com.yyes.csj.YYUtils.APPID)
                    .allowShowNotify(true)
                    .debug(false)
                    .directDownloadNetworkType(TTAdConstant.NETWORK_STATE_WIFI, TTAdConstant.NETWORK_STATE_3G)
                    .supportMultiProcess(false)
                    .customController(new com.bytedance.sdk.openadsdk.TTCustomController(){
                        @Override
                        public boolean isCanUseAndroidId() {
                            return super.isCanUseAndroidId();
                        }
                    })
                    .build();
        }
    }


    public static int TYPE_WJ=1;
    public static int TYPE_AI=2;
    public static int TYPE_APPX=3;
    public static int TYPE_GDT=4;
    public static int TYPE_SSP=5;
    public static int TYPE_MYAD=6;
    public static int TYPE_CSJ=7;
    /**
     * Same value as TYPE_CSJ, so a server type of 7 always takes the CSJ branch in the show
     * methods.
     */
    public static int TYPE_360=7;
    public static int isShowAdType(Context ct,String sdk){
        String adType = ParamManager.getInstance().getAdType(sdk);
        if(adType!=null&&!adType.equalsIgnoreCase("")&&adType.length()!=0){
            // A non-empty value that is not an integer throws NumberFormatException. When the
            // server has no value, the default is CSJ.
            return Integer.valueOf(adType);
        }else {
            return TYPE_CSJ;
        }
    }

    public static void showBannerByHome(Activity ct, ViewGroup vg){
        if (isload(ct).equalsIgnoreCase(SevenUtils.showAd)||isload(ct).equalsIgnoreCase(SevenUtils.showAdNoInt)) {
            // Only TYPE_GDT and TYPE_CSJ have their own branch. Every other type, 1 to 3, 5 or 6,
            // falls through to the myad banner.
            if(isShowAdType(ct,isShowAdType2)==TYPE_GDT){
                YYUtils.showBanner2(ct,vg);
            }else if(isShowAdType(ct,isShowAdType2)==TYPE_CSJ){
                com.yyes.csj.YYUtils.showBanner2(ct,vg);
            }else {
                com.yyes.myad.YYUtils.showBanner(ct,vg);
            }
        }

    }
    public static void showPic(Activity ct, ViewGroup vg){
        if (isload(ct).equalsIgnoreCase(SevenUtils.showAd)||isload(ct).equalsIgnoreCase(SevenUtils.showAdNoInt)) {
            if(isShowAdType(ct,isShowAdType3)==TYPE_GDT){
                YYUtils.showNativeExpressAd(ct,vg);
            }else if(isShowAdType(ct,isShowAdType3)==TYPE_CSJ){
                com.yyes.csj.YYUtils.showPicXiaoHua(ct,vg);
            }else {
                com.yyes.myad.YYUtils.showBanner(ct,vg);
            }
        }

    }
    public static void showPicOrWorld(Activity ct, ViewGroup vg){
        if (isload(ct).equalsIgnoreCase(SevenUtils.showAd)||isload(ct).equalsIgnoreCase(SevenUtils.showAdNoInt)) {
            if(isShowAdType(ct,isShowAdType4)==TYPE_GDT){
                YYUtils.showNativeTuWeng(ct,vg);
            }else if(isShowAdType(ct,isShowAdType4)==TYPE_CSJ){
                com.yyes.csj.YYUtils.showPicOrWorld(ct,vg);
            }else {
                com.yyes.myad.YYUtils.showBanner(ct,vg);
            }
        }

    }

    public static void showBack(Activity ct){
        if (isload(ct).equalsIgnoreCase(SevenUtils.showAd)||isload(ct).equalsIgnoreCase(SevenUtils.showAdNoInt)){
           MyBackDialog dd =CommonUtils.getMyBackDialog(ct,TYPE_AD,true);
            dd.mBtnClose.setVisibility(View.VISIBLE);
            // On the huawei channel the dialog opens without an ad until the day counter has
            // passed one.
            if(!AnalyticsConfig.getChannel(ct).equalsIgnoreCase("huawei")){
                showPic(ct,dd.getViewAd());
            }else if(isBaiduAdShow(ct)){
                showPic(ct,dd.getViewAd());
            }
        }else{
            CommonUtils.getMyBackDialog(ct,TYPE_AD,false);
        }
    }
    public static void showMusicBack(Activity context){
        if (isload(context).equalsIgnoreCase(SevenUtils.showAd)||isload(context).equalsIgnoreCase(SevenUtils.showAdNoInt)){
            MyBackDialog dd =CommonUtils.getMyBackDialog(context,TYPE_AD,true);
            dd.mBtnClose.setVisibility(View.VISIBLE);
            if(!AnalyticsConfig.getChannel(context).equalsIgnoreCase("huawei")){
                showPic(context,dd.getViewAd());
            }else if(isBaiduAdShow(context)){
                showPic(context,dd.getViewAd());
            }
            // Only the ad branch makes OK finish the activity. The other branch leaves the
            // dialog's default.
            dd.mTvOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.finish();
                }
            });
        }else{
            CommonUtils.getMyBackDialog(context,TYPE_AD,false);
        }
    }

    public static UnifiedInterstitialAD showInerstitialByHome2(Activity ct, UnifiedInterstitialADListener listener){
        // Only "1" gets an interstitial. "3" shows banners and dialogs but returns null here.
        if(isload(ct).equalsIgnoreCase(SevenUtils.showAd)){
            return  YYUtils.showInerstitial2(ct,listener,null);
        }else{
            return null;
        }
    }

    public static void showXieyi(Activity ct){
        if(isload(ct).equalsIgnoreCase(SevenUtils.showAd)&&!com.yyes.utils.SPUtils.getXieyi(ct)) {
            MyXieyiDialog dd = CommonUtils.getMyXieyiDialog(ct, TYPE_AD, true);
            // The dialog can be null, so only non-null dialogs get the ad and the close button.
            if (dd!=null){
                LinearLayout vad = dd.getViewAd();
                dd.mBtnClose.setVisibility(View.VISIBLE);
                if (!AnalyticsConfig.getChannel(ct).equalsIgnoreCase("huawei")) {
                    showPic(ct,vad);
                } else if (isBaiduAdShow(ct)) {
                    showPic(ct, vad);
                }
            }
        }else{
            CommonUtils.getMyXieyiDialog(ct,TYPE_AD,false);
        }
    }



    public static void onResume(Context ct) {
        // Uses the same condition as onPause so that resume and pause calls stay paired.
        if(com.yyes.utils.SPUtils.getXieyi(ct)||isEndDay(ct)||isBaiduAdShow(ct)) {
            MobclickAgent.onResume(ct);
        }
    }


    public static void onPause(Context ct) {
        if(com.yyes.utils.SPUtils.getXieyi(ct)||isEndDay(ct)||isBaiduAdShow(ct)){
            MobclickAgent.onPause(ct);
        }
    }

    /**
     * Returns true only after the counter has been raised twice, so at least a day after the first
     * call. This is not a pure check: calls can write both stored values, and every ad path calls
     * it, sometimes more than once.
     */
    public static boolean isBaiduAdShow(Context ct) {
        String times = SPUtils.getHuaweiTime(ct);
        long lastTime=0;
        if(times!=null){
            // A stored value that is not a number throws NumberFormatException here.
            lastTime = Long.valueOf(times);
        }
        int num = SPUtils.getHuaweiNum(ct);
        long timestamp = System.currentTimeMillis()/1000;
        // On the first call lastTime is 0, so this branch runs at once and sets the counter to 1.
        // Each later increment needs more than 86400 seconds since the stored time, and every
        // increment also rewrites that time.
        if (timestamp-(lastTime+3600*24)>0){//超过一天
            num++;
            SPUtils.setHuaweiNum(ct,num);
            SPUtils.setHuaweiTime(ct,timestamp+"");
        }
        if(num>1){
            return true;
        }else{
            return false;
        }
    }
}
