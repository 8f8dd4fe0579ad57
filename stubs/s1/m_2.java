// Stand-in for the media player cache's CachedContentIndex.Storage (shrunk s1.m_2).
package s1;

import android.util.SparseArray;

import java.io.IOException;
import java.util.HashMap;

public interface m_2 {

    // Picks the stored index for this uid.
    void e(long uid);

    boolean c() throws IOException;

    // Loads the stored entries into both maps.
    void g(HashMap<String, k_2> content, SparseArray<String> idToKey) throws IOException;

    // Replaces what is stored with content.
    void a(HashMap<String, k_2> content) throws IOException;

    // Stores the entries changed since the last store.
    void d(HashMap<String, k_2> content) throws IOException;

    void b(k_2 entry);

    // neverStored: the entry was made after the last store.
    void f(k_2 entry, boolean neverStored);

    void delete() throws IOException;
}
