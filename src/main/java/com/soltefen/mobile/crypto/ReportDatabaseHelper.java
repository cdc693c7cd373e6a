/*
 * Creates and versions the SQLite file that holds the single reports table used by the event
 * store. Rows are keyed by session and counter, and the date column fills itself with the insert
 * time, which deleteOldest uses to find the oldest rows. A version change that reaches onUpgrade
 * discards every stored event by dropping and recreating the table.
 */
package com.soltefen.mobile.crypto;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

/**
 * Events are stored as a list of attributes:
 * session, counter, metadata, attrs, snapshot, date
 * Session id and counter together define the primary key.
 * Attrs are stored as a JSON string.
 */
public class ReportDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Current database version.
     */
    public static final int DB_VERSION = 68;
    /**
     * Every helper instance opens this same file.
     */
    public static final String DB_NAME = "GB.db";

    public static final String
            TABLE_NAME = "reports",
            COLUMN_SESSION = "session",
            COLUMN_COUNTER = "counter",
            COLUMN_METADATA = "metadata",
            COLUMN_SNAPSHOT = "snapshot",
            COLUMN_ATTRS = "attrs",
            COLUMN_DATE = "date";

    /**
     * A second row with the same session and counter breaks the primary key. The date default is
     * SQLite's CURRENT_TIMESTAMP text at one-second resolution, so rows inserted within the same
     * second fall into one date group for deleteOldest.
     */
    public static final String
            CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME + " ( " +
            COLUMN_SESSION + " TEXT," +
            COLUMN_COUNTER + " INTEGER," +
            COLUMN_METADATA + " BLOB," +
            COLUMN_ATTRS + " TEXT," +
            COLUMN_SNAPSHOT + " BLOB," +
            COLUMN_DATE + " DATETIME DEFAULT CURRENT_TIMESTAMP," +
            "PRIMARY KEY ( " +
            COLUMN_SESSION + "," +
            COLUMN_COUNTER +
            " ) )",
            DROP_TABLE_SQL = "DROP TABLE IF EXISTS " + TABLE_NAME;

    public static final Logger LOG = LogFactory.getLogger(ReportDatabaseHelper.class);

    public ReportDatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * A failed CREATE is only logged, which leaves the database without the table, so later store
     * queries throw SQLException.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            LOG.log('d',"On create database %s with create statement %s", DB_NAME, CREATE_TABLE_SQL);
            db.execSQL(CREATE_TABLE_SQL);
        } catch (SQLException exception){
            LOG.log('e', "Invalid sql statement", exception);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            LOG.log('w',"On upgrade from %d to %d", oldVersion, newVersion);
            // the old table is dropped and recreated empty
            db.execSQL(DROP_TABLE_SQL);
            onCreate(db);
        } catch (SQLException exception){
            LOG.log('e', "Invalid sql statement", exception);
        }
    }

}
