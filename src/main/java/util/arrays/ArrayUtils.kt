/*
 * Static wrappers over Kotlin's nullable contentEquals for short, int, byte, long and object
 * arrays. Two nulls compare equal, and null against any array compares unequal.
 */
package util.arrays

object ArrayUtils : ArrayUtilsBase() {

    /**
     * JvmStatic lets Java callers write ArrayUtils.equalsShorts without going through INSTANCE.
     */
    @JvmStatic
    fun equalsShorts(first: ShortArray?, second: ShortArray?): Boolean {
        return first.contentEquals(second)
    }

    @JvmStatic
    fun equalsInts(first: IntArray?, second: IntArray?): Boolean {
        return first.contentEquals(second)
    }

    @JvmStatic
    fun equalsBytes(first: ByteArray?, second: ByteArray?): Boolean {
        return first.contentEquals(second)
    }

    @JvmStatic
    fun equalsLongs(first: LongArray?, second: LongArray?): Boolean {
        return first.contentEquals(second)
    }

    /** Element-wise equality (equals on each pair), null-safe as above. */
    @JvmStatic
    fun contentEquals(first: Array<*>?, second: Array<*>?): Boolean {
        return first.contentEquals(second)
    }

}
