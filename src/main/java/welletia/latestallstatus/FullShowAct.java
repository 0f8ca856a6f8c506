/*
 * Full-screen view of one status from SecondList.statusList, at the index held in
 * AppData.currentIndex, with previous and next buttons that wrap around the list, plus share and
 * copy buttons. The screen reads and writes the shared AppData index, so the value set before
 * launch decides the first status shown. Each previous or next tap hides the ad container and
 * builds a new banner, and the container reappears only when message 121 reaches adHandler.
 * Interstitials are loaded on every sixth previous tap, every seventh next tap and each copy made
 * while online, and are shown as soon as they load. Share and copy take their text from statuses,
 * loaded here from the database, not from SecondList.statusList.
 */
package welletia.latestallstatus;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class FullShowAct extends FragmentActivity {
    /**
     * Set in onCreate to the size of SecondList.statusList.
     */
    public static int totalStatuses;
    TextView statusText;
    Handler adHandler;
    AdView bannerAd;
    FrameLayout adContainer;
    ArrayList<StatusItem> statuses = new ArrayList<StatusItem>();
    DatabaseHelper statusLoader;
    /**
     * Tap counters that go back to 0 when they trigger an interstitial and on back press.
     */
    int previousClicks = 0;
    int nextClicks = 0;
    Button previousButton, nextButton, shareButton, copyButton;
    int nextMarker, previousMarker;
    private InterstitialAd interstitialAd;
    /**
     * An instance field, so each new activity starts at 0 and onCreate raises it to 1.
     */
    public int openCount;

    private void loadBannerAd(FrameLayout adContainerView) {
        // Message 121 makes the ad container visible; returning false lets the message continue to
        // normal handling. A new handler is made on each call.
        adHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 121) {
                    adContainer.setVisibility(View.VISIBLE);
                }
                return false;
            }
        });
        // Each call replaces the previous AdView, removed and destroyed, with a new one in the given container.
        if (bannerAd != null) {
            adContainerView.removeView(bannerAd);
            bannerAd.destroy();
        }
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        bannerAd.setAdSize(AdSize.SMART_BANNER);
        // Showing the container again depends on this listener sending what == 121 to the handler
        // passed here.
        bannerAd.setAdListener(new BannerAdListener(FullShowAct.this, adHandler));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
        adContainerView.addView(bannerAd, params);

        bannerAd.loadAd(new AdRequest.Builder().build());
        System.out.println("admob called");
    }

    public void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.full));

        AdRequest adRequest = new AdRequest.Builder().build();

        interstitialAd.loadAd(adRequest);
        // The ad is shown the moment it loads rather than on a user action, so it can appear a
        // while after the tap that requested it.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                interstitialAd.show();
            }
        });
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager conManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // True only when an active network exists, is available and is connected.
        return conManager.getActiveNetworkInfo() != null && conManager.getActiveNetworkInfo().isAvailable() && conManager.getActiveNetworkInfo().isConnected();
    }

    @Override
    public void onBackPressed() {
        previousClicks = 0;
        nextClicks = 0;
        super.onBackPressed();

    }

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fullscreen);
        if (isNetworkAvailable()) {
            AdView adView = (AdView) findViewById(R.id.adView3);
            adView.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }


        previousButton = (Button) findViewById(R.id.btn_previous);
        nextButton = (Button) findViewById(R.id.btn_next);
        adContainer = (FrameLayout) findViewById(R.id.addbar);
        shareButton = (Button) findViewById(R.id.btn_share);
        copyButton = (Button) findViewById(R.id.btn_copy);
        statusText = (TextView) findViewById(R.id.txtStatus);
        statusLoader = new DatabaseHelper(FullShowAct.this);

        // Runs the category's query for selectedItemId; any other category id leaves statuses as
        // the empty list created with the field.
        if (AppData.categoryId == 1) {
            statuses = statusLoader.getCategory1Statuses(AppData.selectedItemId);
        }
        if (AppData.categoryId == 2) {
            statuses = statusLoader.getCategory2Statuses(AppData.selectedItemId);
        }
        if (AppData.categoryId == 3) {
            statuses = statusLoader.getCategory3Statuses(AppData.selectedItemId);
        }
        if (AppData.categoryId == 4) {
            statuses = statusLoader.getCategory4Statuses(AppData.selectedItemId);
        }
        if (AppData.categoryId == 5) {
            statuses = statusLoader.getCategory5Statuses(AppData.selectedItemId);
        }
        if (AppData.categoryId == 6) {
            statuses = statusLoader.getCategory6Statuses(AppData.selectedItemId);
        }
        // The text shown comes from SecondList.statusList, while share and copy read statuses;
        // both use AppData.currentIndex.
        statusText.setText(SecondList.statusList.get(AppData.currentIndex).getText());
        totalStatuses = SecondList.statusList.size();

        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animLeft = AnimationUtils.loadAnimation(FullShowAct.this, R.anim.moveleft);
                previousClicks++;
                // A previous-tap interstitial loads on every sixth tap: taps one to five only
                // count, the sixth loads and resets.
                if (previousClicks == 6) {
                    loadInterstitialAd();
                    previousClicks = 0;
                }
                adContainer.setVisibility(View.GONE);
                loadBannerAd(adContainer);
                // Wraps from the first item to the last: with 10 items, index 0 becomes 10, and
                // the decrement below makes it 9; previousMarker becomes 6.
                if (AppData.currentIndex == 0) {
                    AppData.currentIndex = SecondList.statusList.size();
                    previousMarker = SecondList.statusList.size() - 4;
                }
                AppData.currentIndex--;
                statusText.setText(SecondList.statusList.get(AppData.currentIndex).getText());
                statusText.startAnimation(animLeft);
                // When the marker equals selectedItemId it drops by 4, after any negative value is
                // first raised to 0: 6 becomes 2.
                if (previousMarker == AppData.selectedItemId) {
                    if (previousMarker < 0) {
                        previousMarker = 0;
                    }
                    previousMarker = previousMarker - 4;
                }
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // The shared text is this app's store link, a newline, then the current status.
                String link = "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
                shareIntent.putExtra(Intent.EXTRA_TEXT, link + "\n" + statuses.get(AppData.currentIndex).getText());
                startActivity(Intent.createChooser(shareIntent, "Share"));
            }
        });

        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the interstitial load depends on the network; the copy always happens.
                if (isNetworkAvailable()) {
                    loadInterstitialAd();
                }
                ClipboardManager myClipboard;
                ClipData myClip;
                myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                myClip = ClipData.newPlainText("Copied", statuses.get(AppData.currentIndex).getText());
                Toast.makeText(getApplicationContext(), "Status copied successfully", Toast.LENGTH_SHORT).show();
                myClipboard.setPrimaryClip(myClip);


            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animRight = AnimationUtils.loadAnimation(FullShowAct.this, R.anim.moveright);
                nextClicks++;
                if (nextClicks == 7) {
                    loadInterstitialAd();
                    nextClicks = 0;
                }
                adContainer.setVisibility(View.GONE);
                loadBannerAd(adContainer);
                // Wraps from the last item to the first: with 10 items, index 9 becomes -1, the
                // increment below makes it 0, and nextMarker becomes 3.
                if (AppData.currentIndex == SecondList.statusList.size() - 1) {
                    AppData.currentIndex = -1;
                    nextMarker = AppData.currentIndex + 4;
                }
                AppData.currentIndex++;
                statusText.setText(SecondList.statusList.get(AppData.currentIndex).getText());
                statusText.startAnimation(animRight);
                // When the index reaches the marker, the marker moves on by 4: 3, then 7, then 11.
                if (nextMarker == AppData.currentIndex) {
                    nextMarker = nextMarker + 4;
                }
            }
        });
        openCount++;
    }

}
