package server;

import fi.iki.elonen.NanoHTTPD;

/**
 * The app's HTTP server on the local network.
 */
public class LocalServer extends NanoHTTPD {

    public LocalServer(int port) {
        super(port);
    }

    @Override
    public Response serve(IHTTPSession session) {
        return newFixedLengthResponse(Response.Status.OK, MIME_PLAINTEXT, "ok");
    }
}
