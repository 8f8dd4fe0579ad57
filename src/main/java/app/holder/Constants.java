package app.holder;

public final class Constants {

    // text of a cue that has none
    public static final String DEFAULT_TEXT = "";
}
