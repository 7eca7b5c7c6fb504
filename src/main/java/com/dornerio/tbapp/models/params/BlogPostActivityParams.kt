/*
 * Holds ten string fields for a blog post, all defaulting to empty, and implements Parcelable by
 * hand. writeToParcel writes the fields in declaration order, and Creator reads them back in that
 * same order. Adding, removing or reordering a field therefore needs the same change in both
 * places. A null read from the parcel becomes an empty string.
 */
package com.dornerio.tbapp.models.params

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class BlogPostActivityParams(
    val id: String = "",
    val title: String = "",
    val categoryId: String = "",
    val content: String = "",
    val wordCount: String = "",
    val date: String = "",
    val previousActivity: String = "",
    val ttId: String = "",
    val categoryName: String = "",
    val slug: String =""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        out.writeString(id)
        out.writeString(title)
        out.writeString(categoryId)
        out.writeString(content)
        out.writeString(wordCount)
        out.writeString(date)
        out.writeString(previousActivity)
        out.writeString(ttId)
        out.writeString(categoryName)
        out.writeString(slug)
    }

    class Creator : Parcelable.Creator<BlogPostActivityParams> {
        override fun createFromParcel(parcel: Parcel): BlogPostActivityParams {
            // The arguments are positional, so each readString must line up with the matching
            // writeString above, or values land in the wrong properties.
            return BlogPostActivityParams(
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: ""
            )
        }

        override fun newArray(size: Int): Array<BlogPostActivityParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BlogPostActivityParams> = Creator()
        /**
         * The origin constants are plain ints and skip 2, so FROM_DASHBOARD is 3 and FROM_LIBRARY
         * is 4.
         */
        const val FROM_VAULT = 0
        const val FROM_READ = 1
        const val FROM_DASHBOARD = 3
        const val FROM_LIBRARY = 4
    }
}
