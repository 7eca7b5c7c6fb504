/*
 * Carries nested fields that Gson maps from JSON and flattens them into an Android Parcel and
 * back. writeToParcel writes the eleven fields in declaration order, with a 0 or 1 marker before
 * each nullable nested object or list and a size before list elements. createFromParcel reads that
 * same sequence and hands the results to the constructor. A Parcel is read by position, so both
 * methods must stay in lockstep: adding, removing or reordering a field on one side shifts every
 * later read.
 */
package com.dornerio.tbapp.models.norraRio.api

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SavedQuestionData(@SerializedName("author")
                             val author: Author?,
                             @SerializedName("co")
                             val co: String?,
                             @SerializedName("hint")
                             val hint: Hint?,
                             @SerializedName("options")
                             val options: List<Option>?,
                             @SerializedName("range")
                             val range: Range?,
                             @SerializedName("sol")
                             val sol: List<Sol>?,
                             @SerializedName("typist")
                             val typist: Typist?,
                             @SerializedName("value")
                             val value: String?,
                             @SerializedName("mco")
                             val mco: ArrayList<String>?,
                             @SerializedName("tipSolutions")
                             val tipSolutions: List<TipSolution>?,
                             @SerializedName("comp")
                             val comp: String?):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 marker alone stands for null. A 1 is followed by the object's own fields, written
        // inline without a class name, so the reader must call the matching creator.
        if (author == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            author.writeToParcel(parcel, flags)
        }
        parcel.writeString(co)
        if (hint == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            hint.writeToParcel(parcel, flags)
        }
        // Lists are written in three parts: marker, size, then elements. For two options this
        // writes 1, 2, then the prompt and value of each. An empty list writes 1, 0 and reads back
        // as an empty list, not null.
        if (options == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(options.size)
            for (option in options) {
                option.writeToParcel(parcel, flags)
            }
        }
        if (range == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            range.writeToParcel(parcel, flags)
        }
        if (sol == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sol.size)
            for (solution in sol) {
                solution.writeToParcel(parcel, flags)
            }
        }
        if (typist == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            typist.writeToParcel(parcel, flags)
        }
        parcel.writeString(value)
        // writeStringList records a null list itself, so no marker comes before mco. On the read
        // side, createStringArrayList gives the null back.
        parcel.writeStringList(mco)
        if (tipSolutions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tipSolutions.size)
            for (solution in tipSolutions) {
                solution.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(comp)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SavedQuestionData> {
        override fun createFromParcel(parcel: Parcel): SavedQuestionData {
            // Each readInt here consumes the marker written for the same field, so these branches
            // must follow writeToParcel field by field.
            val author =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    Author.createFromParcel(parcel)
                }
            val co = parcel.readString()
            val hint =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    Hint.createFromParcel(parcel)
                }

            val options =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    // The list is presized from the count written before the elements, and repeat
                    // then reads exactly that many Option records.
                    val list = ArrayList<Option>(size)
                    repeat(size) { list.add(Option.createFromParcel(parcel)) }
                    list
                }
            val range =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    Range.createFromParcel(parcel)
                }
            val sol =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<Sol>(size)
                    // Sol is reached through Sol.CREATOR, while the other nested types call
                    // createFromParcel on the type name. Either way, the creator must read exactly
                    // what the matching writeToParcel wrote, or later fields misalign.
                    repeat(size) { list.add(Sol.CREATOR.createFromParcel(parcel)) }
                    list
                }
            val typist =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    Typist.createFromParcel(parcel)
                }
            val value = parcel.readString()
            val stringArrayList = parcel.createStringArrayList()
            val tipSolutions =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<TipSolution>(size)
                    repeat(size) { list.add(TipSolution.createFromParcel(parcel)) }
                    list
                }
            val comp = parcel.readString()
            // The arguments go in constructor order, which matches the read order, and mco
            // receives the list from createStringArrayList.
            return SavedQuestionData(author, co, hint, options, range, sol, typist, value, stringArrayList, tipSolutions, comp)
        }

        override fun newArray(size: Int): Array<SavedQuestionData?> {
            return arrayOfNulls(size)
        }
    }
}
