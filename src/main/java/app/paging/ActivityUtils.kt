package app.paging

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

/** Screen names and tags derived from the calling screen's class, and the device id. */
object ActivityUtils {

    /** The simple name of the caller's class; for a companion object, of the class that holds it. */
    @JvmStatic
    fun getTag(owner: Any): String {
        val cls = owner.javaClass
        return (if (cls.simpleName == "Companion") cls.enclosingClass ?: cls else cls).simpleName
    }

    @JvmStatic
    fun tagFor(owner: Any): String = getTag(owner)

    @JvmStatic
    fun tagOf(owner: Any): String = getTag(owner)

    @JvmStatic
    fun getClassName(owner: Any): String = getTag(owner)

    @JvmStatic
    fun getScreenName(owner: Any): String = getTag(owner)

    @JvmStatic
    fun getActivityName(owner: Any): String = getTag(owner)

    @JvmStatic
    fun getScope(owner: Any): String = getTag(owner)

    @JvmStatic
    fun getActivityScope(owner: Any): String = getTag(owner)

    /** The screen name for a list card: the class of the card's holder. */
    @JvmStatic
    fun fromViewHolder(holder: RecyclerView.ViewHolder): String = getTag(holder)

    /** The device's Android id, sent with sign-in requests. */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDeviceId(fragment: Fragment): String = getDeviceId(fragment.requireContext())

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDeviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
}
