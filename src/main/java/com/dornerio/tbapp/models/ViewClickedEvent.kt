/*
 * Wraps any value, and equality and hashCode delegate to the wrapped object.
 */
package com.dornerio.tbapp.models

data class ViewClickedEvent(val any: Any)
