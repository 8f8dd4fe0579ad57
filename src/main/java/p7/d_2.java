package p7;

import java.util.concurrent.CompletableFuture;

/**
 * A result to come; f(value) delivers it.
 */
public class d_2 extends CompletableFuture<Object> {

    public void f(Object value) {
        complete(value);
    }
}
