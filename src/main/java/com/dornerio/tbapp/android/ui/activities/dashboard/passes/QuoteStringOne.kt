/*
 * Wraps a string in double quotes, so abc becomes "abc".
 */
package com.dornerio.tbapp.android.ui.activities.dashboard.passes

internal object QuoteStringOne : (String) -> CharSequence {
    override fun invoke(s: String): CharSequence {
        return "\"" + s + "\""
    }

}
