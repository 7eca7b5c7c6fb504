/*
 * Property delegate that stores a value and calls the given invalidator whenever a write changes
 * it.
 */
package app.observable

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ObservableValue<T>(
    private var value: T,
    private val invalidator: () -> Unit
) : ReadWriteProperty<Any?, T> {

    override operator fun getValue(thisRef: Any?, property: KProperty<*>): T = value

    override fun setValue(thisRef: Any?, property: KProperty<*>, newValue: T) {
        // Writes equal by equals skip the callback.
        if (value != newValue) {
            value = newValue
            invalidator.invoke()
        }
    }
}
