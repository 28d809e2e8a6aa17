/*
 * Edge cases behind the jobs in JobsTest, built with its helpers: a timing with no items, screens
 * opened without a day_id extra, and lookups with keys that match no row. Each test checks what
 * the screen or manager gives in place of data.
 */
package com.galrafen.dietplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.galrafen.dietplan.database.MealPlanManager;
import com.galrafen.dietplan.database.ShoppingManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

/** The rules and branches that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void timingWithNoItemsLeavesNoBlock() {
        // Day 2 has no Snack header at all, unlike DAY_1, because a timing with no items for the
        // day gets no block.
        assertEquals(Arrays.asList(
                "Breakfast - 8:00 AM", "• Egg-White Omelette, 3 eggs", "• Black coffee, 1 cup",
                "Lunch - 1:00 PM", "• Stir-Fry Tofu & Rice, 1 plate",
                "Dinner - 8:00 PM", "• Salmon & Greens, 1 fillet"),
                JobsTest.texts(JobsTest.day(2).findViewById(R.id.inclusionLayout)));
    }

    @Test
    public void screensStartedWithoutADayShowDayZero() {
        // With no day_id extra the day is 0, and no rows match it, so no blocks are added.
        MealActivity meals = JobsTest.open(MealActivity.class, new Intent());
        assertEquals("Day 0", meals.getTitle().toString());
        assertEquals(0, ((ViewGroup) meals.findViewById(R.id.inclusionLayout)).getChildCount());

        ShoppingListActivity list = JobsTest.open(ShoppingListActivity.class, new Intent());
        assertEquals("Day 0 | Shopping List", list.getTitle().toString());
        assertEquals(0, ((ViewGroup) list.findViewById(R.id.inclusionLayout)).getChildCount());
        ((ViewGroup) list.findViewById(R.id.listGroup)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("Day 0 Shopping List"),
                JobsTest.texts(list.findViewById(R.id.inclusionLayout)));
    }

    @Test
    public void managersFindNothingForUnknownKeys() {
        Context context = RuntimeEnvironment.getApplication();
        // A null recipe name gives an empty list, not an exception.
        assertTrue(new ShoppingManager(context).getItemsList(null).isEmpty());
        // An id with no row gives 0.
        assertEquals(0, new MealPlanManager(context).isRecipeAvailable(999));
    }
}
