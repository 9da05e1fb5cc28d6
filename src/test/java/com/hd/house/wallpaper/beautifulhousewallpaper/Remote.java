package com.hd.house.wallpaper.beautifulhousewallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import com.google.firebase.database.FirebaseDatabase;

import org.robolectric.RuntimeEnvironment;

/** Test helper: the remote node, Play services and the app's preferences. */
final class Remote {
    static final String NODE = "apps/beautifulhousewallpaper";

    static void playServices() {
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gms);
    }

    /** A config whose ad slots are biker21 (retained), biker22 (preload) and biker41 (rounded). */
    static fateh config(String retreats, String biker21, String biker22, String biker41) {
        fateh config = new fateh();
        config.carriage = 10;
        config.novels = 20;
        config.retreats = retreats;
        config.biker21 = biker21;
        config.biker22 = biker22;
        config.biker41 = biker41;
        return config;
    }

    /** Publishes the config remotely at the given version, with Play services on the device. */
    static void publish(long modal, fateh config) {
        playServices();
        diagrams node = new diagrams();
        node.modal = modal;
        node.hier = config;
        FirebaseDatabase.getInstance().getReference(NODE).setValue(node);
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("appetizers", 0);
    }

    /** Today's counter, as poojit keys it: prefix ("digi" or "fucked"), the date, the ad key. */
    static String today(String prefix, String key) {
        return prefix + new java.sql.Date(System.currentTimeMillis()).toString().replace("-", "") + key;
    }
}
