/*
 * Supplies a SQLite database's name and version and its create and upgrade steps.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public interface DatabaseCallback {

    void onCreate(SQLiteDatabase db);

    void onUpgrade(SQLiteDatabase db, int oldVersion);

    String getDatabaseName();

    int getVersion();
}
