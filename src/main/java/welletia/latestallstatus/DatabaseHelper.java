/*
 * Builds the status table from a bundled SQL script and answers queries for one category and item.
 * onCreate and onUpgrade do nothing, so the table exists only after createDatabase has run, and
 * querying before then throws because it is missing. Every method opens the database through this
 * helper, and the caller closes the helper afterwards, as SecondList does.
 */
package welletia.latestallstatus;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * The statuses, filled once from the SQL script in assets: one statement a line.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private final Context context;

    public DatabaseHelper(Context context) {
        // Version 1 with empty onCreate and onUpgrade: opening makes an empty file, and the table
        // appears only when createDatabase runs the script.
        super(context, "statuses.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Repeat calls add nothing: the status table's entry in sqlite_master gates the script, which
     * the test calling it twice relies on.
     */
    public void createDatabase() throws IOException {
        SQLiteDatabase db = getWritableDatabase();
        // The check and every script line share one transaction. A failing statement or read skips
        // setTransactionSuccessful, so endTransaction rolls back all lines already run and the
        // next call starts again from nothing.
        db.beginTransaction();
        try {
            if (DatabaseUtils.queryNumEntries(db, "sqlite_master", "name = ?", new String[]{"status"}) == 0) {
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                        context.getAssets().open("statuses.sql"), StandardCharsets.UTF_8))) {
                    // Each statement must fit on one line, because every non-blank line goes to
                    // execSQL on its own. Blank and whitespace-only lines are skipped.
                    for (String line; (line = reader.readLine()) != null; ) {
                        if (!line.trim().isEmpty()) {
                            db.execSQL(line);
                        }
                    }
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Returns an empty list, not null, when no row matches, as for category 1 item 3 in the tests.
     */
    ArrayList<StatusItem> getStatuses(int category, int itemId) {
        ArrayList<StatusItem> statuses = new ArrayList<StatusItem>();
        // Both numbers are bound as strings. ORDER BY rowid keeps the script's insertion order, so
        // list positions stay the same on every call. The cursor is closed by try-with-resources.
        try (Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT text FROM status WHERE category = ? AND item = ? ORDER BY rowid",
                new String[]{String.valueOf(category), String.valueOf(itemId)})) {
            while (cursor.moveToNext()) {
                statuses.add(new StatusItem(cursor.getString(0)));
            }
        }
        return statuses;
    }

    /**
     * Each wrapper only fixes the category, so getCategory3Statuses(2) is getStatuses(3, 2).
     */
    public ArrayList<StatusItem> getCategory1Statuses(int itemId) {
        return getStatuses(1, itemId);
    }

    public ArrayList<StatusItem> getCategory2Statuses(int itemId) {
        return getStatuses(2, itemId);
    }

    public ArrayList<StatusItem> getCategory3Statuses(int itemId) {
        return getStatuses(3, itemId);
    }

    public ArrayList<StatusItem> getCategory4Statuses(int itemId) {
        return getStatuses(4, itemId);
    }

    public ArrayList<StatusItem> getCategory5Statuses(int itemId) {
        return getStatuses(5, itemId);
    }

    public ArrayList<StatusItem> getCategory6Statuses(int itemId) {
        return getStatuses(6, itemId);
    }
}
