/*
 * Keeps a local SQLite store with four tables: one login row, daily photo date and path rows,
 * notification rows, and a registration-form snapshot keyed by member id. Most methods work
 * through the shared db field, so callers open it first with openDB and release it with closeDB.
 * The photo methods and insertFast get their own handle, assign it to db and close it, so the
 * shared handle is replaced by them. Notifications come in as a JSON array or ContentValues and go
 * back out as NotificationModel lists, newest dateadded first. Registration values move between
 * static fields of Constants and one table row.
 */
package com.brinora.data.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.brinora.R;
import com.brinora.data.model.NotificationModel;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class DatabaseConnectionHelper extends SQLiteOpenHelper {
    /**
     * The file name and schema version are passed to SQLiteOpenHelper; raising VERSION makes
     * onUpgrade run on an existing database with the old and new numbers.
     */
    private static final String MYDATABASE = "Community_Matrimony.db";
    private static final int VERSION = 4;

   //Notification table fields
    public static final String NGRPPID = "ngrpid";
    public static final String CLUBBED_STATUS = "clubbedstatus";
    public static final String DATE_ADDED = "dateadded";
    public static final String DATE_READ = "dateread";
    public static final String READ_STATUS = "readstatus";
    public static final String DATE_UPDATED = "dateupdated";
    public static final String NOTIFICATION_DETAILS = "notificationdetails";
    public static final String NOTIFICATION_TYPE = "notificationtype";
    public static final String MESSAGE_TYPE = "messagetype";
    public static final String CTA1_ACTION = "cta1_action";
    public static final String RECEIVERID = "receiverid";
    public static final String CTA2_ACTION = "cta2_action";
    public static final String SENDER_ID = "senderid";
    public static final String SENDER_NAME = "sendername";
    public static final String NOTIFY_ID = "notifyids";
    public static final String TYPE = "type";
    public static final String MESSAGE_ID = "message_id";

    private static final String TABLE_NOTIFICATION = "Notification_Details";
    /**
     * Every column besides id is NOT NULL with no default, so a ContentValues insert that leaves
     * any column out fails. Since id is the only unique column and insertFast never binds it,
     * INSERT OR REPLACE there always adds a new row; repeats are avoided only by deleting the
     * type-1 rows first.
     */
    private static final String CREATE_TABLE_NOTIFICATION = "CREATE TABLE IF NOT EXISTS " + TABLE_NOTIFICATION + "(id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + NGRPPID + " Varchar(100) NOT NULL,"
            + CLUBBED_STATUS + " INTEGER NOT NULL,"
            + DATE_ADDED + " Varchar(20) NOT NULL,"
            + DATE_READ + " Varchar(20) NOT NULL,"
            + DATE_UPDATED + " Varchar(20) NOT NULL,"
            + NOTIFICATION_DETAILS + " Varchar(1000) NOT NULL,"
            + NOTIFICATION_TYPE + " Varchar(10) NOT NULL,"
            + MESSAGE_TYPE + " Varchar(10) NOT NULL,"
            + CTA1_ACTION + " Varchar(30) NOT NULL,"
            + READ_STATUS + " INTEGER NOT NULL,"
            + RECEIVERID + " Varchar(20) NOT NULL,"
            + CTA2_ACTION + " Varchar(30) NOT NULL,"
            + SENDER_ID + " Varchar NOT NULL,"
            + SENDER_NAME + " Varchar(20) NOT NULL,"
            + MESSAGE_ID + " Varchar NOT NULL,"
            + NOTIFY_ID + " Varchar NOT NULL,"
            + TYPE + " INTEGER NOT NULL" + ");";


    /**
     * The community column holds a key and a name joined by "~", written by insertRegValues and
     * split again in getRegData.
     */
    public static final String CASTE_KEY = "caste_key";
    public static final String CASTE_MANDATORY = "caste_mandatory";
    public static final String COMMUNITY_ID = "community_id";

    //Daily match photos table
    private static final String TABLE_DAILYMATCHESPHOTOS = "Table_DailyMatchPhotos";
    /**
     * The photo table has no key or constraint, so every insertPhotoPath adds a row; getDate reads
     * only the first row's date and deletePhotoPahts removes all rows.
     */
    private static final String CREATE_TABLE_DAILYMATCHESPHOTOS = "CREATE TABLE IF NOT EXISTS " + TABLE_DAILYMATCHESPHOTOS + "(Photo_Date TEXT,"
            + "Photo_Paths Varchar(1000)" + ")";

    //Register form data table fields
    public static final String MEMBER_ID = "member_id";
    public static final String CURRENCY = "currency";
    public static final String CRTIME = "crtime";
    public static final String CURRENCY_KEY = "currency_key";
    public static final String WILLING_MARRY = "willing_marry";
    public static final String WILLING_MARRY_DB = "willing_marry_db";
    public static final String WILLING_MARRY_MANDATORY = "willing_marry_mandotary";
    public static final String NAME = "name";
    public static final String DENOMINATION_KEY = "denomination_key";
    public static final String RELIGION_KEY = "religion_key";
    public static final String MOTHER_TONGUE_KEY = "mother_tongue_key";
    public static final String RELIGIOUS_VIS = "religious_visibility";
    public static final String GOTHRAM_VIS = "gothram_visibility";
    public static final String ETHIICITY_VIS = "ethinicity_visibility";
    public static final String SUB_CASTE_KEY = "sub_caste_key";
    public static final String GENDER = "gender";
    public static final String SDE = "sde";
    public static final String SDS = "sds";
    public static final String SDSS = "sdss";
    public static final String RCF = "rcf";
    public static final String PASSCODE = "passcode";
    private static final String TABLE_REG = "Reg_Details";

    /**
     * All columns are NOT NULL, so a null value in any of the Constants fields copied by
     * insertRegValues makes its insert or update fail. One row per member id is kept only by the
     * lookup in insertRegValues, not by a table constraint.
     */
    private static final String CREATE_TABLE_Reg = "CREATE TABLE IF NOT EXISTS " + TABLE_REG + "(id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + MEMBER_ID + " Varchar(100) NOT NULL,"
            + COMMUNITY_ID + " Varchar(100) NOT NULL,"
            + GENDER + " Varchar(10) NOT NULL,"
            + NAME + " Varchar(50) NOT NULL,"
            + MOTHER_TONGUE_KEY + " Varchar(10) NOT NULL,"
            + RELIGION_KEY + " Varchar(10) NOT NULL,"
            + DENOMINATION_KEY + " Varchar(10) NOT NULL,"
            + SUB_CASTE_KEY + " Varchar(10) NOT NULL,"
            + RELIGIOUS_VIS + " Varchar(10) NOT NULL,"
            + GOTHRAM_VIS + " Varchar(10) NOT NULL,"
            + ETHIICITY_VIS + " Varchar(10) NOT NULL,"
            + CASTE_KEY + " Varchar(10) NOT NULL,"
            + CASTE_MANDATORY + " Varchar(10) NOT NULL,"
            + CURRENCY_KEY + " Varchar(10) NOT NULL,"
            + CURRENCY + " Varchar(10) NOT NULL,"
            + WILLING_MARRY_MANDATORY + " Varchar(10) NOT NULL,"
            + WILLING_MARRY_DB + " Varchar(10) NOT NULL,"
            + CRTIME + " Varchar(30) NOT NULL,"
            + SDE + " Varchar(10) NOT NULL,"
            + SDS + " Varchar(10) NOT NULL,"
            + SDSS + " Varchar(10) NOT NULL,"
            + RCF + " Varchar(10) NOT NULL,"
            + PASSCODE + " Varchar(50) NOT NULL,"
            + WILLING_MARRY + " Varchar(10) NOT NULL" +
            ");";


    /**
     * Shared handle for most methods; openDB sets it only when it is null, and the self-opening
     * methods overwrite and close it.
     */
    private SQLiteDatabase db;
    /**
     * Holds the last result cursor of getNotifications and getRegData.
     */
    private Cursor cursor = null;

    /**
     * No cursor factory is given; the database file is only opened by the first
     * getReadableDatabase or getWritableDatabase call.
     */
    public DatabaseConnectionHelper(Context context) {
        super(context, MYDATABASE, null, VERSION);
    }

    /**
     * The field is cleared only when the handle was still open; a handle already closed by another
     * method stays non-null.
     */
    public void closeDB() {
        if (db != null) {
            if (db.isOpen()) {
                db.close();
                db = null;
            }

        }

    }

    /**
     * true empties the whole notification table; false removes only type-1 rows, the ones
     * insertFast writes, so the next server batch replaces the previous one. Comparing the INTEGER
     * column with the text '1' matches because SQLite converts the literal under the column's
     * integer affinity. db must already be open.
     */
    public void delete(boolean param) {
        if (param == true) {
            db.execSQL("delete from " + TABLE_NOTIFICATION);
        } else {
            String WHERE = TYPE + " ='" + "1" + "'";
            db.delete(TABLE_NOTIFICATION, WHERE, null);
        }
    }

    /**
     * Uses its own writable handle and returns false if the statement throws, for example when the
     * table is missing.
     */
    public boolean deleteAllLoginCredentials() {
        try {
            getWritableDatabase().execSQL("DELETE FROM Login_Details");
        } catch (Exception e) {
            e.getMessage();
            return false;
        }
        return true;
    }

    /*
    * Deletes notifications older than a week, type 6 notifications older than a day,
    * and then the rows of type 1
    */
    public void deleteOldData() {
        // strftime('%s', ...) gives the number of seconds since the epoch at seven days before
        // now; a row goes when its dateadded compares at or below that number.
        String WHERES = DATE_ADDED + "<= strftime('%s', datetime('now', '-7 day'))";
        db.delete(TABLE_NOTIFICATION, WHERES, null);
        // Type-6 rows get a one-day window instead of seven, matching the 24-hour window that
        // insertNotificationData uses to decide between insert and update.
        String MED = "notificationtype = 6 AND dateadded<= strftime('%s', datetime('now', '-1 day'))";
        db.delete(TABLE_NOTIFICATION, MED, null);
        // Type-1 rows are removed last whatever their age; this needs the shared db to be open,
        // like the two deletes above.
        delete(false);
    }

    /**
     * Opens its own handle, removes every photo row, then closes and nulls the shared field, so
     * shared-handle methods need openDB again. An exception is swallowed and leaves the handle
     * open.
     */
    public void deletePhotoPahts() {
        db = getWritableDatabase();

        try {
            // delete all rows of the photos table
            db.delete(TABLE_DAILYMATCHESPHOTOS, null, null);
            db.close();
            db = null;
        } catch (Exception e) {

        }
    }

    /**
     * Empties the registration table through the shared handle and then stores "0" in a preference
     * whose key is a string resource; db must already be open.
     */
    public void deleteReg(Context _context) {

        db.delete(TABLE_REG, null, null);
        SharedPreferenceDataNew.sharedDataContextFile(_context).savePref_file_value(_context.getString(R.string.BS), "0");

    }

    /**
     * Removes every row of the given group id; the value is bound as a parameter, so quotes in it
     * need no escaping.
     */
    public void deleteSingle(String ngrp) {
        String WHERE = NGRPPID + " = ?";
        db.delete(TABLE_NOTIFICATION, WHERE, new String[]{String.valueOf(ngrp)});
    }

    /**
     * Counts unread rows of type 0 only, so the type-1 rows written by insertFast are never
     * counted. Needs the shared handle open.
     */
    public Integer getCount() {
        return db.query(TABLE_NOTIFICATION, null, TYPE + " = 0" + " AND " + READ_STATUS + " = 0", null, null, null, null).getCount();
    }

    //Get the photo date of the first stored row
    public String getDate() {
        // Returns "" when the table is empty or the query throws. The shared handle is closed only
        // when a cursor was obtained.
        Cursor mCursor = null;
        String Date = "";
        try {
            db = getReadableDatabase();
            mCursor = db.rawQuery("SELECT " + "Photo_Date" + " FROM "
                    + TABLE_DAILYMATCHESPHOTOS, null);

            if (mCursor != null && mCursor.getCount() > 0) {
                mCursor.moveToFirst();
                Date = mCursor.getString(mCursor.getColumnIndex("Photo_Date"));
            }

        } catch (Exception e) {

            ExceptionTrack.getInstance().TrackLog(e);

        } finally {
            if (mCursor != null) {

                mCursor.close();
                db.close();
            }
        }

        return Date;
    }

    /**
     * Opens a readable handle into the shared field and walks every row, newest dateadded first. A
     * dateadded that is not a number throws NumberFormatException, which is logged, and the rows
     * collected up to that point are returned; a failure before the loop returns an empty list.
     */
    public ArrayList<NotificationModel> getNotifications(Context _context) {
        ArrayList<NotificationModel> mNotificationList = null;
        try {
            mNotificationList = new ArrayList<NotificationModel>();
            db = getReadableDatabase();
            cursor = db.query(TABLE_NOTIFICATION, null, null, null, null, null, DATE_ADDED + " DESC");

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");

            while (cursor.moveToNext()) {
                String NGroupID = cursor.getString(cursor.getColumnIndex(NGRPPID));
                int ClubbedStatus = cursor.getInt(cursor.getColumnIndex(CLUBBED_STATUS));
                String DateAdded = cursor.getString(cursor.getColumnIndex(DATE_ADDED));
                String DateRead = cursor.getString(cursor.getColumnIndex(DATE_READ));
                String DateUpdate = cursor.getString(cursor.getColumnIndex(DATE_UPDATED));
                String NotificationDetails = cursor.getString(cursor.getColumnIndex(NOTIFICATION_DETAILS));
                String NotificationTYPE = cursor.getString(cursor.getColumnIndex(NOTIFICATION_TYPE));
                String MessageType = cursor.getString(cursor.getColumnIndex(MESSAGE_TYPE));
                String CTA1Action = cursor.getString(cursor.getColumnIndex(CTA1_ACTION));
                int ReadStatus = cursor.getInt(cursor.getColumnIndex(READ_STATUS));
                String ReceiverId = cursor.getString(cursor.getColumnIndex(RECEIVERID));
                String CTA2Action = cursor.getString(cursor.getColumnIndex(CTA2_ACTION));
                String SenderID = cursor.getString(cursor.getColumnIndex(SENDER_ID));
                String SenderName = cursor.getString(cursor.getColumnIndex(SENDER_NAME));
                String NotifyId = cursor.getString(cursor.getColumnIndex(NOTIFY_ID));
                int Type = cursor.getInt(cursor.getColumnIndex(TYPE));
                String MessageId = cursor.getString(cursor.getColumnIndex(MESSAGE_ID));
                // dateadded is taken as milliseconds since the epoch and formatted as dd-MM-yyyy;
                // an empty string gives 0 and an empty formatted date instead of a parse error.
                long millisec = DateAdded.equalsIgnoreCase("") ? 0 : Long.parseLong(DateAdded);
                String Dateformat = DateAdded.equalsIgnoreCase("") ? "" : simpleDateFormat.format(new Date(millisec));
                NotificationModel mNModel = new NotificationModel(NGroupID, ClubbedStatus, DateAdded, DateRead, DateUpdate, NotificationDetails,
                        NotificationTYPE, MessageType, CTA1Action, ReadStatus, ReceiverId, CTA2Action, SenderID, SenderName,
                        NotifyId, Type, MessageId, Dateformat);
                if (!cursor.getString(cursor.getColumnIndex(DATE_ADDED)).equalsIgnoreCase("")) {
                    CommonUtilities mCommonUtils = CommonUtilities.getInstance();
                    long milliSeconds = Long.parseLong(cursor.getString(cursor.getColumnIndex(DATE_ADDED)));
                    mCommonUtils.getTimeGap(_context, milliSeconds);
                }
                // Every model's title is set to an empty string here, whatever the row holds.
                mNModel.setTITLE("");
                mNotificationList.add(mNModel);
            }

        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
        return mNotificationList;
    }

    //get photo paths from database
    public synchronized ArrayList<String> getPhotoPaths() {
        ArrayList<String> photoPathList = new ArrayList<String>();
        String selectQuery = "SELECT * FROM " + TABLE_DAILYMATCHESPHOTOS;
        Cursor cursor = null;
        try {

            db = this.getReadableDatabase();
            cursor = db.rawQuery(selectQuery, null);
            if (cursor != null) {

                if (cursor.moveToFirst()) {

                    do {

                        photoPathList.add(cursor.getString(cursor.getColumnIndex("Photo_Paths")));
                    }
                    while (cursor.moveToNext());
                }
            }

        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }

        }

        return photoPathList;
    }


    /**
     * Copies every column of each registration row into Constants; with more than one row the last
     * row read wins. A failure part-way leaves Constants partly updated and is only logged.
     */
    public void getRegData() {
        try {

            db = getReadableDatabase();
            cursor = db.query(TABLE_REG, null, null, null, null, null, null);

            while (cursor.moveToNext()) {


                String COMID = cursor.getString(cursor.getColumnIndex(COMMUNITY_ID));
                // Example: "12~Hindu" splits into two parts, so key "12" and name "Hindu" are set;
                // "12" alone or "a~b~c" gives a length other than 2 and the three community fields
                // keep their old values.
                String[] mCommunity = COMID.split("~");
                if (mCommunity.length == 2) {
                    Constants.COMMUNITYID = mCommunity[0];
                    Constants.regCommunityKey = mCommunity[0];
                    Constants.regCommunity = mCommunity[1];
                }
                String mGender = cursor.getString(cursor.getColumnIndex(GENDER));
                Constants.regGender = mGender;

                String mName = cursor.getString(cursor.getColumnIndex(NAME));
                Constants.regName = mName;

                String MotherTongue = cursor.getString(cursor.getColumnIndex(MOTHER_TONGUE_KEY));
                Constants.regMotherTongueKey = MotherTongue;

                String religionKey = cursor.getString(cursor.getColumnIndex(RELIGION_KEY));
                Constants.regReligionKey = religionKey;

                String denominationKey = cursor.getString(cursor.getColumnIndex(DENOMINATION_KEY));
                Constants.regDenominationKey = denominationKey;

                String subCaste = cursor.getString(cursor.getColumnIndex(SUB_CASTE_KEY));
                Constants.regSubCasteKey = subCaste;

                String RLIVIS = cursor.getString(cursor.getColumnIndex(RELIGIOUS_VIS));
                // insertRegValues stores the three visibility values from int fields, read back
                // here as text and parsed; a non-numeric value throws and stops the assignments
                // below.
                Constants.religiousVisiblility = Integer.parseInt(RLIVIS);

                String GOTHRAMVIS = cursor.getString(cursor.getColumnIndex(GOTHRAM_VIS));
                Constants.gothramVisiblility = Integer.parseInt(GOTHRAMVIS);

                String ETHVIS = cursor.getString(cursor.getColumnIndex(ETHIICITY_VIS));
                Constants.ethinicityVisiblility = Integer.parseInt(ETHVIS);

                String MID = cursor.getString(cursor.getColumnIndex(MEMBER_ID));
                Constants.memberID = MID;

                String WLMKEY = cursor.getString(cursor.getColumnIndex(WILLING_MARRY));
                Constants.regWillingToMarriKey = WLMKEY;

                String CASTEKEY = cursor.getString(cursor.getColumnIndex(CASTE_KEY));
                Constants.regCasteKey = CASTEKEY;

                String CSTMand = cursor.getString(cursor.getColumnIndex(CASTE_MANDATORY));
                Constants.regCasteMandatory = CSTMand;

                String CurrKey = cursor.getString(cursor.getColumnIndex(CURRENCY_KEY));
                Constants.regCurrencyKey = CurrKey;

                String CURR = cursor.getString(cursor.getColumnIndex(CURRENCY));
                Constants.regCurrency = CURR;

                String WILLMARDB = cursor.getString(cursor.getColumnIndex(WILLING_MARRY_DB));
                Constants.regWillingMarriDBFiled = WILLMARDB;

                String WILLMAMAND = cursor.getString(cursor.getColumnIndex(WILLING_MARRY_MANDATORY));
                Constants.regWillingToMarriMandotary = WILLMAMAND;

                String CRTM = cursor.getString(cursor.getColumnIndex(CRTIME));
                Constants.CRTIME = CRTM;

                String SDEVAL = cursor.getString(cursor.getColumnIndex(SDE));
                Constants.SDE = SDEVAL;

                String SDSVAL = cursor.getString(cursor.getColumnIndex(SDS));
                Constants.SDS = SDSVAL;

                String SDSSVAL = cursor.getString(cursor.getColumnIndex(SDSS));
                Constants.SDSS = SDSSVAL;

                String RCFVAL = cursor.getString(cursor.getColumnIndex(RCF));
                Constants.RCF = RCFVAL;
                String PassCode = cursor.getString(cursor.getColumnIndex(PASSCODE));
                Constants.regPasscode = PassCode;

                // The member id column feeds both Constants.memberID and Constants.MATRIID.
                String Matriid = cursor.getString(cursor.getColumnIndex(MEMBER_ID));
                Constants.MATRIID = Matriid;


            }


        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Returns an open cursor over the login rows; the caller must close it, and the shared db must
     * be open.
     */
    public Cursor getUserCredentials() {
        return db.rawQuery("select * from Login_Details", null);
    }

    /**
     * In a non-exclusive transaction, removes the previous type-1 rows and inserts each JSON
     * object as a new type-1 row. A missing key or non-integer clubbedstatus or readstatus throws
     * JSONException, the transaction ends without success, and both the deletion and the earlier
     * inserts roll back. The finally block always ends the transaction and closes and nulls the
     * shared handle.
     */
    public void insertFast(JSONArray jsonArray) {
        try {
            db = getWritableDatabase();
            db.beginTransactionNonExclusive();
            // Runs against the handle just opened, so the deletion is part of the same transaction
            // as the inserts.
            delete(false);

            SQLiteStatement stmt = db.compileStatement("INSERT OR REPLACE INTO " + TABLE_NOTIFICATION
                    + " (" + NGRPPID + "," + CLUBBED_STATUS + "," + DATE_ADDED
                    + "," + DATE_READ + "," + DATE_UPDATED
                    + "," + NOTIFICATION_DETAILS + "," + NOTIFICATION_TYPE + "," + MESSAGE_TYPE + "," + CTA1_ACTION + "," + READ_STATUS
                    + "," + RECEIVERID + "," + CTA2_ACTION + "," + SENDER_ID + "," + SENDER_NAME
                    + "," + MESSAGE_ID + "," + NOTIFY_ID + "," + TYPE + ") VALUES ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? )");
            // The statement is compiled once and rebound for each element; clearBindings resets
            // the 17 parameters between rows. With an empty array only the deletion is committed.
            for (int i = 0; i <= jsonArray.length() - 1; i++) {
                JSONObject post_object = jsonArray.getJSONObject(i);
                stmt.bindString(1, post_object.getString("ngrpid"));  // ngrpid data type text or string
                stmt.bindLong(2, post_object.getInt("clubbedstatus"));    // clubbedstatus data type integer
                stmt.bindString(3, post_object.getString("dateadded"));
                stmt.bindString(4, post_object.getString("dateread"));
                stmt.bindString(5, post_object.getString("dateupdated"));
                stmt.bindString(6, post_object.getString("notificationdetails"));
                stmt.bindString(7, post_object.getString("notificationtype"));
                stmt.bindString(8, post_object.getString("msg_type"));
                stmt.bindString(9, post_object.getString("primaryaction"));
                stmt.bindLong(10, post_object.getInt("readstatus"));
                stmt.bindString(11, post_object.getString("receiverid"));
                stmt.bindString(12, post_object.getString("secondaryaction"));
                stmt.bindString(13, post_object.getString("senderid"));
                stmt.bindString(14, post_object.getString("sendername"));
                stmt.bindString(15, post_object.getString("message_id"));
                stmt.bindString(16, post_object.getString("notifyids"));
                // Every row from this batch gets type 1, which is what delete(false) and
                // deleteOldData later match to remove the batch.
                stmt.bindLong(17, 1);

                stmt.execute();
                stmt.clearBindings();
            }

            // Reached only when every element was inserted; otherwise endTransaction in the
            // finally block rolls everything back.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        } finally {
            if (db != null && db.inTransaction()) {
                db.endTransaction();
            }
            closeDB();
        }
    }

    //insert login credentials onto local database after succesfull login
    public void insertLoginCredentials(String username, String password, String community_id) {
        // Inserts only when the table is empty, so an existing login row is kept and later
        // credentials are not stored. String.valueOf turns a null argument into the text "null".
        // Needs the shared db open.
        String query = "SELECT COUNT(*) FROM Login_Details";
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.moveToFirst() && cursor.getInt(0) == 0) {
            query = "insert into Login_Details" + "(Matriid,Password,Community_Id)" + "values(?,?,?)";
            db.execSQL(query, new Object[]{String.valueOf(username), String.valueOf(password), String.valueOf(community_id)});
        }
        cursor.close();
    }

    /**
     * Type "6" keeps a single current entry: when any type-6 row was added in the last 24 hours,
     * the values overwrite every type-6 row, otherwise a new row is inserted. Other types are
     * always inserted. data must hold notificationtype or getAsString returns null and the
     * comparison throws.
     */
    public void insertNotificationData(ContentValues data) {

        if (data.getAsString("notificationtype").equalsIgnoreCase("6")) {
            Cursor c = db.query(TABLE_NOTIFICATION, null, "notificationtype = 6 AND dateadded>= strftime('%s', datetime('now', '-24 hours'))", null, null, null, null);
            if (c.getCount() == 0) {
                db.insert(TABLE_NOTIFICATION, null, data);
            } else {
                // This update has no date condition, so it changes every type-6 row in the table,
                // including ones older than 24 hours.
                db.update(TABLE_NOTIFICATION, data, "notificationtype = 6 ", null);
            }
        } else {
            db.insert(TABLE_NOTIFICATION, null, data);
        }
    }

    //Insert a photo date and paths row
    public void insertPhotoPath(String Date, String Paths) {
        // Opens its own writable handle, inserts one date and paths row inside a transaction and
        // closes the handle in the finally block.
        db = getWritableDatabase();
        ContentValues values = new ContentValues();
        try {
            // ----- insert Data in DB Table
            db.beginTransaction();
            values.put("Photo_Date", Date);
            values.put("Photo_Paths", Paths);
            db.insert(TABLE_DAILYMATCHESPHOTOS, null, values);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        } finally {
            db.endTransaction();
            // End the transaction.
            db.close();
        }
    }

    /**
     * Builds a row from the Constants fields and writes it for Constants.memberID: inserted when
     * no row has that id, otherwise updated in place. The community key and name are joined with
     * "~" so getRegData can split them back. Needs the shared db open.
     */
    public void insertRegValues() {
        ContentValues data = new ContentValues();
        data.put(COMMUNITY_ID, Constants.regCommunityKey + "~" + Constants.regCommunity);
        data.put(GENDER, Constants.regGender);
        data.put(NAME, Constants.regName);
        data.put(MOTHER_TONGUE_KEY, Constants.regMotherTongueKey);
        data.put(RELIGION_KEY, Constants.regReligionKey);
        data.put(DENOMINATION_KEY, Constants.regDenominationKey);
        data.put(SUB_CASTE_KEY, Constants.regSubCasteKey);
        data.put(RELIGIOUS_VIS, Constants.religiousVisiblility);
        data.put(GOTHRAM_VIS, Constants.gothramVisiblility);
        data.put(ETHIICITY_VIS, Constants.ethinicityVisiblility);
        data.put(MEMBER_ID, Constants.memberID);
        data.put(WILLING_MARRY, Constants.regWillingToMarriKey);
        data.put(CASTE_KEY, Constants.regCasteKey);
        data.put(CASTE_MANDATORY, Constants.regCasteMandatory);
        data.put(CURRENCY_KEY, Constants.regCurrencyKey);
        data.put(CURRENCY, Constants.regCurrency);
        data.put(WILLING_MARRY_DB, Constants.regWillingMarriDBFiled);
        data.put(WILLING_MARRY_MANDATORY, Constants.regWillingToMarriMandotary);
        data.put(CRTIME, Constants.CRTIME);
        data.put(SDE, Constants.SDE);
        data.put(SDS, Constants.SDS);
        data.put(SDSS, Constants.SDSS);
        data.put(RCF, Constants.RCF);
        data.put(PASSCODE, Constants.regPasscode);

        String[] memberArgs = new String[]{String.valueOf(Constants.memberID)};
        Cursor c = db.query(TABLE_REG, null, MEMBER_ID + " = ?", memberArgs, null, null, null);
        if (c.getCount() == 0) {
            db.insert(TABLE_REG, null, data);
        } else {
            db.update(TABLE_REG, data, MEMBER_ID + " = ?", memberArgs);
        }
    }

    /**
     * Runs only when the database file is first created and makes all four tables; the login
     * columns default to empty strings and community id to '0'.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

        String query = "create table IF NOT EXISTS Login_Details" +
                "(" +
                "Autoid" + " INTEGER PRIMARY KEY," +
                "Matriid" + " Varchar(200) not null default ''," +
                "Password" + " Varchar(50) not null default ''," +
                "Community_Id" + " Varchar(20) not null default '0'" +
                ")";
        sqLiteDatabase.execSQL(query);

        sqLiteDatabase.execSQL(CREATE_TABLE_DAILYMATCHESPHOTOS);
        sqLiteDatabase.execSQL(CREATE_TABLE_NOTIFICATION);
        sqLiteDatabase.execSQL(CREATE_TABLE_Reg);
    }

    /**
     * Any version increase runs both CREATE TABLE IF NOT EXISTS statements, which add the
     * notification and registration tables only when missing and leave existing tables and their
     * columns as they are. The photo table is created only when the new version is exactly 3; the
     * login table is not touched here.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int previousVersion, int currentVersion) {

        if (currentVersion > previousVersion) {
            sqLiteDatabase.execSQL(CREATE_TABLE_NOTIFICATION);
            sqLiteDatabase.execSQL(CREATE_TABLE_Reg);
        }

        if (currentVersion == 3) {
            sqLiteDatabase.execSQL(CREATE_TABLE_DAILYMATCHESPHOTOS);
        }
    }

    /**
     * Opens a writable handle only when the field is null; a failure is logged and leaves the
     * field null, so later shared-handle calls have no handle.
     */
    public void openDB() {
        if (db == null) {
            try {
                db = getWritableDatabase();
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
        }
    }

    /**
     * Marks notifications read with the current time in milliseconds: an empty Ngrpid marks every
     * unread row, otherwise only rows of that group. A non-empty date replaces the stored
     * notification details text. Returns a fresh list through getNotifications, which reassigns
     * the shared handle to a readable one.
     */
    public ArrayList<NotificationModel> updateReadStatus(Context _context, String Ngrpid, String date, String dateread, String param) {
        try {
            ContentValues mContnetValues = new ContentValues();
            mContnetValues.put(READ_STATUS, 1);
            mContnetValues.put(DATE_READ, System.currentTimeMillis());

            if (!date.equalsIgnoreCase("")) {
                mContnetValues.put(NOTIFICATION_DETAILS, date);
            }
            if (Ngrpid.equalsIgnoreCase("")) {
                db.update(TABLE_NOTIFICATION, mContnetValues, READ_STATUS + " = 0", null);
            } else {
                db.update(TABLE_NOTIFICATION, mContnetValues, NGRPPID + " = ?", new String[]{Ngrpid});
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
        return getNotifications(_context);
    }
}
