/*
 * Declares an empty kept class with no fields or members.
 */
package com.dornerio.tbapp.models.nps

import androidx.annotation.Keep

@Keep
class DataDismiss
