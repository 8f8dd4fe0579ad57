package widget;

/**
 * Seven values, handed on together.
 */
public class ValueHolder {

    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;
    public Object seventh;
}
