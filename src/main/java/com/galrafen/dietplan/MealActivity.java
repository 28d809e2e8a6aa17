/*
 * Shows one day's meals, grouped by meal time. The day number arrives as the "day_id" extra from
 * DaysAdapter. For each timing returned by TimingsManager, the activity inflates a meal_item
 * section: the timing's time is the heading, and the section has its own one-column RecyclerView
 * filled by MealAdapter with that day's meals for that timing. A section whose meal list is empty
 * is built but not attached, so times with no meals do not appear. The options menu opens
 * ShoppingListActivity for the same day, after showing MainActivity's static interstitial if it
 * has loaded.
 */
package com.galrafen.dietplan;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrafen.dietplan.database.MealPlanManager;
import com.galrafen.dietplan.database.TimingsManager;
import com.galrafen.dietplan.models.MealPlanModel;
import com.galrafen.dietplan.models.TimingsModel;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.List;

public class MealActivity extends AppCompatActivity {

    // Card View List
    private GridLayoutManager lLayout;

    // DB
    MealPlanModel mealPlanModel;
    List<MealPlanModel> mealPlanModelList;
    MealPlanManager mealPlanManager;
    TimingsModel timingsModel;
    List<TimingsModel> timingsModelList;
    TimingsManager timingsManager;

    // Card View
    RecyclerView rView;
    TextView time;

    // Intent Data
    int day_id;

    // ************************************* ON CREATE ************************************* //

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.meal_activity);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // getInt returns 0 when the key is missing. With no extras at all, day_id keeps its
            // default of 0. Either way the title reads "Day 0".
            day_id = extras.getInt("day_id");
        }

        setTitle("Day " + day_id );

        adContainerView = findViewById(R.id.ad_view_container);
        adView= new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainerView.addView(adView);
        loadBanner();


        timingsModel = new TimingsModel();
        timingsManager = new TimingsManager(this);
        // This list sets how many sections are built and in what order: one per timing, in list
        // order.
        timingsModelList = timingsManager.getTimingsList();

        // Receives each non-empty section in timing order, below any sections added earlier in the
        // loop.
        final ViewGroup parent = findViewById(R.id.inclusionLayout);

        // Create Layout Components
        View layout = null;
        final LayoutInflater inflater = LayoutInflater.from(this);

        for (int i = 0; i < timingsModelList.size(); i++) {
        // Inflated without a parent so that it can be attached later with addView, and only if it
        // has meals.
        layout = inflater.inflate(R.layout.meal_item, null);

        // The fields time, lLayout, rView and mealPlanManager are reassigned on every pass, so
        // after the loop they refer to the last section. Each section keeps its own views through
        // its layout.
        time = layout.findViewById(R.id.time);
        time.setText(timingsModelList.get(i).getTime());

        // Card View Layout Manager
        lLayout = new GridLayoutManager(this, 1);

        // Card View
        rView = layout.findViewById(R.id.recyclerview);
        rView.setHasFixedSize(true);
        rView.setLayoutManager(lLayout);

            mealPlanModel = new MealPlanModel();
            mealPlanManager = new MealPlanManager(this);
            // The query is keyed by both the day and the timing id. For example, day 3 with timing
            // 2 returns only day 3's meals for that timing.
            mealPlanModelList = mealPlanManager.getMealList(day_id, timingsModelList.get(i).getId());
            MealAdapter rcAdapter = new MealAdapter(this, mealPlanModelList);
            rView.setAdapter(rcAdapter);
            // An empty list leaves the section detached, so no heading appears without items below
            // it.
            if (mealPlanModelList.size() != 0) {
                parent.addView(layout);
            }


        }

    }

    // ************************************* MENU BUTTONS ************************************* //

    // Menu Inflater
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    // Menu Buttons
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Shopping List
        if (itemId == R.id.list) {
            // The null check covers MainActivity's onCreate not having run in this process.
            // isLoaded stops show from being called before an ad has arrived.
            if (MainActivity.mInterstitialAd != null && MainActivity.mInterstitialAd.isLoaded()) {
                MainActivity.mInterstitialAd.show();
            }

            // The shopping list opens whether or not the ad was shown, and receives the same day
            // number under the same key.
            Intent intent = new Intent(this, ShoppingListActivity.class);
            intent.putExtra("day_id", day_id);
            startActivity(intent);
        }
        // Returns true for every item, so each selection is reported as handled, including items
        // other than the shopping list.
        return true;
    }

    // Banner Ad Settings

    private FrameLayout adContainerView;
    private AdView adView;
    public AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The same calculation as in MainActivity: width in pixels divided by density, truncated
        // to whole dp.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                this, adWidth);
    }
    public void loadBanner() {
        // Create an ad request.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clearing the container first leaves only this new banner, which replaces the one added
        // in onCreate.
        adContainerView.removeAllViews();
        adContainerView.addView(adView);

        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }

}
