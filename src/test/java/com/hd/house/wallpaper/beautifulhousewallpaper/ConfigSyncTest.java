/*
 * Checks how retained syncs the remote config. The Firebase node at Remote.NODE holds a diagrams
 * value, a version modal plus a fateh hier, and the app mirrors it into the "appetizers"
 * preferences as a version under "pubmed" and as Gson JSON under "engineers". Each test sets up
 * the node, the cache, Play services and connectivity, starts retained, and then reads back either
 * the node or the cache. The "provincial" flag shows which config was applied.
 */
package com.hd.house.wallpaper.beautifulhousewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigSyncTest {
    /**
     * A one-slot array lets the anonymous listener pass its value out; it stays null if the
     * listener never fires.
     */
    private final diagrams[] read = new diagrams[1];

    private diagrams remoteNode() {
        FirebaseDatabase.getInstance().getReference(Remote.NODE).addListenerForSingleValueEvent(
                new ValueEventListener() {
                    public void onDataChange(DataSnapshot snapshot) {
                        read[0] = snapshot.getValue(diagrams.class);
                    }

                    public void onCancelled(DatabaseError error) {
                    }
                });
        // Idling the main looper runs the queued listener before read[0] is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return read[0];
    }

    private fateh cached() {
        // An absent "engineers" string makes fromJson return null, so callers must have a cache in
        // place.
        return new Gson().fromJson(Remote.prefs().getString("engineers", ""), fateh.class);
    }

    /**
     * The cached config differs only in retreats, so "provincial" shows whether the cache or the
     * node was applied.
     */
    private void cache(long version, String retreats) {
        Remote.prefs().edit().putLong("pubmed", version)
                .putString("engineers", new Gson().toJson(Remote.config(retreats, "", "", ""))).apply();
    }

    @Test
    public void missingRemoteNodeIsSeededWithTheDefaultConfig() {
        // Play services is present but the node is removed, so retained finds nothing remote and
        // is expected to write its default at version 10.
        Remote.playServices();
        FirebaseDatabase.getInstance().getReference(Remote.NODE).setValue(null);

        Robolectric.buildActivity(retained.class).setup();

        diagrams node = remoteNode();
        assertEquals(10, node.modal);
        assertEquals(10, node.hier.carriage);
        assertEquals(20, node.hier.novels);
        assertEquals("release", node.hier.retreats);
        assertEquals("", node.hier.biker21);
        assertEquals(10, Remote.prefs().getLong("pubmed", 0));
        assertEquals("", cached().biker41);
    }

    @Test
    public void newerRemoteNodeIsDownloadedCachedAndApplied() {
        fateh remote = Remote.config("debug", "", "", "AdMob,more-id,0,0,1,20,3,3");
        remote.stacy = 7;
        Remote.publish(11, remote);

        Robolectric.buildActivity(retained.class).setup();

        assertEquals(11, Remote.prefs().getLong("pubmed", 0));
        assertEquals(7, cached().stacy);
        assertEquals("AdMob,more-id,0,0,1,20,3,3", cached().biker41);
        // retreats equal to the "positive" setting turns error toasts on
        assertTrue(Remote.prefs().getBoolean("provincial", false));
    }

    @Test
    public void remoteVersionRulesDecideBetweenCacheAndDownload() {
        // 999 keeps a cache whose version is at least linked (10)
        cache(10, "debug");
        Remote.publish(999, Remote.config("release", "", "", ""));
        Robolectric.buildActivity(retained.class).setup();
        assertEquals(10, Remote.prefs().getLong("pubmed", 0));
        assertEquals("debug", cached().retreats);
        assertTrue(Remote.prefs().getBoolean("provincial", false));

        // 999 against an older cache downloads the node
        cache(9, "debug");
        Robolectric.buildActivity(retained.class).setup();
        assertEquals(999, Remote.prefs().getLong("pubmed", 0));
        assertEquals("release", cached().retreats);
        assertFalse(Remote.prefs().getBoolean("provincial", false));
    }

    @Test
    public void offlineStartAppliesOnlyACacheAtLeastAsNewAsLinked() {
        Remote.publish(11, Remote.config("release", "", "", ""));
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the test expects "pubmed" to keep the cached version, with no
        // download.
        shadowOf(cm).setActiveNetworkInfo(null);

        // A cache at version 10, equal to linked, is applied, and debug turns "provincial" on.
        cache(10, "debug");
        Robolectric.buildActivity(retained.class).setup();
        assertEquals(10, Remote.prefs().getLong("pubmed", 0));
        assertTrue(Remote.prefs().getBoolean("provincial", false));

        // A cache at version 9 stays stored but is not applied, so "provincial" stays off.
        cache(9, "debug");
        Robolectric.buildActivity(retained.class).setup();
        assertEquals(9, Remote.prefs().getLong("pubmed", 0));
        assertFalse(Remote.prefs().getBoolean("provincial", false));
    }

    @Test
    public void withoutPlayServicesTheCacheIsApplied() {
        // No Play services package is installed in this test, so only the cached debug config can
        // turn "provincial" on.
        cache(10, "debug");
        Robolectric.buildActivity(retained.class).setup();
        assertTrue(Remote.prefs().getBoolean("provincial", false));
    }
}
