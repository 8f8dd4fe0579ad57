package com.github.catvod;

/**
 * The port of the app's local server, once it runs.
 */
public class Proxy {
    private static volatile int port = -1;

    public static void set(int port) {
        Proxy.port = port;
    }

    public static int getPort() {
        return port;
    }
}
