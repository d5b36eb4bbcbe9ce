/*
 * Robolectric tests of app start. Before any MainActivity exists, TTAdManagerHolder.get must throw
 * the not-init error. After setupActivity, the static mainView and mExpressContainer must point at
 * that activity and its container, and get must return a manager. The other two tests check that
 * the applog string ids give the app's texts, with format arguments filled in, and that the WeChat
 * entry activity is declared and closes itself.
 */
package com.galrarel.game.ttadg;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.galrarel.game.ttadg.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A JVM per test class: the ad SDK is not inited before the start here. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void startSetsGameStateAndInitsAds() {
        // This check must come before setupActivity, because MainActivity.onCreate is what calls
        // TTAdManagerHolder.init.
        RuntimeException e = assertThrows(RuntimeException.class, TTAdManagerHolder::get);
        assertEquals("TTAdSdk is not init, please check.", e.getMessage());

        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        assertSame(activity, MainActivity.mainView);
        assertSame(activity.findViewById(R.id.express_container), MainActivity.mExpressContainer);
        assertNotNull(TTAdManagerHolder.get());
    }

    @Test
    public void applogStringIdsResolveToAppTexts() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("小游戏", context.getString(com.ss.android.applog.R.string.app_name));
        assertEquals("刚刚", context.getString(com.ss.android.applog.R.string.just_now));
        // The second argument fills the string's number placeholder, so 5 gives the shown text.
        assertEquals("5分钟前", context.getString(com.ss.android.applog.R.string.minutes_ago, 5));
        assertEquals("2小时前", context.getString(com.ss.android.applog.R.string.hours_ago, 2));
    }

    @Test
    public void weChatEntryResolvesAndCloses() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent().setClassName(context, WXEntryActivity.class.getName());
        // A non-null result means the merged manifest declares the entry activity under this
        // package.
        assertNotNull(context.getPackageManager().resolveActivity(intent, 0));

        Activity entry = Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
        // setup runs onCreate, so the activity must already have called finish by the time setup
        // returns.
        assertTrue(entry.isFinishing());
    }
}
