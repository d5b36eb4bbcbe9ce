/*
 * Robolectric tests that drive TTAdManagerHolder's static ad state the way the game's script
 * would. Each test starts with a started MainActivity. The ad classes answer each load by posting
 * to the main looper, so a test idles that looper with answerLoads before it checks the WebView's
 * last script, the banner container, adList, view, bannerInter or isShow. The holder's fields are
 * static and shared by all tests, so they are reset at setup.
 */
package com.galrarel.game.ttadg;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The ad jobs as the game's script calls them, from a started MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class TTAdManagerHolderTest {
    private MainActivity activity;

    @Before
    public void startGame() {
        activity = Robolectric.setupActivity(MainActivity.class);
        // disposeAd clears static state (adList, view, bannerInter, isShow) left over from an
        // earlier test, as the dispose test's assertions show.
        TTAdManagerHolder.disposeAd();
    }

    private String lastGameJs() {
        WebView gameView = activity.findViewById(R.id.game_view);
        // Robolectric's WebView shadow records the last script given to evaluateJavascript. The
        // result is null if the game was never called.
        return shadowOf(gameView).getLastEvaluatedJavascript();
    }

    private static void answerLoads() {
        // Load answers are posted to the main looper, and nothing posted there runs until it is
        // idled. Without this call no ad callback would happen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static long adClicksLogged() {
        // Counts the click message logged under the debugInfo tag. Each click that reaches the
        // holder's listener adds one.
        return ShadowLog.getLogsForTag("debugInfo").stream().filter(l -> l.msg.equals("广告被点击")).count();
    }

    @Test
    public void rewardVideoCloseCallsGameJs() {
        TTAdManagerHolder.showTTAd("reward-1");
        answerLoads();
        // The reward ad plays straight through to onAdClose. The close must then reach the game as
        // a call with no argument.
        assertEquals("backRewardVideo()", lastGameJs());
    }

    @Test
    public void emptyCodeIdLoadsNothing() {
        TTAdManagerHolder.showTTAd("");
        TTAdManagerHolder.loadExpressAd("", 600, 90);
        answerLoads();
        // Both loads get onError for the empty id, so no script runs, no banner is added and
        // adList stays empty.
        assertNull(lastGameJs());
        assertEquals(0, MainActivity.mExpressContainer.getChildCount());
        assertTrue(TTAdManagerHolder.adList.isEmpty());
    }

    @Test
    public void bannerRendersAndOffsetWaitsForAShownBanner() {
        // A worked example. bannerInter is 40 before the first load. The first banner sits at y 0
        // and the 40 is kept. The second banner gets y 40 and bannerInter drops to 0, so the
        // offset is used once and only when a banner is already shown.
        TTAdManagerHolder.bannerInter = 40;
        TTAdManagerHolder.loadExpressAd("banner-1", 600, 90);
        answerLoads();
        View first = TTAdManagerHolder.view;
        assertSame(first, MainActivity.mExpressContainer.getChildAt(0));
        assertEquals(0f, first.getY(), 0f);
        assertEquals(40, TTAdManagerHolder.bannerInter);

        TTAdManagerHolder.loadExpressAd("banner-1", 600, 90);
        answerLoads();
        assertEquals(2, MainActivity.mExpressContainer.getChildCount());
        assertEquals(2, TTAdManagerHolder.adList.size());
        assertEquals(40f, TTAdManagerHolder.view.getY(), 0f);
        assertEquals(0, TTAdManagerHolder.bannerInter);
    }

    @Test
    public void disposeAdDestroysBannersAndResetsState() {
        TTAdManagerHolder.loadExpressAd("banner-1", 600, 90);
        answerLoads();
        View banner = TTAdManagerHolder.view;
        // This click is logged once. After disposeAd destroys the ad, its listener is cleared, so
        // the second click adds nothing and the count stays 1.
        banner.performClick();
        TTAdManagerHolder.bannerInter = 30;

        TTAdManagerHolder.disposeAd();

        assertEquals(0, MainActivity.mExpressContainer.getChildCount());
        assertTrue(TTAdManagerHolder.adList.isEmpty());
        assertNull(TTAdManagerHolder.view);
        assertEquals(0, TTAdManagerHolder.bannerInter);
        assertFalse(TTAdManagerHolder.isShow);
        banner.performClick();
        assertEquals(1, adClicksLogged());
    }

    @Test
    public void bannerArrivingAfterDisposeIsDestroyedUnshown() {
        TTAdManagerHolder.loadExpressAd("banner-1", 600, 90);
        // disposeAd runs while the load answer is still queued. The banner that arrives afterwards
        // must not be added to the container or to adList.
        TTAdManagerHolder.disposeAd();
        answerLoads();
        assertEquals(0, MainActivity.mExpressContainer.getChildCount());
        assertTrue(TTAdManagerHolder.adList.isEmpty());
        assertNull(TTAdManagerHolder.view);
    }

    @Test
    public void dislikeEmptiesContainer() {
        TTAdManagerHolder.loadExpressAd("banner-1", 600, 90);
        answerLoads();
        ((ViewGroup) TTAdManagerHolder.view).getChildAt(1).performClick();
        assertEquals(0, MainActivity.mExpressContainer.getChildCount());
    }
}
