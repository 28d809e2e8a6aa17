/*
 * Shows one recipe, with a picture and an HTML page chosen by the name passed in the launching
 * intent, plus an adaptive banner ad. onCreate reads the name, starts the banner, then turns the
 * name into a lower-case key with underscores. The same key picks both a drawable resource for the
 * image and an asset page for the WebView. loadBanner needs adContainerView set first, and it
 * sizes the ad through getAdSize.
 */
package com.galrafen.dietplan;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

public class ViewRecipe extends AppCompatActivity {

    ImageView recipe_image;
    WebView web;
    String recipe_name;
    private AdView adView;
    private FrameLayout adContainerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.view_recipe);

        recipe_image = findViewById(R.id.recipe_image);
        web = findViewById(R.id.web);
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            // recipe_name is only set when extras exist, and the key is built from it below, so
            // the launching intent must carry a "recipe_name" string.
            recipe_name = extras.getString("recipe_name");
        }

        setTitle("Recipe");

        //BANNER
        adContainerView = findViewById(R.id.ad_view_container);

        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainerView.addView(adView);
        // loadBanner builds its own AdView and empties the container first, so the container ends
        // up holding only that second view.
        loadBanner();
        //BANNER

        // Turn the recipe name into the drawable / asset file name
        recipe_name = recipe_name.toLowerCase();
        // "&" becomes "and", so "Fish & Chips" becomes "fish_and_chips".
        recipe_name = recipe_name.replace("&", "and");
        // The order of replacements matters: "Mac & Cheese" is lowered to "mac & cheese", then
        // becomes "mac and cheese", then "mac_and_cheese"; "Stir-Fry" becomes "stir_fry".
        recipe_name = recipe_name.replace(" ", "_");
        recipe_name = recipe_name.replace("-", "_");

        // getIdentifier looks the key up among this package's drawables by name. fit() waits until
        // the ImageView has been measured, and centerInside scales the image down to fit whole
        // within it.
        Picasso.with(getApplicationContext())
                .load(getApplicationContext().getResources().getIdentifier(recipe_name, "drawable", getApplicationContext().getPackageName()))
                .fit().centerInside().into(recipe_image);

        // The page comes from the app's assets folder, so "mac_and_cheese" loads
        // mac_and_cheese.html.
        web.loadUrl("file:///android_asset/" + recipe_name + ".html");
        web.getSettings().setBuiltInZoomControls(true);
        // Pinch zoom stays on while the on-screen zoom buttons are hidden.
        web.getSettings().setDisplayZoomControls(false);
    }

    //----------------------------------------------------------BANNER---------------------------------------------------------
    public AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to density-independent units and truncates: 1080 px at density 2.625
        // gives 411.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * The view is attached to the container before its size is set and the ad request is sent.
     */
    public void loadBanner() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainerView.removeAllViews();
        adContainerView.addView(adView);
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    //----------------------------------------------------------BANNER---------------------------------------------------------
}
