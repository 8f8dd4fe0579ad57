/*
 * Stores a media cache index in a single file. load reads a count, then each entry's id, key and
 * metadata into the content map and the id-to-key array. storeFully rewrites the whole file and
 * clears the changed flag, which onUpdate and onRemove set, so storeIncremental writes only when
 * something changed since the last full store. ViewStateHelper.readEntries and writeEntries must
 * keep the same metadata layout.
 */
package app.ui.dialog;

import android.util.SparseArray;

import androidx.media3.datasource.cache.CachedContent;
import androidx.media3.datasource.cache.CachedContentIndex;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

/**
 * The cache index kept in one file: an int count, then for each entry its int id, UTF key and
 * metadata as ViewStateHelper.writeEntries writes it.
 */
public final class IndexFileStorage implements CachedContentIndex.Storage {

    public final File file;
    /**
     * Set by any update or removal; cleared only after a full write succeeds.
     */
    private boolean changed;

    public IndexFileStorage(File file) {
        this.file = file;
    }

    @Override
    public void initialize(long uid) {
        // One file holds one index.
    }

    @Override
    public boolean exists() {
        return file.exists();
    }

    @Override
    public void load(HashMap<String, CachedContent> content, SparseArray<String> idToKey) throws IOException {
        // No file leaves both maps empty.
        if (!file.exists()) {
            return;
        }
        try (DataInputStream input = new DataInputStream(new BufferedInputStream(new FileInputStream(file)))) {
            // A file shorter than its count promises ends in EOFException, with earlier entries
            // already in the maps.
            int count = input.readInt();
            for (int index = 0; index < count; index++) {
                int id = input.readInt();
                String key = input.readUTF();
                content.put(key, new CachedContent(id, key, ViewStateHelper.readEntries(input)));
                idToKey.put(id, key);
            }
        }
    }

    @Override
    public void storeFully(HashMap<String, CachedContent> content) throws IOException {
        // FileOutputStream truncates the old file, so the count written always matches the entries
        // that follow.
        try (DataOutputStream output = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file)))) {
            output.writeInt(content.size());
            for (CachedContent entry : content.values()) {
                output.writeInt(entry.id);
                // writeUTF throws UTFDataFormatException for a key over 65535 encoded bytes.
                output.writeUTF(entry.key);
                ViewStateHelper.writeEntries(entry.metadata, output);
            }
        }
        // Reached only when the write finished; a failed write leaves changed set for the next
        // attempt.
        changed = false;
    }

    @Override
    public void storeIncremental(HashMap<String, CachedContent> content) throws IOException {
        if (changed) {
            storeFully(content);
        }
    }

    @Override
    public void onUpdate(CachedContent entry) {
        changed = true;
    }

    @Override
    public void onRemove(CachedContent entry, boolean neverStored) {
        changed = true;
    }

    @Override
    public void delete() {
        file.delete();
    }
}
