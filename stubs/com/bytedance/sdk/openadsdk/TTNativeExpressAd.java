// Stand-in for the ad SDK, which no registry here serves: the members the app calls.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A block of the slot's size with AD and a close mark ×, the dislike. Once destroyed, it reports nothing. */
public class TTNativeExpressAd {
    private final Context context;
    private final AdSlot slot;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onRenderFail(View view, String msg, int code);
        void onRenderSuccess(View view, float width, float height);
    }

    /** 4: download-type interaction. */
    public int getInteractionType() {
        // The SDK reports each ad's own interaction type, while here every ad gives the same fixed
        // value.
        return 4;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Nothing is downloaded here. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    public void render() {
        // Draws a plain local block of the slot's size instead of the ad creative that the SDK
        // fetches and renders.
        final FrameLayout banner = new FrameLayout(context);
        banner.setLayoutParams(new ViewGroup.LayoutParams((int) slot.expressWidth, (int) slot.expressHeight));
        banner.setBackgroundColor(Color.rgb(255, 193, 7));
        TextView word = new TextView(context);
        word.setText("AD");
        banner.addView(word, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        TextView close = new TextView(context);
        close.setText("×");
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(Color.DKGRAY);
        banner.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClicked(banner, getInteractionType());
                }
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dislikeCallback != null) {
                    dislikeCallback.onSelected(0, "不感兴趣");
                }
            }
        });
        listener.onRenderSuccess(banner, slot.expressWidth, slot.expressHeight);
    }

    public void destroy() {
        listener = null;
        dislikeCallback = null;
    }
}
