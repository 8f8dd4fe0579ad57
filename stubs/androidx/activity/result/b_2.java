// Stand-in for androidx.activity's ActivityResultCallback (shrunk b_2).
package androidx.activity.result;

public interface b_2 {

    void f(Object result);
}
