/*
 * Attaches context to Firebase Crashlytics reports. The static `logApiVersion` records the API
 * release version as a custom key. `logUserDetails` copies a student's id, mobile number and
 * verification flag into the report.
 */
package app.util

import android.text.TextUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dornerio.tbapp.models.misc.Student

class CrashlyticsUserLogger {
    companion object {

        fun logApiVersion(apiReleaseVersion: String) {
            FirebaseCrashlytics.getInstance().setCustomKey("api-release-version", apiReleaseVersion)
        }
    }

    fun logUserDetails(student: Student?) {
        if (student == null) {
            return
        }

        // `TextUtils.isEmpty` is true for null or "", so blank fields are skipped rather than
        // overwriting earlier values.
        if (!TextUtils.isEmpty(student._id)) {
            FirebaseCrashlytics.getInstance().setUserId(student._id)
        }

        if (!TextUtils.isEmpty(student.mobile)) {
            FirebaseCrashlytics.getInstance().setCustomKey("mobile", student.mobile)
        }

        if (!TextUtils.isEmpty(student.mobileVerified)) {
            FirebaseCrashlytics.getInstance().setCustomKey("mobileVerified", student.mobileVerified)
        }
    }
}
