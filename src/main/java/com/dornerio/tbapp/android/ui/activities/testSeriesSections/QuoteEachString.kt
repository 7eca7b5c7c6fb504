/*
 * Wraps a string in double quotes, so abc becomes "abc".
 */
package com.dornerio.tbapp.android.ui.activities.testSeriesSections

object QuoteEachString : (String) -> CharSequence {
    override fun invoke(it: String): CharSequence = "\"$it\""
}
