/*
 * Loads and shows full-screen interstitial ads through AdMob, Facebook Audience Network or Unity
 * Ads, picking the network by comparing adType with three type names read from the private
 * SharedPreferences file "appetizers". All state is static and shared: the last calling activity,
 * two ad slots per network and day-keyed show and click counters kept in the same preferences
 * file. The caller runs readSettings and setAdType first, then either loadAndShow, which shows as
 * soon as the ad loads, or preload followed by isPreloaded and showPreloaded. A nonzero glimpse
 * first starts the gold activity for a result, and onResult calls showPending to show the ad once
 * RESULT_OK comes back. Errors are printed or logged, and are toasted only when the "provincial"
 * flag is true.
 */
package com.hd.house.wallpaper.beautifulhousewallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

public class poojit  {

    /**
     * Slot for the ad created by loadAndShow on the AdMob path. showPending shows it when fromLoad
     * is true, and release nulls it.
     */
    private static InterstitialAd adMobAd;
    /**
     * Key of the latest loadAndShow call. The click listeners read it when the click happens, not
     * when the ad is created, so a later loadAndShow changes the key an earlier ad's click is
     * counted under.
     */
    public static String airmail;

    /**
     * Slot for the AdMob ad created by preload. isPreloaded checks it and showPending shows it
     * when fromLoad is false.
     */
    public static InterstitialAd adMobAdAlt;
    /**
     * Key of the latest preload call, read by preload's click and finish listeners when they fire.
     */
    public static String cared;

    /**
     * Facebook slot filled by loadAndShow and shown by its own onAdLoaded.
     */
    private static com.facebook.ads.InterstitialAd fbAd;
    /**
     * Set to the key by both loadAndShow and preload.
     */
    public static String grass;

    /**
     * Facebook slot filled by preload. isPreloaded asks it isAdLoaded and showPending shows it
     * when fromLoad is false.
     */
    private static com.facebook.ads.InterstitialAd fbAdAlt;

    /**
     * hackers and lemon hold the game id and placement id parsed by loadAndShow on the Unity path.
     * Both are reset to empty by each Unity loadAndShow and by isPreloaded on the Unity path.
     */
    public static String hackers = "";
    public static String lemon = "";

    /**
     * latch and coating hold the game id and placement id parsed by preload. showPending shows
     * coating when fromLoad is false.
     */
    public static String latch = "";
    public static String coating = "";

    /**
     * Activity of the latest loadAndShow or preload call. It is used for the toasts in their
     * callbacks and as the Intent context in showLoaded.
     */
    private static Context toastContext;
    /**
     * Application context set by showPreloaded. showPending's toasts use it.
     */
    private static Context appContext;
    /**
     * Shared reference that almost every method reassigns. Callbacks and showPending read
     * whichever instance was set last, and all of them point at the "appetizers" file.
     */
    private static SharedPreferences prefs;
    /**
     * Rebuilt empty, with no targeting, for every AdMob load.
     */
    private static AdRequest adRequest;
    /**
     * Lowercased copy of the caller's network name. The comparisons with the three stored type
     * names are case-sensitive, so a stored name containing an uppercase letter never matches.
     */
    private static String adType;
    /**
     * Key passed to the latest showPreloaded or showLoaded call.
     */
    public static String arctic;
    /**
     * Text from "sterling" that is appended to error codes and messages in logs and toasts.
     */
    private static String errorSuffix;
    /**
     * Request code for gold, parsed once in readSettings. onResult compares incoming results
     * against it.
     */
    private static int requestCode;
    /**
     * Chooses which slot showPending uses: true after showLoaded (loadAndShow's ads), false after
     * showPreloaded (preload's ads).
     */
    private static boolean fromLoad;
    /**
     * Counts loads started in this process. It is only ever compared with 0.
     */
    private static int loadCount;
    /**
     * Caller of showPreloaded. gold is started from it, so the result returns to that activity.
     */
    private static Activity currentActivity;
    /**
     * Activity of the latest loadAndShow or preload call. It serves class-name checks, Unity show
     * calls and gold launches from showLoaded.
     */
    private static Activity mainActivity;
    /**
     * The three network names come from "grade", "generated" and "forcing". Each defaults to empty
     * when its key is absent.
     */
    private static String adMobType;
    private static String facebookType;
    private static String unityType;
    /**
     * Set to "-" by readSettings. Key builders remove it from the date string, so "yyyy-mm-dd"
     * becomes eight digits.
     */
    private static String dash;
    /**
     * Fallback text for "inspection", read from "janith".
     */
    private static String inspectionDefault;
    /**
     * Empty string used as every getString default and as the replacement for dash.
     */
    private static String empty;

