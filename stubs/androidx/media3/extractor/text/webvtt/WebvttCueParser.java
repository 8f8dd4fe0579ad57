// Stand-in for media3's WebvttCueParser (WebVTT cue settings and cue text) and its WebvttCueInfoBuilder.
package androidx.media3.extractor.text.webvtt;

import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import androidx.media3.common.text.Cue;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class WebvttCueParser {

    public static final Pattern CUE_HEADER_PATTERN = Pattern.compile("^(\\S+)\\s+-->\\s+(\\S+)(.*)?$");
    static final Pattern SETTING = Pattern.compile("(\\S+?):(\\S+)");

    /**
     * Reads line, position, align and size; a bad value skips that setting.
     */
    public static void parseCueSettingsList(String settings, WebvttCueInfoBuilder builder) {
        Matcher matcher = SETTING.matcher(settings);
        while (matcher.find()) {
            String name = matcher.group(1);
            // the anchor after a comma is not kept
            String value = matcher.group(2).split(",")[0];
            try {
                if (name.equals("line")) {
                    builder.lineType = value.endsWith("%") ? Cue.LINE_TYPE_FRACTION : Cue.LINE_TYPE_NUMBER;
                    builder.line = value.endsWith("%") ? percent(value) : Integer.parseInt(value);
                } else if (name.equals("position")) {
                    builder.position = percent(value);
                } else if (name.equals("size")) {
                    builder.size = percent(value);
                } else if (name.equals("align")) {
                    builder.textAlignment = value.equals("start") || value.equals("left") ? Layout.Alignment.ALIGN_NORMAL
                            : value.equals("end") || value.equals("right") ? Layout.Alignment.ALIGN_OPPOSITE
                            : Layout.Alignment.ALIGN_CENTER;
                }
            } catch (NumberFormatException ignored) {
            }
        }
    }

    static float percent(String value) {
        if (!value.endsWith("%")) {
            throw new NumberFormatException("Percentages must end with %");
        }
        return Float.parseFloat(value.substring(0, value.length() - 1)) / 100f;
    }

    /**
     * Cue text: b, i and u become spans, other tags and timestamps are dropped, entities are
     * decoded. Style sheets are not applied.
     */
    public static CharSequence parseCueText(String id, String markup, List styles) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        ArrayList<String> tags = new ArrayList<>();
        ArrayList<Integer> starts = new ArrayList<>();
        int pos = 0;
        while (pos < markup.length()) {
            char c = markup.charAt(pos);
            int end = c == '<' || c == '&' ? markup.indexOf(c == '<' ? '>' : ';', pos) : -1;
            String entity = c == '&' && end > 0 ? entity(markup.substring(pos + 1, end)) : null;
            if (c == '<' && end > 0) {
                String tag = markup.substring(pos + 1, end);
                String name = tag.replaceFirst("^/", "").split("[ .\t]", 2)[0];
                if (tag.startsWith("/")) {
                    int open = tags.lastIndexOf(name);
                    while (open >= 0 && tags.size() > open) {
                        close(text, tags, starts);
                    }
                } else if (!name.isEmpty() && !Character.isDigit(name.charAt(0))) {
                    tags.add(name);
                    starts.add(text.length());
                }
                pos = end + 1;
            } else if (entity != null) {
                text.append(entity);
                pos = end + 1;
            } else {
                text.append(c);
                pos++;
            }
        }
        while (!tags.isEmpty()) {
            close(text, tags, starts);
        }
        return text;
    }

    static String entity(String name) {
        switch (name) {
            case "lt":
                return "<";
            case "gt":
                return ">";
            case "amp":
                return "&";
            case "nbsp":
                return " ";
            default:
                return null;
        }
    }

    static void close(SpannableStringBuilder text, ArrayList<String> tags, ArrayList<Integer> starts) {
        String tag = tags.remove(tags.size() - 1);
        int start = starts.remove(starts.size() - 1);
        Object span = tag.equals("b") ? new StyleSpan(Typeface.BOLD) : tag.equals("i") ? new StyleSpan(Typeface.ITALIC)
                : tag.equals("u") ? new UnderlineSpan() : null;
        if (span != null) {
            text.setSpan(span, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * A WebVTT cue's settings, with WebVTT's defaults (centred, full width).
     */
    public static class WebvttCueInfoBuilder extends Cue.Builder {

        public WebvttCueInfoBuilder() {
            textAlignment = Layout.Alignment.ALIGN_CENTER;
            size = 1.0f;
        }

        /**
         * An unset position follows the alignment: start 0, centre 0.5, end 1.
         */
        public Cue.Builder toCueBuilder() {
            if (position == Cue.DIMEN_UNSET) {
                position = textAlignment == Layout.Alignment.ALIGN_NORMAL ? 0f
                        : textAlignment == Layout.Alignment.ALIGN_OPPOSITE ? 1f : 0.5f;
            }
            return this;
        }
    }
}
