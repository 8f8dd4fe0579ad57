package model;

import java.util.Objects;

/**
 * A list item with an id and a name: the same item when the ids match, the same content when the names do too.
 */
public class Item implements Diffable<Item> {
    public final String id;
    public final String name;

    public Item(String id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public boolean isSameItem(Item other) {
        return Objects.equals(id, other.id);
    }

    @Override
    public boolean isSameContent(Item other) {
        return isSameItem(other) && Objects.equals(name, other.name);
    }
}
