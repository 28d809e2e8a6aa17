/*
 * Robolectric tests that drive the app's screens the way a user would, on the bundled database.
 * The helpers build an activity from an intent, follow the intent that a tap queued, and flatten a
 * screen into the ordered texts of its TextViews. Each test opens the home screen or a day, taps
 * views with performClick, and then compares titles, extras, texts, paint flags or view sizes with
 * fixed values. The expected lists for day 1 are shared between tests and with RulesTest. Screens
 * that post work, such as a mode switch, need the main looper idled before they are read.
 */
package com.galrafen.dietplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrafen.dietplan.database.DaysManager;
import com.galrafen.dietplan.database.MealPlanManager;
import com.galrafen.dietplan.database.ShoppingManager;
import com.galrafen.dietplan.database.TimingsManager;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** One test a job of the app, each started the way a user starts it, on the bundled database. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    /**
     * Day 1's meal screen read top to bottom: each timing header is followed by its items, and
     * each item has a bullet and its amount.
     */
    static final List<String> DAY_1 = Arrays.asList(
            "Breakfast - 8:00 AM", "• Oats & Berries, 1 bowl", "• Green tea, 1 cup",
            "Lunch - 1:00 PM", "• Chicken Salad, 1 plate",
            "Snack - 4:30 PM", "• Apple, 1 medium", "• Almonds, 10",
            "Dinner - 8:00 PM", "• Lentil Soup, 1 bowl");

    /**
     * Day 1's shopping list by recipe: each recipe name is followed by its ingredients. Only the
     * three recipe items of DAY_1 appear here, so plain items such as Green tea or Apple add no
     * entries.
     */
    static final List<String> DAY_1_BY_RECIPE = Arrays.asList(
            "Oats & Berries", "• Rolled oats, 50 g", "• Blueberries, 80 g", "• Skimmed milk, 200 ml",
            "Chicken Salad", "• Chicken breast, 150 g", "• Lettuce, 1 head", "• Cherry tomatoes, 100 g",
            "• Olive oil, 1 tbsp",
            "Lentil Soup", "• Red lentils, 80 g", "• Onion, 1", "• Carrot, 1");

    // The texts of the TextViews in a view tree, in order.
    static List<String> texts(View view) {
        // Depth-first walk in child index order, so the list follows layout order. Views that are
        // neither TextViews nor ViewGroups, such as an ImageView, add nothing.
        List<String> texts = new ArrayList<>();
        // Any TextView subclass, a Button for instance, counts as a leaf and adds its text.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so layout has run
        // and RecyclerView rows exist as children when the test reads them.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    // The activity that the last tap started, opened from the intent it was given.
    static <T extends Activity> T started(Activity from, Class<T> type) {
        // This pops the queued intent, so each started activity can be followed only once. If
        // nothing was started it is null, and the next line fails the test.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the same intent keeps its extras, such as day_id or recipe_name, for the
        // new screen to read.
        return open(type, intent);
    }

    static MealActivity day(int id) {
        return open(MealActivity.class, new Intent(RuntimeEnvironment.getApplication(), MealActivity.class)
                .putExtra("day_id", id));
    }

    static ShoppingListActivity shoppingList(MealActivity meals) {
        // The view is looked up from the decor view so that the whole window is searched, not only
        // the content view.
        meals.getWindow().getDecorView().findViewById(R.id.list).performClick();
        return started(meals, ShoppingListActivity.class);
    }

    static View row(Activity activity, int block, int row) {
        // A block is one child of inclusionLayout, such as a timing on a meal screen or a recipe
        // on a list, and a row is a child of that block's RecyclerView. For example, row(meals, 0,
        // 1) on day 1 is Green tea under Breakfast.
        ViewGroup blocks = activity.findViewById(R.id.inclusionLayout);
        return ((RecyclerView) blocks.getChildAt(block).findViewById(R.id.recyclerview)).getChildAt(row);
    }

    @Test
    public void homeShowsOneCardPerDay() {
        MainActivity home = open(MainActivity.class, new Intent());
        RecyclerView grid = home.findViewById(R.id.recyclerview);
        // The four day cards sit in two columns.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // The texts come card by card: the title, then its four totals.
        assertEquals(Arrays.asList(
                "Day 1", "Calories: 1450 kcal", "Protein: 98 g", "Fiber: 31 g", "Fat: 46 g",
                "Day 2", "Calories: 1380 kcal", "Protein: 91 g", "Fiber: 28 g", "Fat: 44 g",
                "Day 3", "Calories: 1520 kcal", "Protein: 104 g", "Fiber: 34 g", "Fat: 51 g",
                "Day 4", "Calories: 1410 kcal", "Protein: 95 g", "Fiber: 30 g", "Fat: 47 g"), texts(grid));
        assertNotNull(MainActivity.mInterstitialAd);
    }

    @Test
    public void tappingACardOpensThatDay() {
        MainActivity home = open(MainActivity.class, new Intent());
        ((RecyclerView) home.findViewById(R.id.recyclerview)).getChildAt(0).performClick();
        MealActivity meals = started(home, MealActivity.class);
        assertEquals(1, meals.getIntent().getIntExtra("day_id", 0));
        assertEquals("Day 1", meals.getTitle().toString());
        assertEquals(DAY_1, texts(meals.findViewById(R.id.inclusionLayout)));
        // Oats & Berries is a recipe and shows the icon, while Green tea is not and hides it with
        // GONE.
        assertEquals(View.VISIBLE, row(meals, 0, 0).findViewById(R.id.viewRecipe).getVisibility());
        assertEquals(View.GONE, row(meals, 0, 1).findViewById(R.id.viewRecipe).getVisibility());
    }

    @Test
    public void recipeIconOpensTheRecipe() throws InterruptedException {
        // Day 2 has no Snack block (see RulesTest), so block 1 is Lunch and row 0 is Stir-Fry Tofu
        // & Rice.
        MealActivity meals = day(2);
        row(meals, 1, 0).findViewById(R.id.viewRecipe).performClick();
        ViewRecipe recipe = started(meals, ViewRecipe.class);
        assertEquals("Stir-Fry Tofu & Rice", recipe.getIntent().getStringExtra("recipe_name"));
        assertEquals("Recipe", recipe.getTitle().toString());
        assertEquals("file:///android_asset/stir_fry_tofu_and_rice.html",
                shadowOf(recipe.web).getLastLoadedUrl());
        // Picasso decodes on its own threads and delivers through the main looper.
        ImageView image = recipe.findViewById(R.id.recipe_image);
        // Up to 30 rounds, each sleeping 20 ms of real time and advancing the looper 100 ms, which
        // is about 600 ms of real waiting at most. The loop stops as soon as the image has a
        // drawable.
        for (int i = 0; i < 30 && image.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertNotNull(image.getDrawable());
    }

    @Test
    public void menuOpensTheShoppingListByRecipe() {
        ShoppingListActivity list = shoppingList(day(1));
        assertEquals(1, list.getIntent().getIntExtra("day_id", 0));
        assertEquals("Day 1 | Shopping List", list.getTitle().toString());
        assertEquals(DAY_1_BY_RECIPE, texts(list.findViewById(R.id.inclusionLayout)));
    }

    @Test
    public void wholeDayListSwitchesBackAndForth() {
        ShoppingListActivity list = shoppingList(day(1));
        ViewGroup modes = list.findViewById(R.id.listGroup);
        // The copy is needed because the list from Arrays.asList is fixed-size and would reject
        // removeAll.
        List<String> wholeDay = new ArrayList<>(DAY_1_BY_RECIPE);
        // Dropping the three recipe headers and adding one day header turns the 13 entries into
        // 11.
        wholeDay.removeAll(Arrays.asList("Oats & Berries", "Chicken Salad", "Lentil Soup"));
        wholeDay.add(0, "Day 1 Shopping List");
        // Two rounds show that each switch rebuilds the list rather than appending to it, or the
        // second pass would find duplicates.
        for (int round = 0; round < 2; round++) {
            // Child 1 of listGroup is the whole-day mode and child 0 is the by-recipe mode.
            modes.getChildAt(1).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(wholeDay, texts(list.findViewById(R.id.inclusionLayout)));
            modes.getChildAt(0).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(DAY_1_BY_RECIPE, texts(list.findViewById(R.id.inclusionLayout)));
        }
    }

    @Test
    public void tickingAnItemStrikesItThrough() {
        ShoppingListActivity list = shoppingList(day(1));
        // Block 0, row 1 is Blueberries under Oats & Berries.
        View item = row(list, 0, 1);
        ImageView done = item.findViewById(R.id.done);
        done.performClick();
        TextView name = item.findViewById(R.id.item_name);
        assertTrue((name.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals(0xffaea9a8, name.getCurrentTextColor());
        // The tick also swaps the checkbox's background to the grey drawable.
        assertEquals(R.drawable.ic_check_box_grey_24dp, shadowOf(done.getBackground()).getCreatedFromResId());
        // Row 0 keeps plain text, so only the tapped row is struck through.
        assertTrue((((TextView) row(list, 0, 0).findViewById(R.id.item_name)).getPaintFlags()
                & Paint.STRIKE_THRU_TEXT_FLAG) == 0);
    }

    @Test
    public void eachScreenCarriesOneBannerAcrossTheScreen() {
        MealActivity meals = day(1);
        // The recipe intent has to be consumed here, before shoppingList(meals) on the line below
        // runs. Otherwise that call's started() would pop this recipe intent and fail its class
        // check.
        row(meals, 0, 0).findViewById(R.id.viewRecipe).performClick();
        Activity recipe = started(meals, ViewRecipe.class);
        float density = meals.getResources().getDisplayMetrics().density;
        for (Activity screen : Arrays.asList(open(MainActivity.class, new Intent()), meals, shoppingList(meals), recipe)) {
            ViewGroup container = screen.findViewById(R.id.ad_view_container);
            assertEquals(1, container.getChildCount());
            AdView banner = (AdView) container.getChildAt(0);
            // The banner fills the screen's width in pixels.
            assertEquals(screen.getResources().getDisplayMetrics().widthPixels, banner.getWidth());
            // The height is 50 dp in pixels, so at density 2.0 it would be 100 px.
            assertEquals(Math.round(50 * density), banner.getHeight());
        }
    }

    @Test
    public void eachManagerReadsTheBundledDatabaseCopiedOverTheOldOne() {
        Context context = RuntimeEnvironment.getApplication();
        File file = context.getDatabasePath("dietplan.sqlite");
        assertEquals(4, new DaysManager(context).getDaysList().size());
        // The file is checked only after a manager has been built, since building one is what puts
        // the file in place.
        assertTrue(file.isFile());
        // A later start copies the bundled file again over the one in place.
        context.openOrCreateDatabase("dietplan.sqlite", Context.MODE_PRIVATE, null).execSQL("DELETE FROM timings");
        // The count is still 4 after the rows were deleted, which can only hold if building this
        // manager copied the file again. A copy made only when the file is missing would give 0.
        assertEquals(4, new TimingsManager(context).getTimingsList().size());
        // Day 1 has three recipes, matching the three headers in DAY_1_BY_RECIPE.
        assertEquals(3, new MealPlanManager(context).getRecipesList(1).size());
        assertEquals(5, new ShoppingManager(context).getItemsList("Stir-Fry Tofu & Rice").size());
    }
}
