/*
 * A memberless subtype of Describable, extended by Accessor, ValueProperty and ValueSupplier.
 */
package app.metadata

interface Readable<V>: Describable<V> {

}
