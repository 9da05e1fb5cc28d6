/*
 * Builds a screen of eight image tiles whose titles, captions and link ids all come from the
 * "appetizers" shared preferences. Tapping a tile passes its stored id to engaged. engaged opens
 * the "marines" prefix plus that id in the first installed activity whose package equals
 * "favourites", and otherwise opens the "decoding" prefix plus the id with a plain view intent.
 * onCreate also copies "handle" into "animations" and parses a JSON config from "engineers" into
 * fateh and bride. It then calls poojit's loadAndShow only when every daily count and flag check
 * passes. The share menu item sends "decoding" followed by the package name, and every activity
 * result goes to poojit.
 */
package com.hd.house.wallpaper.beautifulhousewallpaper;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

public class rounded extends Activity
{
    SharedPreferences.Editor editor;
    /**
     * informs is assigned in onCreate and kept as a field because the tile click listeners read it
     * again later, each time a tile is tapped.
     */
    SharedPreferences informs;
    String emptyString;
    /**
     * These strings are loaded once in onCreate and then read by onOptionsItemSelected and
     * engaged; any key missing from the preferences leaves its field as the empty string, not
     * null.
     */
    String handle, decoding, cavity, vans, marines, typepad, favourites, canal,visitor;

    /**
     * exits ends the activity just as the tokyo button does; its single View parameter matches the
     * signature a layout onClick attribute requires.
     */
    public void exits(View view)
    {
        finish();
    }
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.outfits);

        Button backbtn=(Button)findViewById(R.id.tokyo);
        backbtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        // Every lookup here falls back to emptyString, so an absent key yields empty text or an
        // empty prefix instead of a null that later concatenation or setText would have to handle.
        informs = getSharedPreferences("appetizers", Context.MODE_PRIVATE);
        emptyString = "";
        handle = informs.getString("handle", emptyString);
        vans = informs.getString("vans", emptyString);
        marines = informs.getString("marines", emptyString);
        decoding = informs.getString("decoding", emptyString);
        cavity = informs.getString("cavity", emptyString);
        typepad = informs.getString("typepad", emptyString);
        favourites = informs.getString("favourites", emptyString);
        canal = informs.getString("canal", emptyString);
        visitor = informs.getString("visitor", emptyString);

        // tnc opens the same "appetizers" file again, so the value of "handle" is copied under
        // "animations" each time this screen is created; apply writes in the background, so
        // onCreate does not wait for the write.
        SharedPreferences tnc=getSharedPreferences("appetizers", MODE_PRIVATE);
        tnc.edit().putString("animations", handle).apply();

        // Each of the eight tiles follows one pattern: a title from its own key, the same
        // "providing" caption, and a click that sends a tile-specific preference value to engaged.
        TextView Head = (TextView) findViewById(R.id.imposed);
        Head.setText(informs.getString("benedict",emptyString));

        TextView Text = (TextView) findViewById(R.id.star);
        Text.setText(informs.getString("naajy",emptyString));

        ImageView Image = (ImageView) findViewById(R.id.manjeet);
        TextView Head1 = (TextView) findViewById(R.id.append);
        Head1.setText(informs.getString("providing",emptyString));
        Image.setOnClickListener(new View.OnClickListener()
        {

            public void onClick(View v)
            {
                // The id is read from informs when the tile is tapped, not when the screen is
                // built, so a value changed in between is the one used.
                engaged(rounded.this,informs.getString("aguilera",emptyString));
            }
        });

        TextView Head2 = (TextView) findViewById(R.id.none);
        Head2.setText(informs.getString("goggles",emptyString));
        ImageView Image2 = (ImageView) findViewById(R.id.corruption);
        TextView Head22 = (TextView) findViewById(R.id.lesbo);
        Head22.setText(informs.getString("providing",emptyString));
        Image2.setOnClickListener(new View.OnClickListener()
        {

            public void onClick(View v)
            {
                engaged(rounded.this,informs.getString("upgrading",emptyString));
            }
        });

        TextView Head3 = (TextView) findViewById(R.id.sourcing);
        Head3.setText(informs.getString("validity",emptyString));
        ImageView Image3 = (ImageView) findViewById(R.id.believes);
        TextView Head33 = (TextView) findViewById(R.id.instinct);
        Head33.setText(informs.getString("providing",emptyString));
        Image3.setOnClickListener(new View.OnClickListener()
        {

            public void onClick(View v)
            {
                engaged(rounded.this,informs.getString("streets",emptyString));
            }
        });

        TextView Head4 = (TextView) findViewById(R.id.asitashit);
        Head4.setText(informs.getString("dicks",emptyString));
        ImageView Image4 = (ImageView) findViewById(R.id.realizing);
        TextView Head44 = (TextView) findViewById(R.id.griffith);
        Head44.setText(informs.getString("providing",emptyString));
        Image4.setOnClickListener(new View.OnClickListener()
        {

            public void onClick(View v)
            {
                engaged(rounded.this,informs.getString("samba",emptyString));
            }
        });

        TextView Head5 = (TextView) findViewById(R.id.alaska);
        Head5.setText(informs.getString("soar",emptyString));
        ImageView Image5 = (ImageView) findViewById(R.id.obituary);
        TextView Head55 = (TextView) findViewById(R.id.senate);
        Head55.setText(informs.getString("providing",emptyString));
        Image5.setOnClickListener(new View.OnClickListener()
        {

            public void onClick(View v)
            {
                engaged(rounded.this,informs.getString("tasty",emptyString));
            }
        });

        TextView Head6 = (TextView) findViewById(R.id.jingle);
        Head6.setText(informs.getString("noon",emptyString));
        ImageView Image6 = (ImageView) findViewById(R.id.infections);
        TextView Head66 = (TextView) findViewById(R.id.reiki);
        Head66.setText(informs.getString("providing",emptyString));
        Image6.setOnClickListener(new View.OnClickListener()
        {

            public void onClick(View v)
            {
                engaged(rounded.this,informs.getString("shashikiran",emptyString));
            }
        });

        TextView Head7 = (TextView) findViewById(R.id.protests);
        Head7.setText(informs.getString("cleared",emptyString));
        ImageView Image7 = (ImageView) findViewById(R.id.fatigue);
        TextView Head77 = (TextView) findViewById(R.id.portage);
        Head77.setText(informs.getString("providing",emptyString));
        Image7.setOnClickListener(new View.OnClickListener()
        {

            public void onClick(View v)
            {
                engaged(rounded.this,informs.getString("rasbihari",emptyString));
            }
        });

        TextView Head8 = (TextView) findViewById(R.id.pixels);
        Head8.setText(informs.getString("rice",emptyString));
        ImageView Image8 = (ImageView) findViewById(R.id.credit);
        TextView Head88 = (TextView) findViewById(R.id.swell);
        Head88.setText(informs.getString("providing",emptyString));
        Image8.setOnClickListener(new View.OnClickListener()
        {

            public void onClick(View v)
            {
                engaged(rounded.this,informs.getString("pagan",emptyString));
            }
        });

        // The black background is set in code, so it applies whatever colour the layout gives
        // mainLL.
        RelativeLayout rl=(RelativeLayout)findViewById(R.id.mainLL); rl.setBackgroundColor(Color.rgb(0, 0, 0));
        Gson gson = new Gson();
        // The "engineers" preference holds JSON for fateh; without it an empty config stands in. A
        // null biker41 is replaced with "" so that bride is always built from a non-null string.
        fateh ip = gson.fromJson(informs.getString("engineers", emptyString), fateh.class);
        // Gson returns null for an empty input string, which is what a missing "engineers" key
        // produces, so this check is reached on a fresh install.
        if(ip==null)
        {
            ip=new fateh();
        }
        if(ip.biker41==null)
        {
            ip.biker41="";
        }
        // readSettings receives the activity before bride is built and before any of the
        // shownToday, clickedToday or isDue checks below.
        poojit.readSettings(rounded.this);
        bride caesar = new bride(ip.biker41);

        // All four gates must pass, in this order, before setAdType and loadAndShow run: shownToday below
        // dailyShows, clickedToday below dailyClicks, "bailey" below 1 with "shriram" true, then isDue
        // returning true. readSettings runs first whatever the outcome.
        if (poojit.shownToday(rounded.this, vans) < caesar.dailyShows)
        {
            if (poojit.clickedToday(rounded.this, vans) < caesar.dailyClicks)
            {
                // Both keys have defaults, 0 for "bailey" and false for "shriram", so with neither
                // key stored this gate fails and nothing is loaded; storing "shriram" as true with
                // "bailey" absent or 0 lets it pass.
                if(informs.getLong("bailey",0)<1 && informs.getBoolean("shriram", false))
                {
                    if ((poojit.isDue(rounded.this, vans,
                            caesar.skip,caesar.interval,caesar.maxShows))) {
                        poojit.setAdType(
                                caesar.network);
                        // vans is the same string passed to shownToday, clickedToday and isDue, so
                        // all four calls use one key.
                        poojit.loadAndShow(caesar.adId, rounded.this, caesar.glimpse, vans);
                    }
                }

            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The homeland menu supplies action_share, the only item onOptionsItemSelected handles
        // itself.
        getMenuInflater().inflate(R.menu.homeland, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any item other than action_share falls through to the superclass, which returns false
        // for items it does not know.
        switch (item.getItemId()) {
            case R.id.action_share:
                Intent myIntent = new Intent();
                myIntent.setAction(Intent.ACTION_SEND);
                // The package name is appended directly to decoding with no separator, so a prefix
                // ending in "id=" and a package "p.q" give the text "id=p.q".
                myIntent.putExtra(Intent.EXTRA_TEXT, decoding + getPackageName()
                );
                // The MIME type comes from the "canal" preference, so which apps appear as share
                // targets depends on that stored value.
                myIntent.setType(canal);

                startActivity(myIntent);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected void onPause() {
        super.onPause();
    }

    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result, whatever its request code, is handed to poojit.onResult.
        poojit.onResult(requestCode, resultCode, data);
    }
    /**
     * engaged joins marines and app_id into a single URI; when marines is empty the URI is just
     * app_id.
     */
    public void engaged(Context context,String app_id)
    {
        Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(marines + app_id));
        // marketFound stays false when the query returns no activities, when none belongs to the
        // favourites package, or when favourites is empty and so matches no package name.
        boolean marketFound = false;

        // find all applications able to handle our rateIntent
        final java.util.List<ResolveInfo> otherApps = context.getPackageManager().queryIntentActivities(rateIntent, 0);
        // Only the first matching activity is used; the break skips any later activity from the
        // same package.
        for (ResolveInfo otherApp: otherApps) {
            // look for the configured store application
            if (otherApp.activityInfo.applicationInfo.packageName
                    .equals(favourites)) {

                ActivityInfo otherAppActivity = otherApp.activityInfo;
                ComponentName componentName = new ComponentName(
                        otherAppActivity.applicationInfo.packageName,
                        otherAppActivity.name
                );
                // make sure it does NOT open in the stack of your activity
                rateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // task reparenting if needed
                rateIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                // if the store was already open on another page
                //  this make sure it still go to the app page you requested
                rateIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // this make sure only the matched application is allowed to
                // intercept the intent
                rateIntent.setComponent(componentName);

                context.startActivity(rateIntent);
                marketFound = true;
                break;

            }
        }

        // if the store application is not present, open the fallback link
        if (!marketFound) {
            // The fallback uses the decoding prefix instead of marines, the same prefix the share
            // text starts with, and it sets no component or flags, so the system chooses which app
            // handles it.
            Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(decoding+app_id));
            context.startActivity(webIntent);
        }
    }

}
