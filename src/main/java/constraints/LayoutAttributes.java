package constraints;

/**
 * A constraint's layout attributes; a guideline or barrier (helperType 1) is marked here.
 */
public class LayoutAttributes extends AttributeGroup {
    public boolean isGuideline;
    public int helperType = -1;
}
