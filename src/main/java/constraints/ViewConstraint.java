package constraints;

import java.util.HashMap;

/**
 * What a constraint set says about one view.
 */
public class ViewConstraint {
    public int viewId = -1;
    /**
     * Set for a ConstraintOverride, which changes only the attributes it names.
     */
    public boolean isOverride;
    public final LayoutAttributes layout = new LayoutAttributes();
    public final AttributeGroup motion = new AttributeGroup();
    public final AttributeGroup propertySet = new AttributeGroup();
    public final AttributeGroup transform = new AttributeGroup();
    public final HashMap<String, Object> customAttributes = new HashMap<>();
}