    /**
     * Must run before loadAndShow, preload, isPreloaded and showPending. They call adType.equals, and a null
     * adType throws; their catch blocks turn that into a log line or a toast.
     */
    public static void setAdType(String in){
        // A null argument throws NullPointerException here, before adType is changed.
        adType=in.toLowerCase();
    }

    /**
     * The body runs only while facebookType is null, so config is read once per process. It must
     * run before shownToday, clickedToday or any counter update, because those build keys with dash.
     */
    public static void readSettings(Activity activity){
        // getString with a non-null default never returns null, so once the body has passed this
        // point facebookType stays non-null and the block is skipped. If parseInt below throws,
        // facebookType is already set, later calls skip the body and dash stays null, so the
        // date-keyed methods then throw.
        if(facebookType==null){
            // Every method in this class opens this same private file.
            prefs = activity.getSharedPreferences("appetizers", Context.MODE_PRIVATE);
            // loadCount is reset only here, on the first call.
            loadCount=0;
            empty="";
            errorSuffix=prefs.getString("sterling",empty);
            inspectionDefault=prefs.getString("janith",empty);
            facebookType=prefs.getString("generated",empty);
            adMobType=prefs.getString("grade",empty);
            unityType=prefs.getString("forcing",empty);
            // The "inspection" value, or the "janith" fallback, must be a decimal integer, or
            // parseInt throws NumberFormatException. The result is the request code that gold is
            // started with and that onResult checks.
            requestCode=Integer.parseInt(prefs.getString("inspection",inspectionDefault));
            // dash is assigned last, after the parse has succeeded.
            dash="-";
        }
    }

