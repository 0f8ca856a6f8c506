/*
 * Start screen with three spinning image buttons (start, rate, more), eight tiles that open fixed
 * store listings, a banner, an interstitial, and a native ad from a second ad network. Each
 * spinning button plays a rotation lasting splashDelay milliseconds and posts its action after the
 * same delay, so the spin finishes before anything opens. Start leads to StatusSelection, through
 * the interstitial when one has loaded; in that case the listener set in loadInterstitialAd opens
 * the screen after the ad closes. The native ad's views are looked up in onCreate and filled only
 * from its onAdLoaded callback.
 */
package welletia.latestallstatus;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.appnext.core.AppnextError;
import com.appnext.nativeads.MediaView;
import com.appnext.nativeads.NativeAd;
import com.appnext.nativeads.NativeAdListener;
import com.appnext.nativeads.NativeAdRequest;
import com.appnext.nativeads.NativeAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class FirstStart extends Activity implements View.OnClickListener {
    /**
     * In milliseconds; used both as the rotation duration and as the delay before each button's
     * action, so the two stay in step.
     */
    private static int splashDelay = 2000;
    /**
     * Target rotation in degrees; with one value given, each animator starts from the view's
     * current rotation.
     */
    float rotationAngle = 360;
    ImageView startButton, rateButton, moreButton;
    InterstitialAd interstitialAd;
    AdRequest adRequest;
    private NativeAd nativeAd;
    private NativeAdView nativeAdView;
    private ImageView nativeIcon;
    private TextView nativeTitle;
    private MediaView nativeMedia;
    private TextView nativeRating;
    private TextView nativeDescription;
    private Button installButton;
    /**
     * Views passed to the native ad so that taps on them count as ad clicks.
     */
    private ArrayList<View> clickableViews;

    /**
     * Both branches reach StatusSelection: directly here, or from onAdClosed after the shown ad is
     * dismissed.
     */
    private void showAdThenStatusSelection() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            Intent intent = new Intent(getApplicationContext(), StatusSelection.class);
            startActivity(intent);
        }
    }

    public void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.full));

        // Kept in a field so the listener can reuse it for each reload.
        adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Intent intent = new Intent(getApplicationContext(), StatusSelection.class);
                startActivity(intent);
                // Reloading after close prepares a fresh ad for the next start tap; a failed load
                // retries at once with no limit.
                interstitialAd.loadAd(adRequest);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                interstitialAd.loadAd(adRequest);
            }
        });
    }

    public void openMarketLink(String link) {
        Uri marketUri = Uri.parse(link);
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
        // NO_HISTORY keeps the opened store page out of the history once it is left, and
        // NEW_DOCUMENT with MULTIPLE_TASK opens it in a new task each time.
        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        startActivity(marketIntent);
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        // True only when an active network exists, is available and is connected.
        return connectivityManager.getActiveNetworkInfo() != null
                && connectivityManager.getActiveNetworkInfo().isAvailable()
                && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    @Override
    public void onClick(View v) {
        String link;
        // Each of the eight tiles maps to one fixed market link; there is no default branch, so
        // other ids do nothing.
        switch (v.getId()) {
            case R.id.ad1:
                link = "market://details?id=com.example.morningshayari";
                openMarketLink(link);
                break;
            case R.id.ad2:
                link = "market://details?id=com.example.songplayer";
                openMarketLink(link);
                break;
            case R.id.ad3:
                link = "market://details?id=com.example.shayaristatus";
                openMarketLink(link);
                break;
            case R.id.ad4:
                link = "market://details?id=com.example.wallpaper";
                openMarketLink(link);
                break;
            case R.id.ad5:
                link = "market://details?id=com.example.pirniarti";
                openMarketLink(link);
                break;
            case R.id.ad6:
                link = "market://details?id=com.example.statusmaker";
                openMarketLink(link);
                break;
            case R.id.ad7:
                link = "market://details?id=com.example.maxplayer";
                openMarketLink(link);
                break;
            case R.id.ad8:
                link = "market://details?id=com.example.statusvideo";
                openMarketLink(link);
                break;
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.firststart);


        loadInterstitialAd();
        // The banner is only requested when a network is up, while the interstitial load above is
        // started in every case.
        if (isNetworkAvailable()) {
            AdView adView = (AdView) findViewById(R.id.adView);
            AdRequest adrequest = new AdRequest.Builder().build();
            adView.loadAd(adrequest);
        }
        startButton = (ImageView) findViewById(R.id.start);
        rateButton = (ImageView) findViewById(R.id.rate);
        moreButton = (ImageView) findViewById(R.id.more);

        nativeAdView = (NativeAdView) findViewById(R.id.na_view);
        nativeIcon = (ImageView) findViewById(R.id.na_icon);
        nativeTitle = (TextView) findViewById(R.id.na_title);
        nativeMedia = (MediaView) findViewById(R.id.na_media);
        installButton = (Button) findViewById(R.id.install);
        nativeRating = (TextView) findViewById(R.id.rating);
        nativeDescription = (TextView) findViewById(R.id.description);

        // Views that open the ad when tapped
        clickableViews = new ArrayList<>();
        clickableViews.add(installButton);
        clickableViews.add(nativeMedia);

        nativeAd = new NativeAd(this, "YOUR_APPNEXT_PLACEMENT_ID");
        nativeAd.setPrivacyPolicyColor(1);
        nativeAd.setPrivacyPolicyPosition(2);

        // The ad's views are filled in once it has loaded
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void adImpression(NativeAd ad) {
                super.adImpression(ad);
            }

            @Override
            public void onAdClicked(NativeAd ad) {
                super.onAdClicked(ad);
            }

            @Override
            public void onAdLoaded(NativeAd ad) {
                super.onAdLoaded(ad);
                // Copies the ad's icon, title, rating and description into the views, then
                // registers the click views and binds the ad to its container view.
                ad.downloadAndDisplayImage(nativeIcon, ad.getIconURL());
                nativeTitle.setText(ad.getAdTitle());
                ad.setMediaView(nativeMedia);
                nativeRating.setText(ad.getStoreRating());
                nativeDescription.setText(ad.getAdDescription());
                ad.registerClickableViews(clickableViews);
                ad.setNativeAdView(nativeAdView);
            }

            @Override
            public void onError(NativeAd ad, AppnextError error) {
                super.onError(ad, error);
                // On error only a short toast is shown; the native views are left as they are.
                Toast.makeText(getApplicationContext(), "Error loading ads", Toast.LENGTH_SHORT).show();
            }
        });

        // Each setter returns the request, so the whole setup is one chained expression passed to
        // loadAd below.
        NativeAdRequest nativeAdRequest = new NativeAdRequest().setCachingPolicy(NativeAdRequest.CachingPolicy.STATIC_ONLY).setCreativeType(NativeAdRequest.CreativeType.ALL).setVideoLength(NativeAdRequest.VideoLength.SHORT).setVideoQuality(NativeAdRequest.VideoQuality.LOW);

        nativeAd.loadAd(nativeAdRequest);
        // One Animation instance is started on all eight badge views, so they animate in step.
        Animation in = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blinkanimation);

        // The activity itself handles clicks on the eight tiles, through the switch in onClick.
        findViewById(R.id.ad1).setOnClickListener(this);
        findViewById(R.id.ad2).setOnClickListener(this);
        findViewById(R.id.ad3).setOnClickListener(this);
        findViewById(R.id.ad4).setOnClickListener(this);
        findViewById(R.id.ad5).setOnClickListener(this);
        findViewById(R.id.ad6).setOnClickListener(this);
        findViewById(R.id.ad7).setOnClickListener(this);
        findViewById(R.id.ad8).setOnClickListener(this);
        findViewById(R.id.ne1).startAnimation(in);
        findViewById(R.id.ne2).startAnimation(in);
        findViewById(R.id.ne3).startAnimation(in);
        findViewById(R.id.ne4).startAnimation(in);
        findViewById(R.id.ne5).startAnimation(in);
        findViewById(R.id.ne6).startAnimation(in);
        findViewById(R.id.ne7).startAnimation(in);
        findViewById(R.id.ne8).startAnimation(in);

        // The three animators are made once and restarted on every tap.
        final ObjectAnimator rotateStart, rotateRate, rotateMore;
        rotateStart = ObjectAnimator.ofFloat(startButton, "rotation", rotationAngle);
        rotateStart.setDuration(splashDelay);

        rotateRate = ObjectAnimator.ofFloat(rateButton, "rotation", rotationAngle);
        rotateRate.setDuration(splashDelay);

        rotateMore = ObjectAnimator.ofFloat(moreButton, "rotation", rotationAngle);
        rotateMore.setDuration(splashDelay);

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rotateStart.start();
                // The action runs splashDelay milliseconds after the tap, 2000 ms here, matching
                // the rotation; each tap posts its own delayed action.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showAdThenStatusSelection();
                    }
                }, splashDelay);
            }
        });

        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rotateMore.start();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Opens a store search for the publisher's apps instead of a single
                        // listing.
                        Uri marketUri = Uri.parse("market://search?q=pub:Example Studio");
                        Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        startActivity(marketIntent);
                    }
                }, splashDelay);
            }
        });
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rotateRate.start();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The link is built from this app's own package name, so it opens this
                        // app's store page.
                        Uri marketUri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
                        Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                        rateAppIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        startActivity(rateAppIntent);
                    }
                }, splashDelay);
            }
        });
    }
}
