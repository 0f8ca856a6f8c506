/*
 * Shows the items of the category chosen in the shared AppData state, and opens SecondList when an
 * item is tapped, with an interstitial ad shown first when one has loaded. onCreate starts the
 * interstitial load, loads a banner when the network is up, and runs an AsyncTask whose
 * post-execute step prepares the database on a separate thread. The tapped row is stored in
 * AppData before navigation so the next screen can read it.
 */
package welletia.latestallstatus;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

import java.io.IOException;

public class FirstListActivity extends Activity {
    ListView listView;
    String[] statusItems;
    private InterstitialAd interstitialAd;
    AdRequest adRequest;

    /**
     * Both branches lead to SecondList: here directly, or through the onAdClosed listener set in
     * setupInterstitialAd once the shown ad is dismissed.
     */
    private void showAdThenNext() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            Intent intent = new Intent(getApplicationContext(), SecondList.class);
            startActivity(intent);
        }
    }

    public void loadStatusData() {
        // A failure in createDatabase is only printed; the finally block closes the helper whether
        // or not it succeeded.
        DatabaseHelper dbHelper = new DatabaseHelper(FirstListActivity.this);
        try {
            dbHelper.createDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            dbHelper.close();
        }
    }

    public void setupInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.full));

        // The same request object is kept in a field and reused for every reload below.
        adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // This is where the navigation put off by showAdThenNext happens; the reload after
                // it prepares an ad for the next tap.
                Intent intent = new Intent(getApplicationContext(), SecondList.class);
                startActivity(intent);
                interstitialAd.loadAd(adRequest);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // Each failed load starts another load at once, with no limit or delay between
                // attempts.
                interstitialAd.loadAd(adRequest);
            }
        });
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager conManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // True only when an active network exists, is available and is connected; the network info
        // is fetched anew for each test.
        return conManager.getActiveNetworkInfo() != null
                && conManager.getActiveNetworkInfo().isAvailable()
                && conManager.getActiveNetworkInfo().isConnected();
    }

    /**
     * Adapter that puts each string into the custom row layout and plays a slide animation on the
     * row.
     */
    public class CustomStatusAdapter extends ArrayAdapter<String> {

        private final Activity activity;
        private final String[] items;


        public CustomStatusAdapter(Activity activity, String[] items) {
            super(activity, R.layout.custom, items);
            this.activity = activity;
            this.items = items;
        }

        @Override
        public View getView(int position, View row, ViewGroup parent) {
            // A new row is inflated on every call and the passed-in row is not reused, so each row
            // plays its slide animation whenever it is bound.
            @SuppressLint("ViewHolder")
            LayoutInflater inflater = activity.getLayoutInflater();
            View view = inflater.inflate(R.layout.custom, null, true);
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_left);

            TextView txtTitle = (TextView) view
                    .findViewById(R.id.txtCustom);
            txtTitle.setText(items[position]);
            view.startAnimation(animation);

            return view;

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        setupInterstitialAd();
        if (isNetworkAvailable()) {
            NativeExpressAdView adView = (NativeExpressAdView) findViewById(R.id.adView0);
            adView.setVisibility(View.VISIBLE);
            AdRequest bannerRequest = new AdRequest.Builder().build();
            adView.loadAd(bannerRequest);
        }

        LoadStatusesTask loadStatusesTask = new LoadStatusesTask();
        loadStatusesTask.execute();

        listView = (ListView) findViewById(R.id.lView);

        // The category id picks one of six item arrays; any other value leaves statusItems null
        // when the adapter is built.
        if (AppData.categoryId == 1) {
            statusItems = AppData.category1Items;
        }
        if (AppData.categoryId == 2) {
            statusItems = AppData.category2Items;
        }
        if (AppData.categoryId == 3) {
            statusItems = AppData.category3Items;
        }
        if (AppData.categoryId == 4) {
            statusItems = AppData.category4Items;
        }
        if (AppData.categoryId == 5) {
            statusItems = AppData.category5Items;
        }
        if (AppData.categoryId == 6) {
            statusItems = AppData.category6Items;
        }

        CustomStatusAdapter adapter = new CustomStatusAdapter(FirstListActivity.this, statusItems);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {
                // Position is zero-based and the item id one-based: tapping the third row stores 2
                // and 3.
                AppData.selectedPosition = position;
                AppData.selectedItemId = position + 1;
                showAdThenNext();
            }
        });
    }

    /**
     * The background step returns null, so the work is done in onPostExecute, which runs on the UI
     * thread and passes it to a new thread.
     */
    private class LoadStatusesTask extends AsyncTask<String, Void, String> {
        protected String loadStatuses(String... params) {
            return null;
        }

        @Override
        protected String doInBackground(String... params) {
            return loadStatuses(params);
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected void onPostExecute(String result) {
            startDataLoad(result);
        }

        // Prepares the database off the main thread
        protected void startDataLoad(String result) {
            // loadStatusData runs on its own thread and nothing waits for it to finish before the
            // list is used.
            Thread thread = new Thread() {
                @Override
                public synchronized void run() {
                    loadStatusData();
                }
            };
            thread.start();
        }
    }
}
