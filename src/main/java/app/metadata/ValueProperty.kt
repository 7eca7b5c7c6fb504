/*
 * Combines Accessor and Readable, though Accessor already extends Readable.
 */
package app.metadata

interface ValueProperty<T, V>: Accessor<T, V>, Readable<V>
