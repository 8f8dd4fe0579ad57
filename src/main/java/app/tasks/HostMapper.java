package app.tasks;

import com.github.catvod.Proxy;

import java.util.function.IntFunction;

/**
 * Maps a last address byte to that host's url on the local server's port.
 */
public final class HostMapper implements IntFunction<String> {
    public final String baseUrl;

    public HostMapper(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    public String apply(int host) {
        return baseUrl + host + ":" + Proxy.getPort();
    }
}
