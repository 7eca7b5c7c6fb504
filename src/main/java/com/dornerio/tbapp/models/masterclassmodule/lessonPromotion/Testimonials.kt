/*
 * Holds a testimonial with an image string, a rating and language-tagged name and review entries,
 * and round-trips it through an Android Parcel. Each list is written as a count followed by its
 * elements inline. createFromParcel reads the image, the name count and names, the rating, then
 * the review count and reviews, in that exact order. Name and Review share one layout of two
 * strings.
 */
package com.dornerio.tbapp.models.masterclassmodule.lessonPromotion

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class Testimonials(
    val image: String,
    val name: List<Name>,
    val rating: Float,
    val review: List<Review>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(image)
        // The count tells the reader how many Name entries to read, because the elements carry no
        // separator or type tag.
        out.writeInt(name.size)
        name.forEach { value ->
            value.writeToParcel(out, flags)
        }
        out.writeFloat(rating)
        out.writeInt(review.size)
        review.forEach { value ->
            value.writeToParcel(out, flags)
        }
    }

    @SuppressLint("ParcelCreator")
    data class Name(
        val language: String,
        val value: String
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(language)
            out.writeString(value)
        }

        companion object CREATOR : Parcelable.Creator<Name> {
            override fun createFromParcel(parcel: Parcel): Name {
                return Name(
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Name?> {
                return arrayOfNulls(size)
            }
        }
    }

    @SuppressLint("ParcelCreator")
    data class Review(
        val language: String,
        val value: String
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(language)
            out.writeString(value)
        }

        companion object CREATOR : Parcelable.Creator<Review> {
            override fun createFromParcel(parcel: Parcel): Review {
                return Review(
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Review?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<Testimonials> {
        override fun createFromParcel(parcel: Parcel): Testimonials {
            val image = parcel.readString()!!
            // For two names the reader sees 2, then four strings (language, value, language,
            // value), and then the rating float.
            val nameCount = parcel.readInt()
            // The list is presized to the count read and then filled in order; a count of 0 yields
            // an empty list, and the loop reads nothing.
            val names = ArrayList<Name>(nameCount)
            repeat(nameCount) {
                names.add(Name.createFromParcel(parcel))
            }
            val rating = parcel.readFloat()
            // The review count sits after the rating, matching the write order; reading it earlier
            // would treat the float as a count.
            val reviewCount = parcel.readInt()
            val reviews = ArrayList<Review>(reviewCount)
            repeat(reviewCount) {
                reviews.add(Review.createFromParcel(parcel))
            }
            return Testimonials(
                image,
                names,
                rating,
                reviews
            )
        }

        override fun newArray(size: Int): Array<Testimonials?> {
            return arrayOfNulls(size)
        }
    }
}
