package model;

/**
 * An item of a list that is diffed: whether two items are the same one, and whether they show the same.
 */
public interface Diffable<T> {

    boolean isSameItem(T other);

    boolean isSameContent(T other);
}
