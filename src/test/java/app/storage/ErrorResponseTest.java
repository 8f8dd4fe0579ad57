/*
 * Runs a loopback HttpServer for each test with three paths: a 204 with no body, a 404 with a
 * two-line body and a 500 with no body. The tests then check what ErrorResponse reports for
 * connections to them. getErrorMessage is expected to be null on success. On an HTTP failure it is
 * expected to be "Unable to fetch <url>. Failed with <code>" followed by each body line, every
 * line ending in a newline, and on a refused connection it is text naming the cause.
 */
package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ErrorResponseTest {

    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which open reads back through getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ok", exchange -> {
            // A length of -1 tells HttpServer that no body follows.
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.createContext("/missing", exchange -> {
            byte[] body = "no such file\nsorry".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(404, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.createContext("/broken", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private HttpURLConnection open(String path) throws Exception {
        // openConnection does not connect yet, so the request is made only once ErrorResponse uses
        // the connection, which lets a test stop the server in between.
        return (HttpURLConnection) new URL("http://127.0.0.1:" + server.getAddress().getPort() + path).openConnection();
    }

    @Test
    public void successHasNoMessage() throws Exception {
        try (ErrorResponse response = new ErrorResponse(open("/ok"))) {
            assertNull(response.getErrorMessage());
        }
    }

    @Test
    public void failureGivesCodeAndErrorLines() throws Exception {
        HttpURLConnection connection = open("/missing");
        try (ErrorResponse response = new ErrorResponse(connection)) {
            assertEquals("Unable to fetch " + connection.getURL() + ". Failed with 404\nno such file\nsorry\n", response.getErrorMessage());
        }
        HttpURLConnection empty = open("/broken");
        try (ErrorResponse response = new ErrorResponse(empty)) {
            // With no body the message is the status line alone, still ending in a newline.
            assertEquals("Unable to fetch " + empty.getURL() + ". Failed with 500\n", response.getErrorMessage());
        }
    }

    @Test
    public void unreachableServerGivesTheCause() throws Exception {
        HttpURLConnection connection = open("/ok");
        // The connection object already exists but has not connected, so the connect made by
        // ErrorResponse is refused.
        server.stop(0);
        try (ErrorResponse response = new ErrorResponse(connection)) {
            assertTrue(response.getErrorMessage().contains("Connection refused"));
        }
    }
}
