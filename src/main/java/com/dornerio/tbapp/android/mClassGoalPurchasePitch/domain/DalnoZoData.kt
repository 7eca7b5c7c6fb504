/*
 * Holds the prices, coupon and plan details of one promo offer and makes them Parcelable by hand
 * so they can travel in a Bundle. writeToParcel writes the fields in a fixed order, and
 * CouponDataCreator reads them back in that same order. Each nullable number is written after a
 * 0/1 presence flag.
 */
package com.dornerio.tbapp.android.mClassGoalPurchasePitch.domain

import android.os.Parcel
import android.os.Parcelable

data class DalnoZoData(
    val cost: Int,
    val oldCost: Int,
    val couponTitle: String,
    val planName: String,
    val facultyImage: String?=null,
    val couponCode: String,
    val facultyId: String,
    //optional params
    val facultyName:String?=null,
    val couponExpiry:String?=null,
    val goalName:String?=null,
    val planValidity:Long?=null,
    val enrolledStudentsCount:Int?=null,
):Parcelable{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DalnoZoData> = CouponDataCreator()
    }

    override fun describeContents() = 0

    /**
     * The write order must match the read order in createFromParcel exactly. Adding or reordering
     * a field on only one side shifts every later read onto the wrong value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(cost)
        out.writeInt(oldCost)
        out.writeString(couponTitle)
        out.writeString(planName)
        out.writeString(facultyImage)
        out.writeString(couponCode)
        out.writeString(facultyId)
        out.writeString(facultyName)
        out.writeString(couponExpiry)
        out.writeString(goalName)
        // A null planValidity is written as the int 0 alone. A value such as 30 is written as 1
        // and then the long 30, so the reader knows whether a long follows.
        if (planValidity == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeLong(planValidity)
        }
        // enrolledStudentsCount uses the same flag scheme: 0 alone for null, or 1 followed by the
        // int.
        if (enrolledStudentsCount == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(enrolledStudentsCount)
        }
    }

    class CouponDataCreator : Parcelable.Creator<DalnoZoData> {
        override fun newArray(size: Int): Array<DalnoZoData?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): DalnoZoData {
            // couponTitle, planName, couponCode and facultyId are read with !!, so a null in any
            // of those positions throws. For planValidity and enrolledStudentsCount, a flag of 0
            // yields null without reading further.
            return DalnoZoData(
                    cost=parcel.readInt(),
                    oldCost=parcel.readInt(),
                    couponTitle=parcel.readString()!!,
                    planName=parcel.readString()!!,
                    facultyImage=parcel.readString(),
                    couponCode=parcel.readString()!!,
                    facultyId=parcel.readString()!!,
                    facultyName=parcel.readString(),
                    couponExpiry=parcel.readString(),
                    goalName=parcel.readString(),
                    planValidity = if (parcel.readInt() == 0){null}else{parcel.readLong()},
                    enrolledStudentsCount = if (parcel.readInt() == 0){null}else{parcel.readInt()}
            )
        }

    }
}
