/*
 * Kept wrapper carrying one transaction id, and data class equality compares that id.
 */
package com.dornerio.tbapp.models

import androidx.annotation.Keep

@Keep
data class TransactionRecieptBundle(val transId: String)
