/*
 * Wraps an Int's decimal text in double quotes, so 5 becomes "5".
 */
package com.dornerio.tbapp.android.ui.activities.dashboard.passes

internal object QuoteIntFunction : (Int) -> CharSequence {
    override fun invoke(s: Int): CharSequence {
        return "\"" + s.toString() + "\""
    }

}
