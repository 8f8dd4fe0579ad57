package constraints;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;

/**
 * The constraints of a layout's views, by view id.
 */
public class LayoutConstraintSet {
    public final HashMap<Integer, ViewConstraint> constraints = new HashMap<>();

    /**
     * The element's id names the view ("@+id/name" looked up, "@7" parsed); its other
     * attributes go to the layout group.
     */
    public static ViewConstraint readConstraint(Context context, AttributeSet attrs, boolean override) {
        ViewConstraint constraint = new ViewConstraint();
        constraint.isOverride = override;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = localName(attrs.getAttributeName(i));
            String value = attrs.getAttributeValue(i);
            if (!"id".equals(name)) {
                constraint.layout.values.put(name, value);
            } else if (value.contains("/")) {
                constraint.viewId = context.getResources().getIdentifier(value.substring(value.indexOf('/') + 1), "id", context.getPackageName());
            } else {
                constraint.viewId = Integer.parseInt(value.substring(1));
            }
        }
        return constraint;
    }

    static String localName(String name) {
        return name.substring(name.indexOf(':') + 1);
    }
}
