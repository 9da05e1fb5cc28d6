/*
 * Covers rounded, the more-apps screen. open() reaches it the way the app does, through over's
 * More button after retained has run, and tests then check its tile texts, the intents its tiles,
 * menu and back view start, and its own ad slot biker41. One test removes the cached JSON to show
 * that rounded still fills its texts and requests no ad.
 */
package com.hd.house.wallpaper.beautifulhousewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {
    /** Opens rounded as the app does: retained starts, then over's More apps button. */
    private static rounded open() {
        // Starting retained first writes the settings and cache that rounded reads.
        Robolectric.buildActivity(retained.class).setup();
        over screen = Robolectric.buildActivity(over.class).setup().get();
        screen.findViewById(R.id.more).performClick();
        // Using the intent over actually started keeps whatever extras over adds.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(rounded.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(rounded.class, intent).setup().get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void openShowsTheTilesFromTheSettings() {
        rounded screen = open();
        assertEquals("More wallpapers", text(screen, R.id.imposed));
        assertEquals("Free apps from our studio", text(screen, R.id.star));
        assertEquals("Garden Wallpapers", text(screen, R.id.none));
        assertEquals("Winter Wallpapers", text(screen, R.id.pixels));
        assertEquals("Install", text(screen, R.id.swell));
        // Opening rounded records "more" under "animations", just as retained records "home".
        assertEquals("more", Remote.prefs().getString("animations", null));
    }

    @Test
    public void opensWithoutACachedConfig() {
        Robolectric.buildActivity(retained.class).setup();
        // Only the JSON cache is removed; the other settings remain, so the texts still appear.
        Remote.prefs().edit().remove("engineers").apply();
        rounded screen = Robolectric.buildActivity(rounded.class).setup().get();
        assertEquals("More wallpapers", text(screen, R.id.imposed));
        assertNull(shadowOf(screen).getNextStartedActivityForResult());
    }

    @Test
    public void tileOpensTheStoreAppWhenItResolvesThePage() {
        rounded screen = open();
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.wallpapers.interior"));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.name = "com.android.vending.Details";
        store.activityInfo.applicationInfo = new ApplicationInfo();
        store.activityInfo.applicationInfo.packageName = "com.android.vending";
        // Registering a resolver for the market URI makes the store app resolvable, so the click
        // is expected to target that component directly.
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(market, store);

        screen.findViewById(R.id.manjeet).performClick();

        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(new ComponentName("com.android.vending", "com.android.vending.Details"), started.getComponent());
        assertEquals(market.getData(), started.getData());
        // Only these three flags are compared, so any other flags on the intent do not fail the
        // check.
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                | Intent.FLAG_ACTIVITY_CLEAR_TOP;
        assertEquals(flags, started.getFlags() & flags);
    }

    @Test
    public void tileOpensTheWebPageWithoutTheStoreApp() {
        rounded screen = open();
        // With no store app registered, the click falls back to an implicit web intent with no
        // component.
        screen.findViewById(R.id.corruption).performClick();

        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.wallpapers.garden",
                started.getDataString());
        assertNull(started.getComponent());
    }

    @Test
    public void shareSendsTheAppsPage() {
        rounded screen = open();
        assertTrue(shadowOf(screen).clickMenuItem(R.id.action_share));

        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, started.getAction());
        assertEquals("text/plain", started.getType());
        // The shared text is the store page for this app's own package.
        assertEquals("https://play.google.com/store/apps/details?id=" + screen.getPackageName(),
                started.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backClosesTheScreen() {
        rounded screen = open();
        // The tokyo view acts as back: clicking it finishes rounded.
        screen.findViewById(R.id.tokyo).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void itsAdSlotShowsAfterGoldReturnsToIt() {
        // Version 12 beats the default 10, so retained downloads this config, whose biker41 slot
        // gives rounded a 1000 ms glimpse.
        Remote.publish(12, Remote.config("release", "", "", "AdMob,more-id,1000,0,1,20,3,3"));
        rounded screen = open();

        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(gold.class.getName(), request.intent.getComponent().getClassName());
        // rounded counts its shows under "rug", and the ad is logged only after RESULT_OK comes
        // back from gold.
        assertEquals(1, poojit.shownToday(screen, "rug"));
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertEquals("AdMob interstitial shown: more-id", ShadowLog.getLogsForTag("ads").get(0).msg);
    }
}
