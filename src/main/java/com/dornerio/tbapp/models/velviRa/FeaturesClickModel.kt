/*
 * Records a selected position, the chosen feature image and the full image list, and lets them
 * pass through a Parcel. Each nullable field is written after an int flag, 0 for null and 1 for
 * present. Creator reads each flag before it decides whether to read the value, so the write and
 * read orders must match field for field.
 */
package com.dornerio.tbapp.models.velviRa

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class FeaturesClickModel(
    var selectedPosition: Int = -1,
    var selectedFeatureImage: FeatureImages.Image? = null,
    var allFeatureImages: List<FeatureImages.Image>? = null
):Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            writeInt(selectedPosition)
            selectedFeatureImage.let { image ->
                if(image == null){
                    writeInt(0)
                }else{
                    writeInt(1)
                    image.writeToParcel(this, flags)
                }
            }
            allFeatureImages.let { images ->
                if(images == null ){
                    writeInt(0)
                }else{
                    writeInt(1)
                    // The size follows the presence flag, so a present but empty list is written
                    // as 1 and then 0.
                    writeInt(images.size)
                    images.forEach{
                        it.writeToParcel(this, flags)
                    }
                }
            }
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<FeaturesClickModel> {
        override fun createFromParcel(parcel: Parcel): FeaturesClickModel =
            with(parcel){
                FeaturesClickModel(
                    selectedPosition = readInt(),
                    selectedFeatureImage = if(readInt()==0) null else FeatureImages.Image.CREATOR.createFromParcel(this),
                    allFeatureImages = kotlin.run {
                        var images: ArrayList<FeatureImages.Image>? = null
                        // When the flag is 0 this if yields null as the value of run, and
                        // otherwise the rebuilt list is the value.
                        if(readInt() == 0) null
                        else{
                            images = ArrayList<FeatureImages.Image>().apply {
                                val size = readInt()
                                for(i in 0 until size){
                                    val imageTemp = FeatureImages.Image.CREATOR.createFromParcel(this@with)
                                    add(imageTemp)
                                }
                            }
                            images
                        }
                    }
                )
            }

        override fun newArray(size: Int): Array<FeaturesClickModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeaturesClickModel> = Creator()
    }


}
