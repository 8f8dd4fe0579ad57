package screens;

/**
 * A screen that shows a keyword (a search word, or a value such as the cache size).
 */
public interface KeywordPanel {

    void setKeyword(String keyword);
}
