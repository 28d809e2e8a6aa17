/*
 * Reads meal plan rows from the meal_plan table, as MealPlanModel lists or as a single recipe
 * value. Like the other managers, the constructor copies the bundled database over the local file
 * and opens it before any query runs. Each query method opens the helper's readable connection and
 * maps every row's columns onto a new model. It then closes the cursor and the connection. Rows
 * come back in ascending id order.
 */
package com.galrafen.dietplan.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galrafen.dietplan.models.MealPlanModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MealPlanManager {

    private DataBaseHelper databaseHelper;
    private Context mContext;

    public MealPlanManager(Context context) {

        databaseHelper = new DataBaseHelper(context);
        this.mContext = context;
        try {
            databaseHelper.createDataBase();
            databaseHelper.openDataBase();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }

    public List<MealPlanModel> getMealList(int day, int timing) {
        // The integers are concatenated straight into the SQL: day 3 and timing 2 give "where
        // day_id = 3 and timing_id = 2".
        String selectQuery = "Select * from meal_plan where day_id = " + day + " and timing_id = " + timing + " ORDER BY id ASC";
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        if (db == null) {
            return null;
        }
        List<MealPlanModel> list = new ArrayList<MealPlanModel>();
        Cursor c = db.rawQuery(selectQuery, null);
        if (c.moveToFirst()) {
            do {
                MealPlanModel model = new MealPlanModel();
                model.setId(c.getInt(c.getColumnIndex("id")));
                model.setItem(c.getString(c.getColumnIndex("item")));
                model.setRecipe(c.getInt(c.getColumnIndex("recipe")));
                model.setTiming_id(c.getInt(c.getColumnIndex("timing_id")));
                model.setDay_id(c.getInt(c.getColumnIndex("day_id")));
                model.setRecipe_name(c.getString(c.getColumnIndex("recipe_name")));
                list.add(model);
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return list;
    }

    public List<MealPlanModel> getRecipesList(int day_id) {
        // Keeps only rows for the day that have a recipe_name, so entries without a recipe are
        // left out.
        String selectQuery = "Select * from meal_plan where day_id = " + day_id + " and recipe_name is not null ORDER BY id ASC";
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        if (db == null) {
            return null;
        }
        List<MealPlanModel> list = new ArrayList<>();
        Cursor c = db.rawQuery(selectQuery, null);
        if (c.moveToFirst()) {
            do {
                MealPlanModel model = new MealPlanModel();
                model.setId(c.getInt(c.getColumnIndex("id")));
                model.setItem(c.getString(c.getColumnIndex("item")));
                model.setRecipe(c.getInt(c.getColumnIndex("recipe")));
                model.setTiming_id(c.getInt(c.getColumnIndex("timing_id")));
                model.setDay_id(c.getInt(c.getColumnIndex("day_id")));
                model.setRecipe_name(c.getString(c.getColumnIndex("recipe_name")));
                list.add(model);
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return list;
    }

    /**
     * Returns the recipe column of the row with the given id. It gives 0 when no row matches or no
     * database handle is available.
     */
    public int isRecipeAvailable(int id) {
        String selectQuery = "Select recipe from  meal_plan Where id = " + id;
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        int avaliability = 0;
        if (db == null) {
            return avaliability;
        }
        List<MealPlanModel> list = new ArrayList<>();
        Cursor c = db.rawQuery(selectQuery, null);
        c.moveToFirst();
        // When several rows share the id, the value from the last row read is kept.
        while (c.isAfterLast() == false) {
            avaliability = c.getInt(c.getColumnIndex("recipe"));
            c.moveToNext();
        }
        c.close();
        db.close();
        return avaliability;
    }
}
