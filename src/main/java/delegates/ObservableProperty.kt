/*
 * Stores one value behind ReadWriteProperty and lets subclasses veto or observe each write through
 * two overridable hooks.
 */
package delegates

import app.metadata.Readable

abstract class ObservableProperty<V>(initialValue: V) : ReadWriteProperty<Any?, V> {

    private var value = initialValue
    override fun getValue(thisRef: Any?, property: Readable<*>): V {
        return value
    }

    override fun setValue(thisRef: Any?, property: Readable<*>, newValue: V) {
        val oldValue = value
        // A false from beforeChange drops the write, so the stored value stays and afterChange is
        // not called.
        if (!beforeChange(property = property, oldValue = oldValue, newValue = newValue)) return
        value = newValue
        afterChange(property = property, oldValue = oldValue, newValue = newValue)
    }


    protected open fun beforeChange(property: Readable<*>, oldValue: V, newValue: V): Boolean
            = true

    protected open fun afterChange(property: Readable<*>, oldValue: V, newValue: V) = Unit
}
