/*
 * Wraps a string in double quotes, so x becomes "x".
 */
package com.dornerio.tbapp.android.ui.activities.dashboard.passes

internal object QuoteStringTwo : (String) -> CharSequence {
    override fun invoke(s: String): CharSequence {
        return "\"" + s + "\""
    }

}
