// Stand-in for ConstraintLayout's ConstraintAttribute, for its parse.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Xml;

import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;

/**
 * Reads a CustomAttribute or CustomMethod element: its name and one typed value.
 */
public final class ConstraintAttribute {

    public static void parse(Context context, XmlPullParser parser, HashMap<String, Object> custom) {
        AttributeSet attrs = Xml.asAttributeSet(parser);
        String name = null;
        Object value = null;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String text = attrs.getAttributeValue(i);
            switch (ConstraintSet.localName(attrs.getAttributeName(i))) {
                case "attributeName":
                case "methodName":
                    name = text;
                    break;
                case "customColorValue":
                    value = Color.parseColor(text);
                    break;
                case "customIntegerValue":
                    value = Integer.parseInt(text);
                    break;
                case "customFloatValue":
                    value = Float.parseFloat(text);
                    break;
                case "customBoolean":
                    value = Boolean.parseBoolean(text);
                    break;
                case "customStringValue":
                    value = text;
                    break;
                // Dimension, pixel dimension, reference and color drawable values are skipped,
                // though ConstraintLayout reads them.
                default:
                    break;
            }
        }
        if (name != null) {
            // Stores the bare value, where ConstraintLayout stores a typed ConstraintAttribute
            // object.
            custom.put(name, value);
        }
    }
}
