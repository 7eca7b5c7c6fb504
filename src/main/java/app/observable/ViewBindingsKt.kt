/*
 * Delegate whose value changes redraw this view through invalidate.
 */
package app.observable

import android.view.View

fun <T> View.observeInvalidate(value: T) = ObservableValue(value) { invalidate() }
