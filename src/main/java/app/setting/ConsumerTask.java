package app.setting;

import java.util.function.Consumer;

// Does one thing to each item it is handed, chosen by kind.
public final class ConsumerTask implements Consumer<Object> {
    public final int kind;

    public ConsumerTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object item) {
        switch (kind) {
            case 12:
                // A cached value leaving its map: release what it holds.
                if (item instanceof AutoCloseable) {
                    try {
                        ((AutoCloseable) item).close();
                    } catch (Exception ignored) {
                    }
                }
                break;
            case 16:
                ((Runnable) item).run();
                break;
        }
    }
}
