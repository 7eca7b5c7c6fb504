/*
 * Finishes the held context as an Activity; a non-Activity context makes the cast throw.
 */
package app.coupon.ui

import android.app.Activity
import android.content.Context

class FinishActivityAction(
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        (context as Activity).finish()
    }
}
