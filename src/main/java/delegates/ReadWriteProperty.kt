/*
 * Contract for a getter and setter pair keyed by owner and property.
 */
package delegates

import app.metadata.Readable

interface ReadWriteProperty<T, V> {

    fun getValue(thisRef: T, property: Readable<*>): V
    fun setValue(thisRef: T, property: Readable<*>, value: V)
}
