package app.ui.dialog;

import android.util.SparseArray;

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
public final class IndexFileStorage implements s1.m_2 {

    public final File file;
    private boolean changed;

    public IndexFileStorage(File file) {
        this.file = file;
    }

    @Override
    public void e(long uid) {
        // One file holds one index.
    }

    @Override
    public boolean c() {
        return file.exists();
    }

    @Override
    public void g(HashMap<String, s1.k_2> content, SparseArray<String> idToKey) throws IOException {
        if (!file.exists()) {
            return;
        }
        try (DataInputStream input = new DataInputStream(new BufferedInputStream(new FileInputStream(file)))) {
            int count = input.readInt();
            for (int index = 0; index < count; index++) {
                int id = input.readInt();
                String key = input.readUTF();
                content.put(key, new s1.k_2(id, key, ViewStateHelper.readEntries(input)));
                idToKey.put(id, key);
            }
        }
    }

    @Override
    public void a(HashMap<String, s1.k_2> content) throws IOException {
        try (DataOutputStream output = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file)))) {
            output.writeInt(content.size());
            for (s1.k_2 entry : content.values()) {
                output.writeInt(entry.a);
                output.writeUTF(entry.b);
                ViewStateHelper.writeEntries(entry.e, output);
            }
        }
        changed = false;
    }

    @Override
    public void d(HashMap<String, s1.k_2> content) throws IOException {
        if (changed) {
            a(content);
        }
    }

    @Override
    public void b(s1.k_2 entry) {
        changed = true;
    }

    @Override
    public void f(s1.k_2 entry, boolean neverStored) {
        changed = true;
    }

    @Override
    public void delete() {
        file.delete();
    }
}
