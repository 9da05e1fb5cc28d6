/*
 * Finds the package's launcher activity through the package manager instead of naming it, starts
 * it with the MAIN intent, and expects a gallery of four thumbnails whose selected view already
 * has a drawable.
 */
package com.hd.house.wallpaper.beautifulhousewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Starts the app as a phone's launcher does: the package's MAIN/LAUNCHER activity. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherShowsTheWallpaperGallery() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        List<ResolveInfo> launchers = context.getPackageManager().queryIntentActivities(main, 0);
        // Exactly one launcher activity must exist, otherwise taking the first would be arbitrary.
        assertEquals(1, launchers.size());

        Class<? extends Activity> launcher =
                Class.forName(launchers.get(0).activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, main).setup().get();

        Gallery gallery = activity.findViewById(R.id.suicide);
        assertEquals(4, gallery.getAdapter().getCount());
        // Setup alone, with no selection call, must leave a bound selected view.
        assertNotNull(((ImageView) gallery.getSelectedView()).getDrawable());
    }
}
