// Stand-in for the image loader's (Glide's) BaseRequestOptions (shrunk y6.a_2): the options of a request.
package y6;

import java.util.HashMap;
import java.util.List;

public abstract class a_2 implements Cloneable {

    // Each option by its key: an Option set through F, else the name of the method that set it.
    public HashMap<Object, Object> options = new HashMap<>();
    // Locked options can't change; copies start unlocked.
    public boolean x;

    /**
     * This object, unless it is locked.
     */
    protected a_2 unlocked() {
        if (x) {
            throw new IllegalStateException("You cannot modify locked options, consider clone()");
        }
        return this;
    }

    protected a_2 put(Object key, Object value) {
        unlocked();
        options.put(key, value);
        return this;
    }

    public a_2 F(h6.g_2 option, Object value) {
        return put(option, value);
    }

    /**
     * Takes every option set in the other.
     */
    public a_2 b(a_2 other) {
        unlocked();
        options.putAll(other.options);
        return this;
    }

    /**
     * An unlocked copy of the same class with its own options.
     */
    public a_2 f_4() {
        try {
            a_2 copy = (a_2) super.clone();
            copy.options = new HashMap<>(options);
            copy.x = false;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public a_2 z(int width, int height) {
        return put("z", List.of(width, height));
    }

    public a_2 k(int placeholderResId) {
        return put("k", placeholderResId);
    }

    public a_2 g(Class resourceClass) {
        return put("g", resourceClass);
    }

    public a_2 h(j6.l_2 strategy) {
        return put("h", strategy);
    }

    public a_2 H(b7.b_2 transformation) {
        return put("H", transformation);
    }

    public a_2 N(q6.d transformation, boolean required) {
        put("N", transformation);
        return put("required", required);
    }

    // The options without arguments: each records that it was set.

    public a_2 A() {
        return put("A", true);
    }

    public a_2 M() {
        return put("M", true);
    }

    public a_2 S() {
        return put("S", true);
    }

    public a_2 c() {
        return put("c", true);
    }

    public a_2 d() {
        return put("d", true);
    }

    public a_2 e() {
        return put("e", true);
    }

    public a_2 l() {
        return put("l", true);
    }

    public a_2 n() {
        return put("n", true);
    }

    public a_2 u() {
        return put("u", true);
    }

    public a_2 v() {
        return put("v", true);
    }

    public a_2 w() {
        return put("w", true);
    }
}
