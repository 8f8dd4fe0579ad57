// Stand-in for androidx.collection's MutableIntList: a growing list of ints.
package androidx.collection;

import java.util.Arrays;

public class MutableIntList {

    public int[] content;
    public int size;

    public MutableIntList(int capacity) {
        this.content = new int[capacity];
    }

    public void add(int value) {
        if (size == content.length) {
            content = Arrays.copyOf(content, Math.max(1, size * 2));
        }
        content[size++] = value;
    }
}
