/*
 * Holds one banner entry and carries it between Android components as a Parcel. The parcel
 * constructor reads fields back in exactly the order writeToParcel writes them, so adding,
 * removing or reordering a field means changing both together. The nullable Boolean enable_timer
 * and the nested Custom are each preceded by an int presence flag, so a null can be told apart
 * from a real value.
 */
package com.dornerio.tbapp.models.misc

import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AppBanner(val id: String,
                     val key: String?,
                     val title: String?,
                     val image_url: String?,
                     val deeplink: String?,
                     val show_from: String? = null,
                     val show_till: String? = null,
                     val enable_timer: Boolean? = null,
                     val timer_starttime: String? = null,
                     val timer_endtime: String? = null,
                     val timer_text: String? = null,
                     val Target: String? = null,
                     val TargetId: String? = null,
                     val custom: Custom? = null,
                     val product_id: String?,
                     val product_name: String?,
                     val promotion_type: String?,
                     var goalID: String = "",
                     var goalTitle: String = "") : Parcelable {
	/**
	 * Reads values in writeToParcel order. The !! on id, goalID and goalTitle means a parcel
	 * holding null in those slots throws NullPointerException instead of building a banner.
	 */
	constructor(parcel: android.os.Parcel) : this(
		parcel.readString()!!,
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readInt() != 0,
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readInt().let {
			// A zero flag means custom was null and nothing more was written for it. Otherwise
			// Custom's creator reads its own fields from the same parcel position.
			if (it == 0) null else Custom.CREATOR.createFromParcel(parcel)
		},
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString()!!,
		parcel.readString()!!
	)

	override fun writeToParcel(out: android.os.Parcel, flags: Int) {
		out.writeString(id)
		out.writeString(key)
		out.writeString(title)
		out.writeString(image_url)
		out.writeString(deeplink)
		out.writeString(show_from)
		out.writeString(show_till)
		// Null is written as a single 0, and a value as 1 followed by 1 or 0. For example, false
		// writes 1, 0, and the reader turns that back into false instead of null.
		if (enable_timer == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(if (enable_timer) 1 else 0)
		}
		out.writeString(timer_starttime)
		out.writeString(timer_endtime)
		out.writeString(timer_text)
		out.writeString(Target)
		out.writeString(TargetId)
		if (custom == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			custom.writeToParcel(out, flags)
		}
		out.writeString(product_id)
		out.writeString(product_name)
		out.writeString(promotion_type)
		out.writeString(goalID)
		out.writeString(goalTitle)
	}

	override fun describeContents(): Int = 0

	/**
	 * Android finds the creator under the name CREATOR. newArray returns empty slots for the
	 * platform to fill.
	 */
	companion object CREATOR : Parcelable.Creator<AppBanner> {
		override fun createFromParcel(parcel: android.os.Parcel): AppBanner {
			return AppBanner(parcel)
		}

		override fun newArray(size: Int): Array<AppBanner?> {
			return arrayOfNulls(size)
		}
	}
}
