package com.galrafen.dietplan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android does, by the activity that the manifest marks MAIN/LAUNCHER, with
 * Robolectric as its host, and prints the day cards of the home screen. It asserts nothing; the
 * README's start command runs it by name.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity home = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        System.out.println(home.getTitle());
        RecyclerView grid = home.findViewById(R.id.recyclerview);
        for (int i = 0; i < grid.getChildCount(); i++) {
            System.out.println(String.join(" | ", JobsTest.texts(grid.getChildAt(i))));
        }
    }
}
