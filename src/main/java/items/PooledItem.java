package items;

/**
 * An object that an app.pool.ObjectPool can take back with recycle.
 */
public interface PooledItem {
}
