/*
 * Keeps a fixed-capacity stack of reusable objects with a default capacity of 256. acquire pops
 * the most recently stored object, or returns null when the stack is empty. release pushes an
 * object back, throwing if that same object is already stored and returning false when the stack
 * is full. put pushes without the duplicate check.
 */
package app.pool

import app.items.PooledItem

class ObjectPool : Pool {
    /**
     * Slots 0 until size hold the stored objects; every slot from size upward is null.
     */
    private val pool: Array<Any?>
    private var size: Int = 0

    constructor(maxSize: Int) {
        require(maxSize > 0) { "The max pool size must be > 0" }
        this.pool = arrayOfNulls(maxSize)
    }

    constructor() {
        this.pool = arrayOfNulls(256)
    }

    fun put(instance: PooledItem) {
        // When the pool is full, put drops the instance without any signal. Unlike release, it
        // does not check whether the instance is already stored.
        if (this.size < this.pool.size) {
            this.pool[this.size] = instance
            this.size++
        }
    }

    override fun release(instance: Any): Boolean {
        // The check compares references, not equals, so an equal but distinct object is still
        // accepted. The scan is linear in the number of stored objects.
        for (index in 0 until size) {
            check(pool[index] !== instance) { "Already in the pool!" }
        }
        if (size < pool.size) {
            pool[size++] = instance
            return true
        }
        return false
    }

    override fun acquire(): Any? {
        if (this.size > 0) {
            // Objects are taken from the top, so the most recently released object is reused
            // first.
            val lastIndex = this.size - 1
            val instance = this.pool[lastIndex] as Any
            // Clearing the slot keeps the pool from holding a reference to an object it has
            // already handed out.
            this.pool[lastIndex] = null
            this.size--
            return instance
        }
        return null
    }
}