    /**
     * Returns how many show attempts were counted today for key. These are the "digi" counters
     * that showPreloaded and showLoaded increment; the result is 0 when none exist. Because the
     * date is part of the key, each day starts again at 0. dash must already be set by
     * readSettings, since String.replace with a null target throws.
     */
    public static long shownToday(Activity activity,String key){
        // java.sql.Date.toString gives yyyy-mm-dd in the default time zone. Removing the dashes
        // makes key "home" become "digi", then eight digits, then "home".
        key="digi"+new Date(System.currentTimeMillis()).toString().replace(dash,empty)+key;
        prefs = activity.getSharedPreferences("appetizers", Context.MODE_PRIVATE);
        return prefs.getLong(key, 0);
    }
    /**
     * Returns today's click count for key. These are the "fucked" counters that the AdMob
     * leave-application and Facebook click callbacks increment, along with Unity finishes that are
     * COMPLETED or ERROR.
     */
    public static long clickedToday(Activity activity,String key){
        key="fucked"+new Date(System.currentTimeMillis()).toString().replace(dash,empty)+key;
        prefs = activity.getSharedPreferences("appetizers", Context.MODE_PRIVATE);
        return prefs.getLong(key, 0);
    }
    // Counts the call; true once past skip, on every interval-th call, while fewer than load were shown
    public static Boolean isDue(Activity activity, String adKey, Long skip, Long interval, Long load){
        // Unboxing skip, interval or load throws when any of them is null, and an interval of 0
        // makes the modulo throw ArithmeticException.
        prefs = activity.getSharedPreferences("appetizers", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // The call counter is incremented and saved before the decision, so calls that return
        // false are counted too.
        long current = prefs.getLong("binary"+adKey, 0);
        current=current+1;
        editor.putLong("binary"+adKey, current);
        editor.apply();
        prefs = activity.getSharedPreferences("appetizers", Context.MODE_PRIVATE);
        // Number already shown for this key, read from "typing"+adKey and 0 when absent. The ad
        // stops being due once this reaches load.
        Long shown = prefs.getLong("typing"+adKey,0);
        // Example with skip=2, interval=3, load=5 and shown=0: calls 1 and 2 fail the current>skip
        // test. Call 3 gives 0%3=0, so it is due. Calls 4 and 5 give 1 and 2, so they are not.
        // Call 6 gives 3%3=0, so it is due again.
        Long effectiveCount = current - skip - 1;
        if (current > skip){
            if (effectiveCount % interval == 0){
                if(shown<load)
                    return true;
            }
        }
        return  false;
    }
    /**
     * Loads an interstitial and shows it as soon as it loads. AdMob goes through showLoaded,
     * Facebook shows directly, Unity shows when its placement becomes ready. The branch order
     * decides the network if two stored type names are equal.
     */
    public static void loadAndShow(final String id, final Activity activity, final Long glimpse, final String key){
        // prefs is taken from this activity before the try, so the catch block can still read
        // "provincial" if the try fails early.
        prefs = activity.getSharedPreferences("appetizers", Context.MODE_PRIVATE);
        try{
            // Each call overwrites these shared fields, so callbacks from an earlier,
            // still-pending load use the newest activity and context.
            mainActivity = activity;
            toastContext=activity;
            airmail=key;
            grass=key;

            // isPreloaded reports nothing loaded while this stays 0.
            loadCount=loadCount+1;

            // If adType matches none of the three names, nothing more happens on this path beyond
            // the count above.
            if(adType.equals(adMobType)){
                // A new ad object replaces adMobAd on every call. The earlier object's listener
                // still fires, but it reads the static field, which now refers to the new object.
                adMobAd = new InterstitialAd(activity);
                adMobAd.setAdUnitId(id);
                adRequest = new AdRequest.Builder()
                        .build();

                adMobAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // showLoaded sets fromLoad, so showPending later shows adMobAd rather than
                        // adMobAdAlt.
                        if (adMobAd!= null)
                            showLoaded(mainActivity,glimpse,key);
                    }
                    @Override
                    public void onAdClosed() {
                    }

                    @Override public void onAdOpened() {
                    }
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Errors are printed to stdout with errorSuffix appended. They are toasted
                        // only when "provincial" is true.
                        System.out.println(errorCode+errorSuffix);
                        if(prefs.getBoolean("provincial",false))
                            Toast.makeText(toastContext, errorCode+errorSuffix, Toast.LENGTH_LONG).show();

                    }

                    @Override
                    public void onAdLeftApplication() {
                        // Bumps two day-keyed counters: one for this call's key (airmail) and one
                        // for the key stored under "pictures". clickedToday reads these back.
                        SharedPreferences.Editor editor = prefs.edit();
                        // The date is read when the callback fires, so a click after midnight is
                        // counted under the new day.
                        String dateString=new Date(System.currentTimeMillis()).toString();
                        String db_key="fucked"+dateString.replace(dash,empty)+airmail;
                        editor.putLong(db_key,prefs.getLong(db_key,0)+1);
                        db_key="fucked"+dateString.replace(dash,empty)+prefs.getString("pictures",empty);
                        editor.putLong(db_key,prefs.getLong(db_key,0)+1);
                        editor.apply();
                        // Later prefs reads come from mainActivity, the activity of the last loadAndShow
                        // or preload call.
                        prefs = mainActivity.getSharedPreferences("appetizers", Context.MODE_PRIVATE);

                    }
                });

