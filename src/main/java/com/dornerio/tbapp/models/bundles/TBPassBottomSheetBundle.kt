/*
 * Carries the settings for a bottom sheet between Android components as a Parcelable.
 * writeToParcel writes all fifteen constructor values in constructor order, and
 * Creator.createFromParcel reads them back in that same order, so adding, removing or reordering a
 * field means changing both lists together. CREATOR is the static field Android looks up to
 * rebuild the object.
 */
package com.dornerio.tbapp.models.bundles

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * JvmOverloads gives Java callers constructors that leave out trailing defaulted parameters;
 * module, clickText and onOffer have no default and are always required.
 */
@Keep
data class TBPassBottomSheetBundle @JvmOverloads constructor(
    var module: String,
    var clickText: String,
    var onOffer: Boolean,
    var _for: String = "",
    var itemType: String = "",
    var itemId: String = "",
    var productId: String = "",
    var goalId: String? = null,
    var productName: String = "",
    var eventAttribute_category: String? = null,
    var eventAttribute_duration: String? = null,
    var eventAttribute_screen: String? = null,
    var eventAttribute_userStage: String? = null,
    var showReAttemptModeNewUI: Boolean = false,
    var shouldNotAddTarget: Boolean = false
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(module)
        out.writeString(clickText)
        // Booleans travel as Ints, 1 for true and 0 for false; the reader treats any nonzero value
        // as true.
        out.writeInt(if (onOffer) 1 else 0)
        out.writeString(_for)
        out.writeString(itemType)
        out.writeString(itemId)
        out.writeString(productId)
        // goalId and the four event attributes may be null; the reader takes them without !!, so a
        // null comes back as null.
        out.writeString(goalId)
        out.writeString(productName)
        out.writeString(eventAttribute_category)
        out.writeString(eventAttribute_duration)
        out.writeString(eventAttribute_screen)
        out.writeString(eventAttribute_userStage)
        out.writeInt(if (showReAttemptModeNewUI) 1 else 0)
        out.writeInt(if (shouldNotAddTarget) 1 else 0)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<TBPassBottomSheetBundle> {
        override fun createFromParcel(parcel: Parcel): TBPassBottomSheetBundle {
            // The non-null String fields are read with !!, so a parcel holding null in one of
            // those positions throws a NullPointerException here.
            return TBPassBottomSheetBundle(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<TBPassBottomSheetBundle?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where Android finds the
         * Creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TBPassBottomSheetBundle> = Creator()
    }
}
