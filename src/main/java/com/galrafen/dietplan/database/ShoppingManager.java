/*
 * Looks up shopping_list rows whose item_for matches a given string and returns them as
 * ShoppingModel objects. The constructor copies the bundled database over the local file and opens
 * it before queries. getItemsList reads through the helper's readable connection and closes both
 * the cursor and the connection when done.
 */
package com.galrafen.dietplan.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galrafen.dietplan.models.ShoppingModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ShoppingManager {

    private DataBaseHelper databaseHelper;
    private Context mContext;

    public ShoppingManager(Context context) {

        databaseHelper = new DataBaseHelper(context);
        this.mContext = context;
        try {
            databaseHelper.createDataBase();
            databaseHelper.openDataBase();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }

    public List<ShoppingModel> getItemsList(String item) {
        String selectQuery = "SELECT * FROM shopping_list WHERE item_for = ?";
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        if (db == null) {
            return null;
        }
        List<ShoppingModel> list = new ArrayList<ShoppingModel>();
        // The value is bound to the ? placeholder rather than written into the SQL text.
        // String.valueOf turns a null argument into the text "null", so it then matches only rows
        // holding that text.
        Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(item)});
        // No match leaves the list empty rather than null.
        if (c.moveToFirst()) {
            do {
                ShoppingModel model = new ShoppingModel();
                model.setId(c.getInt(c.getColumnIndex("id")));
                model.setItem(c.getString(c.getColumnIndex("item")));
                model.setItem_for(c.getString(c.getColumnIndex("item_for")));
                list.add(model);
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return list;
    }
}
