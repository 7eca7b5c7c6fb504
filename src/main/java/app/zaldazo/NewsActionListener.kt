/*
 * Callback contract with two hooks: retry, and swipe to the next item.
 */
package app.zaldazo

interface NewsActionListener {
    fun onRetry()
    fun onSwipeNext()
}
