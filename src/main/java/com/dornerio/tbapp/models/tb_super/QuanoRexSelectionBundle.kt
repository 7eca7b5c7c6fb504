/*
 * Parcels a list of CurrPdf language entries by writing its length followed by each entry's own
 * payload. On read, CREATOR takes the length first and rebuilds that many entries in order, so the
 * count must stay in front of the items.
 */
package com.dornerio.tbapp.models.tb_super

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.dornerio.tbapp.models.tb_super.goalpage.CurrPdf
import kotlinx.parcelize.parcelableCreator

@Keep
data class QuanoRexSelectionBundle(
    val listOfLanguages: List<CurrPdf>
):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count tells the reader how many item payloads follow; with two items the Parcel
        // holds 2, then both CurrPdf payloads back to back.
        parcel.writeInt(listOfLanguages.size)
        for (item in listOfLanguages) {
            // Only each entry's fields are written, with no class name, so the reader must already
            // know every item is a CurrPdf.
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QuanoRexSelectionBundle> {
        override fun createFromParcel(parcel: Parcel): QuanoRexSelectionBundle {
            val listSize = parcel.readInt()
            val listOfLanguages = ArrayList<CurrPdf>(listSize)

            for (i in 0 until listSize) {
                // parcelableCreator fetches CurrPdf's CREATOR, which reads one entry's fields from
                // the current Parcel position, matching the per-item writeToParcel above.
                listOfLanguages.add(parcelableCreator<CurrPdf>().createFromParcel(parcel))
            }

            return QuanoRexSelectionBundle(listOfLanguages)
        }

        override fun newArray(size: Int): Array<QuanoRexSelectionBundle?> {
            return arrayOfNulls(size)
        }
    }
}
