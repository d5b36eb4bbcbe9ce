/*
 * Initializes the ad SDK once and loads two kinds of ads for the game screen held by MainActivity.
 * init must run before get, showTTAd or loadExpressAd, because get throws until then. A rewarded
 * video is shown as soon as it loads, and the page is told through callJs when it closes. Banner
 * ads are kept in adList, and each one that renders is added to MainActivity.mExpressContainer.
 * disposeAd tears down all banners and resets the shared static fields view, bannerInter and
 * isShow.
 */
package com.galrarel.game.ttadg;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.ArrayList;
import java.util.List;

public class TTAdManagerHolder {
    /**
     * Every loaded banner ad is added here, including one dropped because isShow was false, so
     * disposeAd can destroy it.
     */
    public static List<TTNativeExpressAd> adList = new ArrayList<>();
    /**
     * Y offset for the next rendered banner, used only when an earlier banner view exists; it goes
     * back to 0 after use and in disposeAd.
     */
    public static int bannerInter = 0;

    private static String debugInfo = "debugInfo";

    /**
     * Set only after TTAdSdk.init returns, so if init throws, this stays false and get keeps
     * throwing.
     */
    private static boolean sInit;
    /**
     * Most recently rendered banner view; a non-null value is what lets bannerInter be applied.
     */
    public static View view = null;
    /**
     * True from loadExpressAd until disposeAd, and checked when a banner load returns.
     */
    public static Boolean isShow = false;


    public static TTAdManager get() {
        if (!sInit) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        doInit(context);
    }

    private static void doInit(Context context) {
        // Only the first call initializes; later calls are ignored, whatever context they pass.
        if (! sInit) {
            TTAdSdk.init(context,buildConfig(context));
            sInit = true;
        }
    }

    /**
     * Builds a fixed configuration that does not depend on the context, with multi-process support
     * turned off.
     */
    private static TTAdConfig buildConfig(Context context){
        return new TTAdConfig.Builder()
                .appId("YOUR_APP_ID")
                .useTextureView(false)
                .appName("天天爱蛋糕")
                .titleBarTheme(1)
                .allowShowNotify(true)
                .allowShowPageWhenScreenLock(true)
                .directDownloadNetworkType(4, 3)

                .supportMultiProcess(false)
                .build();
    }


    /**
     * Requests a rewarded video for the given code id and shows it at once over
     * MainActivity.mainView when it loads; on a load error it is only logged.
     */
    public static void showTTAd(String adID) {
        TTAdManagerHolder.get().createAdNative(MainActivity.mainView.getApplicationContext()).loadRewardVideoAd(new AdSlot.Builder()
                .setCodeId(adID)
                .setSupportDeepLink(true)
                .setAdCount(2)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("金币")
                .setRewardAmount(3)
                .setUserID("")
                .setOrientation(1)
                .setMediaExtra("")
                .build(),new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(debugInfo, "onError"+message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                Log.d(debugInfo, "rewardVideoAd loaded");
                ttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.d(debugInfo, "rewardVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d(debugInfo, "rewardVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        Log.d(debugInfo, "rewardVideoAd close");
                        // Sent on every close, whether or not onRewardVerify or onSkippedVideo
                        // ran, so the page gets no reward status from here.
                        MainActivity.mainView.callJs("backRewardVideo","",false);

                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d(debugInfo, "rewardVideoAd complete");
                    }


                    @Override
                    public void onVideoError() {
                        Log.d(debugInfo, "rewardVideoAd onVideoError");
                    }

                    @Override
                    public void onRewardVerify(boolean verified, int amount, String name) {
                        Log.d(debugInfo, "onRewardVerify complete");
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.d(debugInfo, "rewardVideoAd onSkippedVideo");
                    }
                });
                ttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {

                    }
                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {

                    }
                });
                // The ad is shown right on load without waiting for onRewardVideoCached.
                ttRewardVideoAd.showRewardVideoAd(MainActivity.mainView);
            }

            @Override
            public void onRewardVideoCached() {
                Log.d(debugInfo, "rewardVideoAd video cached");
            }
        });
    }

    public static void loadExpressAd(String adID,int horizontalSize,int verticalSize) {
        // Set before the request, so a disposeAd during loading flips it to false and the late
        // result is discarded.
        isShow = true;
        TTAdManagerHolder.get().createAdNative(MainActivity.mainView.getApplicationContext()).loadBannerExpressAd(new AdSlot.Builder()
                .setCodeId(adID)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(horizontalSize,verticalSize)
                .build(), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(debugInfo, "load error : " + code + ", " + message);
            }
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result is ignored and leaves isShow true.
                if (ads == null || ads.size() == 0){
                    return;
                }
                TTNativeExpressAd ad = ads.get(0);
                // Added before the isShow check, so the disposeAd below destroys this ad too.
                adList.add(ad);
                if (!isShow){
                    // Destroys every ad in adList, this one included, and empties the container.
                    disposeAd();
                    return;
                }
                bindAdListener(ad);
                ad.render();
            }
        });
    }

    /**
     * Render success puts the view on screen; dislike and, for download ads, download events are
     * also wired here.
     */
    private static void bindAdListener(TTNativeExpressAd ad){
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.d(debugInfo, "广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.d(debugInfo, "广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.d(debugInfo, "onRenderFail:" + msg+" code:"+code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e(debugInfo,"render suc:"+bannerInter);
                // Here view is the newly rendered one, while TTAdManagerHolder.view is the earlier
                // banner. For example, with bannerInter 120 and an earlier banner present, the new
                // view is placed at Y 120 and bannerInter drops to 0.
                if(TTAdManagerHolder.view != null && bannerInter>0){
                    view.setY(bannerInter);
                    bannerInter =0;
                }
                // Added without removing views already in the container.
                MainActivity.mExpressContainer.addView(view);
                TTAdManagerHolder.view = view;
            }
        });
        bindDislike(ad, false);
        // 4: download-type interaction
        if (ad.getInteractionType() != 4) {
            // Ads of any other interaction type get no download listener.
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                Log.d(debugInfo, "点击开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                Log.d(debugInfo, "下载中，点击暂停");
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                Log.d(debugInfo, "下载暂停，点击继续");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                Log.d(debugInfo, "下载失败，点击重新下载");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                Log.d(debugInfo, "安装完成，点击图片打开");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                Log.d(debugInfo, "点击安装");
            }
        });
    }

    /**
     * Picking a dislike reason clears the container's views but leaves adList, view and isShow
     * unchanged, so the ads are not destroyed here.
     */
    private static void bindDislike(TTNativeExpressAd ad, boolean customDislike) {
        ad.setDislikeCallback(MainActivity.mainView,
                new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int position, String value) {
                        Log.d(debugInfo, "点击");
                        MainActivity.mExpressContainer.removeAllViews();
                    }
                    @Override
                    public void onCancel() {
                        Log.d(debugInfo, "点击取消");
                    }
                });
        }

    /**
     * Can be called at any time, even with no ads loaded; it is also used internally when a banner
     * arrives after disposal.
     */
    public  static void disposeAd(){
        for (int i=0;i<adList.size();i++){
            adList.get(i).destroy();
        }
        adList.clear();
        MainActivity.mExpressContainer.removeAllViews();
        view =null;
        bannerInter = 0;
        isShow = false;
    }


}
