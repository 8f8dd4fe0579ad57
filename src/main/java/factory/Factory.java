/*
 * Single-method contract: create returns an object made by the implementation.
 */
package factory;

public interface Factory {

    Object create();
}
