/*
 * Checks the pool's capacity limit, its last-in-first-out order, its null result when empty, and
 * its rejection of a repeated release.
 */
package app.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ObjectPoolTest {
    @Test
    public void keepsAtMostCapacityAndHandsBackLastInFirst() {
        ObjectPool pool = new ObjectPool(2);
        assertTrue(pool.release("a"));
        assertTrue(pool.release("b"));
        // A third release into a pool of capacity 2 returns false, and "c" never comes back from
        // acquire.
        assertFalse(pool.release("c"));
        assertEquals("b", pool.acquire());
        assertEquals("a", pool.acquire());
        assertNull(pool.acquire());
        // Capacity must be positive; zero is rejected by the constructor.
        assertThrows(IllegalArgumentException.class, () -> new ObjectPool(0));
    }

    @Test
    public void releasingTheSameObjectTwiceFails() {
        ObjectPool pool = new ObjectPool(4);
        Object item = new Object();
        pool.release(item);
        assertThrows(IllegalStateException.class, () -> pool.release(item));
        // The rejected second release leaves the size at one.
        assertEquals(1, pool.getSize());
    }
}
