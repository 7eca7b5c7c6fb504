/*
 * Single-method fun interface, so a lambda can receive each clicked QABDetails.
 */
package qab

import com.dornerio.tbapp.models.dashboard.qab.QABDetails

fun interface QabClickListener {
    fun onQabClick(details: QABDetails)
}
