/*
 * Wraps an HTTP connection to report why a request failed: getErrorMessage returns null for any
 * 2xx status, and otherwise builds a message from the url, the status and the error body. Closing
 * it disconnects the connection.
 */
package app.storage;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import logging.LogUtil;

public final class ErrorResponse implements Closeable {

    public final HttpURLConnection connection;

    public ErrorResponse(HttpURLConnection connection) {
        this.connection = connection;
    }

    /**
     * Joins the error body's lines, each followed by a newline; the reader is closed even when
     * reading fails, and errors from closing are ignored.
     */
    public static String readErrorStream(HttpURLConnection connection) throws IOException {
        // A failure without a body has no error stream and nothing to add.
        if (connection.getErrorStream() == null) return "";
        BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getErrorStream()));
        StringBuilder sb = new StringBuilder();

        try {
            String line;
            while((line = reader.readLine()) != null) {
                sb.append(line);
                sb.append('\n');
            }
        } finally {
            try {
                reader.close();
            } catch (Exception ignored) {
            }
        }

        return sb.toString();
    }

    /**
     * Returns null for a 2xx response, otherwise a description of the failure.
     */
    public final String getErrorMessage() {
        boolean successful = false;
        try {
            // A status of 404 gives 4 after integer division and counts as failure, while 204
            // gives 2 and counts as success; an IOException here leaves it a failure.
            successful = this.connection.getResponseCode() / 100 == 2;
        } catch (IOException ignored) {
        } catch (NullPointerException e) {
            LogUtil.warn("get error failed ", e);
            return e.getMessage();
        }
        if (successful) {
            return null;
        }

        try {
            // Reading the status again may throw again, and then the exception's message is
            // returned in place of the description.
            return "Unable to fetch " + this.connection.getURL() + ". Failed with " + this.connection.getResponseCode() + '\n' + readErrorStream(this.connection);
        } catch (IOException | NullPointerException e) {
            LogUtil.warn("get error failed ", e);
            return e.getMessage();
        }
    }

    @Override
    public final void close() {
        this.connection.disconnect();
    }
}
