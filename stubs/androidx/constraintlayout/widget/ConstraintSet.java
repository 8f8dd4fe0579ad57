// Stand-in for ConstraintLayout's ConstraintSet, with its Constraint and Layout.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;

import constraints.AttributeGroup;

import java.util.HashMap;

/**
 * The constraints of a layout's views, by view id.
 */
public class ConstraintSet {
    public final HashMap<Integer, Constraint> mConstraints = new HashMap<>();

    /**
     * The element's id names the view ("@+id/name" looked up, "@7" parsed); its other
     * attributes go to the layout group.
     */
    public static Constraint fillFromAttributeList(Context context, AttributeSet attrs, boolean override) {
        Constraint constraint = new Constraint();
        constraint.isOverride = override;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = localName(attrs.getAttributeName(i));
            String value = attrs.getAttributeValue(i);
            if (!"id".equals(name)) {
                constraint.layout.values.put(name, value);
            } else if (value.contains("/")) {
                constraint.mViewId = context.getResources().getIdentifier(value.substring(value.indexOf('/') + 1), "id", context.getPackageName());
            } else {
                constraint.mViewId = Integer.parseInt(value.substring(1));
            }
        }
        return constraint;
    }

    public static String localName(String name) {
        return name.substring(name.indexOf(':') + 1);
    }

    /**
     * What a constraint set says about one view.
     */
    public static class Constraint {
        public int mViewId = -1;
        /**
         * Set for a ConstraintOverride, which changes only the attributes it names.
         */
        public boolean isOverride;
        public final Layout layout = new Layout();
        public final AttributeGroup motion = new AttributeGroup();
        public final AttributeGroup propertySet = new AttributeGroup();
        public final AttributeGroup transform = new AttributeGroup();
        public final HashMap<String, Object> mCustomConstraints = new HashMap<>();
    }

    /**
     * A constraint's layout attributes; a guideline or barrier (mHelperType 1) is marked here.
     */
    public static class Layout extends AttributeGroup {
        public boolean mIsGuideline;
        public int mHelperType = -1;
    }
}
