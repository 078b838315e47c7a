// Stand-in for the SQLCipher database type (a type only; no encrypted database is opened here).
package net.sqlcipher.database;

public class SQLiteDatabase {
}
