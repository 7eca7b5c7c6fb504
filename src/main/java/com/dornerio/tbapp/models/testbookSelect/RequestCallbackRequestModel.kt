/*
 * Carries a callback request, made of a class id, a mobile number and a nested page description,
 * across Android Parcels. Each writeToParcel writes its strings in a fixed order, and the matching
 * Creator reads them back in that same order. The outer record passes the nested PageInfo to
 * PageInfo.CREATOR, so changing the write order or the read order alone breaks unparceling.
 */
package com.dornerio.tbapp.models.testbookSelect

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class RequestCallbackRequestModel(
    val classId:String,
    val mobile:String,
    val pageInfo:PageInfo
): Parcelable{
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(classId)
        out.writeString(mobile)
        // PageInfo is written inline rather than through writeParcelable, so the reader must call
        // PageInfo.CREATOR.createFromParcel directly at this position.
        pageInfo.writeToParcel(out, flags)
    }

    @SuppressLint("ParcelCreator")
    data class PageInfo(
        val `for`:String="",
        val id:String?="",
        val type:String
    ): Parcelable{
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(`for`)
            out.writeString(id)
            out.writeString(type)
        }

        class Creator : Parcelable.Creator<PageInfo> {
            override fun createFromParcel(parcel: Parcel): PageInfo {
                // The for and type values are read with !!, so a null in either slot throws, while
                // id stays nullable.
                return PageInfo(parcel.readString()!!, parcel.readString(), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<PageInfo?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a plain static field, which Android looks up by name
             * when it recreates the object.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<PageInfo> = Creator()
        }

    }

    class Creator : Parcelable.Creator<RequestCallbackRequestModel> {
        override fun createFromParcel(parcel: Parcel): RequestCallbackRequestModel {
            // A null classId or mobile in the parcel throws NullPointerException here.
            return RequestCallbackRequestModel(
                parcel.readString()!!,
                parcel.readString()!!,
                PageInfo.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<RequestCallbackRequestModel?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RequestCallbackRequestModel> = Creator()
    }
}
