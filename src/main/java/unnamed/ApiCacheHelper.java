/*
 * Keeps a one-table SQLite cache that maps an API URL to the JSON text last stored for it. Callers
 * read with getCachedJson, write with saveCachedJson (which updates the URL's row or inserts one),
 * and empty it with clearCache. Each call opens the database, does its work and closes it again in
 * finally. Every failure is swallowed, so a read error looks like a cache miss and a write error
 * is silent.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class ApiCacheHelper extends SQLiteOpenHelper {

    public ApiCacheHelper(Context context, String name) {
        // Schema version 1; the framework calls onCreate for a new file and onUpgrade only when
        // this number is raised.
        super(context, name, null, 1);
    }

    /**
     * Returns the cached JSON for an exact URL match, or null when there is no row or any step
     * throws.
     */
    public final String getCachedJson(String apiUrl) {
        String jsonResult = null;
        Cursor cursor = null;
        SQLiteDatabase sqdb = null;

        try {
            sqdb = getWritableDatabase();
            // Ordering by id makes the first row the earliest inserted one if a URL ever appears
            // twice.
            cursor = sqdb.query("api_cache",
                    new String[]{"api_json_result"},
                    "api_url=?",
                    new String[]{apiUrl},
                    null,
                    null, "id");

            // Check if cursor has results
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                jsonResult = cursor.getString(cursor.getColumnIndex("api_json_result"));
            }
            return jsonResult;
        } catch (Exception e) {
            return jsonResult;
        } finally {
            // This runs after either return, so the cursor and database are released on hits,
            // misses and errors alike.
            try {
                if (cursor != null)
                    cursor.close();
                if (sqdb != null)
                    sqdb.close();
            } catch (Exception e) {
                // Do nothing
            }
        }
    }

    /**
     * Rebuilds the table instead of deleting rows, leaving an empty cache with the same three
     * columns.
     */
    public final void clearCache() {
        SQLiteDatabase sqdb = null;

        try {
            sqdb = getWritableDatabase();

            // Drop and recreate the cache table
            String dropTable = "DROP TABLE IF EXISTS " + "api_cache" + ";";
            String createTable = "CREATE TABLE " + "api_cache" + " (id INTEGER PRIMARY KEY " +
                    "AUTOINCREMENT, api_url TEXT, api_json_result TEXT);";
            sqdb.execSQL(dropTable);
            sqdb.execSQL(createTable);
        } catch (Exception e) {
            // Do nothing
        } finally {
            try {
                if (sqdb != null)
                    sqdb.close();
            } catch (Exception e) {
                // Do nothing
            }
        }
    }

    public final void saveCachedJson(String apiUrl, String jsonResult) {
        SQLiteDatabase sqdb = null;
        Cursor cursor = null;
        try {
            sqdb = getWritableDatabase();
            ContentValues values = new ContentValues();
            cursor = sqdb.query("api_cache", new String[]{"id"}, "api_url=?",
                    new String[]{apiUrl}, null, null, null);

            // Insert new cached result
            values.put("api_json_result", jsonResult);
            // No row yet, so the URL column is set only here; an update keeps the row's existing
            // URL.
            if (cursor.getCount() == 0) {
                values.put("api_url", apiUrl);
                sqdb.insert("api_cache", null, values);

                // Close cursor
                if (cursor != null) {
                    cursor.close();
                }
            } else {
                // Update existing cached result
                cursor.moveToFirst();
                // Updates the matched row by its integer id, so saving the same URL again replaces
                // its JSON instead of adding a row.
                sqdb.update("api_cache", values, "id=" + cursor.getInt(cursor.getColumnIndex("id")), null);

                // Close cursor
                if (cursor != null) {
                    cursor.close();
                }
            }
        } catch (Exception e) {
            // Do nothing
        } finally {
            try {
                if (cursor != null)
                    cursor.close();
                if (sqdb != null)
                    sqdb.close();
            } catch (Exception e) {
                // Ignore
            }
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase sqdb) {
        // Create table
        String sql = "CREATE TABLE IF NOT EXISTS api_cache (id INTEGER PRIMARY KEY " +
                "AUTOINCREMENT, api_url TEXT, api_json_result TEXT);";
        // IF NOT EXISTS keeps this from failing when the table is already present.
        sqdb.execSQL(sql);
    }

    /**
     * Moves rows through a temporary copy so cached entries survive the table being recreated.
     * INSERT ... SELECT * relies on both tables having the same column order.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase sqdb, int oldVersion, int newVersion) {
        // Copy table into a temporary one
        String temp = "CREATE TABLE temp_api_cache AS SELECT * FROM api_cache;";
        sqdb.execSQL(temp);

        // Delete old table
        String delete = "DROP TABLE IF EXISTS api_cache;";
        sqdb.execSQL(delete);

        // Create new table
        String create = "CREATE TABLE api_cache (id INTEGER PRIMARY KEY " +
                "AUTOINCREMENT, api_url TEXT, api_json_result TEXT);";
        sqdb.execSQL(create);

        // Copy data from old table
        String copy = "INSERT INTO api_cache SELECT * FROM temp_api_cache;";
        sqdb.execSQL(copy);

        // Delete temps
        String dropTemp = "DROP TABLE IF EXISTS temp_api_cache;";
        sqdb.execSQL(dropTemp);
    }
}
