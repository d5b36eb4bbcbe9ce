package com.galrarel.game.ttadg;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.FrameLayout;

import org.json.JSONObject;

/** The start: the game's WebView, the banner container over its bottom, and the ad SDK's init. */
public class MainActivity extends Activity {
    public static MainActivity mainView;
    public static FrameLayout mExpressContainer;

    private WebView gameView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mainView = this;
        mExpressContainer = findViewById(R.id.express_container);
        gameView = findViewById(R.id.game_view);
        gameView.getSettings().setJavaScriptEnabled(true);
        gameView.loadUrl("file:///android_asset/index.html");
        TTAdManagerHolder.init(this);
    }

    /** Runs function(arg) in the game, arg as a JavaScript string literal if quote is set. */
    public void callJs(String function, String arg, boolean quote) {
        final String script = function + "(" + (quote ? JSONObject.quote(arg) : arg) + ")";
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                gameView.evaluateJavascript(script, null);
            }
        });
    }
}
