/*
 * Drives the ad flow under Robolectric: each test publishes a remote config through Remote, starts
 * retained so it takes that config, then checks the "ads" log tag, preferences, started-for-result
 * intents and poojit's daily counters to see whether an ad was requested, gated or shown. A slot
 * with a glimpse above zero is expected to go through gold, which the tests run on the paused main
 * looper before feeding its result back. A glimpse of zero is expected to show at once.
 */
package com.hd.house.wallpaper.beautifulhousewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Gallery;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Versions count up from 11, so every start publishes a node newer than the default version 10
     * and newer than any node an earlier call wrote, and retained downloads it instead of keeping
     * its cache.
     */
    private static long version = 11;

    /** Publishes a newer node with these slots, which retained downloads as it starts. */
    private static ActivityController<retained> start(String biker21, String biker22) {
        // Only biker21 and biker22 are set here, and retreats "release" leaves the "provincial"
        // preference off.
        Remote.publish(version++, Remote.config("release", biker21, biker22, ""));
        return Robolectric.buildActivity(retained.class).setup();
    }

    /**
     * Messages must match exactly, so a log line with a different ad id does not count as a show.
     */
    private static boolean shown(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ads")) {
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }

    /** Runs gold, from the intent that started it, for the given time. */
    private static gold runGold(Intent intent, long ms) {
        // setup runs gold's onCreate, which posts the finish timer; idleFor then advances the
        // paused main looper by ms, so a delay of exactly ms fires, for example 2000 in the first
        // test.
        gold screen = Robolectric.buildActivity(gold.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        return screen;
    }

    /** Binds thumbnails until the gallery has asked showPreloadedAd for the preloaded ad. */
    private static void browse(retained activity) {
        Gallery gallery = activity.findViewById(R.id.suicide);
        // Positions cycle as i % 4, that is 0, 1, 2, 3, 0, 1, so six binds stay inside the
        // four-item adapter.
        for (int i = 0; i < 6; i++) {
            gallery.getAdapter().getView(i % 4, null, gallery);
        }
    }

    @Test
    public void admobLoadsThenShowsAfterGold() {
        // In bride's field order this slot means glimpse 2000 ms, skip 0, interval 1, load 20, and
        // daily limits of 3 shows and 3 clicks; the test expects it to be requested at once.
        retained activity = start("AdMob,test-id,2000,0,1,20,3,3", "").get();

        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(gold.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(4, request.requestCode);
        assertEquals(2000, request.intent.getLongExtra("glimpse", 0));
        assertEquals("loading", Remote.prefs().getString("animations", null));
        // The "sofa" show counter already reads 1 while the ad is still unshown, so the count is
        // taken when gold is requested, not when the ad appears.
        assertEquals(1, poojit.shownToday(activity, "sofa"));
        assertFalse(shown("AdMob interstitial shown: test-id"));

        gold screen = runGold(request.intent, 2000);
        assertEquals("Loading ad", ((TextView) shadowOf(screen).getContentView()).getText().toString());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        // Handing RESULT_OK back to retained is what shows the ad, and "animations" moves from
        // "loading" to "ad" at that point.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertTrue(shown("AdMob interstitial shown: test-id"));
        assertEquals("ad", Remote.prefs().getString("animations", null));
    }

    @Test
    public void facebookShowsWhenLoaded() {
        // A zero glimpse skips gold: the ad is logged during setup with no result round trip.
        start("Facebook,fb-id,0,0,1,20,3,3", "");
        assertTrue(shown("Facebook interstitial shown: fb-id"));
    }

    @Test
    public void unityShowsWhenThePlacementIsReady() {
        Remote.publish(version++, Remote.config("release", "Unity,game1#video,0,0,1,20,3,3", "", ""));
        // create() without setup leaves the sync tasks queued, so each runOneTask below steps one
        // stage by hand.
        retained activity = Robolectric.buildActivity(retained.class).create().get();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        looper.runOneTask(); // the remote version
        looper.runOneTask(); // the download, whose slot starts loading the placement
        // a preload check while the placement loads leaves it to show once ready
        poojit.isPreloaded(activity);
        assertFalse(shown("Unity ad shown: video"));
        // Nothing is logged until the queued readiness work runs, and idle() drains it.
        looper.idle();
        assertTrue(shown("Unity ad shown: video"));
        // a completed ad counts under the slot's key and under "pictures"
        assertEquals(1, poojit.clickedToday(activity, "sofa"));
        assertEquals(1, poojit.clickedToday(activity, "all"));
    }

    @Test
    public void shortSlotAsksForNoAd() {
        // Three parts is below bride's eight, so every field stays "" or 0: no gold request, no
        // count and no log line.
        retained activity = start("AdMob,test-id,0", "").get();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(0, poojit.shownToday(activity, "sofa"));
        assertTrue(ShadowLog.getLogsForTag("ads").isEmpty());
    }

    @Test
    public void preloadedAdShowsAfterBrowsingAndIsPreloadedAgainOnResume() {
        // Only the preload slot biker22 is filled, so only the preload path runs.
        ActivityController<retained> controller = start("", "AdMob,pre-id,0,0,1,20,3,3");
        retained activity = controller.get();
        assertTrue(poojit.isPreloaded(activity));
        assertFalse(shown("AdMob interstitial shown: pre-id"));

        browse(activity);
        assertTrue(shown("AdMob interstitial shown: pre-id"));
        assertEquals(1, poojit.shownToday(activity, "lamp"));
        assertFalse(poojit.isPreloaded(activity));

        // Showing uses up the preload; after a pause and resume the test expects a fresh one.
        controller.pause().resume();
        assertTrue(poojit.isPreloaded(activity));

        // destroying the screen releases the preloaded ad
        controller.pause().stop().destroy();
        assertFalse(poojit.isPreloaded(activity));
    }

    @Test
    public void preloadedAdWithGlimpseShowsThroughGold() {
        retained activity = start("", "AdMob,pre-id,1500,0,1,20,3,3").get();
        browse(activity);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1500, request.intent.getLongExtra("glimpse", 0));
        assertFalse(shown("AdMob interstitial shown: pre-id"));

        assertEquals(Activity.RESULT_OK, shadowOf(runGold(request.intent, 1500)).getResultCode());
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertTrue(shown("AdMob interstitial shown: pre-id"));
    }

    @Test
    public void gatesOnDailyCountersHitachiStreakAndSophie() {
        // today's show counter at the slot's daily limit keeps the ad shut; yesterday's does not count
        Remote.prefs().edit().putLong(Remote.today("digi", "sofa"), 3)
                .putLong("digi19990101sofa", 0).apply();
        // A daily show limit of 3 equals today's counter of 3, so the gate stays shut.
        retained activity = start("AdMob,test-id,0,0,1,20,3,2", "").get();
        assertFalse(shown("AdMob interstitial shown: test-id"));
        // The counter stays at 3, so a refused show is not counted.
        assertEquals(3, poojit.shownToday(activity, "sofa"));

        // so does today's click counter at its limit
        Remote.prefs().edit().clear().putLong(Remote.today("fucked", "sofa"), 2).apply();
        // After clear() the show counter is 0, but today's click counter equals this slot's click
        // limit of 2, and that alone keeps the ad shut.
        start("AdMob,test-id,0,0,1,20,3,2", "");
        assertFalse(shown("AdMob interstitial shown: test-id"));

        // isDue: past skip, every interval-th call, while the drawn count is below load
        Remote.prefs().edit().putLong("typingk", 5).apply();
        // With skip 2 and interval 3, the first two calls are refused and then every third call is
        // due, so calls 3 and 6 return true and calls 1, 2, 4 and 5 return false.
        boolean[] expected = {false, false, true, false, false, true};
        for (boolean e : expected) {
            assertEquals(e, poojit.isDue(activity, "k", 2L, 3L, 6L));
        }
        // A load of 5, no higher than the 5 stored under "typingk", refuses the call.
        assertFalse(poojit.isDue(activity, "k", 2L, 3L, 5L));

        // isPreloaded refuses another screen's preload
        retained preloading = start("", "AdMob,pre-id,0,0,1,20,3,3").get();
        assertTrue(poojit.isPreloaded(preloading));
        // The over screen never preloaded anything, so the check is false even while the other
        // screen holds a preload.
        assertFalse(poojit.isPreloaded(Robolectric.buildActivity(over.class).setup().get()));

        // onResult shows only for its own request code and RESULT_OK
        poojit.onResult(5, Activity.RESULT_OK, null);
        poojit.onResult(4, Activity.RESULT_CANCELED, null);
        assertFalse(shown("AdMob interstitial shown: pre-id"));
        // The preload survived both refused results, so showing it directly now logs it.
        poojit.showPreloaded(preloading, 0, "lamp");
        assertTrue(shown("AdMob interstitial shown: pre-id"));
    }

    @Test
    public void unknownNetworkIsToastedInDebugBeforeAnyPreloadWasShown() throws Exception {
        // retreats "debug" turns the "provincial" flag on, which this toast test relies on.
        Remote.publish(version++, Remote.config("debug", "", "", ""));
        retained activity = Robolectric.buildActivity(retained.class).setup().get();
        // "Bogus" names no network the slot code handles, so the later check finds nothing
        // preloaded.
        poojit.setAdType("Bogus");
        poojit.preload("pre-id", activity, "lamp");
        // as in a process where showPreloaded has not run yet
        Field appContext = poojit.class.getDeclaredField("appContext");
        appContext.setAccessible(true);
        appContext.set(null, null);

        // Counting from the current total ignores any toasts shown during setup.
        int toasts = ShadowToast.shownToastCount();
        assertFalse(poojit.isPreloaded(activity));
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }

    @Test
    public void goldLeftWithBackStaysCanceled() {
        // The extras match what retained sends: a 2000 ms glimpse and the "proper" text.
        Intent intent = new Intent().putExtra("glimpse", 2000L).putExtra("proper", "Loading ad");
        ActivityController<gold> gold = Robolectric.buildActivity(gold.class, intent).setup();
        // Back finishes gold before its timer fires, so the posted runnable sees isFinishing() and
        // never sets RESULT_OK, even after 3000 ms.
        gold.get().onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(gold.get()).getResultCode());
    }
}
