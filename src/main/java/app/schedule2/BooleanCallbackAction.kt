package app.schedule2

/**
 *  Invokes [callback] with [value], for use as onClick
 *  @param value: Boolean
 *  @param callback
 */
class BooleanCallbackAction(
    private val callback: (Boolean) -> Unit,
    private val value: Boolean
) : () -> Unit {

    /**
     * value is fixed at construction, so every call passes the same Boolean.
     */
    override fun invoke() {
        callback(value)
    }

}
