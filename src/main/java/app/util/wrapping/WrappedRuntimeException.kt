/*
 * A runtime exception that carries the given throwable as its cause, so it can be rethrown
 * unchecked.
 */
package app.util.wrapping

class WrappedRuntimeException(e: Throwable) : RuntimeException(e)
