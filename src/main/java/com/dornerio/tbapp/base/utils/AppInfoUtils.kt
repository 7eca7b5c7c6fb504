package com.dornerio.tbapp.base.utils

import android.app.Application
import app.prefs.AppPrefs
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.models.course.PurchaseInfo

/**
 * App and user facts for analytics: the user type (from the pass state kept in AppPrefs), whether
 * the user is a sample user, the app's version code and system properties. init (run through
 * AppInfoUtilsHolder at start) gives it the application for the version lookup.
 */
object AppInfoUtils {

    private lateinit var application: Application

    fun init(application: Application) {
        this.application = application
    }

    /** "pro", "pass", "pass_expired" or "free". */
    @JvmStatic
    fun getUserType(): String = when {
        AppPrefs.isTalneVikValid() -> "pro"
        AppPrefs.isGlobalPassValid() -> "pass"
        AppPrefs.isGlobalPassActive() -> "pass_expired"
        else -> "free"
    }

    @JvmStatic
    fun userType(): String = getUserType()

    @JvmStatic
    fun isSampleUser(): Boolean = AppPrefs.isSampleUser()

    /** How the test is bought, for analytics: the first purchase entry's type, "" when none. */
    @JvmStatic
    fun getPurchaseType(purchaseInfo: List<PurchaseInfo>?): String =
        purchaseInfo?.firstOrNull()?.type.orEmpty()

    @JvmStatic
    fun getVersionCode(): Int = AppUtils.getVersionCode(application)

    @JvmStatic
    fun getSystemProperty(key: String): String = SystemPropertyReader.get(key)

    object UserTypeHelper {
        @JvmStatic
        fun getUserType(): String = AppInfoUtils.getUserType()

        @JvmStatic
        fun userType(): String = AppInfoUtils.getUserType()
    }
}
