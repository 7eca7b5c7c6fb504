/*
 * Parcelable marker type for an app prize image that carries no data.
 */
package com.dornerio.tbapp.models.course

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class PrizeImageApp : Parcelable
