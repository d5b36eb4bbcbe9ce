// Stand-in for Umeng share's WeChat callback screen, which no registry here serves: it logs the
// callback intent that WeChat sends and closes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("WXCallbackActivity", "WeChat callback: " + getIntent());
        finish();
    }
}
