/*
 * Checks that the shared pool in SharedPools holds twelve items.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SharedPoolsTest {

    @Test
    public void theSharedPoolHoldsTwelve() {
        assertEquals(12, SharedPools.pool.items.length);
    }
}
