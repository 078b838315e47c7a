/*
 * SQLCipher corruption handler with an empty callback, so a corrupted database triggers no action
 * from this class.
 */
package unnamed;

import net.sqlcipher.DatabaseErrorHandler;
import net.sqlcipher.database.SQLiteDatabase;

public final class DbErrorHandler implements DatabaseErrorHandler {
    @Override // net.sqlcipher.DatabaseErrorHandler
    public void onCorruption(SQLiteDatabase dbObj) {
    }
}
