/*
 * Checks retained's gallery: startup writes the default settings into preferences, the adapter
 * binds one drawable for each name in the outdoor array, and selecting a position decodes that
 * full image into the preview.
 */
package com.hd.house.wallpaper.beautifulhousewallpaper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    @Test
    public void startReadsTheSettingsAndBindsEachThumbnail() {
        retained activity = Robolectric.buildActivity(retained.class).setup().get();

        // "linked" is stored as the string "10", not as a long.
        assertEquals("drawable", Remote.prefs().getString("suspense", null));
        assertEquals("10", Remote.prefs().getString("linked", null));
        assertEquals("home", Remote.prefs().getString("animations", null));
        assertEquals("Loading ad", Remote.prefs().getString("proper", null));

        Gallery gallery = activity.findViewById(R.id.suicide);
        Resources res = activity.getResources();
        String[] thumbs = res.getStringArray(R.array.outdoor);
        assertEquals(thumbs.length, gallery.getAdapter().getCount());
        for (int i = 0; i < thumbs.length; i++) {
            ImageView view = (ImageView) gallery.getAdapter().getView(i, null, gallery);
            // Thumbnail names resolve to drawable ids at run time, so the array and the drawable
            // names must stay in step.
            int id = res.getIdentifier(thumbs[i], "drawable", activity.getPackageName());
            assertEquals(id, shadowOf(view.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void selectingAThumbnailPreviewsItsFullImage() {
        // Running AsyncTask work inline lets the preview decode finish during idle(), before the
        // bitmap is read.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        retained activity = Robolectric.buildActivity(retained.class).setup().get();
        Gallery gallery = activity.findViewById(R.id.suicide);

        gallery.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();

        ImageView preview = activity.findViewById(R.id.stevenson);
        Bitmap shown = ((BitmapDrawable) preview.getDrawable()).getBitmap();
        // A width of 180 and the green at (10, 10) identify position 2's full image.
        assertEquals(180, shown.getWidth());
        assertEquals(Color.rgb(40, 160, 70), shown.getPixel(10, 10));
    }
}
