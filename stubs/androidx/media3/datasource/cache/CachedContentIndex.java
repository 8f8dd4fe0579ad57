// Stand-in for media3's CachedContentIndex: its Storage and DatabaseStorage (the index in SQLite).
package androidx.media3.datasource.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.SparseArray;

import androidx.media3.database.StandaloneDatabaseProvider;

import app.ui.dialog.ViewStateHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.HashMap;

public class CachedContentIndex {

    public interface Storage {

        // Picks the stored index for this uid.
        void initialize(long uid);

        boolean exists() throws IOException;

        // Loads the stored entries into both maps.
        void load(HashMap<String, CachedContent> content, SparseArray<String> idToKey) throws IOException;

        // Replaces what is stored with content.
        void storeFully(HashMap<String, CachedContent> content) throws IOException;

        // Stores the entries changed since the last store.
        void storeIncremental(HashMap<String, CachedContent> content) throws IOException;

        void onUpdate(CachedContent cachedContent);

        // neverStored: the entry was made after the last store.
        void onRemove(CachedContent cachedContent, boolean neverStored);

        void delete() throws IOException;
    }

    public static final class DatabaseStorage implements Storage {

        private final StandaloneDatabaseProvider provider;
        // Entries to write at the next store; null stands for a removal.
        private final SparseArray<CachedContent> pending = new SparseArray<>();
        private String table;

        public DatabaseStorage(StandaloneDatabaseProvider provider) {
            this.provider = provider;
        }

        @Override
        public void initialize(long uid) {
            table = "ExoPlayerCacheIndex" + Long.toHexString(uid);
        }

        @Override
        public boolean exists() throws IOException {
            // Whether the table is in sqlite_master decides this here, unlike media3, which asks
            // its version table for a version recorded for this uid.
            try (Cursor cursor = provider.getReadableDatabase().rawQuery(
                    "SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table})) {
                return cursor.moveToFirst();
            } catch (SQLException e) {
                // Database errors come out as plain IOException in this stub, where media3 wraps
                // them in its DatabaseIOException.
                throw new IOException(e);
            }
        }

        @Override
        public void load(HashMap<String, CachedContent> content, SparseArray<String> idToKey) throws IOException {
            try {
                SQLiteDatabase db = provider.getWritableDatabase();
                // No version is checked before reading, unlike media3, which drops and re-creates
                // a table whose recorded version is not current.
                create(db);
                try (Cursor cursor = db.query(table, new String[]{"id", "key", "metadata"}, null, null, null, null, null)) {
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(0);
                        String key = cursor.getString(1);
                        DefaultContentMetadata metadata = ViewStateHelper.readEntries(new DataInputStream(new ByteArrayInputStream(cursor.getBlob(2))));
                        content.put(key, new CachedContent(id, key, metadata));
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
        public void storeFully(HashMap<String, CachedContent> content) throws IOException {
            write(content, true);
        }

        @Override
        public void storeIncremental(HashMap<String, CachedContent> content) throws IOException {
            if (pending.size() > 0) {
                write(content, false);
            }
        }

        @Override
        public void onUpdate(CachedContent entry) {
            pending.put(entry.id, entry);
        }

        @Override
        public void onRemove(CachedContent entry, boolean neverStored) {
            if (neverStored) {
                pending.delete(entry.id);
            } else {
                pending.put(entry.id, null);
            }
        }

        @Override
        public void delete() throws IOException {
            try {
                // Only the table is dropped here; media3 also removes the uid's entry from its
                // version table.
                provider.getWritableDatabase().execSQL("DROP TABLE IF EXISTS " + table);
            } catch (SQLException e) {
                throw new IOException(e);
            }
        }

        // Writes all of content, or only the pending changes, in one transaction.
        private void write(HashMap<String, CachedContent> content, boolean fully) throws IOException {
            SQLiteDatabase db = provider.getWritableDatabase();
            db.beginTransaction();
            try {
                if (fully) {
                    db.execSQL("DROP TABLE IF EXISTS " + table);
                }
                create(db);
                if (fully) {
                    for (CachedContent entry : content.values()) {
                        put(db, entry);
                    }
                } else {
                    for (int index = 0; index < pending.size(); index++) {
                        CachedContent entry = pending.valueAt(index);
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

        private void put(SQLiteDatabase db, CachedContent entry) throws IOException {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ViewStateHelper.writeEntries(entry.metadata, new DataOutputStream(bytes));
            ContentValues values = new ContentValues();
            values.put("id", entry.id);
            values.put("key", entry.key);
            values.put("metadata", bytes.toByteArray());
            db.replaceOrThrow(table, null, values);
        }
    }
}
