/*
 * Wraps a list of image strings so it can pass through a Parcel. The outer writeToParcel writes
 * the list size and then hands each Image to its own writeToParcel. The outer Creator reads the
 * size back and rebuilds each entry through Image.CREATOR in the same order.
 */
package com.dornerio.tbapp.models.velviRa

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class FeatureImages(
    val images: List<Image>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            // An empty list writes only a zero count, so the reader adds nothing.
            images.let { images ->
                writeInt(images.size)
                images.forEach {
                    it.writeToParcel(this, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FeatureImages> {
        override fun createFromParcel(parcel: Parcel): FeatureImages =
            with(parcel){
                FeatureImages(
                    images = ArrayList<Image>().apply {
                        val size = readInt()
                        for(i in 0 until size){
                            // this@with names the Parcel, because a plain this inside apply would
                            // be the list being filled.
                            val image = Image.CREATOR.createFromParcel(this@with)
                            add(image)
                        }
                    }
                )
            }

        override fun newArray(size: Int): Array<FeatureImages?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeatureImages> = Creator()
    }



    @SuppressLint("ParcelCreator")
    data class Image(
        val image: String
        ): Parcelable{
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel){
                writeString(image)
            }
        }

        override fun describeContents(): Int = 0

            class Creator : Parcelable.Creator<Image> {
                override fun createFromParcel(parcel: Parcel): Image =
                    Image(
                        image = parcel.readString()!!,
                    )

                override fun newArray(size: Int): Array<Image?> = arrayOfNulls(size)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Image> = Creator()
            }
    }

}
