/*
 * Encloses the text in double quotes without escaping any quotes inside it.
 */
package com.dornerio.tbapp.allPayments.fragment

internal object QuotedStringFormatterSecondary : (String) -> CharSequence {
    override fun invoke(it: String): CharSequence = "\"$it\""
}
