/*
 * Callback fired with the chosen attempt's number and label and an optional context.
 */
package analysis.holders

import android.content.Context

fun interface AttemptClickListener {
    fun onAttemptClicked(attemptNo: Int, attemptText: String, context: Context?)
}
