/*
 * Holds the image list of an upload, with optional image configuration and OCR info, mapped from
 * JSON by Gson field names and passed between Android components as a Parcelable. writeToParcel
 * and the private parcel constructor work as a pair. The string list goes first. Each nullable
 * object follows as an int flag, 1 or 0, and its own parcel data comes after the flag only when
 * present. Equality and hashing look only at images.
 */
package com.dornerio.tbapp.models.doubts

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.dornerio.tbapp.models.misc.ImageConfig

@Keep
data class UploadedImageData(
	@SerializedName("images") val images: List<String>? = null,
   	@SerializedName("imageConfig") val imageConfig: ImageConfig? = null,
	@SerializedName("ocrInfo") var ocrInfo: OcrInfo?
): Cloneable, Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them, since a mismatch would shift
     * every later read; a flag of 0 gives null and reads nothing more for that field.
     */
    private constructor(parcel: Parcel) : this(
        parcel.createStringArrayList(),
        parcel.readInt().let { hasImageConfig ->
            if (hasImageConfig != 0) {
                ImageConfig.CREATOR.createFromParcel(parcel)
            } else null
        },
        parcel.readInt().let { hasOcrInfo ->
            if (hasOcrInfo != 0) {
                OcrInfo.CREATOR.createFromParcel(parcel)
            } else null
        },
    )

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        // Object's clone makes a shallow copy, so the clone shares the same list and nested
        // objects.
        return super.clone()
    }

    // Two instances are equal when they hold the same images; config and OCR info are ignored.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UploadedImageData) return false
        return images == other.images
    }

    override fun hashCode(): Int {
        // A null image list hashes to 0, which stays consistent with equals comparing only images.
        return images?.hashCode() ?: 0
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(images)
        imageConfig?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        ocrInfo?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<UploadedImageData> {
        override fun createFromParcel(parcel: Parcel): UploadedImageData {
            return UploadedImageData(parcel)
        }

        override fun newArray(size: Int): Array<UploadedImageData?> {
            return arrayOfNulls(size)
        }
    }
}
