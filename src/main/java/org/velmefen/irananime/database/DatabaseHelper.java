package org.velmefen.irananime.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import org.velmefen.irananime.model.ActiveStatus;
import org.velmefen.irananime.model.Configuration;
import org.velmefen.irananime.model.User;

/**
 * Local store of the remote configuration (row 1), the signed-in user and the user's active
 * status. Each is kept as the model's Gson JSON in one text column. Every value goes into SQL as a
 * parameter.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "irananime.db";
    /**
     * Raising this runs onUpgrade, which drops every table, so the stored user, status and
     * configuration are lost.
     */
    private static final int DATABASE_VERSION = 1;

    private static final String TABLE_CONFIGURATION = "configuration";
    private static final String TABLE_USER = "user_data";
    private static final String TABLE_ACTIVE_STATUS = "active_status";

    private static final String COLUMN_ID = "id";
    private static final String COLUMN_DATA = "data";

    private static final int CONFIGURATION_ROW_ID = 1;

    private Gson gson = new Gson();

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // No AUTOINCREMENT here: the caller picks the id, and a row is replaced rather than
        // appended.
        db.execSQL("CREATE TABLE " + TABLE_CONFIGURATION + " ("
                + COLUMN_ID + " INTEGER PRIMARY KEY, "
                + COLUMN_DATA + " TEXT)");
        // AUTOINCREMENT never reuses an id, even after deletes, so the highest id is always the
        // newest row, which getLastRow reads.
        db.execSQL("CREATE TABLE " + TABLE_USER + " ("
                + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_DATA + " TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_ACTIVE_STATUS + " ("
                + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_DATA + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // No migration: old data is dropped, not converted.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CONFIGURATION);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_USER);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_ACTIVE_STATUS);
        onCreate(db);
    }

    // ---------------- configuration ----------------

    /**
     * Inserts the configuration as row id, or replaces the row already there.
     */
    public void updateConfigurationData(Configuration configuration, int id) {
        if (configuration == null) {
            return;
        }
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMN_ID, id);
        values.put(COLUMN_DATA, gson.toJson(configuration));
        // CONFLICT_REPLACE deletes the row with the same id before inserting, so there is at most
        // one row per id.
        db.insertWithOnConflict(TABLE_CONFIGURATION, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        db.close();
    }

    /**
     * The stored configuration (row 1), or null when none is stored.
     */
    public Configuration getConfigurationData() {
        // Only row 1 is read, so a configuration saved under any other id is never returned here.
        String json = readData(TABLE_CONFIGURATION, COLUMN_ID + " = ?",
                new String[]{String.valueOf(CONFIGURATION_ROW_ID)}, null);
        return fromJson(json, Configuration.class);
    }

    // ---------------- user ----------------

    public void insertUserData(User user) {
        insertRow(TABLE_USER, user);
    }

    /**
     * The last stored user. Never null: with no user stored it is an empty User whose id is "".
     */
    public User getUserData() {
        // Unreadable JSON also comes back as null here and yields an empty User.
        User user = fromJson(getLastRow(TABLE_USER), User.class);
        if (user == null) {
            user = new User();
        }
        if (user.getUserId() == null) {
            user.setUserId("");
        }
        return user;
    }

    public void deleteUserData() {
        deleteRows(TABLE_USER);
    }

    // ---------------- active status ----------------

    public void insertActiveStatusData(ActiveStatus activeStatus) {
        insertRow(TABLE_ACTIVE_STATUS, activeStatus);
    }

    /**
     * The last stored active status. Never null: with none stored it is an empty ActiveStatus
     * whose status is "".
     */
    public ActiveStatus getActiveStatusData() {
        ActiveStatus activeStatus = fromJson(getLastRow(TABLE_ACTIVE_STATUS), ActiveStatus.class);
        if (activeStatus == null) {
            activeStatus = new ActiveStatus();
        }
        if (activeStatus.getStatus() == null) {
            activeStatus.setStatus("");
        }
        return activeStatus;
    }

    public void deleteAllActiveStatusData() {
        deleteRows(TABLE_ACTIVE_STATUS);
    }

    // ---------------- helpers ----------------

    /**
     * The data column of the newest row of a table, or null when the table is empty.
     */
    private String getLastRow(String table) {
        return readData(table, null, null, COLUMN_ID + " DESC");
    }

    /**
     * The data column of the first row that the selection and order give, or null when none.
     */
    private String readData(String table, String selection, String[] selectionArgs, String orderBy) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query(table, new String[]{COLUMN_DATA},
                selection, selectionArgs, null, null, orderBy, "1");
        String json = null;
        // An empty result leaves json null; a NULL data column also reads as null.
        if (cursor.moveToFirst()) {
            json = cursor.getString(0);
        }
        cursor.close();
        db.close();
        return json;
    }

    /**
     * Adds a row holding the object as JSON; a null object adds nothing.
     */
    private void insertRow(String table, Object row) {
        if (row == null) {
            return;
        }
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        // No id is put, so SQLite assigns the next one.
        values.put(COLUMN_DATA, gson.toJson(row));
        db.insert(table, null, values);
        db.close();
    }

    private void deleteRows(String table) {
        SQLiteDatabase db = getWritableDatabase();
        db.delete(table, null, null);
        db.close();
    }

    /**
     * Null in gives null out; malformed JSON is logged and also gives null, so callers treat it as
     * nothing stored.
     */
    private <T> T fromJson(String json, Class<T> type) {
        if (json == null) {
            return null;
        }
        try {
            return gson.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }
}
