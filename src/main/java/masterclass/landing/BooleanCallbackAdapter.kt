/*
 * Passes each Boolean it receives straight to the wrapped callback.
 */
package masterclass.landing

class BooleanCallbackAdapter(
    private val callback: (Boolean) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        callback(value)
    }
}
