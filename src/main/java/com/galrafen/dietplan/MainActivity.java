/*
 * Shows the home screen as a two-column grid of cards, one for each day returned by DaysManager,
 * and hosts the app's ads. onCreate sets up the grid, puts an adaptive banner into the ad
 * container and creates a static interstitial ad. MealActivity and MealAdapter show that
 * interstitial before they open their next screens. The interstitial loads a new ad each time it
 * is closed, so later screens can reuse the same object. getAdSize and loadBanner both need
 * adContainerView and the window to be ready, which is why loadBanner runs inside onCreate.
 */
package com.galrafen.dietplan;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrafen.dietplan.database.DaysManager;
import com.galrafen.dietplan.models.DaysModel;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.List;

public class MainActivity extends AppCompatActivity {

    // INTERSTITIAL AD
    public static InterstitialAd mInterstitialAd;

    // Card View List
    private GridLayoutManager lLayout;

    // DB
    DaysModel daysModel;
    List<DaysModel> daysModelList;
    DaysManager daysManager;

    // Card View
    RecyclerView rView;

// ************************************* ON CREATE ************************************* //

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Card View Layout Manager
        lLayout = new GridLayoutManager(this, 2);

        // Card View
        rView = findViewById(R.id.recyclerview);
        // Tells the RecyclerView that its own size does not depend on the adapter's contents, so
        // changes to the list do not force it to re-measure itself.
        rView.setHasFixedSize(true);
        rView.setLayoutManager(lLayout);

        // Initialize Banner
        adContainerView = findViewById(R.id.ad_view_container);
        // This first banner does not last: loadBanner clears the container and adds its own new
        // AdView, and only that view sends a request.
        adView= new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainerView.addView(adView);
        loadBanner();

        // Create Interstitial Ad
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.fullscreen_ad));
        // The ad starts loading at once, so it may already be loaded when another screen checks
        // isLoaded before calling show.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // An interstitial can be shown only once, so closing it starts loading a new ad into the
        // same static object for the next show.
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        daysModel = new DaysModel();
        daysManager = new DaysManager(this);
        // The day list is read from the database once, in onCreate. The grid does not refresh it
        // on its own after that.
        daysModelList = daysManager.getDaysList();
        DaysAdapter rcAdapter = new DaysAdapter(this, daysModelList);
        rView.setAdapter(rcAdapter);

    }

    // Banner Ad Settings

    private FrameLayout adContainerView;
        private AdView adView;
        public AdSize getAdSize() {
            // Determine the screen width (less decorations) to use for the ad width.
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            // Pixels divided by density gives width in dp. For example, 1080 pixels at density
            // 2.75 is about 392.7, which truncates to an ad width of 392.
            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;

            int adWidth = (int) (widthPixels / density);

            // Get adaptive ad size and return for setting on the ad view.
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                    this, adWidth);
        }
        public void loadBanner() {
            // Create an ad request.
            adView = new AdView(this);
            adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            // Clearing the container first means it holds only the banner created here, which
            // replaces the one added in onCreate.
            adContainerView.removeAllViews();
            adContainerView.addView(adView);

            // The size has to be set on the AdView before loadAd, because a banner needs a size to
            // make its request.
            AdSize adSize = getAdSize();
            adView.setAdSize(adSize);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

        }


}