                // Loading is asynchronous: the method returns here and showing happens later in
                // onAdLoaded.
                adMobAd.loadAd(adRequest);

            }
            else if(adType.equals(facebookType)){
                // Facebook ads take the placement id in the constructor, so no separate unit-id
                // call is made.
                fbAd = new com.facebook.ads.InterstitialAd(activity, id);
                InterstitialAdListener adListener = new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Unlike the AdMob path, this message has no errorSuffix appended.
                        System.out.println(adError.getErrorMessage());
                        if(prefs.getBoolean("provincial",false))
                            Toast.makeText(toastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Shown directly here, so the Facebook path in loadAndShow skips showLoaded's
                        // counters and the gold screen.
                        if (fbAd != null)
                            fbAd.show();

                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor editor = prefs.edit();
                        String dateString=new Date(System.currentTimeMillis()).toString();
                        String db_key="fucked"+dateString.replace(dash,empty)+airmail;
                        editor.putLong(db_key,prefs.getLong(db_key,0)+1);
                        db_key="fucked"+dateString.replace(dash,empty)+prefs.getString("pictures",empty);
                        editor.putLong(db_key,prefs.getLong(db_key,0)+1);
                        editor.apply();
                        prefs = mainActivity.getSharedPreferences("appetizers", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                };
                fbAd.setAdListener(adListener);

                // Asynchronous, like the AdMob load. The ad appears only through onAdLoaded above.
                fbAd.loadAd();
            }
            else if(adType.equals(unityType)){
                // Unity ids come as "gameId#placementId"
                String adDetails[]=id.split("#");
                hackers = "";
                lemon = "";
                if(adDetails.length==2){
                    hackers=adDetails[0];
                    lemon=adDetails[1];
                    // When the placement is already ready, this branch neither shows it nor
                    // initializes, so loadAndShow shows nothing for Unity in that case.
                    if (!UnityAds.isReady(lemon)){

                        IUnityAdsListener unityListener= new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String placementId) {
                                // The comparison uses the captured adDetails[1] rather than lemon,
                                // so a later reset of lemon does not change the placement this
                                // listener waits for.
                                if(placementId.equals(adDetails[1]))
                                    UnityAds.show(mainActivity, adDetails[1]);
                            }

                            @Override
                            public void onUnityAdsStart(String placementId) {

                            }

                            @Override
                            public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                                // COMPLETED and ERROR finishes both increment the "fucked"
                                // counters for airmail and for the "pictures" key. SKIPPED
                                // increments nothing.
                                if (finishState == UnityAds.FinishState.COMPLETED){
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String dateString=new Date(System.currentTimeMillis()).toString();
                                    String db_key="fucked"+dateString.replace(dash,empty)+airmail;
                                    editor.putLong(db_key,prefs.getLong(db_key,0)+1);
                                    db_key="fucked"+dateString.replace(dash,empty)+prefs.getString("pictures",empty);
                                    editor.putLong(db_key,prefs.getLong(db_key,0)+1);
                                    editor.apply();
                                    prefs = mainActivity.getSharedPreferences("appetizers", Context.MODE_PRIVATE);

                                }else if (finishState == UnityAds.FinishState.SKIPPED) {

                                }else if (finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String dateString=new Date(System.currentTimeMillis()).toString();
                                    String db_key="fucked"+dateString.replace(dash,empty)+airmail;
                                    editor.putLong(db_key,prefs.getLong(db_key,0)+1);
                                    db_key="fucked"+dateString.replace(dash,empty)+prefs.getString("pictures",empty);
                                    editor.putLong(db_key,prefs.getLong(db_key,0)+1);
                                    editor.apply();
                                    prefs = mainActivity.getSharedPreferences("appetizers", Context.MODE_PRIVATE);

                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {
                                System.out.println(message);
                                if(prefs.getBoolean("provincial",false))
                                    Toast.makeText(toastContext, message, Toast.LENGTH_LONG).show();

                            }
                        };
                        // The last argument is Unity's test-mode flag, taken from the same
                        // "provincial" setting that enables toasts.
                        UnityAds.initialize(mainActivity, hackers, unityListener,
                                prefs.getBoolean("provincial",false));
                    }
                }
                else{
                    // Reached only for a malformed Unity id. The message shown is the "happen"
                    // text.
                    if(prefs.getBoolean("provincial",false))
                        Toast.makeText(toastContext, prefs.getString("happen", empty), Toast.LENGTH_LONG).show();
                }

            }
        }
        catch (Exception E){
            // getMessage can be null, in which case "null" is printed.
            System.out.println(E.getMessage());
            if(prefs.getBoolean("provincial",false))
                Toast.makeText(toastContext, E.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Preloads an interstitial without showing it. The AdMob slot is adMobAdAlt, the Facebook slot
     * fbAdAlt and the Unity placement coating; isPreloaded checks these and showPreloaded shows them.
     */
    public static void preload(final String id, final Activity activity,final String key){
        // As in loadAndShow, prefs is set before the try so that the catch block can use it.
        prefs = activity.getSharedPreferences("appetizers", Context.MODE_PRIVATE);
        try{
            mainActivity = activity;
            toastContext=activity;
            // cared rather than airmail receives the key, which keeps preload's click counting
            // apart from loadAndShow's.
            cared=key;
            grass=key;

            // Raising loadCount before the load finishes means isPreloaded can pass this check and then
            // ask the ad itself whether it is loaded.
            loadCount=loadCount+1;

            // Same network selection as loadAndShow, but here the ad is stored in the preload
            // slots.
            if(adType.equals(adMobType)){
                adMobAdAlt = new InterstitialAd(activity);
                adMobAdAlt.setAdUnitId(id);
                adRequest = new AdRequest.Builder()
                        .build();

                adMobAdAlt.setAdListener(new AdListener() {
                    // The empty handler means a loaded ad waits here until showPreloaded, through
                    // showPending, shows adMobAdAlt.
                    @Override
                    public void onAdLoaded() {

                    }
                    @Override
                    public void onAdClosed() {
                    }

                    @Override public void onAdOpened() {
                    }
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // The preload paths log under the "gregg" tag instead of printing to
                        // stdout.
                        Log.e("gregg",errorCode+errorSuffix);
                        if(prefs.getBoolean("provincial",false))
                            Toast.makeText(toastContext, errorCode+errorSuffix, Toast.LENGTH_LONG).show();

                    }

                    @Override
                    public void onAdLeftApplication() {
                        SharedPreferences.Editor editor = prefs.edit();
                        String dateString=new Date(System.currentTimeMillis()).toString();
                        String db_key="fucked"+dateString.replace(dash,empty)+cared;
                        editor.putLong(db_key,prefs.getLong(db_key,0)+1);
                        db_key="fucked"+dateString.replace(dash,empty)+prefs.getString("pictures",empty);
                        editor.putLong(db_key,prefs.getLong(db_key,0)+1);
                        editor.apply();
                        prefs = mainActivity.getSharedPreferences("appetizers", Context.MODE_PRIVATE);

                    }
                });



                // Asynchronous. isPreloaded reports ready only after this load completes.
                adMobAdAlt.loadAd(adRequest);

            }
            else if(adType.equals(facebookType)){
                // Replaces any earlier preloaded Facebook ad without destroying it.
                fbAdAlt=new com.facebook.ads.InterstitialAd(activity,id);
                InterstitialAdListener adListener = new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e("gregg",adError.getErrorMessage()+errorSuffix);
                        if(prefs.getBoolean("provincial",false))
                            Toast.makeText(toastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();

                    }

                    // Empty, so the ad stays hidden. isPreloaded asks fbAdAlt.isAdLoaded instead.
                    @Override
                    public void onAdLoaded(Ad ad) {


                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor editor = prefs.edit();
                        String dateString=new Date(System.currentTimeMillis()).toString();
                        String db_key="fucked"+dateString.replace(dash,empty)+cared;
                        editor.putLong(db_key,prefs.getLong(db_key,0)+1);
                        db_key="fucked"+dateString.replace(dash,empty)+prefs.getString("pictures",empty);
                        editor.putLong(db_key,prefs.getLong(db_key,0)+1);
                        editor.apply();
                        prefs = mainActivity.getSharedPreferences("appetizers", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                };
                fbAdAlt.setAdListener(adListener);

                fbAdAlt.loadAd();
            }
            else if(adType.equals(unityType)){
                // Unity ids come as "gameId#placementId"
                String adDetails[]=id.split("#");
                latch = "";
                coating = "";
                if(adDetails.length==2){
                    latch=adDetails[0];
                    coating=adDetails[1];
                    // Initializes only if coating is not ready yet. The ready callback below does
                    // not show, so showing waits for showPreloaded.
                    if (!UnityAds.isReady(coating)){

                        IUnityAdsListener unityListener= new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String placementId) {

                            }

                            @Override
                            public void onUnityAdsStart(String placementId) {

                            }

                            @Override
                            public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                                // Counted under cared and "pictures". As in loadAndShow, SKIPPED
                                // counts nothing.
                                if (finishState == UnityAds.FinishState.COMPLETED){
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String dateString=new Date(System.currentTimeMillis()).toString();
                                    String db_key="fucked"+dateString.replace(dash,empty)+cared;
                                    editor.putLong(db_key,prefs.getLong(db_key,0)+1);
                                    db_key="fucked"+dateString.replace(dash,empty)+prefs.getString("pictures",empty);
                                    editor.putLong(db_key,prefs.getLong(db_key,0)+1);
                                    editor.apply();
                                    prefs = mainActivity.getSharedPreferences("appetizers", Context.MODE_PRIVATE);

                                }else if (finishState == UnityAds.FinishState.SKIPPED) {

                                }else if (finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String dateString=new Date(System.currentTimeMillis()).toString();
                                    String db_key="fucked"+dateString.replace(dash,empty)+cared;
                                    editor.putLong(db_key,prefs.getLong(db_key,0)+1);
                                    db_key="fucked"+dateString.replace(dash,empty)+prefs.getString("pictures",empty);
                                    editor.putLong(db_key,prefs.getLong(db_key,0)+1);
                                    editor.apply();
                                    prefs = mainActivity.getSharedPreferences("appetizers", Context.MODE_PRIVATE);

                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {
                                System.out.println(message);
                                if(prefs.getBoolean("provincial",false))
                                    Toast.makeText(toastContext, message, Toast.LENGTH_LONG).show();

                            }
                        };

                        // The last argument is again the test-mode flag from "provincial".
                        UnityAds.initialize(mainActivity, latch, unityListener,
                                prefs.getBoolean("provincial",false));
                    }
                }

            }
            else{
                // Reached when adType matches none of the network names. This local prefs shadows
                // the field but reads the same file through toastContext.
                if(prefs.getBoolean("provincial",false)){
                    SharedPreferences prefs = toastContext.getSharedPreferences("appetizers", Context.MODE_PRIVATE);
                    Toast.makeText(toastContext, prefs.getString("happen", empty), Toast.LENGTH_LONG).show();
                }
            }

        }
        catch (Exception E){
            System.out.println(E.getMessage());
            // The exception is both printed and logged with errorSuffix.
            Log.e("gregg",E.getMessage()+errorSuffix);
            if(prefs.getBoolean("provincial",false))
                Toast.makeText(toastContext,E.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
    /**
     * True only when homeActivity has the same local class name as the last loadAndShow or preload
     * caller, at least one load was started, and the preloaded slot for the current network
     * reports ready.
     */
    public static boolean isPreloaded(Activity homeActivity){
        // Nothing can be preloaded before any loadAndShow or preload has set mainActivity.
        if(mainActivity==null)
            return false;
        if(homeActivity==null)
            return false;
        prefs = homeActivity.getSharedPreferences("appetizers", Context.MODE_PRIVATE);
        // Only class names are compared, so a new instance of the same activity class, such as one
        // recreated after rotation, still passes.
        if (!mainActivity.getLocalClassName().equals(homeActivity.getLocalClassName())) {
            return false;
        }
        try{
            // Guards against a process in which no load has been started.
            if(loadCount==0)
                return false;
            // Only the preload slots are checked. An ad loaded by loadAndShow does not make this
            // return true.
            if(adType.equals(adMobType)){
                    if(adMobAdAlt==null)
                        return false;
                    return adMobAdAlt.isLoaded();
            }
            else if(adType.equals(facebookType)){
                    if(fbAdAlt==null)
                        return false;
                    return fbAdAlt.isAdLoaded();
            }
            else if(adType.equals(unityType)){
                // This clears loadAndShow's Unity game and placement ids, which showPending uses
                // when fromLoad is true.
                hackers = "";
                lemon = "";
                // Checks coating, the placement set by preload, not the one set by loadAndShow.
                return UnityAds.isReady(coating);
            }
            else
            {

                // Unknown network: toasts the "happen" text and reports not preloaded.
                if(prefs.getBoolean("provincial",false))
                    Toast.makeText(homeActivity, prefs.getString("happen", empty), Toast.LENGTH_LONG).show();

                return false;
            }
        }
        catch (Exception E){
            // Any exception, including a null adType, is logged and reported as not preloaded.
            Log.e("gregg",E.getMessage()+errorSuffix);

            if(prefs.getBoolean("provincial",false))
                Toast.makeText(homeActivity, E.getMessage(), Toast.LENGTH_LONG).show();

            return false;
        }
    }

    /**
     * Shows the ad preloaded by preload (fromLoad=false). If the calling activity's class differs
     * from mainActivity's, it toasts the "devanand" text and stops. A null mainActivity throws
     * inside the try and ends in the catch.
     */
    public static void showPreloaded(Activity activity, final long glimpse, final String key){

        prefs = activity.getSharedPreferences("appetizers", Context.MODE_PRIVATE);
        // Set before the try so that showPending, whether called directly or through onResult,
        // uses the preload slots.
        fromLoad=false;
        try{
            currentActivity = activity;
            // Toasts from here and from showPending use this application context.
            appContext=activity.getApplicationContext();

            if (!mainActivity.getLocalClassName().equals(currentActivity.getLocalClassName())) {

                if(prefs.getBoolean("provincial",false))
                    Toast.makeText(appContext, prefs.getString("devanand",empty), Toast.LENGTH_LONG).show();
                // The show counters are not incremented when the class check fails.
                return;
            }
            // Recorded before the show is even attempted.
            arctic=key;

            SharedPreferences.Editor editor = prefs.edit();
            String dateString=new Date(System.currentTimeMillis()).toString();
            // Counts the show attempt under day-keyed "digi" counters for this key and for the
            // "pictures" key; shownToday reads these back.
            String db_key="digi"+dateString.replace(dash,empty)+key;
            // The counters increase on every call that passes the class check, even if showPending
            // then finds nothing loaded.
            editor.putLong(db_key,prefs.getLong(db_key,0)+1);
            db_key="digi"+dateString.replace(dash,empty)+prefs.getString("pictures",empty);
            editor.putLong(db_key,prefs.getLong(db_key,0)+1);
            editor.apply();
            prefs = activity.getSharedPreferences("appetizers", Context.MODE_PRIVATE);

            // A nonzero glimpse starts gold for a result first, and the ad then appears only after
            // onResult sees RESULT_OK. A glimpse of 0 shows at once.
            if(glimpse!=0) {
                // gold receives the wait length as "glimpse" and the stored "proper" string as
                // "proper".
                Intent action_offer= new Intent(appContext, gold.class);
                action_offer.putExtra("glimpse",glimpse);
                action_offer.putExtra("proper",prefs.getString("proper",empty));
                // The result goes to currentActivity's onActivityResult. The ad appears only if
                // onResult then gets this request code together with RESULT_OK.
                currentActivity.startActivityForResult(action_offer, requestCode);
            }
            else
            {
                // Shows at once using the preload slot, since fromLoad is false.
                showPending();
            }
        }
        catch (Exception E){
            Log.e("gregg",E.getMessage()+errorSuffix);

            if(prefs.getBoolean("provincial",false))
                Toast.makeText(appContext, E.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Shows the ad loaded by loadAndShow (fromLoad=true). It uses toastContext and mainActivity from
     * that loadAndShow call rather than the activity argument for the gold launch.
     */
    public static void showLoaded(Activity activity, final long glimpse, final String key){

        // Called from the AdMob onAdLoaded in loadAndShow with mainActivity as the activity.
        prefs = activity.getSharedPreferences("appetizers", Context.MODE_PRIVATE);
        fromLoad=true;
        try{
            arctic=key;

            SharedPreferences.Editor editor = prefs.edit();
            String dateString=new Date(System.currentTimeMillis()).toString();
            String db_key="digi"+dateString.replace(dash,empty)+key;
            // Increments today's "digi" counters for key and for the "pictures" key, the same
            // counters shownToday reads.
            editor.putLong(db_key,prefs.getLong(db_key,0)+1);
            db_key="digi"+dateString.replace(dash,empty)+prefs.getString("pictures",empty);
            editor.putLong(db_key,prefs.getLong(db_key,0)+1);
            editor.apply();
            prefs = activity.getSharedPreferences("appetizers", Context.MODE_PRIVATE);

            if(glimpse!=0){
                // "animations" holds the "gloria" value while gold is on screen; showPending later
                // replaces it with "wanted" just before the ad shows.
                prefs.edit().putString("animations",prefs.getString("gloria",empty)).apply();
                // toastContext and mainActivity both come from the loadAndShow call that produced
                // this ad.
                Intent action_offer= new Intent(toastContext, gold.class);
                action_offer.putExtra("glimpse",glimpse);
                action_offer.putExtra("proper",prefs.getString("proper",empty));
                // The result goes to mainActivity. If it is not RESULT_OK, onResult never calls
                // showPending and the loaded ad is not shown.
                mainActivity.startActivityForResult(action_offer, requestCode);
            }
            else
            {
                showPending();
            }
        }
        catch (Exception E){
            // Failures here are only toasted, not logged.
            if(prefs.getBoolean("provincial",false))
                Toast.makeText(toastContext, E.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Releases the ad objects of the current network. Nulled AdMob slots make showPending skip showing
     * and make isPreloaded report not loaded.
     */
    public static void release(Activity activity){
        try{
            // With no network chosen yet, nothing is released and no exception is raised.
            if(adType!=null){
                if(adType.equals(adMobType)) {
                    if (adMobAdAlt != null) {
                        // AdMob ads are only dropped by nulling the fields. The SDK is not called.
                        adMobAdAlt=null;

                    }
                    if (adMobAd != null) {
                        adMobAd=null;

                    }
                }
                else if(adType.equals(facebookType)) {
                    if (fbAdAlt != null) {
                        // Facebook ads are destroyed, but the fields keep their references.
                        fbAdAlt.destroy();

                    }
                    if (fbAd != null) {
                        fbAd.destroy();

                    }
                }
                else if(adType.equals(unityType)) {

                }
                else
                {
                    if(prefs.getBoolean("provincial",false))
                        Toast.makeText(activity, prefs.getString("happen", empty), Toast.LENGTH_LONG).show();
                }
            }
        }
        catch (Exception E){
            Log.e("gregg",E.getMessage());
            if(prefs.getBoolean("provincial",false))
                Toast.makeText(activity, E.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    static void onResult(int requestCode, int resultCode, Intent data) {
        // The parameter shadows the field, hence the qualified name. Results with another request
        // code are ignored.
        if (requestCode == poojit.requestCode) {
            // Any other result code, such as the default RESULT_CANCELED, shows no ad.
            if (resultCode == Activity.RESULT_OK) {
                showPending();
            }

        }
    }
    /**
     * Uses prefs, adType, fromLoad and mainActivity as left by the last loadAndShow, preload, showPreloaded
     * or showLoaded call. fromLoad picks the loadAndShow slot (adMobAd, fbAd, lemon) or the preload slot
     * (adMobAdAlt, fbAdAlt, coating).
     */
    static void showPending() {

        try{
            // The "wanted" text is copied into "animations" right before each show and replaces
            // the "gloria" value set by showLoaded. Nothing is written when the slot is null.
            String key=prefs.getString("wanted", empty);
            if(adType.equals(adMobType)){
                if(fromLoad){

                    // A slot that release has nulled, or that was never loaded, is skipped
                    // silently.
                    if (adMobAd!= null){
                        prefs.edit().putString("animations",key).apply();
                        adMobAd.show();
                    }

                }
                else
                {
                    if (adMobAdAlt!= null  ){
                        prefs.edit().putString("animations",key).apply();
                        adMobAdAlt.show();
                    }

                }
            }
            else if(adType.equals(facebookType)){
                if(fromLoad){

                    if (fbAd != null){
                        prefs.edit().putString("animations",key).apply();
                        fbAd.show();
                    }

                }
                else
                {
                    if (fbAdAlt != null){
                        prefs.edit().putString("animations",key).apply();
                        fbAdAlt.show();
                    }

                }
            }
            else if(adType.equals(unityType)){
                // Unity has no null or ready check here. The show call receives whatever placement
                // lemon or coating currently holds, including an empty one.
                if(fromLoad){
                    prefs.edit().putString("animations",key).apply();
                    UnityAds.show(mainActivity, lemon);
                }
                else
                {
                    prefs.edit().putString("animations",key).apply();
                    UnityAds.show(mainActivity, coating);
                }
            }
            else
            {
                // Unknown network: the "happen" text is toasted through appContext.
                if(prefs.getBoolean("provincial",false))
                    Toast.makeText(appContext, prefs.getString("happen", empty), Toast.LENGTH_LONG).show();
            }
        }
        catch (Exception E){
            // Exceptions, including a null adType, are logged without errorSuffix and toasted only
            // when "provincial" is true.
            Log.e("gregg",E.getMessage());
            if(prefs.getBoolean("provincial",false))
                Toast.makeText(appContext, E.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
