package com.hd.house.wallpaper.beautifulhousewallpaper;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

/**
 * Shown before an interstitial: it shows the "proper" text and, after "glimpse" milliseconds,
 * finishes with RESULT_OK. Left with back before that, the result stays RESULT_CANCELED.
 */
public class gold extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView proper = new TextView(this);
        proper.setText(getIntent().getStringExtra("proper"));
        setContentView(proper);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (!isFinishing()) {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        }, getIntent().getLongExtra("glimpse", 0));
    }
}
