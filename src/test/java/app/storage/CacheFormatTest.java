/*
 * Checks the file extension each CacheFormat carries, read through toString or through the
 * extension field.
 */
package app.storage;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CacheFormatTest {

    @Test
    public void eachFormatGivesItsExtension() {
        assertEquals(".json", CacheFormat.JSON.toString());
        assertEquals(".zip", CacheFormat.ZIP.extension);
        assertEquals(".gz", CacheFormat.GZIP.toString());
    }
}
