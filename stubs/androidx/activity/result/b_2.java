// Stand-in for androidx.activity's ActivityResultCallback under its shrunk name b_2.
package androidx.activity.result;

public interface b_2 extends ActivityResultCallback {

    void f(Object result);

    @Override
    default void onActivityResult(Object result) {
        f(result);
    }
}
