/*
 * Pairs a list of banners with a current time string. It parcels them as a count, then each
 * banner's own fields, then the time.
 */
package com.dornerio.tbapp.models.misc

import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AppBannerData(val data: ArrayList<AppBanner>, val current_time: String) : Parcelable {

	override fun writeToParcel(out: android.os.Parcel, flags: Int) {
		out.writeInt(data.size)
		for (br in data) {
			br.writeToParcel(out, flags)
		}
		out.writeString(current_time)
	}

	override fun describeContents(): Int = 0

	companion object CREATOR : Parcelable.Creator<AppBannerData> {
		override fun createFromParcel(parcel: android.os.Parcel): AppBannerData {
			val size = parcel.readInt()
			val data = arrayListOf<AppBanner>()

			// Reads exactly the number of banners that was written. A count of 0 makes the range
			// 0..-1 empty, so the next value read is current_time.
			for (i in 0..size - 1) {
				data.add(AppBanner.CREATOR.createFromParcel(parcel))
			}
			return AppBannerData(data, parcel.readString()!!)
		}

		override fun newArray(size: Int): Array<AppBannerData?> {
			return arrayOfNulls(size)
		}
	}
}
