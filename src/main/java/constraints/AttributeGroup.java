/*
 * Copies every attribute of an AttributeSet into a map keyed by the name that
 * ConstraintSet.localName returns. A later attribute with the same key replaces the earlier value.
 */
package constraints;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintSet;

import java.util.HashMap;

/**
 * One group of a constraint's attributes, by name without namespace.
 */
public class AttributeGroup {
    public final HashMap<String, String> values = new HashMap<>();

    public void fillFromAttributes(Context context, AttributeSet attrs) {
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            values.put(ConstraintSet.localName(attrs.getAttributeName(i)), attrs.getAttributeValue(i));
        }
    }
}
