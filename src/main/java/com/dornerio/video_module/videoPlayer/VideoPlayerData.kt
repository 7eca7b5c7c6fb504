/*
 * Describes one playable video (source url, hosting code, size, watch progress, skip and total
 * durations, live and DRM state) and moves it through a Parcel. writeToParcel and the Parcel
 * constructor share one field order. The nullable skipDuration and isDRMVod each travel as a
 * presence int, followed by the value only when present. Fields after skipDuration are assigned in
 * the constructor body, not passed as arguments, so reads still happen in the written order.
 * equals and hashCode cover every field that is written to the parcel.
 */
package com.dornerio.video_module.videoPlayer

import android.os.Parcel
import android.os.Parcelable

import com.dornerio.tbapp.models.stateHandling.course.response.DrmVodObject

class VideoPlayerData(
    // Settable (the course video view model sets it after building the data); its generated getter
    // takes another JVM name so that getUrl() below, which Kotlin callers call, stays as it is.
    @get:JvmName("urlValue") var url: String?,
    var hostingMedium: Int = 1,
    var videoHeight: Int = 0,
    var videoWidth: Int = 0,
    var watchProgress: Long = 0,
    var skipDuration:Long? = 0,
    var isLiveNow: Boolean = false,
    var videoType: String? = null,
    var duration: Long = 0,
    var isDRMVod: Boolean? = false,
    var drmVodObject: DrmVodObject? = null
) : Parcelable {

    // Not written to the parcel and not part of equals/hashCode
    var label: String = ""


    fun getUrl(): String? {
        return url
    }

    /**
     * url uses readString() without !!, so a null url round-trips. The last argument reads the
     * presence flag and reads the long only when the flag is nonzero. For example, a written 0
     * gives a null skipDuration and consumes no long.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readLong(),
            if(parcel.readInt() == 0) null else parcel.readLong()
    ) {
        // The body's reads continue where the argument reads stopped. Reordering them would shift
        // every later read and corrupt the remaining fields.
        this.isLiveNow = parcel.readInt() != 0
        this.videoType = parcel.readString()
        this.duration = parcel.readLong()
        // A flag of 0 means null; otherwise the next int is the value. For example, the ints 1
        // then 0 decode to false.
        isDRMVod = if (parcel.readInt() == 0)  {
            null
        } else {
            parcel.readInt() != 0
        }

        // Read last because it was written last. A null written there comes back as null.
        drmVodObject = parcel.readParcelable(VideoPlayerData::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeInt(hostingMedium)
        parcel.writeInt(videoHeight)
        parcel.writeInt(videoWidth)
        parcel.writeLong(watchProgress)
        // Writes the int 1 followed by the long, or only 0 when skipDuration is null. The
        // constructor's last argument mirrors this.
        skipDuration.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(it)
            }
        }
        parcel.writeInt(if (isLiveNow) 1 else 0)
        parcel.writeString(videoType)
        parcel.writeLong(duration)
        // Uses the same presence-flag scheme for a nullable Boolean, which takes two ints when
        // present and one when null.
        isDRMVod.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if(it) 1 else 0)
            }
        }
        parcel.writeParcelable(drmVodObject, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "VideoPlayerData(url=$url, hostingMedium=$hostingMedium, videoHeight=$videoHeight, videoWidth=$videoWidth, watchProgress=$watchProgress, skipDuration=$skipDuration, isLiveNow=$isLiveNow" +
                ", videoType=$videoType, duration=$duration, isDRMVod=$isDRMVod, drmVodObject=$drmVodObject)"
    }

    companion object CREATOR : Parcelable.Creator<VideoPlayerData> {
        override fun createFromParcel(parcel: Parcel): VideoPlayerData {
            return VideoPlayerData(parcel)
        }

        override fun newArray(size: Int): Array<VideoPlayerData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Compares fields in declaration order and returns false at the first difference. drmVodObject
     * is compared with DrmVodObject's own equals.
     */
    override fun equals(other: Any?): Boolean = if (this === other) true else if (other !is VideoPlayerData) {
        false
    } else if (this.url != other.url) {
        false
    } else if (this.hostingMedium != other.hostingMedium) {
        false
    } else if (this.videoHeight != other.videoHeight) {
        false
    } else if (this.videoWidth != other.videoWidth) {
        false
    } else if (this.watchProgress != other.watchProgress) {
        false
    } else if (this.skipDuration != other.skipDuration) {
        false
    } else if (this.isLiveNow != other.isLiveNow) {
        false
    } else if (this.videoType != other.videoType) {
        false
    } else if (this.duration != other.duration) {
        false
    } else if (this.isDRMVod  != other.isDRMVod ) {
        false
    } else this.drmVodObject == other.drmVodObject


    override fun hashCode(): Int {
        // For a nullable receiver, hashCode() is Kotlin's extension and returns 0 for null instead
        // of throwing. The same applies to skipDuration, videoType, isDRMVod and drmVodObject
        // below.
        var result: Int = this.url.hashCode()
        result = 31 * result + this.hostingMedium
        result = 31 * result + this.videoHeight
        result = 31 * result + this.videoWidth
        result = 31 * result + this.watchProgress.hashCode()
        result = 31 * result + this.skipDuration.hashCode()
        // Folds the Boolean in as 1 or 0, the same encoding used when isLiveNow is written to the
        // parcel.
        result = 31 * result + (if (this.isLiveNow) 1 else 0)
        result = 31 * result + this.videoType.hashCode()
        result = 31 * result + this.duration.hashCode()
        result = 31 * result + this.isDRMVod.hashCode()
        result = 31 * result + this.drmVodObject.hashCode()
        return result
    }
}
