/*
 * Wraps a string in double quotes, exactly as QuoteEachString does.
 */
package com.dornerio.tbapp.android.ui.activities.testSeriesSections

object QuoteEachStringAlt : (String) -> CharSequence {
    override fun invoke(it: String): CharSequence = "\"$it\""
}
