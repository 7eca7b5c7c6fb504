/*
 * Reads enrollment form definitions stored as JSON in Firebase Remote Config, turns them into
 * EnrollNowInfo objects, and records form page visits in AppPrefs. Every getter follows the same
 * path. It switches to the IO dispatcher supplied by BaseRepository, reads the string for one key,
 * and parses it with Gson through a TypeToken subclass. It returns null when the string is empty
 * or anything throws. The methods share no mutable state, so they can be called in any order.
 */
package velvira.enrollnow

import app.prefs.AppPrefs
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.dornerio.tbapp.models.velviRa.EnrollNowInfo
import com.dornerio.tbapp.network.BaseRepository
import kotlinx.coroutines.withContext

class EnrollNowRepo : BaseRepository() {

    // Remote config keys holding the enroll now form JSON
    private val enrollNowFormKey = "enroll_now_form_json"
    private val globalSkillPageKey = "enroll_now_form_skill_global_page_json"
    private val courseSkillPageKey = "enroll_now_form_skill_course_page_json"
    private val downloadCurriculumKey = "download_curriculum_enroll_now_form"
    private val downloadBrochureKey = "download_brochure_info"

    /**
     * Callers get null both when the key holds no text and when parsing fails, so the two cases
     * cannot be told apart.
     */
    suspend fun getEnrollNowInfo(): EnrollNowInfo? = withContext(getIoDispatcher()) {
        return@withContext try {
            val enrollNowInfoString = FirebaseRemoteConfig.getInstance().getString(enrollNowFormKey)
            // A fresh Gson with default settings is built on each call, so JSON field mapping
            // follows Gson's defaults with no custom adapters.
            val gson = GsonBuilder().create()
            if (enrollNowInfoString.isNotEmpty())
                return@withContext gson.fromJson<EnrollNowInfo>(
                    enrollNowInfoString,
                    EnrollNowInfoToken().type
                )
            else null
        } catch (e: Exception) {
            // Any exception, including Gson's syntax errors on malformed JSON, is swallowed here
            // without logging.
            null
        }
    }

    /**
     * Same flow as getEnrollNowInfo, but it reads downloadBrochureKey and still yields an
     * EnrollNowInfo.
     */
    suspend fun getEnrollNowInfoDownloadBrochure(): EnrollNowInfo? = withContext(getIoDispatcher()) {
        return@withContext try {
            val enrollNowInfoString = FirebaseRemoteConfig.getInstance().getString(downloadBrochureKey)
            val gson = GsonBuilder().create()
            if (enrollNowInfoString.isNotEmpty())
                return@withContext gson.fromJson<EnrollNowInfo>(
                    enrollNowInfoString,
                    BrochureInfoToken().type
                )
            else null
        } catch (e: Exception) {
            null
        }
    }

    suspend fun getEnrollNowInfoDownloadCurriculum(): EnrollNowInfo? = withContext(getIoDispatcher()) {
        return@withContext try {
            val enrollNowInfoString = FirebaseRemoteConfig.getInstance().getString(downloadCurriculumKey)
            val gson = GsonBuilder().create()
            if (enrollNowInfoString.isNotEmpty())
                return@withContext gson.fromJson<EnrollNowInfo>(
                    enrollNowInfoString,
                    CurriculumInfoToken().type
                )
            else null
        } catch (e: Exception) {
            null
        }
    }

    suspend fun getEnrollNowInfoGlobalPage(): EnrollNowInfo? = withContext(getIoDispatcher()) {
        return@withContext try {
            val enrollNowInfoString = FirebaseRemoteConfig.getInstance().getString(globalSkillPageKey)
            val gson = GsonBuilder().create()
            if (enrollNowInfoString.isNotEmpty())
                return@withContext gson.fromJson<EnrollNowInfo>(
                    enrollNowInfoString,
                    GlobalPageInfoToken().type
                )
            else null
        } catch (e: Exception) {
            null
        }
    }

    suspend fun getEnrollNowInfoSkillCoursePage(): EnrollNowInfo? = withContext(getIoDispatcher()) {
        return@withContext try {
            val enrollNowInfoString = FirebaseRemoteConfig.getInstance().getString(courseSkillPageKey)
            val gson = GsonBuilder().create()
            if (enrollNowInfoString.isNotEmpty())
                return@withContext gson.fromJson<EnrollNowInfo>(
                    enrollNowInfoString,
                    CoursePageInfoToken().type
                )
            else null
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Stores the constant 1 rather than incrementing, so repeated calls leave the same stored
     * value.
     */
    suspend fun setCourseFormVisitedCount() = withContext(getIoDispatcher()) {
        AppPrefs.setCourseFormPageVisited(1)
    }

    /**
     * Like the course variant, this writes 1 each time and does not add to a prior count.
     */
    suspend fun setGlobalFormVisitedCount() = withContext(getIoDispatcher()) {
        AppPrefs.setGlobalFormPageVisited(1)
    }

    /**
     * A TypeToken subclass lets Gson read the generic type at runtime. All five tokens resolve to
     * EnrollNowInfo?, so they differ only by name.
     */
    class EnrollNowInfoToken : TypeToken<EnrollNowInfo?>()
    class BrochureInfoToken : TypeToken<EnrollNowInfo?>()
    class CurriculumInfoToken : TypeToken<EnrollNowInfo?>()
    class GlobalPageInfoToken : TypeToken<EnrollNowInfo?>()
    class CoursePageInfoToken : TypeToken<EnrollNowInfo?>()

}
