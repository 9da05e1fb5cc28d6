/*
 * A wallpaper gallery screen that reads its settings from an encoded raw resource into the
 * "appetizers" preferences, shows thumbnails in a Gallery, and decodes the selected full image in
 * the background. The user can set the selected image as the wallpaper, copy it to Downloads, or
 * share it through a FileProvider URI. At startup onCreate compares the cached config version in
 * "pubmed" with the Firebase node under pers plus "computers", then reuses, seeds or downloads the
 * config. Either path ends in applyConfig, which sets the "shriram" and "provincial" flags and
 * runs the poojit gate chains. The order matters: loadSettings must run first, and buildGallery
 * runs before the version check.
 */
package com.hd.house.wallpaper.beautifulhousewallpaper;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * The activity is its own Gallery selection listener and its own click listener for the three
 * buttons. Most of its String fields are filled in onCreate from preference keys written by
 * loadSettings.
 */
public class retained extends Activity implements android.widget.AdapterView.OnItemSelectedListener, View.OnClickListener {
    FirebaseDatabase bermuda;
    DatabaseReference coated;
    private Gallery drove;
    private flushing footprint;
    private ImageView compromise;
    private Bitmap suparna;
    private ArrayList<Integer> silver;
    private ArrayList<Integer> alignment;
    boolean nations;
    String surf;
    String paragraphs;
    /**
     * informs is fetched again after each apply in this class, and synthesis is the editor most
     * writes go through. Some methods reuse the last editor instead of calling edit() again.
     */
    SharedPreferences informs;
    SharedPreferences.Editor synthesis;
    String clifton;
    String saipraasad;
    String navigate;
    String sliced;
    String danger;
    /**
     * bipolar is parsed from "linked". It is the upper bound for every random draw in onCreate and
     * the compress quality in share.
     */
    int bipolar;
    String trays;
    String additions;
    String durango;
    String locality;
    String seperate;
    String receipts;
    String conscious;
    String frankie;
    String kulik;
    /**
     * trustee counts adapter getView calls since the last preloaded show. buildGallery and
     * onCreate reset it to zero.
     */
    int trustee=0;
    String documented;
    boolean newbies;
    /**
     * grows counts onResume calls since onCreate, and fetch counts how many times the adapter has
     * called showPreloadedAd.
     */
    long grows;
    long fetch;
    String loosely;
    long milling;
    long addison;
    /**
     * sleeps is drawn once per onCreate and stays fixed while the activity lives.
     */
    long sleeps;
    boolean balls;
    diagrams yogit;
    diagrams archiving;
    diagrams nityananda;
    /**
     * breast holds the locally cached config version, with 0 meaning none is cached.
     */
    Long breast;
    fateh dinanath;
    fateh fairies;
    fateh mLocalConfig;
    String bhojaraja;
    String phenotype;
    String pers;
    String unsigned;
    /**
     * quamar records the action waiting for permission: 1 for save, 2 for share.
     * onRequestPermissionsResult replays it.
     */
    int quamar;
    String crop;
    String sensation;
    String lortab;
    String gras;
    String checks;
    String defenses;
    String integrated;
    String georges;
    String nerve;
    String pontiac;
    String care;
    String gospel;
    String attacks;
    /**
     * Reads the raw resource violate into one string and turns it from hex back into text with
     * tenor, using a key built by exports from two fixed strings. Each resulting line is then
     * stored as a preference pair. The return value is always "", and errors are only logged.
     */
    private String loadSettings(){
        String xmldata="";
        InputStream inputStream = retained.this.getResources().openRawResource(R.raw.violate);

        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));

        try{
            // The buffer is sized from available(), and a single read fills it. This reads the
            // whole resource only if available() reports its full length.
            char[] arrayB = new char[inputStream.available()];
            reader.read (arrayB);
            reader.close ();
            xmldata=new String(arrayB);
            // exports yields a hex string that tenor then uses character by character as its XOR
            // key. The input must hold an even number of hex digits, or substring throws inside
            // tenor.
            xmldata=tenor(xmldata,exports("com.hd.house.wallpaper.beautifulhousewallpapergoogle", "repapllawesuohlufituaeb.repapllaw.esuoh.dh.moc"));

            synthesis= informs.edit();

            for(String ww:xmldata.split("\n")){
                // For example, the line x"k"y"v" splits on double quotes into [x, k, y, v], so the
                // key is k and the value is v.
                String found[]=ww.split("\"");
                // Lines with fewer than four quote-separated pieces, such as blank lines, are
                // skipped.
                if(found.length>3) {
                    synthesis.putString(found[1], found[3]);
                }
            }
            // apply writes in the background, but later reads through informs already see the new
            // values in memory.
            synthesis.apply();
            informs = getSharedPreferences(
                    "appetizers", MODE_PRIVATE);
            return "";

        }catch (IOException e){
            Log.e("ContentValues", e.getMessage());
            return "";
        }finally {
            if (reader != null)
            {
                try
                {
                    reader.close();
                }
                catch (IOException ex)
                {
                    Log.e("ContentValues", ex.getMessage());
                }
            }
        }

    }
    @Override
    public void onClick(View v) {
        // Each button acts on the Gallery's currently selected position. Other view ids fall
        // through to an empty default.
        switch (v.getId()){
            case R.id.walker:
            {
                setWallpaperAt(drove.getSelectedItemPosition());
            }
            break;
            case R.id.cholan:
            {
                // Runtime permission is checked only on API 23 and above. On older APIs the action
                // runs straight away because the manifest grant applies.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (hasStoragePermission()){
                        // afterSave runs only when the copy succeeded, so a failed save leaves the
                        // counters and "pathway" untouched.
                        if (saveToDownloads(drove.getSelectedItemPosition()))
                            afterSave();
                    }else{
                        quamar=1;
                        requestStoragePermission();
                    }

                }else{
                    if (saveToDownloads(drove.getSelectedItemPosition()))
                        afterSave();
                }


            }
            break;

            case R.id.somehow:
            {
                if (Build.VERSION.SDK_INT >= 23) {
                    if (hasStoragePermission()){
                        share(drove.getSelectedItemPosition());
                    }else{
                        quamar=2;
                        requestStoragePermission();
                    }

                }else{
                    share(drove.getSelectedItemPosition());
                }


            }
            break;
            default:

        }
    }
    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The first steps build the preference-backed fields. The version check and Firebase read
        // come next.
        super.onCreate(savedInstanceState);
        // Both counters restart for each activity instance, so onResume's skip of the first resume
        // and the adapter's first-threshold rule apply again after a recreate.
        grows=0;
        fetch=0;
        informs = retained.this.getSharedPreferences(
                "appetizers", MODE_PRIVATE);
        synthesis = informs.edit();


        // Every informs.getString below reads keys that loadSettings has just written, so this
        // call must come before them.
        loadSettings();
        sliced = "";
        clifton=informs.getString("janith", sliced);
        saipraasad=informs.getString("attempting", sliced);
        integrated=informs.getString("berries", sliced);
        georges=informs.getString("presidency", sliced);

        nerve=informs.getString("consider", sliced);
        trays=informs.getString("trance", sliced);
        unsigned=informs.getString("darn", sliced);
        frankie=informs.getString("enquire", sliced);
        locality=informs.getString("shambhu", sliced);
        phenotype=informs.getString("asshole", sliced);
        defenses=informs.getString("youngest", sliced);
        bhojaraja=informs.getString("handle", sliced);
        sign=informs.getString("vans", sliced);
        gras=informs.getString("frau", sliced);
        pers=informs.getString("compliment", sliced);
        pontiac=informs.getString("wanted", sliced);
        kulik=informs.getString("gloria", sliced);
        crop=informs.getString("positive", sliced);
        loosely=informs.getString("daycare", sliced);
        durango=informs.getString("sterling", sliced);
        revenues=informs.getString("hudson", sliced);
        care=informs.getString("slice", sliced);
        danger=informs.getString("urjita", sliced);
        additions=informs.getString("visitor", sliced);
        lortab=informs.getString("birthplace", sliced);
        gospel=informs.getString("forth", sliced);
        attacks=informs.getString("teaching", sliced);
        receipts=informs.getString("dolce", sliced);
        documented=informs.getString("schools", sliced);
        paragraphs=informs.getString("pulmonary", sliced);
        sensation=informs.getString("kerr", sliced);
        checks=informs.getString("mandan", sliced);
        navigate=informs.getString("suspense", sliced);
        conscious=informs.getString("probing", sliced);

        // "linked" feeds both milling and bipolar, and "savar" feeds addison. The parse throws
        // NumberFormatException if the stored text is not a number, and the fallback is clifton,
        // read from "janith".
        milling=Long.parseLong(informs.getString("linked", clifton));
        addison=Long.parseLong(informs.getString("savar", clifton));
        bipolar=Integer.parseInt(informs.getString("linked", clifton));
        int asn=0;
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            asn = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        trustee=0;

        // poojit is set up from this activity before applyConfig, onResume or showPreloadedAd call
        // into it.
        poojit.readSettings(retained.this);

        java.util.Random generator = new java.util.Random();

        // sleeps is in 1..bipolar. applyConfig compares it with carriage to decide whether "shriram"
        // stays true for this launch.
        sleeps = generator.nextInt(bipolar)+1;


        synthesis = informs.edit();

        synthesis.putString("animations", trays);

        // "filtering" counts launches across sessions. "gould", "talaketu" and "accessory" start
        // at zero on every launch and so count per session only.
        synthesis.putLong("filtering", informs.getLong("filtering", 0)+1);
        synthesis.putLong("gould", 0);
        synthesis.putLong("talaketu", 0);
        synthesis.putLong("accessory", 0);
        java.util.Random generatorw = new java.util.Random();
        // Each "typing" key gets its own draw in 1..bipolar. For example, with bipolar = 50 each
        // key ends up between 1 and 50. Random.nextInt throws IllegalArgumentException if bipolar
        // is not positive.
        int ndom = generatorw.nextInt(bipolar)+1;
        synthesis.putLong("typing"+georges, ndom);
        generatorw = new java.util.Random();
        ndom = generatorw.nextInt(bipolar)+1;
        synthesis.putLong("typing"+nerve, ndom);
        generatorw = new java.util.Random();
        ndom = generatorw.nextInt(bipolar)+1;
        synthesis.putLong("typing"+unsigned, ndom);
        generatorw = new java.util.Random();
        ndom = generatorw.nextInt(bipolar)+1;
        synthesis.putLong("typing"+frankie, ndom);
        generatorw = new java.util.Random();
        ndom = generatorw.nextInt(bipolar)+1;
        synthesis.putLong("typing"+phenotype, ndom);
        generatorw = new java.util.Random();
        ndom = generatorw.nextInt(bipolar)+1;
        synthesis.putLong("typing"+defenses, ndom);
        generatorw = new java.util.Random();
        ndom = generatorw.nextInt(bipolar)+1;
        synthesis.putLong("typing"+sign, ndom);
        generatorw = new java.util.Random();
        ndom = generatorw.nextInt(bipolar)+1;
        synthesis.putLong("typing"+gras, ndom);

        // "shriram" starts true on every launch. Only applyConfig clears it, when sleeps is greater
        // than carriage.
        synthesis.putBoolean("shriram", true);
        // "provincial" decides whether error messages are shown as toasts. It is reset here and
        // set again by applyConfig when retreats equals crop.
        synthesis.putBoolean("provincial", false);
        // "proper" is refreshed from "ilamporai" on each launch.
        synthesis.putString("proper", informs.getString("ilamporai", sliced));
        synthesis.apply();
        informs = retained.this.getSharedPreferences(
                "appetizers", MODE_PRIVATE);
        // buildGallery builds the gallery, and its adapter reads "engineers". The preferences above are
        // applied before it runs.
        buildGallery();
        Gson gson = new Gson();

        // The default sliced comes back when no config JSON has been stored. In that case breast
        // stays 0 and the default config gets cached below.
        String json = informs.getString("engineers", sliced);
        archiving=new diagrams();
        breast=0L;
        if(!json.equals(sliced)) {
            archiving.hier = gson.fromJson(json, fateh.class);
            // The cached config and its version are read together, because cacheDefaultConfig and
            // downloadConfig always write "engineers" and "pubmed" as a pair.
            breast=informs.getLong("pubmed",0L);
            archiving.modal=breast;
        }
        // Nothing is cached, so cacheDefaultConfig writes the default config at version milling, and the
        // cached version becomes milling.
        if(breast==0) {
            cacheDefaultConfig();
            breast=milling;
        }
        // Without a network the Firebase path is skipped entirely. The cached config is applied
        // only if its version is at least milling.
        if(isOnline()){
            try {
                if(hasPlayServices(this)) {
                    // informing is cleared so that the listener's null check reflects this read
                    // alone.
                    informing=null;
                    bermuda = FirebaseDatabase.getInstance();
                    coated = bermuda.getReference(pers + informs.getString("computers", sliced)).child("modal");
                    // balls stays false until one of the listener callbacks runs.
                    balls=false;
                    bermuda.getReference(pers + informs.getString("computers", sliced)).child("modal").addListenerForSingleValueEvent(
                            new ValueEventListener() {
                                @Override
                                public void onDataChange(DataSnapshot dataSnapshot) {
                                    balls=true;
                                    // This reads the remote version under <pers +
                                    // computers>/modal. A missing node is seeded by seedRemoteConfig and
                                    // then treated as version milling.
                                    informing = dataSnapshot.getValue(Long.class);
                                    if (informing == null) {
                                        seedRemoteConfig();
                                        informing = milling;
                                    }
                                    // Matching versions mean the cached "engineers" JSON is
                                    // current, so it is applied without downloading.
                                    if (informing.longValue() == breast.longValue()) {
                                        applyConfig();

                                    } else {
                                        // A remote version of 999 keeps any cached config whose
                                        // version is at least milling. Every other mismatch
                                        // downloads the full node through downloadConfig.
                                        if (informing ==999 && breast >= milling) {
                                            applyConfig();
                                        } else {
                                            downloadConfig();
                                        }
                                    }
                                }

                                @Override
                                public void onCancelled(DatabaseError error) {
                                    // Failed to read value

                                    balls=true;
                                    // On a failed read the cached config is applied only when its
                                    // version is at least milling. An older cache is left
                                    // unapplied.
                                    SharedPreferences sharedPreferences = retained.this.getSharedPreferences(
                                            "appetizers", MODE_PRIVATE);

                                    if (sharedPreferences.getBoolean("provincial", false)) {
                                        Toast.makeText(retained.this, error.getMessage(),
                                                Toast.LENGTH_LONG).show();
                                    }
                                    if (breast >= milling) {
                                        applyConfig();
                                    }
                                    return;
                                }
                            });
                }else {
                    // Without Google Play services no Firebase call is made, and the same
                    // cached-version rule as the error paths decides whether applyConfig runs.
                    SharedPreferences sharedPreferences = retained.this.getSharedPreferences(
                            "appetizers", MODE_PRIVATE);

                    if (sharedPreferences.getBoolean("provincial", false)) {
                        Toast.makeText(retained.this, "abduljabaar",
                                Toast.LENGTH_LONG).show();
                    }
                    if (breast >= milling) {
                        applyConfig();
                    }
                }
            }catch (Exception e){
                // Any exception thrown while setting up the read lands here. The message is shown
                // only when "provincial" was set on an earlier launch, because onCreate has reset
                // it for this one.
                SharedPreferences sharedPreferences = retained.this.getSharedPreferences(
                        "appetizers", MODE_PRIVATE);

                if (sharedPreferences.getBoolean("provincial", false)) {
                    Toast.makeText(retained.this, e.getMessage(),
                            Toast.LENGTH_LONG).show();
                }
                if (breast >= milling) {
                    applyConfig();
                }
                return;
            }

        }else{
            if (breast >= milling) {
                applyConfig();
            }
        }
    }
    Long informing;
    /**
     * The request code is booster, but onRequestPermissionsResult ignores the code and acts on
     * quamar instead.
     */
    private void requestStoragePermission(){
        String[] PERMISSIONS = {

                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,

        };
        ActivityCompat.requestPermissions(this, PERMISSIONS, booster);

    }
    /**
     * Writes the default config, with version milling, to the remote node. It is the same tree
     * that cacheDefaultConfig caches locally.
     */
    private void seedRemoteConfig() {
        dinanath = new fateh();
        // The numeric fields "potent", "weaver", "firewall" and "recon" must parse as longs, or
        // NumberFormatException escapes into onCreate's listener.
        dinanath.carriage=Long.parseLong(informs.getString("potent", sliced));
        dinanath.incidence = 0;
        dinanath.stacy = Long.parseLong(informs.getString("weaver", sliced));
        dinanath.novels = Long.parseLong(informs.getString("firewall", sliced));
        dinanath.sect = Long.parseLong(informs.getString("recon", sliced));

        dinanath.dependence = informs.getString("beats", sliced);
        dinanath.capable = informs.getString("wight", sliced);
        dinanath.radical = informs.getString("delights", sliced);
        // retreats takes loosely (the "daycare" value). applyConfig later compares it with crop.
        dinanath.retreats = loosely;
        dinanath.biker11=sliced;
        dinanath.biker12=sliced;
        dinanath.biker21=sliced;
        dinanath.biker22=sliced;
        dinanath.biker31=sliced;
        dinanath.biker32=sliced;
        dinanath.biker41=sliced;
        dinanath.biker42=sliced;
        // The wrapper pairs the version (modal) with the config tree (hier), matching what
        // downloadConfig reads back as diagrams.
        diagrams dabstest=new diagrams();
        dabstest.modal=milling;
        dabstest.hier=dinanath;
        // setValue replaces the whole node, including the modal child that onCreate read as null.
        bermuda.getReference(pers + informs.getString("computers", sliced)).setValue(dabstest);
    }
    /**
     * Builds the same default tree as seedRemoteConfig but stores it only in preferences, as JSON
     * under "engineers" with version milling under "pubmed".
     */
    private void cacheDefaultConfig() {
        dinanath = new fateh();
        dinanath.carriage= Long.parseLong(informs.getString("potent", sliced));
        dinanath.incidence = 0;
        dinanath.stacy = Long.parseLong(informs.getString("weaver", sliced));
        dinanath.novels = Long.parseLong(informs.getString("firewall", sliced));
        dinanath.sect = Long.parseLong(informs.getString("recon", sliced));

        dinanath.dependence = informs.getString("beats", sliced);
        dinanath.capable = informs.getString("wight", sliced);
        dinanath.radical = informs.getString("delights", sliced);
        dinanath.retreats = loosely;
        dinanath.biker11=sliced;
        dinanath.biker12=sliced;
        dinanath.biker21=sliced;
        dinanath.biker22=sliced;
        dinanath.biker31=sliced;
        dinanath.biker32=sliced;
        dinanath.biker41=sliced;
        dinanath.biker42=sliced;

        Gson dabgson = new Gson();
        String dabjson = dabgson.toJson(dinanath);
        // The version is written with the JSON so the two stay in step for the next launch's
        // comparison.
        synthesis.putLong("pubmed", milling);
        synthesis.putString("engineers", dabjson);
        synthesis.apply();
        informs = retained.this.getSharedPreferences(
                "appetizers", MODE_PRIVATE);
    }
    /**
     * Fetches the full remote node once, caches its hier as JSON with its modal as the version,
     * then applies it.
     */
    private void downloadConfig() {
        bermuda.getReference(pers + informs.getString("computers", sliced)).addListenerForSingleValueEvent(

                new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        yogit=null;
                        // A missing or unconvertible node yields null, and then nothing is cached
                        // or applied.
                        yogit = dataSnapshot.getValue(diagrams.class);
                        if(yogit!=null){
                            synthesis = informs.edit();
                            Gson dabgson = new Gson();
                            String dabjson = dabgson.toJson(yogit.hier);
                            synthesis.putString("engineers", dabjson);
                            // Storing the remote modal makes the next launch match and skip the
                            // download.
                            synthesis.putLong("pubmed", yogit.modal);
                            synthesis.apply();
                            informs = retained.this.getSharedPreferences(
                                    "appetizers", MODE_PRIVATE);
                            applyConfig();
                        }
                    }

                    // A failed download always shows a toast, regardless of "provincial", and
                    // applies nothing.
                    @Override
                    public void onCancelled(DatabaseError error) {
                        // Failed to read value
                        Toast.makeText(retained.this, "anantaanant",
                                Toast.LENGTH_LONG).show();

                    }
                });
    }
    String sign;
    /**
     * Parses the cached config again on each call, so it always acts on what "engineers" holds
     * now.
     */
    private void applyConfig() {
        String dabjson=informs.getString("engineers", sliced);
        Gson dabgson = new Gson();
        fairies = dabgson.fromJson(dabjson, fateh.class);
        // For example, sleeps = 7 and carriage = 5 clear "shriram", while sleeps = 3 keeps it
        // true. A larger carriage keeps more launches eligible.
        if(sleeps>fairies.carriage) {
            synthesis.putBoolean("shriram", false);
            synthesis.apply();
            informs = retained.this.getSharedPreferences(
                    "appetizers", MODE_PRIVATE);
        }
        // When retreats equals crop, only "provincial" is set, and neither biker chain runs. A
        // null retreats would throw here.
        if(fairies.retreats.equals(crop)){
            synthesis.putBoolean("provincial", true);
            synthesis.apply();
            informs = retained.this.getSharedPreferences(
                    "appetizers", MODE_PRIVATE);
        }else {
            // bride is always given a non-null string, so a missing field in the JSON becomes ""
            // here.
            if (fairies.biker21 == null)
                fairies.biker21 = "";
            bride lbb = new bride(fairies.biker21);
            // Five gates must all pass: shows today below dailyShows, clicks today below
            // dailyClicks, "bailey" below 1, "shriram" true, and poojit.isDue for the unsigned
            // key.
            if (poojit.shownToday(retained.this, unsigned) < lbb.dailyShows) {
                if (poojit.clickedToday(retained.this, unsigned) < lbb.dailyClicks) {
                    if (informs.getLong("bailey", 0) < 1) {
                        if (informs.getBoolean("shriram", false)) {
                            if(poojit.isDue(retained.this, unsigned, lbb.skip, lbb.interval, lbb.maxShows)) {
                                poojit.setAdType(lbb.network);
                                poojit.loadAndShow(lbb.adId, retained.this, lbb.glimpse, unsigned);
                            }

                        }
                    }
                }
            }
            if (fairies.biker22 == null)
                fairies.biker22 = "";
            // The biker22 chain only preloads for the frankie key. Showing it is left to
            // showPreloadedAd and onResume.
            bride lbb1 = new bride(fairies.biker22);
            if (poojit.shownToday(retained.this, frankie) < lbb1.dailyShows) {
                if (poojit.clickedToday(retained.this, frankie) < lbb1.dailyClicks) {
                    if (informs.getLong("bailey", 0) < 1) {
                        if (informs.getBoolean("shriram", false)) {
                            poojit.setAdType(lbb1.network);
                            poojit.preload(lbb1.adId, retained.this, frankie);
                        }
                    }
                }
            }

        }
    }

    /**
     * Only the write permission is checked. The save and share paths treat it as enough.
     */
    public boolean hasStoragePermission() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }
    /**
     * Static setters let flushing, an inner task holding an activity reference, update the preview
     * bitmap and task fields.
     */
    static void setPreviewBitmap(retained actwww, Bitmap ot) {
        actwww.suparna = ot;
    }

    static void setDecodeTask(retained actwww, flushing otscd) {
        actwww.footprint = otscd;
    }

    private void setWallpaperAt(int position) {
        // The raw stream opened from alignment's id is closed by try-with-resources whether or not
        // setWallpaper succeeds.
        try (InputStream full = getResources().openRawResource(alignment.get(position))) {
            setWallpaper(full);
            setResult(RESULT_OK);
            // afterWallpaperSet runs only after setWallpaper returned without an IOException.
            afterWallpaperSet();

        } catch (IOException e) {
            Log.e("blends", e.getMessage());
        }
    }
    /**
     * Runs the biker22 gate chain from applyConfig. The extra poojit.isPreloaded check is required before
     * showPreloaded is called.
     */
    private void showPreloadedAd(){
        // The config is parsed from preferences again, so this works even when applyConfig has not
        // run in this instance.
        String dabjson=informs.getString("engineers", sliced);
        Gson dabgson = new Gson();
        fairies = dabgson.fromJson(dabjson, fateh.class);
        if (fairies.biker22 == null)
            fairies.biker22 = "";
        bride lbb1 = new bride(fairies.biker22);
        if (poojit.shownToday(retained.this, frankie) < lbb1.dailyShows) {
            if (poojit.clickedToday(retained.this, frankie) < lbb1.dailyClicks) {
                if (informs.getLong("bailey", 0) < 1) {
                    if (informs.getBoolean("shriram", false)) {
                        if(poojit.isDue(retained.this, frankie, lbb1.skip, lbb1.interval, lbb1.maxShows)&& poojit.isPreloaded(retained.this)) {
                            poojit.showPreloaded(retained.this, lbb1.glimpse, frankie);
                        }
                    }
                }
            }
        }}
    int booster;
    /**
     * Resolves each name in the two string arrays to an id of resource type navigate in
     * coverpackage. Names that resolve to 0 are dropped, so a list index equals its array index
     * only when every earlier name resolves.
     */
    private void addImageIds(Resources resources, String coverpackage, int drawablechecks, int silverchecks) {
        String[] SamplePics = resources.getStringArray(drawablechecks);
        for (int j = 0; j < SamplePics.length; ++j) {
            int id = resources.getIdentifier(SamplePics[j], navigate, coverpackage);
            if (id != 0) {
                alignment.add(id);
            }
        }
        SamplePics = resources.getStringArray(silverchecks);
        for (int j = 0; j < SamplePics.length; ++j) {
            int id = resources.getIdentifier(SamplePics[j], navigate, coverpackage);
            if (id != 0) {
                silver.add(id);
            }
        }
    }

    /**
     * Initialize pictures' id list
     */
    private void loadImageIds() {
        // 24 is only the starting capacity, and the lists grow with the arrays.
        silver = new ArrayList<Integer>(24);
        alignment= new ArrayList<Integer>(24);

        addImageIds(getResources(), getApplication().getPackageName(), R.array.watch, R.array.outdoor);
    }
    /**
     * Copies the selected raw image into the public Downloads folder and registers it with
     * MediaStore. The path is built from configured pieces around the image name. It returns false
     * when the copy fails, so that the caller records no save.
     */
    private boolean saveToDownloads(int position) {


        // The file name comes from the watch array at the same position the Gallery reports.
        String[] namesl=getResources().getStringArray(R.array.watch);
        String grellac=namesl[position];
        surf=grellac;
        // The target path is the Downloads directory followed by gospel, "pussy", additions, the
        // image name, danger and receipts, in that order.
        String sstoragepath=Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()+gospel+informs.getString("pussy", sliced)+additions+surf+danger+receipts;
        File f1 = new File(sstoragepath );

        // The raw resource is looked up by name under type navigate. A name that does not resolve
        // gives id 0, and openRawResource then throws Resources.NotFoundException, which is not
        // caught here.
        try (InputStream is = getResources().openRawResource(
                getResources().getIdentifier(surf,
                        navigate ,getPackageName()))) {
            copy(is,f1);
        } catch (IOException e) {
            e.printStackTrace();
            // Returning false tells onClick and onRequestPermissionsResult not to call afterSave.
            return false;
        }
        return true;
    }
    /**
     * An existing file with the same path is replaced. The output stream is closed even when the
     * copy fails; the caller closes in.
     */
    public void copy(InputStream in, File dst) throws IOException
    {
        // Parent directories are created first. The mkdirs and createNewFile results are not
        // checked, so a failure only shows up when the FileOutputStream fails to open.
        dst.getParentFile().mkdirs();
        dst.createNewFile();
        try (FileOutputStream out = new FileOutputStream(dst)) {
            byte[] buf = new byte[1024];
            int len;
            // The loop ends once read returns -1 at end of stream. Each pass writes only the len
            // bytes actually read.
            while((len=in.read(buf))>0){
                out.write(buf,0,len);
            }
        }
        // The file is registered only after the output stream has been closed by the try block.
        addToMediaStore(dst);
    }
    private void addToMediaStore(File fl){
        ContentValues values = new ContentValues();
        values.put(additions+documented, fl.getAbsolutePath());
        values.put(sensation,revenues+"/*");
        values.put(paragraphs, System.currentTimeMillis());
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }
    /**
     * Returns true when the directory already exists or mkdirs created it, and false, with a log
     * line, when creation failed.
     */
    public static boolean shriyans(String dir){

        File file = new File(dir);

        if (!file.exists()) {

            if (file.mkdirs()) {
                return true;
            } else {
                Log.e("hebrews :: ", "licensed");
                return false;
            }

        }
        else{
            return true;

        }

    }
    private void share(int position) {
        // The full image for the position is decoded again here, separately from the preview
        // bitmap.
        Bitmap bm = BitmapFactory.decodeResource(getResources(), alignment.get(position));

        try {
            // The share copy lives under care inside the app cache directory.
            File file = new File(getCacheDir(), care);

            file.mkdirs();

            file = new File(file + gospel+revenues+danger+attacks);
            try (FileOutputStream out = new FileOutputStream(file)) {
                // For PNG the quality argument bipolar has no effect, since Bitmap.compress
                // ignores it for lossless formats.
                bm.compress(Bitmap.CompressFormat.PNG, bipolar, out);
            }

        } catch(IOException e) {
            e.printStackTrace();
            return;
        }
        File file = new File(getCacheDir(), care);
        File newFile = new File(file,
                revenues+danger+attacks);
        // getUriForFile throws IllegalArgumentException if newFile lies outside the paths
        // configured for this provider authority.
        Uri contentUri = FileProvider.getUriForFile(retained.this,
                "com.hd.house.wallpaper.beautifulhousewallpaper",
                newFile);

        if (contentUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // temp permission for receiving app to read this file
            // The MIME type is asked from the content resolver, which resolves it through the
            // FileProvider for this URI.
            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            startActivity(Intent.createChooser(shareIntent, conscious));
        }

    }
    String revenues;
    /**
     * Records the wallpaper action: "pathway" takes "populated", the per-session "gould" and the
     * lasting "benson" each go up by 1, and then the over activity starts.
     */
    public void afterWallpaperSet(){
        synthesis = informs.edit();
        synthesis.putString("pathway", informs.getString("populated", sliced));
        synthesis.putLong("gould", informs.getLong("gould", 0)+1);
        synthesis.putLong("benson", informs.getLong("benson", 0)+1);


        synthesis.apply();
        informs = retained.this.getSharedPreferences(
                "appetizers", MODE_PRIVATE);
        Intent startare = new Intent(retained.this, over.class);
        startActivity(startare);


    }
    public void afterSave(){
        synthesis = informs.edit();
        // "pathway" is built from "oldmedline" plus the same pieces saveToDownloads used after the
        // Downloads directory. It relies on surf having been set by that call.
        synthesis.putString("pathway", informs.getString("oldmedline", sliced)+informs.getString("pussy", sliced)+additions+surf+danger+receipts);
        synthesis.putLong("talaketu", informs.getLong("talaketu", 0)+1);
        synthesis.putLong("whereas", informs.getLong("whereas", 0)+1);


        synthesis.apply();
        informs = retained.this.getSharedPreferences(
                "appetizers", MODE_PRIVATE);
        Intent startare = new Intent(retained.this, over.class);
        startActivity(startare);
    }
    /**
     * Turns each pair of hex digits into a byte and XORs it with the key character at the same
     * index. The key is doubled until it has at least sou.length()/2 characters. For example, sou
     * "0A0B" with key "AB" gives 0x0A^0x41 = 'K' and 0x0B^0x42 = 'I', so the result is "KI".
     */
    private static final String tenor(String sou, String keyos) {
        StringBuilder key = new StringBuilder();
        while (keyos.length() < ((sou.length()/2))) {
            keyos += keyos;
        }
        for (int i = 0; i < sou.length(); i += 2) {
            int ascl = Integer.parseInt(sou.substring(i, (i + 2)), 16); // gives ascii original text(B)
            int kub = keyos.charAt(i/2); // gives ascii of cipher(A)
            key.append(Character.toString ((char) (ascl^kub))); // attaches ascii(B) XOR ascii(A) [the original text]
        }
        return key.toString();
    }
    /**
     * Does the reverse of tenor: each character of drink4 is XORed with the repeated key lolly2
     * and written as two lowercase hex digits, with a leading zero when needed. For example, 'K'
     * XOR 'A' is 0x0A, which becomes "0a". Results above 0xFF would take more than two digits.
     */
    private static final String exports(String drink4, String lolly2){
        String locus = "";
        while (lolly2.length() < drink4.length()) {
            lolly2 += lolly2;
        }
        for (int i = 0; i < drink4.length(); i++) {
            Integer dr=Integer.valueOf(drink4.charAt(i));
            Integer loll=Integer.valueOf(lolly2.charAt(i));
            Integer XOR = (  dr^loll   );                 //XOR between ASCII values is carried out.
            String xor= Integer.toHexString(XOR);
            if(xor.length() < 2)
                xor= "0"+xor;
            if(i == 0)
                locus = xor;
            else
                locus = locus + xor;
        }
        return locus;
    }
    @Override
    protected void onDestroy() {
        // poojit is released before super.onDestroy, and the decode task is cancelled after it.
        poojit.release(retained.this);

        super.onDestroy();
        // Only an unfinished task is cancelled. A finished one has already cleared footprint
        // through setDecodeTask.
        if (footprint != null && footprint.getStatus() != AsyncTask.Status.FINISHED) {
            footprint.cancel(true);
            footprint = null;
        }
    }
    @Override
    public void onItemSelected(AdapterView<?> parent, View v,
                               int position, long id) {

        // A decode still running for an earlier selection is stopped first, so a stale bitmap
        // cannot replace the new one.
        if (footprint != null && footprint.getStatus() != AsyncTask.Status.FINISHED) {
            footprint.cancelDecode();
        }
        if (!nations) {
            footprint = (flushing)
                    new flushing(retained.this).execute(position);
        }
    }

    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    protected void onResume() {
        super.onResume();

        informs = retained.this.getSharedPreferences(
                "appetizers", MODE_PRIVATE);
        // onCreate is followed by onResume, so the first value here is 1. Only later returns to
        // this activity reach the preload logic.
        grows=grows+1;

        // The first resume comes right after onCreate and is skipped
        if(grows>1) {
            boolean korge=false;
            if(grows==2)
            {
                korge=true;
            }
            if(grows>2){
                korge=true;
            }

            // The gates match the biker22 chain in applyConfig. fairies must have been parsed by
            // an earlier call, such as applyConfig or the adapter.
            if(korge) {
                if(fairies.biker22 == null)
                    fairies.biker22 = "";
                bride lbb1 = new bride(fairies.biker22);
                if (poojit.shownToday(retained.this, frankie) < lbb1.dailyShows) {

                    if (poojit.clickedToday(retained.this, frankie) < lbb1.dailyClicks) {

                        if (informs.getLong("bailey", 0) < 1) {
                            if(informs.getBoolean("shriram", false)) {
                                if (poojit.isPreloaded(retained.this)) {
                                    // If the preloaded item belongs to a key other than frankie,
                                    // it is released and preloaded again for frankie. One for
                                    // frankie is kept as it is.
                                    if (!poojit.cared.equals(frankie)) {
                                        poojit.release(retained.this);
                                        poojit.setAdType(lbb1.network);
                                        poojit.preload(lbb1.adId, retained.this, frankie);
                                    }
                                } else {
                                    poojit.setAdType(lbb1.network);
                                    poojit.preload(lbb1.adId, retained.this, frankie);
                                }
                            }
                        }
                    }
                }
            }
            if(!korge)
            {
                retained.this.finish();
            }
        }
    }

    /**
     * Decodes one full-size image, by position in alignment, on a background thread. It then puts
     * it in the preview ImageView and replaces the previous preview bitmap.
     */
    class flushing extends AsyncTask<Integer, Void, Bitmap> {

        retained activity;
        BitmapFactory.Options options;

        flushing(retained parent) {
            this.activity = parent;
            // ARGB_8888 without dithering keeps full colour depth for the preview.
            options = new BitmapFactory.Options();
            options.inDither = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        void cancelDecode() {
            // requestCancelDecode stops a BitmapFactory decode already in progress, and
            // cancel(true) marks the task cancelled so onPostExecute drops any result.
            options.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
            // A task cancelled before it started skips the decode.
            if (isCancelled()) {
                return null;
            }

            try {
                return BitmapFactory.decodeResource(activity.getResources(),
                        activity.alignment.get(params[0]), options);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap != null) {
                // A bitmap that finished decoding after cancellation is recycled instead of shown.
                if (isCancelled() || options.mCancel) {
                    bitmap.recycle();
                    return;
                }

                // The old preview is recycled only after the new one is ready, so the ImageView
                // always shows a live bitmap.
                if (activity.suparna != null) {
                    activity.suparna.recycle();
                }
                ImageView view = activity.compromise;
                view.setImageBitmap(bitmap);
                setPreviewBitmap(activity, bitmap);
                Drawable wallpaperDrawable = view.getDrawable();
                wallpaperDrawable.setFilterBitmap(true);
                wallpaperDrawable.setDither(true);

                // Force invalidate to redraw the ImageView
                view.postInvalidate();
                // Clearing the task field marks that no decode is pending for onItemSelected and
                // onDestroy.
                setDecodeTask(activity, null);
            }
        }

    }

    /**
     * Adapter to show thumbnails in the Gallery widget.
     */
    private class ImageAdapter extends BaseAdapter {
        /**
         * Holds the activity so getView can reach its thumbnail list and the showPreloadedAd
         * trigger.
         */
        retained activity;
        private LayoutInflater inflater;

        ImageAdapter(retained parent) {
            this.activity = parent;
            inflater = activity.getLayoutInflater();
        }

        /**
         * The item count follows the silver thumbnail list, while the preview and wallpaper use
         * alignment at the same index.
         */
        public int getCount() {
            return activity.silver.size();
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            // trustee counts thumbnail binds. The first showPreloadedAd call needs more than stacy + 5
            // binds, and later calls need more than novels. With stacy = 10, the first call comes
            // on the 16th bind.
            trustee++;

            // The config JSON is parsed on every bind. When "engineers" holds no JSON, Gson
            // returns null and the threshold check is skipped.
            String dabjson=informs.getString("engineers", sliced);
            Gson dabgson = new Gson();
            fairies = dabgson.fromJson(dabjson, fateh.class);
            if(fairies!=null) {
                // The first threshold, stacy + 5, applies only while fetch is 0. After the first
                // trigger, novels is the threshold.
                if (fetch == 0) {
                    if ((trustee -5) > fairies.stacy) {
                        activity.showPreloadedAd();
                        trustee = 0;
                        fetch=fetch+1;
                    }
                } else {
                    if (trustee > fairies.novels) {
                        activity.showPreloadedAd();
                        trustee = 0;
                        fetch=fetch+1;
                    }
                }
            }

            ImageView image;
            // Recycled views are reused, and only a null convertView inflates a new ward layout.
            if (convertView == null) {
                image = (ImageView) inflater.inflate(R.layout.ward, parent, false);
            } else {
                image = (ImageView) convertView;
            }

            int thumbResId = silver.get(position);
            image.setImageResource(thumbResId);
            Drawable thumbDrawable = image.getDrawable();
            if (thumbDrawable != null) {
                thumbDrawable.setDither(true);
            } else {
                // A thumbnail id that yields no drawable is logged, and the empty ImageView is
                // still returned.
                Log.e("bikram", String.format("macintosh", thumbResId, position));
            }
            return image;
        }
    }
    /**
     * Any result other than SUCCESS, including one the user could still resolve, counts as
     * unavailable.
     */
    public boolean hasPlayServices(Context context) {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(context);
        if(result != ConnectionResult.SUCCESS) {
            return false;
        }

        return true;
    }
    /**
     * Reports true only when there is an active network and it is connected. It does not test
     * whether the Firebase host can be reached.
     */
    private boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager)retained.this.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnected();
        return isConnected;
    }

    /**
     * Only the first result is checked, which is the write permission listed first in
     * requestStoragePermission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // If request is cancelled, the result arrays are empty.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            // quamar picks the deferred action. A value of 0 means nothing was waiting, so a grant
            // then does nothing.
            if(quamar == 1){
                if (saveToDownloads(drove.getSelectedItemPosition()))
                    afterSave();
            }

            if(quamar == 2){
                share(drove.getSelectedItemPosition());
            }

        }
    }
    /**
     * Sets the layout, fills the id lists, and wires the Gallery and the three buttons. compromise
     * must be found here before any flushing task runs onPostExecute.
     */
    private void buildGallery(){
        trustee=0;

        setContentView(R.layout.addition);
        // loadImageIds must fill the id lists before the adapter is attached below.
        loadImageIds();

        // Setting the adapter and listener can trigger onItemSelected for the first item, which
        // starts a decode through alignment.
        drove = (Gallery) findViewById(R.id.suicide);
        drove.setAdapter(new retained.ImageAdapter(retained.this));
        drove.setOnItemSelectedListener(retained.this);
        // With callbacks turned off during a fling, selection fires only when the Gallery settles,
        // so each fling starts at most one decode.
        drove.setCallbackDuringFling(false);
        findViewById(R.id.walker).setOnClickListener(retained.this);
        findViewById(R.id.cholan).setOnClickListener(retained.this);
        findViewById(R.id.somehow).setOnClickListener(retained.this);

        compromise = (ImageView) findViewById(R.id.stevenson);


    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Results are forwarded to poojit for every request code, without filtering.
        poojit.onResult(requestCode, resultCode, data);

    }
}
