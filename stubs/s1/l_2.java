// Stand-in for the media player cache's DatabaseStorage (shrunk s1.l_2): the index in SQLite.
package s1;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.SparseArray;

import app.ui.dialog.ViewStateHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.HashMap;

public class l_2 implements m_2 {

    private final q1.a_2 provider;
    // Entries to write at the next store; null stands for a removal.
    private final SparseArray<k_2> pending = new SparseArray<>();
    private String table;

    public l_2(q1.a_2 provider) {
        this.provider = provider;
    }

    @Override
    public void e(long uid) {
        table = "ExoPlayerCacheIndex" + Long.toHexString(uid);
    }

    @Override
    public boolean c() throws IOException {
        try (Cursor cursor = provider.getReadableDatabase().rawQuery(
                "SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table})) {
            return cursor.moveToFirst();
        } catch (SQLException e) {
            throw new IOException(e);
        }
    }

    @Override
    public void g(HashMap<String, k_2> content, SparseArray<String> idToKey) throws IOException {
        try {
            SQLiteDatabase db = provider.getWritableDatabase();
            create(db);
            try (Cursor cursor = db.query(table, new String[]{"id", "key", "metadata"}, null, null, null, null, null)) {
                while (cursor.moveToNext()) {
                    int id = cursor.getInt(0);
                    String key = cursor.getString(1);
                    o_2 metadata = ViewStateHelper.readEntries(new DataInputStream(new ByteArrayInputStream(cursor.getBlob(2))));
                    content.put(key, new k_2(id, key, metadata));
                    idToKey.put(id, key);
                }
            }
        } catch (SQLException e) {
            content.clear();
            idToKey.clear();
            throw new IOException(e);
        }
    }

    @Override
    public void a(HashMap<String, k_2> content) throws IOException {
        write(content, true);
    }

    @Override
    public void d(HashMap<String, k_2> content) throws IOException {
        if (pending.size() > 0) {
            write(content, false);
        }
    }

    @Override
    public void b(k_2 entry) {
        pending.put(entry.a, entry);
    }

    @Override
    public void f(k_2 entry, boolean neverStored) {
        if (neverStored) {
            pending.delete(entry.a);
        } else {
            pending.put(entry.a, null);
        }
    }

    @Override
    public void delete() throws IOException {
        try {
            provider.getWritableDatabase().execSQL("DROP TABLE IF EXISTS " + table);
        } catch (SQLException e) {
            throw new IOException(e);
        }
    }

    // Writes all of content, or only the pending changes, in one transaction.
    private void write(HashMap<String, k_2> content, boolean fully) throws IOException {
        SQLiteDatabase db = provider.getWritableDatabase();
        db.beginTransaction();
        try {
            if (fully) {
                db.execSQL("DROP TABLE IF EXISTS " + table);
            }
            create(db);
            if (fully) {
                for (k_2 entry : content.values()) {
                    put(db, entry);
                }
            } else {
                for (int index = 0; index < pending.size(); index++) {
                    k_2 entry = pending.valueAt(index);
                    if (entry == null) {
                        db.delete(table, "id = ?", new String[]{Integer.toString(pending.keyAt(index))});
                    } else {
                        put(db, entry);
                    }
                }
            }
            db.setTransactionSuccessful();
            pending.clear();
        } catch (SQLException e) {
            throw new IOException(e);
        } finally {
            db.endTransaction();
        }
    }

    private void create(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + table
                + " (id INTEGER PRIMARY KEY NOT NULL, key TEXT NOT NULL, metadata BLOB NOT NULL)");
    }

    private void put(SQLiteDatabase db, k_2 entry) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ViewStateHelper.writeEntries(entry.e, new DataOutputStream(bytes));
        ContentValues values = new ContentValues();
        values.put("id", entry.a);
        values.put("key", entry.b);
        values.put("metadata", bytes.toByteArray());
        db.replaceOrThrow(table, null, values);
    }
}
