/*
 * Holds the Application passed to init and tests whether a server time is strictly after a start
 * time shifted by a threshold.
 */
package app.core

import android.app.Application
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.libs.DateUtils2
import java.util.Date

/**
 * Application context holder.
 */
object AppContextHolder {
    lateinit var application: Application
    fun init(application: Application) {
        this.application = application
    }

    fun isAfterStartTime(currentTime: String, startTime: String, threshold: Long?): Boolean {
        val serverDate: Date = AppUtils.parseServerTime(currentTime)
        val contentStartTime: Date = AppUtils.parseServerTime(startTime)
        // The !! means a null threshold throws instead of being treated as zero.
        return serverDate.after(DateUtils2.addNanos(contentStartTime, threshold!!))
    }
}
