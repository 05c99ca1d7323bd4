/*
 * Keeps a fixed-capacity stack of reusable objects. Capacity is 256 by default and must be
 * positive when given. acquire pops the top entry, or returns null when the pool is empty. recycle
 * and release push onto the top until the array is full. Only release rejects an instance that is
 * already stored, comparing by identity.
 */
package app.pool

import items.PooledItem

open class ObjectPool {
    constructor(maxPoolSize: Int) {
        if (maxPoolSize <= 0)
            throw IllegalArgumentException("The max pool size must be > 0")
        mItems = arrayOfNulls(maxPoolSize)
    }

    constructor() {
        mItems = arrayOfNulls(256)
    }

    val mItems: Array<Any?>
    var size = 0


    open fun acquire(): Any? {
        return if (size > 0) {
            val obj = mItems[size - 1] as Any
            mItems[size - 1] = null
            size--
            obj
        } else {
            null
        }
    }

    open fun recycle(item: PooledItem) {
        // Once the array is full, the item is dropped without any signal to the caller.
        if (size < mItems.size) {
            mItems[size] = item
            size++
        }
    }


    open fun release(instance: Any): Boolean {
        var alreadyInPool = false
        for (i in 0 until size) {
            if (mItems[i] === instance) {
                alreadyInPool = true
                break
            }
        }
        if (alreadyInPool) {
            throw IllegalStateException("Already in the pool!")
        }

        // Returns false without storing anything when the pool is at capacity.
        return if (size < mItems.size) {
            mItems[size] = instance
            size++
            true
        } else {
            false
        }
    }
}
