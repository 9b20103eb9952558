/*
 * Runs DatabaseHelper's server table on the Robolectric SQLite database. It inserts one row,
 * updates it by matching the FbID column, reads the single row's columns through a cursor, then
 * deletes by the ID column.
 */
package app.obvilin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.obvilin.db.DatabaseHelper;
import app.obvilin.update.models.Server;

@RunWith(RobolectricTestRunner.class)
public class LocalServerTableTest {

    @Test
    public void insertsListsUpdatesByFbIdAndDeletesByRowId() {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        assertTrue(db.insertServer(new Server("127.0.0.1", "pw", "Dubai", "user", "ae", true, 2, "fb-1", 7)));

        // Same FbID "fb-1" as the inserted row, so the new address, name and number replace the
        // old ones. An FbID that matches no row returns false.
        assertTrue(db.updateServer(new Server("127.0.0.2", "pw", "Abu Dhabi", "user", "ae", true, 3, "fb-1", 7)));
        assertFalse(db.updateServer(new Server("127.0.0.3", "pw", "Cairo", "user", "eg", true, 1, "fb-none", 1)));

        Cursor rows = db.getAllServers();
        // Still one row, so an update never inserts.
        assertEquals(1, rows.getCount());
        rows.moveToFirst();
        assertEquals("127.0.0.2", rows.getString(rows.getColumnIndexOrThrow(DatabaseHelper.COL_2)));
        assertEquals("Abu Dhabi", rows.getString(rows.getColumnIndexOrThrow(DatabaseHelper.COL_4)));
        assertEquals("ae", rows.getString(rows.getColumnIndexOrThrow(DatabaseHelper.COL_6)));
        assertEquals(3, rows.getInt(rows.getColumnIndexOrThrow(DatabaseHelper.COL_7)));
        assertEquals("fb-1", rows.getString(rows.getColumnIndexOrThrow(DatabaseHelper.COL_8)));
        // Read as a string because deleteServer takes a string.
        String rowId = rows.getString(rows.getColumnIndexOrThrow(DatabaseHelper.COL_1));
        // Each cursor is closed before the next query or close().
        rows.close();

        // deleteServer matches the ID column: the FbID deletes nothing, the row ID deletes the row.
        assertEquals(0, (int) db.deleteServer("fb-1"));
        assertEquals(1, (int) db.deleteServer(rowId));
        Cursor left = db.getAllServers();
        assertEquals(0, left.getCount());
        left.close();
        db.close();
    }
}
