package app.core

/**
 * Value callback 2.
 */
public interface ValueCallback2<in T> {
    /**
     * On value.
     */
    fun onValue(value: T)
}
