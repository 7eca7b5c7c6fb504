/*
 * Wraps a server reply with an optional product payload and moves it through an Android Parcel.
 * The outer writer marks whether the nested Data is present and then writes it inline, so the
 * outer creator must read the marker and call Data's creator directly at the same position.
 */
package com.dornerio.tbapp.models.masterclassmodule.lessonPromotion

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.dornerio.tbapp.models.course.Product

@SuppressLint("ParcelCreator")
data class ProductResponseModel(
    val curTime: String,
    val data: Data?,
    val message: String,
    val success: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(curTime)
        // An int marker comes before the payload: 0 means no Data follows, and 1 means Data's
        // fields follow immediately.
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            data.writeToParcel(out, flags)
        }
        out.writeString(message)
        out.writeInt(if (success) 1 else 0)
    }

    @SuppressLint("ParcelCreator")
    data class Data(
        val product: Product
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // writeParcelable records the product's class name before its fields, so the reader
            // can rebuild it with a class loader.
            out.writeParcelable(product, flags)
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                return Data(
                    parcel.readParcelable(Data::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ProductResponseModel> {
        override fun createFromParcel(parcel: Parcel): ProductResponseModel {
            return ProductResponseModel(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else Data.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ProductResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
