/*
 * Reads the timings table in ascending id order and returns each row's id and time as a
 * TimingsModel. The constructor copies the bundled database over the local file and opens it, so
 * each new manager refreshes the file. getTimingsList uses the helper's readable connection and
 * closes it after reading.
 */
package com.galrafen.dietplan.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galrafen.dietplan.models.TimingsModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TimingsManager {

    private DataBaseHelper databaseHelper;
    private Context mContext;

    public TimingsManager(Context context) {

        databaseHelper = new DataBaseHelper(context);
        this.mContext = context;
        try {
            databaseHelper.createDataBase();
            databaseHelper.openDataBase();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }

    public List<TimingsModel> getTimingsList() {
        String selectQuery = "Select * from timings ORDER BY id ASC";
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        if (db == null) {
            // null only when no database handle is available; an empty table gives an empty list.
            return null;
        }
        List<TimingsModel> list = new ArrayList<TimingsModel>();
        Cursor c = db.rawQuery(selectQuery, null);
        if (c.moveToFirst()) {
            do {
                TimingsModel model = new TimingsModel();
                model.setId(c.getInt(c.getColumnIndex("id")));
                model.setTime(c.getString(c.getColumnIndex("time")));
                list.add(model);
            } while (c.moveToNext());
        }
        c.close();
        // Closing here means the next call opens a fresh connection through the helper.
        db.close();
        return list;
    }
}
