// Stand-in for media3's Consumer, the same interface as app.holder.ResultConsumer.
package util;

import app.holder.ResultConsumer;

public interface ValueConsumer extends ResultConsumer {
}
