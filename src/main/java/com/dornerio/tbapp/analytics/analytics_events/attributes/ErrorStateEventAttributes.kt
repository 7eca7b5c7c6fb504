/*
 * Gathers context for an error-state analytics event and carries it between Android components as
 * a Parcelable. The user id, SDK level and app version come from defaults at construction, and
 * setConstantAttributes reads connectivity and pass state into internetMedium and isPurchasedUser.
 * writeToParcel and ParcelCreator move all eleven fields in one fixed order, and the platform
 * reaches the creator through CREATOR.
 */
package com.dornerio.tbapp.analytics.analytics_events.attributes

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.prefs.AppPrefs

@Keep
data class ErrorStateEventAttributes(
    var screen: String = "",
    var errorMsg: String = "",
    var errorCode: Int = -1,
    var api: String = "",
    var fileLineNo: String = "",
    var device: String = "",
    var internetMedium: String = "",
    var isPurchasedUser: Boolean = false,
    var sid: String = AppPrefs.getUserId() ?: "",
    var androidVersion: Int = android.os.Build.VERSION.SDK_INT,
    var appVersion: String = "7.7.11",
) : Parcelable {

    /**
     * Sorts the current Wi-Fi RSSI into one of 5 buckets, 0 to 4, for the medium label.
     */
    private fun getWifiLevel(context: Context): Int {
        val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        return WifiManager.calculateSignalLevel(wifiManager.connectionInfo.rssi, 5)
    }

    /**
     * True when either pass check in AppPrefs reports an active pass.
     */
    fun getIsPurchasedUser(context: Context): Boolean {
        return AppPrefs.isPassActive() || AppPrefs.isGlobalPassActive()
    }

    /**
     * Call this before the object is parcelled or logged; otherwise internetMedium stays empty and
     * isPurchasedUser stays false.
     */
    fun setConstantAttributes(context: Context) {
        internetMedium = getInternetMedium(context)
        isPurchasedUser = getIsPurchasedUser(context)
    }

    /**
     * Returns a label and also stores it in internetMedium. A connected Wi-Fi link at level 3
     * gives "WIFI (level: 3)", and an unlisted network type gives "Others-" followed by its
     * numeric code.
     */
    fun getInternetMedium(context: Context): String {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        val medium = if (activeNetwork != null && activeNetwork.isConnected) {
                when (activeNetwork.type) {
                    ConnectivityManager.TYPE_WIFI -> "WIFI (level: ${getWifiLevel(context)})"
                    ConnectivityManager.TYPE_MOBILE -> "MOBILE"
                    else -> "Others-${activeNetwork.type}"
                }
            } else {
                "No Internet"
            }
        internetMedium = medium
        return internetMedium
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in createFromParcel, because swapping two
     * writes shifts every later value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(screen)
        out.writeString(errorMsg)
        out.writeInt(errorCode)
        out.writeString(api)
        out.writeString(fileLineNo)
        out.writeString(device)
        out.writeString(internetMedium)
        // The flag travels as 1 or 0 and is read back as true when nonzero.
        out.writeInt(if (isPurchasedUser) 1 else 0)
        out.writeString(sid)
        out.writeInt(androidVersion)
        out.writeString(appVersion)
    }

    class ParcelCreator : Parcelable.Creator<ErrorStateEventAttributes> {
        override fun createFromParcel(parcel: Parcel): ErrorStateEventAttributes {
            return ErrorStateEventAttributes(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ErrorStateEventAttributes?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ErrorStateEventAttributes> = ParcelCreator()
    }
}
