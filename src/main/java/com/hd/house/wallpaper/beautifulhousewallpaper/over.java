/*
 * A result screen that reads one string from private preferences once, in onCreate, and whose only
 * action starts rounded; it writes no stored state.
 */
package com.hd.house.wallpaper.beautifulhousewallpaper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * Shows the message that afterWallpaperSet or afterSave stored in "pathway", and opens the more-apps
 * screen.
 */
public class over extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.over);
        TextView message = (TextView) findViewById(R.id.message);
        // A missing "pathway" entry shows an empty message rather than failing, and since the text
        // is read only here, a later change appears only when the screen is created again.
        message.setText(getSharedPreferences("appetizers", MODE_PRIVATE).getString("pathway", ""));
        findViewById(R.id.more).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(over.this, rounded.class));
            }
        });
    }
}
