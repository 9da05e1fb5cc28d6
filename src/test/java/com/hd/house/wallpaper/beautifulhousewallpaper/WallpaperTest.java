/*
 * Exercises the three actions on retained's current image: set as wallpaper, save to Downloads and
 * share. Each test starts a fresh retained and reads the outcome from shadows and preferences: the
 * wallpaper manager's bitmap, the Downloads file and its media insert, the shared content URI,
 * counters, and the message over shows. Save and share first ask for storage permission, which
 * answerStorageRequest grants or denies for every requested name.
 */
package com.hd.house.wallpaper.beautifulhousewallpaper;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    /**
     * The red that the full image for the default selection is expected to have at (0, 0).
     */
    private static final int VILLA = Color.rgb(200, 40, 40);
    private retained activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(retained.class).setup().get();
    }

    /** Runs over from the intent that started it and returns the message it shows. */
    private static String overMessage(Intent intent) {
        // Checking the component first makes a wrong target fail before over is built.
        assertEquals(over.class.getName(), intent.getComponent().getClassName());
        over screen = Robolectric.buildActivity(over.class, intent).setup().get();
        return ((TextView) screen.findViewById(R.id.message)).getText().toString();
    }

    /** Clicks the button and answers the storage request that the click makes. */
    private void answerStorageRequest(int button, int grant) {
        activity.findViewById(button).performClick();
        // Under Robolectric the permission request appears as a started intent that carries the
        // requested names.
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.getAction());
        String[] asked = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        assertTrue(Arrays.asList(asked).contains(WRITE_EXTERNAL_STORAGE));
        // Every requested permission gets the same answer, so a grant also covers any names asked
        // for alongside storage.
        int[] results = new int[asked.length];
        Arrays.fill(results, grant);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
    }

    private static byte[] bytes(InputStream in) throws IOException {
        // try-with-resources closes the stream even if reading fails.
        try (InputStream stream = in) {
            return stream.readAllBytes();
        }
    }

    @Test
    public void setAsWallpaperHandsTheFullImageToTheSystem() {
        activity.findViewById(R.id.walker).performClick();

        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertNotNull(wallpaper);
        assertEquals(VILLA, wallpaper.getPixel(0, 0));
        assertEquals(1, Remote.prefs().getLong("gould", 0));
        assertEquals(1, Remote.prefs().getLong("benson", 0));
        // over reads this message from preferences, so it must have been stored before over
        // started.
        assertEquals("Wallpaper set", overMessage(shadowOf(activity).getNextStartedActivity()));
    }

    @Test
    public void saveAsksForStorageThenCopiesTheImageToDownloads() throws IOException {
        answerStorageRequest(R.id.cholan, PackageManager.PERMISSION_GRANTED);

        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "house_villa.png");
        // Comparing the raw resource bytes with the file checks a byte-for-byte copy, not a
        // re-encoded bitmap.
        assertArrayEquals(bytes(activity.getResources().openRawResource(R.drawable.villa)),
                Files.readAllBytes(saved.toPath()));
        // The first insert registers the saved file with media storage: its path, a wildcard image
        // type and an added date.
        ContentValues media = shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals(saved.getAbsolutePath(), media.getAsString("_data"));
        assertEquals("image/*", media.getAsString("mime_type"));
        assertNotNull(media.getAsLong("date_added"));
        assertEquals(1, Remote.prefs().getLong("talaketu", 0));
        assertEquals(1, Remote.prefs().getLong("whereas", 0));
        assertEquals("Saved to Download/house_villa.png", overMessage(shadowOf(activity).getNextStartedActivity()));
    }

    @Test
    public void shareSendsTheWrittenImageThroughTheFileProvider() throws IOException {
        answerStorageRequest(R.id.somehow, PackageManager.PERMISSION_GRANTED);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share wallpaper", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());

        // The share writes images/image.png under the cache directory, and reading the content URI
        // must give identical bytes.
        File written = new File(activity.getCacheDir(), "images/image.png");
        byte[] shared = bytes(activity.getContentResolver().openInputStream(stream));
        assertArrayEquals(Files.readAllBytes(written.toPath()), shared);
        // Finding VILLA at (0, 0) in the decoded bytes ties the share to the image on screen.
        assertEquals(VILLA, BitmapFactory.decodeByteArray(shared, 0, shared.length).getPixel(0, 0));
    }

    @Test
    public void refusedStorageOrAFailedSaveRunsNothing() {
        answerStorageRequest(R.id.cholan, PackageManager.PERMISSION_DENIED);
        answerStorageRequest(R.id.somehow, PackageManager.PERMISSION_DENIED);

        // Denying storage for both save and share starts nothing, not even over, and writes no
        // file.
        assertNull(shadowOf(activity).getNextStartedActivity());
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "house_villa.png");
        assertFalse(saved.exists());
        assertEquals(0, Remote.prefs().getLong("talaketu", 0));

        // a folder where the file goes makes the copy fail: nothing is counted or shown as saved
        saved.mkdirs();
        answerStorageRequest(R.id.cholan, PackageManager.PERMISSION_GRANTED);
        // A failed copy starts no over screen and leaves the save counter at 0.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(0, Remote.prefs().getLong("talaketu", 0));
    }
}
