/*
 * Wraps an integer in double quotes; for example, 5 becomes "5".
 */
package com.dornerio.tbapp.allPayments.fragment

internal object QuotedIntFormatter : (Int) -> CharSequence {
    override fun invoke(value: Int): CharSequence = "\"$value\""

}
