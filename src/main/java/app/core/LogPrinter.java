package app.core;

/**
 * Receives each message that WrapperHolder.logMessage sends out.
 */
public interface LogPrinter {

    void log(int level, String tag, String message);
}
