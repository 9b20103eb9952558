/*
 * Keeps server entries in a SQLite table named servers inside onion.db and offers insert, read,
 * update and delete on it. onCreate builds the table with an autoincrement ID, text columns for
 * address, credentials, name, flag and FbID, and an integer priority. onUpgrade drops and
 * recreates the table, so stored rows are lost when the version rises. Insert and update write the
 * same seven columns from a Server object; update finds rows by FbID, while delete finds them by
 * row ID.
 */
package app.obvilin.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.obvilin.update.models.Server;

public class DatabaseHelper extends SQLiteOpenHelper{

    public static final String DATABASE_NAME = "onion.db";
    public static final String SERVER_TABLE = "servers";
    public static final String SUBSCRIPTIONS_TABLE = "subscriptions";
    /**
     * COL_1 to COL_8 must match the column names spelled out in the onCreate SQL; COL_8 receives
     * the value of Server.getCFId().
     */
    public static final String COL_1 = "ID";
    public static final String COL_2 = "IP";
    public static final String COL_3 = "Password";
    public static final String COL_4 = "ServerName";
    public static final String COL_5 = "UserName";
    public static final String COL_6 = "Flag";
    public static final String COL_7 = "Priority";
    public static final String COL_8 = "FbID";

    public DatabaseHelper(Context context) {
        // Schema version 1; raising it makes SQLiteOpenHelper call onUpgrade on databases already
        // on the device.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table " + SERVER_TABLE +" (ID INTEGER PRIMARY KEY AUTOINCREMENT," +
                "IP TEXT," +
                "Password TEXT," +
                "ServerName TEXT," +
                "UserName TEXT," +
                "Flag TEXT," +
                "Priority INTEGER, " +
                "FbID TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + SERVER_TABLE);
        onCreate(db);
    }

    public boolean insertServer(Server server){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_2, server.getIp());
        contentValues.put(COL_3, server.getPassword());
        contentValues.put(COL_4, server.getServerName());
        contentValues.put(COL_5, server.getUserName());
        contentValues.put(COL_6, server.getFlag());
        contentValues.put(COL_7, server.getPriority());
        contentValues.put(COL_8, server.getCFId());
        // SQLiteDatabase.insert returns the new row ID, or -1 when the insert fails, which is
        // reported here as false.
        long result = db.insert(SERVER_TABLE, null, contentValues);
        if (result == -1)
            return false;
        else
            return true;
    }

    public Cursor getAllServers(){
        SQLiteDatabase db = this.getWritableDatabase();
        // Returns every column of every row; the caller owns the cursor and must close it.
        Cursor res = db.rawQuery("select * from "+ SERVER_TABLE , null);
        return res;
    }

    public boolean updateServer(Server server){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_2, server.getIp());
        contentValues.put(COL_3, server.getPassword());
        contentValues.put(COL_4, server.getServerName());
        contentValues.put(COL_5, server.getUserName());
        contentValues.put(COL_6, server.getFlag());
        contentValues.put(COL_7, server.getPriority());
        contentValues.put(COL_8, server.getCFId());
        // Overwrites every row whose FbID equals the server's CFId; returns true when at least one
        // row changed and false when none matched.
        return db.update(SERVER_TABLE, contentValues, COL_8 + " = ?",new String[] {server.getCFId()}) != 0;
    }

    public Integer deleteServer(String rowId){
        SQLiteDatabase db = this.getWritableDatabase();
        // A server is deleted by its row ID, not by its FbID.
        return db.delete(SERVER_TABLE, COL_1+" = ?",new String[] {rowId});
    }
}
