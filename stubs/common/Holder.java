// Stand-in for a library's inner callback: value is the outer object it calls back.
package common;

public class Holder {
    public final Object value;

    public Holder(Object value) {
        this.value = value;
    }
}
