// Stand-in for the danmaku library's DrawTask: reads the parser's data for its handler.
package master.flame.danmaku.controller;

import app.eventbus.MultiTypeWrapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DrawTask {
    public final DrawHandler handler;
    /** The danmaku text loaded, or null when there was none. */
    public String data;

    public DrawTask(DrawHandler handler) {
        this.handler = handler;
    }

    void load() {
        MultiTypeWrapper source = (MultiTypeWrapper) handler.parser.dataSource;
        if (source == null) return;
        try (InputStream in = (InputStream) source.target) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            data = out.toString("UTF-8");
        } catch (IOException ignored) {
            // Nothing to draw.
        }
    }
}
