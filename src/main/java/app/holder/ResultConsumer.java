/*
 * Receives one value of any type as a result.
 */
package app.holder;

public interface ResultConsumer {

    void accept(Object value);
}
