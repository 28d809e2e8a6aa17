/*
 * Shows the shopping list for one day, passed in as "day_id", in one of two layouts chosen by a
 * radio group. listByRecipes builds one shopping_item section per recipe of the day, each headed
 * by the recipe name above that recipe's items. listByDay builds a single section that joins every
 * recipe's items in fullItemsList. Both methods first scroll to the top and empty inclusionLayout,
 * so switching replaces the previous layout instead of stacking under it. onCreate shows the
 * per-recipe layout first. Recipes come from MealPlanManager by day, and items come from
 * ShoppingManager by recipe name.
 */
package com.galrafen.dietplan;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrafen.dietplan.database.MealPlanManager;
import com.galrafen.dietplan.database.ShoppingManager;
import com.galrafen.dietplan.models.MealPlanModel;
import com.galrafen.dietplan.models.ShoppingModel;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class ShoppingListActivity extends AppCompatActivity {

    // Intent Data
    int day_id;

    // Card View List
    private GridLayoutManager lLayout;

    // DB
    MealPlanModel mealPlanModel;
    List<MealPlanModel> recipesList;
    MealPlanManager mealPlanManager;
    ShoppingModel shoppingModel;
    List<ShoppingModel> itemsList;
    ShoppingManager shoppingManager;

    ArrayList<ShoppingModel> fullItemsList = new ArrayList<ShoppingModel>();

    // Card View
    RecyclerView rView;
    TextView recipe;

    // Views
    ViewGroup viewGroup;

    RadioGroup radioGroup;
    RadioButton radioButton;

    ScrollView scrollView;

    // ************************************* ON CREATE ************************************* //

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shopping_list_activity);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // As in MealActivity, a missing extra leaves day_id at 0.
            day_id = extras.getInt("day_id");
        }

        // For example, day 4 gives the title "Day 4 | Shopping List".
        setTitle("Day " + day_id + " | Shopping List" );

        adContainerView = findViewById(R.id.ad_view_container);
        adView= new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainerView.addView(adView);
        loadBanner();

        radioGroup = findViewById(R.id.listGroup);
        scrollView = findViewById(R.id.scrollView);

        listByRecipes();

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked button's tag chooses the layout. The tag is compared with equals, so
                // only the String "1" selects the per-recipe layout, and any other tag value
                // selects the merged one. Every button in the group needs a tag for this to work.
                radioButton = group.findViewById(checkedId);
                if ((radioButton.getTag()).equals("1")) {
                    listByRecipes();
                }
                else {
                    listByDay();
                }
            }
        });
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

        // Pixels divided by density gives dp, truncated to whole dp, as in the other activities.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                this, adWidth);
    }
    public void loadBanner() {
        // Create an ad request.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clearing the container first leaves only the banner created here, which replaces the one
        // added in onCreate.
        adContainerView.removeAllViews();
        adContainerView.addView(adView);

        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }

    // ******************* DAY'S SHOPPING LIST ************************ //
    public void listByRecipes() {
        // Scrolling to the top first means the new layout is seen from its start, not at the
        // previous scroll offset.
        scrollView.smoothScrollTo(0, 0);

        mealPlanModel = new MealPlanModel();
        mealPlanManager = new MealPlanManager(this);
        // Returns one entry per recipe of the day, and each entry becomes a candidate section.
        recipesList = mealPlanManager.getRecipesList(day_id);

        viewGroup = findViewById(R.id.inclusionLayout);
        // Removing the old sections is what lets the radio group switch between layouts repeatedly
        // without duplicating them.
        viewGroup.removeAllViews();

        // Create Layout Components
        View layout = null;
        final LayoutInflater inflater = LayoutInflater.from(this);

        for (int i = 0; i < recipesList.size(); i++) {
            layout = inflater.inflate(R.layout.shopping_item, null);

            recipe = layout.findViewById(R.id.recipeName);
            recipe.setText(recipesList.get(i).getRecipe_name());

            // Card View Layout Manager
            lLayout = new GridLayoutManager(this, 1);

            // Card View
            rView = layout.findViewById(R.id.recyclerview);
            // Each list sits inside the page's ScrollView. Turning off nested scrolling leaves all
            // scrolling to that outer view.
            rView.setNestedScrollingEnabled(false);
            rView.setHasFixedSize(true);
            rView.setLayoutManager(lLayout);

            shoppingModel = new ShoppingModel();
            shoppingManager = new ShoppingManager(this);
            // Items are looked up by recipe name, so two recipes with the same name get the same
            // items.
            itemsList = shoppingManager.getItemsList(recipesList.get(i).getRecipe_name());
            ShoppingListAdapter rcAdapter = new ShoppingListAdapter(this, itemsList);
            rView.setAdapter(rcAdapter);
            // A recipe with no items is skipped, so its name never appears as an empty heading.
            if (itemsList.size() != 0) {
                viewGroup.addView(layout);
            }
        }
    }

    public void listByDay() {
        scrollView.smoothScrollTo(0, 0);

        mealPlanModel = new MealPlanModel();
        mealPlanManager = new MealPlanManager(this);
        recipesList = mealPlanManager.getRecipesList(day_id);

        viewGroup = findViewById(R.id.inclusionLayout);
        viewGroup.removeAllViews();

        // Create Layout Components
        View layout = null;
        final LayoutInflater inflater = LayoutInflater.from(this);
        // Only one section is inflated here, however many recipes the day has.
        layout = inflater.inflate(R.layout.shopping_item, null);

            recipe = layout.findViewById(R.id.recipeName);
            recipe.setText("Day "+day_id+" Shopping List");

        // Start from an empty list so repeated switches don't duplicate items
        fullItemsList.clear();

        // Card View Layout Manager
        lLayout = new GridLayoutManager(this, 1);

        // Card View, set up before the loop so a day with no recipes still gets its list
        rView = layout.findViewById(R.id.recyclerview);
        // As in listByRecipes, scrolling is left to the outer ScrollView.
        rView.setNestedScrollingEnabled(false);
        rView.setHasFixedSize(true);
        rView.setLayoutManager(lLayout);

        for (int i = 0; i < recipesList.size(); i++) {
            shoppingModel = new ShoppingModel();
            shoppingManager = new ShoppingManager(this);
            itemsList = shoppingManager.getItemsList(recipesList.get(i).getRecipe_name());
            // addAll appends in recipe order and does not merge duplicates. For example, two
            // recipes that both list eggs give two egg lines.
            fullItemsList.addAll(itemsList);
        }

        // The adapter holds fullItemsList itself. The next listByDay call clears and refills that
        // list, but only after this section has been removed from the container.
        ShoppingListAdapter rcAdapter = new ShoppingListAdapter(this, fullItemsList);
                rView.setAdapter(rcAdapter);
                // This section is attached even when the merged list is empty, unlike in
                // listByRecipes, so the day heading always appears.
                viewGroup.addView(layout);

    }


}
