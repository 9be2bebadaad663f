package app.common

// Lazily creates one instance from the argument of the first call; later arguments are ignored.
open class SingletonHolder<out T, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator
    @Volatile private var value: T? = null
    fun getInstance(arg: A): T {
        // The volatile read skips locking once set; the second check under the lock stops two
        // threads both creating.
        val i = value
        if (i != null) {
            return i
        }

        return synchronized(this) {
            val i2 = value
            if (i2 != null) {
                i2
            } else {
                val created = creator!!(arg)
                value = created
                creator = null
                created
            }
        }
    }
}
