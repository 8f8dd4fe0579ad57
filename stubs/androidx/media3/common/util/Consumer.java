// Stand-in for media3's Consumer, the same interface as app.holder.ResultConsumer.
package androidx.media3.common.util;

import app.holder.ResultConsumer;

public interface Consumer extends ResultConsumer {
}
