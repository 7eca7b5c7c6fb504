/*
 * Keeps the app's stored flags, counters, ids and cached server objects in one SharedPreferences
 * instance. Reads and writes go through a small set of private typed helpers, so each public
 * member is one key lookup or one write. Writes use apply, so the in-memory value changes at once
 * and the disk write follows later. Many public names are aliases of one key, and Kotlin
 * properties mirror the getters for callers that use property syntax. Pass and goal-subscription
 * checks parse stored server-time strings against the clock on every call, so their answers change
 * over time without any write. The story groups and the enrolled-courses flag live only in memory,
 * and clearAllSessionData resets them along with the stored user state.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.models.bundles.activities.DoubtGoalBundle
import com.dornerio.tbapp.models.dashboard.hamburger.HamburgerDataResponse
import com.dornerio.tbapp.models.misc.SharedPrefSuperCouponPopupShownData
import com.dornerio.tbapp.models.vault.SavedTestMetaData
import com.dornerio.tbapp.models.misc.SharedPrefSuperRequestCallbackPopupShownData
import com.dornerio.tbapp.models.misc.Student
import com.dornerio.tbapp.models.misc.StudentPass
import com.dornerio.tbapp.models.misc.TargetInfo
import com.dornerio.tbapp.models.misc.TargetSuperGroupInfo
import com.dornerio.tbapp.models.misc.UIComponent
import com.dornerio.tbapp.models.passes.TBPass
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.GoalLandingVersionToShowData
import com.dornerio.tbapp.models.tb_super.goalpage.GoalSubData
import com.fentavio.peltedor.StoryGroup
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import models.ApiDomainItem
import java.lang.reflect.Type
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The app's stored settings and user state, kept in one SharedPreferences file with one key per
 * value. init must run (PrefsInitializer does it in Application.onCreate) before any other member.
 * Objects are stored as Gson JSON under their key.
 */
object AppPrefs {

    /**
     * Every getSharedPreferences call with this name returns the same file. Renaming it leaves
     * existing values behind under the old name and starts from an empty file.
     */
    const val PREFS_NAME = "app_prefs"

    /** The setting that holds the backend base URL the app calls (no trailing /api/...); kept when the student logs out. */
    const val KEY_API_BASE_URL = "selected_api_end_point"
    /**
     * Used when no base URL is stored and as the production entry of getEnvironments. It has no
     * trailing slash, so it matches the trimmed value that getApiBaseUrl returns.
     */
    private const val DEFAULT_API_BASE_URL = "https://api.example"

    /**
     * 24 × 60 × 60 × 1000 milliseconds; isPlaystoreReviewDue multiplies it by 15.
     */
    private const val DAY_MS = 86_400_000L

    /**
     * Assigned only by init; reading or writing any key before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var prefs: SharedPreferences
    /**
     * One default-configured Gson for every JSON key, so values are read back with the same
     * settings they were written with.
     */
    private val gson = Gson()

    /** Feedback status values stored by saveFeedback as "<index>_<millis>". */
    const val counter = "0"
    const val indexOne = "1"
    const val indexTwo = "2"
    const val indexThree = "3"

    /** Set for this process when the goal's course list turned out non-empty. */
    @JvmField
    val isEnrolledCourses = AtomicBoolean(false)

    /** Story groups loaded in this process; kept in memory only. */
    var storyGroupsLoaded: List<StoryGroup> = emptyList()
        /**
         * Replaced only by setStoryGroups, clearAllSessionData and clearPeltedorCounters; a new
         * process starts with the empty list.
         */
        private set

    @JvmStatic
    fun init(context: Context) {
        // The application context keeps this object from holding on to an Activity; calling init
        // again binds the same named file.
        prefs = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    /** Starts a new app session: counts it for the session-based prompts. */
    @JvmStatic
    fun initialize() {
        // The counter reads 0 when absent, so the first session stores 1. resetSessionCount puts
        // it back to 0, and several getters below read this same count.
        putInt("session_count", getSessionCount() + 1)
    }

    /**
     * Returns the object itself, for callers written against an instance.
     */
    @JvmStatic
    fun getInstance(): AppPrefs = this

    // ---- storage helpers ----

    private fun str(key: String): String? = prefs.getString(key, null)
    /**
     * The elvis covers a null from the platform call, so the result is def whenever the key is
     * missing.
     */
    private fun str(key: String, def: String): String = prefs.getString(key, def) ?: def
    /**
     * A null value removes the key, as SharedPreferences.Editor defines. apply updates memory at
     * once and writes to disk in the background, so no write here reports a failure.
     */
    private fun putStr(key: String, value: String?) = prefs.edit().putString(key, value).apply()
    /**
     * Defaults to false; callers pass true where an unset flag must read as on.
     */
    private fun bool(key: String, def: Boolean = false) = prefs.getBoolean(key, def)
    private fun putBool(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()
    private fun int(key: String, def: Int = 0) = prefs.getInt(key, def)
    private fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()
    private fun long(key: String, def: Long = 0L) = prefs.getLong(key, def)
    private fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()
    /**
     * Returns the stored result: an absent key gives 1, then 2, and so on.
     */
    private fun incrementInt(key: String): Int = (int(key) + 1).also { putInt(key, it) }
    /**
     * A null value becomes a null string, which removes the key instead of storing JSON null.
     */
    private fun putJson(key: String, value: Any?) = putStr(key, value?.let { gson.toJson(it) })
    /**
     * Returns null both when the key is missing and when the stored text fails to parse. The cast
     * to T is unchecked, so type must describe T.
     */
    private fun <T> json(key: String, type: Type): T? =
        str(key)?.let {
            try {
                gson.fromJson<T>(it, type)
            } catch (e: Exception) {
                // The parse error is printed and swallowed, so a corrupt value reads as absent
                // instead of throwing to callers.
                e.printStackTrace()
                null
            }
        }

    /**
     * An anonymous TypeToken subclass keeps the full generic type, such as
     * ArrayList<SavedTestMetaData>, which a plain Class loses to erasure. The function must be
     * inline with a reified parameter for T to be known here.
     */
    private inline fun <reified T> typeToken(): Type = object : TypeToken<T>() {}.type

    /**
     * Removes any key by name, including keys that this object reads under other names.
     */
    @JvmStatic
    fun removePref(key: String) = prefs.edit().remove(key).apply()

    // ---- tests saved for offline use ----

    @JvmStatic
    fun getSavedTests(): ArrayList<SavedTestMetaData>? =
        json("saved_tests", typeToken<ArrayList<SavedTestMetaData>>())

    /**
     * Passing null removes saved_tests, after which getSavedTests returns null.
     */
    @JvmStatic
    fun setSavedTests(tests: List<SavedTestMetaData>?) = putJson("saved_tests", tests)

    // ---- backend ----

    @JvmStatic
    fun getApiBaseUrl(): String = str(KEY_API_BASE_URL, DEFAULT_API_BASE_URL).trimEnd('/')

    /**
     * Same value as getApiBaseUrl, with its getter renamed for Java.
     */
    val selectedApiEndPoints: String
        @JvmName("selectedApiEndPointsValue") get() = getApiBaseUrl()

    /** The environments the runtime flavor sheet offers: the default and the one in use. */
    @JvmStatic
    fun getEnvironments(): List<ApiDomainItem> {
        // The default entry always comes first. A second entry appears only when the stored base,
        // after trimming trailing slashes, differs from the default, so a stored default followed
        // by "/" still yields one entry.
        val list = arrayListOf(ApiDomainItem("production", DEFAULT_API_BASE_URL))
        if (getApiBaseUrl() != DEFAULT_API_BASE_URL) list.add(ApiDomainItem("current", getApiBaseUrl()))
        return list
    }

    @JvmStatic
    fun getIpAddress(): String = str("ip_address", "")

    @JvmStatic
    fun getInstallApi(): String? = str("install_api")

    /**
     * A null url removes install_api, so getInstallApi then returns null.
     */
    @JvmStatic
    fun saveInstallApi(url: String?) = putStr("install_api", url)

    @JvmStatic
    fun setApplicationId(applicationId: String?) = putStr("application_id", applicationId)

    // ---- session and tokens ----

    @JvmStatic
    fun getServerToken(): String = str("server_token", "")

    /** tokenSeconds is the token's remaining life in seconds; a negative value keeps the expiry. */
    @JvmStatic
    fun saveServerToken(token: String?, tokenSeconds: Long) {
        // Token and expiry go into one editor, so one apply writes both. For example, tokenSeconds
        // 3600 at time T stores T + 3,600,000 ms.
        val editor = prefs.edit().putString("server_token", token)
        // A negative value leaves the old expiry in place. A value of 0 stores the current time,
        // so the token counts as expired at once.
        if (tokenSeconds >= 0) editor.putLong("server_token_expiry_at", System.currentTimeMillis() + tokenSeconds * 1000L)
        editor.apply()
    }

    /**
     * Integer division drops the fraction, so an expiry 90,500 ms away gives 90. Past expiries,
     * and a never-saved expiry that reads as 0, give 0 through maxOf.
     */
    @JvmStatic
    fun getTokenSecondsRemaining(): Long =
        maxOf(0L, (long("server_token_expiry_at") - System.currentTimeMillis()) / 1000L)

    /**
     * Alias of getServerToken; it does not read session_token.
     */
    @JvmStatic
    fun getToken(): String = getServerToken()

    /**
     * Removes only session_token; server_token and its expiry stay.
     */
    @JvmStatic
    fun clearSessionToken() = removePref("session_token")

    @JvmStatic
    fun getSessionToken(): String = str("session_token", "")

    @JvmStatic
    fun getCurrentSessionToken(): String = getSessionToken()

    @JvmStatic
    fun saveSessionToken(token: String?) = putStr("session_token", token)

    /**
     * Reads 0 before initialize has ever run and after resetSessionCount.
     */
    @JvmStatic
    fun getSessionCount(): Int = int("session_count")

    @JvmStatic
    fun getUserSessionVisitCount(): Int = getSessionCount()

    @JvmStatic
    fun resetSessionCount() = putInt("session_count", 0)

    @JvmStatic
    fun isRelogin(): Boolean = bool("relogin")

    @JvmStatic
    fun setRelogin(relogin: Boolean) = putBool("relogin", relogin)

    /**
     * Both the user id and the server token must be non-empty. For example, a token saved before
     * saveStudent has stored an id still reads as logged out.
     */
    @JvmStatic
    fun isLoggedIn(): Boolean = getUserId().isNotEmpty() && getServerToken().isNotEmpty()

    /** Whether the live chat the user is in belongs to a class that is live now. */
    @JvmStatic
    fun setIsLive(isLive: Boolean) = putBool("chat_is_live", isLive)

    val isLoggedIn: Boolean
        @JvmName("isLoggedInValue") get() = isLoggedIn()

    /** Clears the signed-in user's stored state; device settings (language, theme, API) stay. */
    @JvmStatic
    fun clearAllSessionData() {
        // These keys survive logout: the API base URL, both language settings, the theme and
        // whether the user chose it, and the advertising id. A new device-level key has to be
        // added here, or logout deletes it.
        val keep = setOf(KEY_API_BASE_URL, "pref_language", "page_language", "theme_mode", "theme_mode_set_by_user", "aaid")
        val editor = prefs.edit()
        // Every other stored key is removed, including session_count, the student JSON and the
        // tokens. One editor is used, so all removals land in a single apply.
        prefs.all.keys.filter { it !in keep }.forEach { editor.remove(it) }
        editor.apply()
        // The in-memory values are reset too; otherwise they would last until the process ends.
        storyGroupsLoaded = emptyList()
        isEnrolledCourses.set(false)
    }

    /**
     * Reads up_times, with 0 when unset; decrementUpTimes lowers it by one on each call.
     */
    @JvmStatic
    fun getUpTimesIfNewBuild(): Int = int("up_times")

    @JvmStatic
    fun decrementUpTimes() = putInt("up_times", getUpTimesIfNewBuild() - 1)

    @JvmStatic
    fun getUpdateMessage(): String? = str("update_message")

    // ---- the student ----

    /** Stores the student and the values read from it under their own keys. */
    @JvmStatic
    fun saveStudent(student: Student) {
        // The whole student is stored as JSON with its own apply, before the separate per-field
        // writes below.
        putJson("student", student)
        val editor = prefs.edit()
            .putString("user_id", student._id)
            .putString("name", student.name)
            .putString("email", student.email)
            .putString("mobile", student.mobile)
            .putString("mobile_verified", student.mobileVerified)
            .putString("dob", student.dob)
            .putString("profile_image", student.image)
            .putBoolean("is_sample_user", student.isSampleUser)
            .putBoolean("is_paid_user", student.isPaidUser == true)
            .putString("category", student.meta?.category)
            .putString("state", student.location?.stateName)
            .putString("pin", student.location?.pincode)
            .putString("referral_id", student.referral?.id)
            .putString("current_goal", student.currentGoal)
            .putString("current_group_tag_id", student.currentSelectedGroupTagID)
        // Degrees are written only when present, so a student without them leaves the previously
        // stored set in place.
        student.meta?.degrees?.let { editor.putStringSet("degrees", it.toSet()) }
        // The server token is replaced only by a non-empty tbToken, so saving a profile that lacks
        // one keeps the current session.
        if (!student.tbToken.isNullOrEmpty()) editor.putString("server_token", student.tbToken)
        // Gson turns a null value into the text null, which json() later reads back as null.
        editor.putString("target_info", gson.toJson(student.targetInfo))
        editor.putString("supergroup_target_info", gson.toJson(student.superGroupList))
        editor.putString("goal_subs", gson.toJson(student.goalSubsData))
        // Reading registeredExams is guarded. If it throws, null is stored and getRegisteredExams
        // returns an empty list.
        val registeredExams = try {
            student.registeredExams
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        editor.putString("registered_exams", gson.toJson(registeredExams))
        // These are raw server-time strings. A null expiry removes the key, which makes the
        // matching pass check return false.
        editor.putString("global_pass_expiry", student.globalPassExpiry?.expiry)
        editor.putString("talnevik_expiry", student.talneVikExpiry?.expiry)
        // The per-field values land in this second apply, after the student JSON written by the
        // first.
        editor.apply()
    }

    /**
     * Falls back to the single keys when the student JSON is missing or fails to parse.
     */
    @JvmStatic
    fun getStudent(): Student = json<Student>("student", Student::class.java) ?: createStudentFromPrefs()

    /** A Student built from the single stored values (id, name, email, mobile, targets). */
    @JvmStatic
    fun createStudentFromPrefs(): Student {
        // Fields that have no single key of their own, such as location and referral, keep
        // whatever a new Student holds.
        val student = Student()
        student._id = getUserId()
        student.name = getName()
        student.email = getEmail()
        student.mobile = getMobile()
        student.mobileVerified = getMobileVerified()
        student.dob = getDob()
        student.image = getProfileImageURL()
        student.tbToken = getServerToken()
        student.isSampleUser = isSampleUser()
        student.targetInfo = getTargetInfo()
        student.goalSubsData = getGoalSubs()
        return student
    }

    @JvmStatic
    fun getUserId(): String = str("user_id", "")

    val userId: String
        @JvmName("userIdValue") get() = getUserId()

    @JvmStatic
    fun getName(): String = str("name", "")

    val name: String
        @JvmName("nameValue") get() = getName()

    @JvmStatic
    fun getStudentName(): String = getName()

    @JvmStatic
    fun saveName(name: String?) = putStr("name", name)

    /**
     * Unlike getName, which defaults to "", this returns null when no email is stored.
     */
    @JvmStatic
    fun getEmail(): String? = str("email")

    val email: String?
        @JvmName("emailValue") get() = getEmail()

    @JvmStatic
    fun saveEmail(email: String?) = putStr("email", email)

    @JvmStatic
    fun getMobile(): String = str("mobile", "")

    val mobile: String
        @JvmName("mobileValue") get() = getMobile()

    @JvmStatic
    fun getMobileNumber(): String = getMobile()

    @JvmStatic
    fun saveMobile(mobile: String?) = putStr("mobile", mobile)

    @JvmStatic
    fun getMobileVerified(): String? = str("mobile_verified")

    @JvmStatic
    fun getVerifiedMobileNumber(): String? = getMobileVerified()

    @JvmStatic
    fun saveMobileVerified(mobile: String?) = putStr("mobile_verified", mobile)

    /**
     * Any non-empty stored value counts as verified; its content is not checked.
     */
    @JvmStatic
    fun hasMobileVerified(): Boolean = !getMobileVerified().isNullOrEmpty()

    @JvmStatic
    fun getHasMobileVerified(): Boolean = hasMobileVerified()

    val hasMobileVerified: Boolean
        @JvmName("hasMobileVerifiedValue") get() = hasMobileVerified()

    @JvmStatic
    fun setMobileVerificationRequired(required: Boolean) = putBool("mobile_verification_required", required)

    @JvmStatic
    fun isMobileVerificationRequired(): Boolean = bool("mobile_verification_required")

    /**
     * Milliseconds since the epoch; 0 until markMobileVerificationShown runs.
     */
    @JvmStatic
    fun getMobileVerificationShownTime(): Long = long("mobile_verification_shown_time")

    @JvmStatic
    fun markMobileVerificationShown() = putLong("mobile_verification_shown_time", System.currentTimeMillis())

    @JvmStatic
    fun getDob(): String? = str("dob")

    @JvmStatic
    fun saveDob(dob: String?) = putStr("dob", dob)

    @JvmStatic
    fun getPin(): String? = str("pin")

    @JvmStatic
    fun setPin(pin: String?) = putStr("pin", pin)

    @JvmStatic
    fun getState(): String? = str("state")

    @JvmStatic
    fun getCategory(): String? = str("category")

    val category: String?
        @JvmName("categoryValue") get() = getCategory()

    @JvmStatic
    fun saveCategory(category: String?) = putStr("category", category)

    /**
     * The returned set belongs to SharedPreferences and must not be modified. Copy it before
     * changing it, as addExamEventNotification does.
     */
    @JvmStatic
    fun getDegrees(): Set<String>? = prefs.getStringSet("degrees", null)

    @JvmStatic
    fun saveDegrees(degrees: Set<String>?) = prefs.edit().putStringSet("degrees", degrees).apply()

    @JvmStatic
    fun getCollegeId(): String? = str("college_id")

    @JvmStatic
    fun getProfileImageURL(): String? = str("profile_image")

    @JvmStatic
    fun setProfileImage(url: String?) = putStr("profile_image", url)

    @JvmStatic
    fun getDpUrl(): String? = getProfileImageURL()

    @JvmStatic
    fun isSampleUser(): Boolean = bool("is_sample_user")

    val isSampleUser: Boolean
        @JvmName("isSampleUserValue") get() = isSampleUser()

    /**
     * Written by saveStudent from isPaidUser == true, so a null there was stored as false.
     */
    @JvmStatic
    fun isPaidUser(): Boolean = bool("is_paid_user")

    @JvmStatic
    fun getIsStudentPaidUser(): Boolean = isPaidUser()

    /**
     * Never null: missing or unparseable data gives a new empty list.
     */
    @JvmStatic
    fun getRegisteredExams(): ArrayList<String> = json("registered_exams", typeToken<ArrayList<String>>()) ?: arrayListOf()

    @JvmStatic
    fun saveFcmRegisterId(id: String?) = putStr("fcm_register_id", id)

    /**
     * Kept across clearAllSessionData; returns "" when never saved.
     */
    @JvmStatic
    fun getAaid(): String = str("aaid", "")

    val aaid: String
        @JvmName("aaidValue") get() = getAaid()

    @JvmStatic
    fun getGoogleAdvertisingId(): String = getAaid()

    @JvmStatic
    fun saveAaid(aaid: String?) = putStr("aaid", aaid)

    // ---- targets, goals, exams ----

    @JvmStatic
    fun getTargetInfo(): List<TargetInfo>? = json("target_info", typeToken<List<TargetInfo>>())

    @JvmStatic
    fun getTargetInfoList(): List<TargetInfo>? = getTargetInfo()

    @JvmStatic
    fun saveTargetInfo(list: List<TargetInfo>?) = putJson("target_info", list)

    /**
     * The id of the first stored target, or "" when the list is missing, is empty, or its first id
     * is null.
     */
    @JvmStatic
    fun getTargetId(): String = getTargetInfo()?.firstOrNull()?.id ?: ""

    /**
     * Parsed from the text that saveStudent wrote from superGroupList; null when missing or
     * unparseable.
     */
    @JvmStatic
    fun getSupergroupTargetInfo(): List<TargetSuperGroupInfo>? =
        json("supergroup_target_info", typeToken<List<TargetSuperGroupInfo>>())

    @JvmStatic
    fun isOnboardingCompleted(): Boolean = bool("onboarding_completed")

    @JvmStatic
    fun getSelectedExam(): String = str("selected_exam", "")

    val selectedExam: String
        @JvmName("selectedExamValue") get() = getSelectedExam()

    @JvmStatic
    fun saveSelectedExam(examId: String?) = putStr("selected_exam", examId)

    /**
     * One key per exam id; a null id reads the key that ends in "null".
     */
    @JvmStatic
    fun getLastAttemptedExam(examId: String?): String? = str("last_attempted_exam_$examId")

    @JvmStatic
    fun getSelectedGoalId(): String = str("selected_goal_id", "")

    val selectedGoalId: String
        @JvmName("selectedGoalIdValue") get() = getSelectedGoalId()

    @JvmStatic
    fun saveSelectedGoalId(goalId: String?) = putStr("selected_goal_id", goalId)

    @JvmStatic
    fun setSelectedGoalId(goalId: String?) = saveSelectedGoalId(goalId)

    @JvmStatic
    fun setGoalSelectionSource(source: String?) = putStr("goal_selection_source", source)

    @JvmStatic
    fun setLastVisitedGoalId(goalId: String?) = putStr("last_visited_goal_id", goalId)

    @JvmStatic
    fun getNorveRaPrimaryGoalId(): String? = str("primary_goal_id")

    @JvmStatic
    fun saveNorveRaPrimaryGoalId(goalId: String?) = putStr("primary_goal_id", goalId)

    @JvmStatic
    fun getGoalSubs(): ArrayList<GoalSubData>? = json("goal_subs", typeToken<ArrayList<GoalSubData>>())

    val goalSubs: ArrayList<GoalSubData>?
        @JvmName("goalSubsValue") get() = getGoalSubs()

    @JvmStatic
    fun getGoalSubscriptions(): ArrayList<GoalSubData>? = getGoalSubs()

    @JvmStatic
    fun getGoalSubDataList(): ArrayList<GoalSubData>? = getGoalSubs()

    @JvmStatic
    fun getGoalIds(): ArrayList<GoalSubData>? = getGoalSubs()

    @JvmStatic
    fun saveGoalSubs(goalSubs: List<GoalSubData>?) = putJson("goal_subs", goalSubs)

    /**
     * A linear search that returns the first subscription with an equal goalId; a null goalId
     * matches a subscription whose goalId is null.
     */
    @JvmStatic
    fun findGoalSub(goalId: String?): GoalSubData? = getGoalSubs()?.firstOrNull { it.goalId == goalId }

    /** A goal subscription is active until its expiry time. */
    @JvmStatic
    fun isGoalSubActive(goalId: String?): Boolean =
        findGoalSub(goalId)?.let { isFuture(it.expiry) } ?: false

    /**
     * Same as isGoalSubActive, so a subscription past its expiry reads as not purchased.
     */
    @JvmStatic
    fun isGoalPurchased(goalId: String?): Boolean = isGoalSubActive(goalId)

    /**
     * True when at least one stored subscription has not yet expired; false with no list or an
     * empty one.
     */
    @JvmStatic
    fun isSubscribed(): Boolean = getGoalSubs()?.any { isFuture(it.expiry) } ?: false

    /**
     * One id per subscription, in stored order, with duplicates kept.
     */
    @JvmStatic
    fun getSuperGoals(): List<String>? = getGoalSubs()?.map { it.goalId }

    /**
     * True when now is at or before the parsed time, so an expiry equal to now still counts as
     * active. A missing string, or a null from the parser, gives false.
     */
    private fun isFuture(serverTime: String?): Boolean =
        serverTime?.let { AppUtils.parseServerTime(it) }?.let { Date().time <= it.time } ?: false

    @JvmStatic
    fun getGoalLandingGoalId(): String? = str("goal_landing_goal_id")

    @JvmStatic
    fun setGoalLandingGoalId(goalId: String?) = putStr("goal_landing_goal_id", goalId)

    /**
     * Read as typed JSON, but saveGoalLandingVersionToShow stores the caller's string as given, so
     * text that does not fit this type reads back as null.
     */
    @JvmStatic
    fun getGoalLandingVersionToShow(): List<GoalLandingVersionToShowData>? =
        json("goal_landing_version", typeToken<List<GoalLandingVersionToShowData>>())

    @JvmStatic
    fun saveGoalLandingVersionToShow(json: String?) = putStr("goal_landing_version", json)

    /**
     * Each order version has its own key and is stored as raw JSON text.
     */
    @JvmStatic
    fun saveGoalLandingComponentsOrderV1(json: String?) = putStr("goal_landing_order_v1", json)

    @JvmStatic
    fun saveGoalLandingComponentsOrderV2(json: String?) = putStr("goal_landing_order_v2", json)

    @JvmStatic
    fun saveGoalLandingComponentsOrderV3(json: String?) = putStr("goal_landing_order_v3", json)

    @JvmStatic
    fun getSharedGoalLandingV2Menu(): List<String>? = json("goal_landing_v2_menu", typeToken<List<String>>())

    @JvmStatic
    fun saveSharedGoalLandingV2Menu(json: String?) = putStr("goal_landing_v2_menu", json)

    @JvmStatic
    fun saveDoubtGoalData(bundle: DoubtGoalBundle?) = putJson("doubt_goal_data", bundle)

    /**
     * The stored filter id, or "" when none; getToShowSuperFilterId reads the same key.
     */
    @JvmStatic
    fun getFilterInSuper(): String = str("super_filter_id", "")

    @JvmStatic
    fun getToShowSuperFilterId(): String = getFilterInSuper()

    @JvmStatic
    fun setFilterInSuper(id: String?) = putStr("super_filter_id", id)

    @JvmStatic
    fun getSelectedSuperFilterTitle(): String = str("super_filter_title", "")

    @JvmStatic
    fun setSelectedFilterInSuper(title: String?) = putStr("super_filter_title", title)

    /**
     * getGalveVanGroup, galveVanGroupName and getStudyLessonName all read this same key.
     */
    @JvmStatic
    fun getGalveVanGroupName(): String = str("galvevan_group", "")

    val galveVanGroupName: String
        @JvmName("galveVanGroupNameValue") get() = getGalveVanGroupName()

    @JvmStatic
    fun getGalveVanGroup(): String = getGalveVanGroupName()

    @JvmStatic
    fun setGalveVanGroup(title: String?) = putStr("galvevan_group", title)

    @JvmStatic
    fun getGalveVanGroupID(): String = str("galvevan_group_id", "")

    @JvmStatic
    fun setGalveVanGroupId(id: String?) = putStr("galvevan_group_id", id)

    @JvmStatic
    fun getStudyLessonName(): String = getGalveVanGroupName()

    @JvmStatic
    fun getSelectedGroupTagIDForMasterclass(): String? = str("masterclass_group_tag")

    @JvmStatic
    fun saveMasterClassSelectedGroupTag(tag: String?) = putStr("masterclass_group_tag", tag)

    /**
     * Returns null, not an empty set, when nothing is stored.
     */
    @JvmStatic
    fun getSelectedCoursesEnrolled(): Set<String>? = prefs.getStringSet("courses_enrolled", null)

    val selectedCoursesEnrolled: Set<String>?
        @JvmName("selectedCoursesEnrolledValue") get() = getSelectedCoursesEnrolled()

    /**
     * A null set removes the key.
     */
    @JvmStatic
    fun setCoursesEnrolled(set: Set<String>?) = prefs.edit().putStringSet("courses_enrolled", set).apply()

    @JvmStatic
    fun setTotalEnrolledClasses(count: Int) = putInt("total_enrolled_classes", count)

    @JvmStatic
    fun saveSelectedSkillCourseId(id: String?) = putStr("selected_skill_course_id", id)

    @JvmStatic
    fun getCoursesForRequestDialog(): Set<String>? = prefs.getStringSet("courses_request_dialog", null)

    @JvmStatic
    fun saveCoursesForRequestDialog(set: Set<String>?) = prefs.edit().putStringSet("courses_request_dialog", set).apply()

    @JvmStatic
    fun getCoursesForSuccessDialog(): Set<String>? = prefs.getStringSet("courses_success_dialog", null)

    @JvmStatic
    fun saveCoursesForSuccessDialog(set: Set<String>?) = prefs.edit().putStringSet("courses_success_dialog", set).apply()

    @JvmStatic
    fun getCourseFormPageVisited(): Int = int("course_form_page_visited")

    val courseFormPageVisited: Int
        @JvmName("courseFormPageVisitedValue") get() = getCourseFormPageVisited()

    @JvmStatic
    fun setCourseFormPageVisited(value: Int) = putInt("course_form_page_visited", value)

    @JvmStatic
    fun getGlobalFormPageVisited(): Int = int("global_form_page_visited")

    @JvmStatic
    fun setGlobalFormPageVisited(value: Int) = putInt("global_form_page_visited", value)

    @JvmStatic
    fun getSkillGlobalFormPageVisits(): Int = int("skill_global_form_visits")

    /**
     * Returns the new count, starting at 1.
     */
    @JvmStatic
    fun incrementSkillGlobalFormPageVisits(): Int = incrementInt("skill_global_form_visits")

    @JvmStatic
    fun getEnrollFlowType(): Int = int("enroll_flow_type")

    @JvmStatic
    fun getEnrollNowPopupCount(): Int = int("enroll_now_popup_count")

    /**
     * A read-only property backed by mivora_enrolled; write it through setMivoRaEnrolled.
     */
    val isMivoRaEnrolled: Boolean
        @JvmName("isMivoRaEnrolledValue") get() = bool("mivora_enrolled")

    @JvmStatic
    fun setMivoRaEnrolled(enrolled: Boolean) = putBool("mivora_enrolled", enrolled)

    // ---- passes ----

    @JvmStatic
    fun getGlobalPassExpiryDate(): Date? = str("global_pass_expiry")?.let { AppUtils.parseServerTime(it) }

    /**
     * Parsed on every read, so it is null both when no expiry is stored and when the parser
     * returns null.
     */
    val globalPassExpiryDate: Date?
        @JvmName("globalPassExpiryDateValue") get() = getGlobalPassExpiryDate()

    @JvmStatic
    fun getTalneVikExpiryDate(): Date? = str("talnevik_expiry")?.let { AppUtils.parseServerTime(it) }

    /**
     * A null meta, or a meta with no expiry, removes the key.
     */
    @JvmStatic
    fun saveGlobalPassExpiry(meta: Student.TBPassMeta?) = putStr("global_pass_expiry", meta?.expiry)

    @JvmStatic
    fun saveGlobalPassExpiryFromPass(pass: StudentPass?) {
        // global_pass_expiry always follows the pass and is removed when the pass has none.
        // talnevik_expiry keeps its stored value when the pass gives none. For example, a pass
        // with passExpiry set and talneVikExpiry null keeps the old TalneVik expiry.
        prefs.edit().putString("global_pass_expiry", pass?.passExpiry)
            .putString("talnevik_expiry", pass?.talneVikExpiry ?: str("talnevik_expiry")).apply()
    }

    /**
     * An alias that stores the two expiries and nothing else from the pass.
     */
    @JvmStatic
    fun saveStudentPass(pass: StudentPass?) = saveGlobalPassExpiryFromPass(pass)

    /** The global pass is valid until its expiry time. */
    @JvmStatic
    fun isGlobalPassValid(): Boolean = getGlobalPassExpiryDate()?.let { Date().time <= it.time } ?: false

    val isGlobalPassValid: Boolean
        @JvmName("isGlobalPassValidValue") get() = isGlobalPassValid()

    @JvmStatic
    fun getIsGlobalPassValid(): Boolean = isGlobalPassValid()

    /** True for a user who had a global pass that has run out (reported as "hasExpiredPass"). */
    @JvmStatic
    fun isGlobalPassActive(): Boolean = getGlobalPassExpiryDate() != null && !isGlobalPassValid()

    val isGlobalPassActive: Boolean
        @JvmName("isGlobalPassActiveValue") get() = isGlobalPassActive()

    /**
     * Same rule as isGlobalPassValid, applied to the talnevik_expiry string.
     */
    @JvmStatic
    fun isTalneVikValid(): Boolean = getTalneVikExpiryDate()?.let { Date().time <= it.time } ?: false

    val isTalneVikValid: Boolean
        @JvmName("isTalneVikValidValue") get() = isTalneVikValid()

    /**
     * Either pass still being valid is enough; both expired or absent gives false.
     */
    @JvmStatic
    fun isPassActive(): Boolean = isGlobalPassValid() || isTalneVikValid()

    val isPassActive: Boolean
        @JvmName("isPassActiveValue") get() = isPassActive()

    /**
     * True as soon as any global expiry is stored, even a past one.
     */
    @JvmStatic
    fun hasPaidPass(): Boolean = getGlobalPassExpiryDate() != null

    /**
     * Returns 7 when unset.
     */
    @JvmStatic
    fun getNoticeDays(): Int = int("pass_notice_days", 7)

    /**
     * Never null; a missing key gives a new empty list.
     */
    @JvmStatic
    fun getTestPasses(): ArrayList<TBPass> = json("test_passes", typeToken<ArrayList<TBPass>>()) ?: arrayListOf()

    @JvmStatic
    fun saveTestPasses(passes: List<TBPass>?) = putJson("test_passes", passes)

    @JvmStatic
    fun clearTestPasses() = removePref("test_passes")

    /**
     * Removes only course_passes; test_passes is left as is.
     */
    @JvmStatic
    fun clearCoursePasses() = removePref("course_passes")

    @JvmStatic
    fun getCouponCode(): String? = str("coupon_code")

    @JvmStatic
    fun saveCouponCode(code: String?) = putStr("coupon_code", code)

    /** Whether the coupon field is hidden when the product is free; unset, the field shows. */
    @JvmStatic
    fun isFreeProductCouponHidden(): Boolean = bool("free_product_coupon_hidden")

    /**
     * Reads 0 until saveProductNumbers first runs.
     */
    @JvmStatic
    fun getMockTestCount(): Int = int("mock_test_count")

    /**
     * Property form of getMockTestCount; selfPacedCount and getSelfPaceCourseCount below read
     * self_paced_count the same way.
     */
    val mockTestCount: Int
        @JvmName("mockTestCountValue") get() = getMockTestCount()

    @JvmStatic
    fun getSelfPacedCount(): Int = int("self_paced_count")

    val selfPacedCount: Int
        @JvmName("selfPacedCountValue") get() = getSelfPacedCount()

    @JvmStatic
    fun getSelfPaceCourseCount(): Int = getSelfPacedCount()

    /** The counts of the backend's `entityCount` data that the pass cards show (the dashboard loads them). */
    @JvmStatic
    fun saveProductNumbers(data: com.dornerio.tbapp.models.dashboard.Data) {
        // Two separate writes, each applied on its own.
        putInt("mock_test_count", data.mockTestCount)
        putInt("self_paced_count", data.selfPacedCount)
    }

    @JvmStatic
    fun getLastTransactionId(): String? = str("last_transaction_id")

    val lastTransactionId: String?
        @JvmName("lastTransactionIdValue") get() = getLastTransactionId()

    @JvmStatic
    fun saveLastTransactionId(id: String?) = putStr("last_transaction_id", id)

    @JvmStatic
    fun getEmiReminderDisabledTime(): Long = long("emi_reminder_disabled_time")

    val emiReminderDisabledTime: Long
        @JvmName("emiReminderDisabledTimeValue") get() = getEmiReminderDisabledTime()

    /**
     * Stores the current time in milliseconds; the getter reads 0 until the first mark.
     */
    @JvmStatic
    fun markEmiReminderDisabled() = putLong("emi_reminder_disabled_time", System.currentTimeMillis())

    /**
     * Defaults to true when unset, unlike most flags here.
     */
    @JvmStatic
    fun isForceCheckBnpl(): Boolean = bool("force_check_bnpl", true)

    val isForceCheckBnpl: Boolean
        @JvmName("isForceCheckBnplValue") get() = isForceCheckBnpl()

    @JvmStatic
    fun setForceCheckBnpl(force: Boolean) = putBool("force_check_bnpl", force)

    @JvmStatic
    fun getSimplBnplFingerprint(): String? = str("simpl_fingerprint")

    @JvmStatic
    fun saveSimplBnplFingerprint(fingerprint: String?) = putStr("simpl_fingerprint", fingerprint)

    // ---- referral and deep links ----

    @JvmStatic
    fun getReferrer(): String? = str("referrer")

    val referrer: String?
        @JvmName("referrerValue") get() = getReferrer()

    /**
     * setTbReferrer writes this same key.
     */
    @JvmStatic
    fun saveReferrer(referrer: String?) = putStr("referrer", referrer)

    @JvmStatic
    fun setTbReferrer(referrer: String?) = saveReferrer(referrer)

    /**
     * Written by saveStudent from the student's referral id; returns "" when the student had none.
     */
    @JvmStatic
    fun getMyReferralId(): String = str("referral_id", "")

    val refId: String
        @JvmName("refIdValue") get() = getMyReferralId()

    @JvmStatic
    fun getReferredCourseId(): String? = str("referral_course_id")

    @JvmStatic
    fun setReferralCourseId(id: String?) = putStr("referral_course_id", id)

    @JvmStatic
    fun setReferralCourseName(name: String?) = putStr("referral_course_name", name)

    /**
     * Stored as text; returns "" when unset.
     */
    @JvmStatic
    fun getReferredDiscountPercentage(): String = str("referral_discount", "")

    @JvmStatic
    fun setReferralDiscountPercentage(discount: String?) = putStr("referral_discount", discount)

    @JvmStatic
    fun setReferralFriendsName(name: String?) = putStr("referral_friends_name", name)

    @JvmStatic
    fun getReferredFriendsCode(): String = str("referral_tb_referrer", "")

    @JvmStatic
    fun setReferralTbReferrer(referrer: String?) = putStr("referral_tb_referrer", referrer)

    @JvmStatic
    fun isReferredInvitedPopupShown(): Boolean = bool("referred_invited_popup_shown")

    @JvmStatic
    fun setReferredInvitedPopupShown(shown: Boolean) = putBool("referred_invited_popup_shown", shown)

    @JvmStatic
    fun getDeepLinkUrl(): String? = str("deep_link_url")

    @JvmStatic
    fun saveDeepLinkUrl(url: String?) = putStr("deep_link_url", url)

    @JvmStatic
    fun saveBlogDeepLinkUrl(url: String?) = putStr("blog_deep_link_url", url)

    /**
     * getBranchDeferredDeeplink reads this same key and returns "" when it is absent.
     */
    @JvmStatic
    fun setDeferredDeepLink(url: String?) = putStr("deferred_deep_link", url)

    @JvmStatic
    fun getBranchDeferredDeeplink(): String = str("deferred_deep_link", "")

    @JvmStatic
    fun isCheckInstallReferrer(): Boolean = bool("install_referrer_checked")

    @JvmStatic
    fun setIsCheckInstallReferrer(checked: Boolean) = putBool("install_referrer_checked", checked)

    // ---- language ----

    @JvmStatic
    fun getPrefLanguage(): String = str("pref_language", "English")

    /**
     * The getters from here to getSelectedLanguage all read pref_language, defaulting to
     * "English"; the key survives clearAllSessionData.
     */
    val prefLanguage: String
        @JvmName("prefLanguageValue") get() = getPrefLanguage()

    @JvmStatic
    fun setPrefLanguage(language: String?) = putStr("pref_language", language)

    @JvmStatic
    fun getLanguage(): String = getPrefLanguage()

    @JvmStatic
    fun getAppLanguage(): String = getPrefLanguage()

    @JvmStatic
    fun getUserLanguage(): String = getPrefLanguage()

    @JvmStatic
    fun getSelectedLanguage(): String = getPrefLanguage()

    @JvmStatic
    fun isBilingualEnabled(): Boolean = bool("bilingual_enabled")

    @JvmStatic
    fun shouldShowLanguageDialog(): Boolean = bool("show_language_dialog", true)

    /**
     * Defaults to "en" and survives clearAllSessionData.
     */
    @JvmStatic
    fun getPageLanguage(): String = str("page_language", "en")

    val pageLanguage: String
        @JvmName("pageLanguageValue") get() = getPageLanguage()

    @JvmStatic
    fun setPageLanguage(language: String?) = putStr("page_language", language)

    @JvmStatic
    fun getPreferredQuizLang(): String? = str("preferred_quiz_lang")

    /**
     * Turns a missing value into "".
     */
    @JvmStatic
    fun getPreferredQuizLanguage(): String = getPreferredQuizLang() ?: ""

    @JvmStatic
    fun savePreferredQuizLang(language: String?) = putStr("preferred_quiz_lang", language)

    /**
     * Defaults to true.
     */
    @JvmStatic
    fun getAskToChangeThePreferredQuizLanguage(): Boolean = bool("ask_change_quiz_lang", true)

    @JvmStatic
    fun setAskToChangePreferredQuizLang(ask: Boolean) = putBool("ask_change_quiz_lang", ask)

    @JvmStatic
    fun getPreferredPracticeLang(): String? = str("preferred_practice_lang")

    @JvmStatic
    fun getPreferredPracticeLanguage(): String = getPreferredPracticeLang() ?: ""

    @JvmStatic
    fun savePreferredPracticeLang(language: String?) = putStr("preferred_practice_lang", language)

    /**
     * Defaults to 1f when unset.
     */
    @JvmStatic
    fun getTtsSpeechSpeed(): Float = prefs.getFloat("tts_speech_speed", 1f)

    // ---- theme and device settings ----

    @JvmStatic
    fun getThemeMode(): Int = int("theme_mode")

    @JvmStatic
    fun setThemeMode(mode: Int) = putInt("theme_mode", mode)

    /**
     * Both this flag and theme_mode survive clearAllSessionData.
     */
    @JvmStatic
    fun isThemeModeSetByUser(): Boolean = bool("theme_mode_set_by_user")

    /** 0 light, 1 dark: the theme mode in use. */
    @JvmStatic
    fun getTheme(): Int = getThemeMode()

    val theme: Int
        @JvmName("themeValue") get() = getTheme()

    /**
     * Alias of getTheme, which reads theme_mode with 0 when unset.
     */
    @JvmStatic
    fun getThemePrefs(): Int = getTheme()

    /**
     * Defaults to true, as do the sound and vibration flags below.
     */
    @JvmStatic
    fun isNotificationEnabled(): Boolean = bool("notification_enabled", true)

    @JvmStatic
    fun isSoundEnabled(): Boolean = bool("sound_enabled", true)

    @JvmStatic
    fun isVibrationEnabled(): Boolean = bool("vibration_enabled", true)

    @JvmStatic
    fun isSaveDataEnabled(): Boolean = bool("save_data_enabled")

    val isSaveDataEnabled: Boolean
        @JvmName("isSaveDataEnabledValue") get() = isSaveDataEnabled()

    @JvmStatic
    fun isFacebookSdkInitialized(): Boolean = bool("facebook_sdk_initialized")

    @JvmStatic
    fun setFacebookSdkInitialized(initialized: Boolean) = putBool("facebook_sdk_initialized", initialized)

    @JvmStatic
    fun isInPipMode(): Boolean = bool("in_pip_mode")

    @JvmStatic
    fun setInPipMode(inPip: Boolean) = putBool("in_pip_mode", inPip)

    // ---- video ----

    @JvmStatic
    fun getResolution(): Int = int("resolution")

    @JvmStatic
    fun setResolution(resolution: Int) = putInt("resolution", resolution)

    /**
     * Returns -1 when unset, unlike resolution and most other integers here, which read 0.
     */
    @JvmStatic
    fun getVideoResolution(): Int = int("video_resolution", -1)

    @JvmStatic
    fun getVideoResolutionValue(): Int = getVideoResolution()

    @JvmStatic
    fun setVideoResolution(height: Int) = putInt("video_resolution", height)

    @JvmStatic
    fun getVideoResolutionKey(): Int = int("video_resolution_type")

    @JvmStatic
    fun setVideoResolutionType(type: Int) = putInt("video_resolution_type", type)

    /**
     * Returns 1f when unset; the value is stored as a float through setVideoSpeedType.
     */
    @JvmStatic
    fun getVideoSpeedKey(): Float = prefs.getFloat("video_speed", 1f)

    @JvmStatic
    fun setVideoSpeedType(speed: Float) = prefs.edit().putFloat("video_speed", speed).apply()

    @JvmStatic
    fun getVideoDownloadResolutionKey(): Int = int("video_download_resolution")

    @JvmStatic
    fun setVideoDownloadResolutionKey(key: Int) = putInt("video_download_resolution", key)

    @JvmStatic
    fun getVideoLicensePopupCount(): Int = int("video_license_popup_count")

    @JvmStatic
    fun setVideoLicensePopupCount(count: Int) = putInt("video_license_popup_count", count)

    /**
     * Reads the app session counter instead of a key of its own.
     */
    @JvmStatic
    fun getVideoLicenseSessionCount(): Int = getSessionCount()

    @JvmStatic
    fun getOfflineAssetKey(): String = str("offline_asset_key", "")

    @JvmStatic
    fun getHasViewedDemo(): Boolean = bool("has_viewed_demo")

    @JvmStatic
    fun setHasViewedDemo(viewed: Boolean) = putBool("has_viewed_demo", viewed)

    /**
     * Both accessors get JVM names that differ from getHasViewedDemo and setHasViewedDemo, which
     * they call.
     */
    var hasViewedDemo: Boolean
        @JvmName("hasViewedDemoValue") get() = getHasViewedDemo()
        @JvmName("hasViewedDemoAssign") set(value) = setHasViewedDemo(value)

    @JvmStatic
    fun getOpenedLessons(): ArrayList<String> = json("opened_lessons", typeToken<ArrayList<String>>()) ?: arrayListOf()

    @JvmStatic
    fun saveOpenedLessons(lessons: List<String>?) = putJson("opened_lessons", lessons)

    @JvmStatic
    fun isUnpurchasedModuleSeen(): Boolean = bool("unpurchased_module_seen")

    @JvmStatic
    fun setUnpurchasedModuleSeen(seen: Boolean) = putBool("unpurchased_module_seen", seen)

    @JvmStatic
    fun getScreenshotTooltipCount(): Int = int("screenshot_tooltip_count")

    @JvmStatic
    fun setScreenshotTooltipCount(count: Int) = putInt("screenshot_tooltip_count", count)

    @JvmStatic
    fun isScreenshotTooltipShown(): Boolean = bool("screenshot_tooltip_shown")

    @JvmStatic
    fun setScreenshotTooltip(shown: Boolean) = putBool("screenshot_tooltip_shown", shown)

    /**
     * alt picks pdf_path_alt over pdf_path; a null path removes the chosen key.
     */
    @JvmStatic
    fun savePdfPath(path: String?, alt: Boolean) = putStr(if (alt) "pdf_path_alt" else "pdf_path", path)

    @JvmStatic
    fun getPypMaxVisited(): Int = int("pyp_max_visited")

    // ---- dashboard ----

    @JvmStatic
    fun getDashboardPageSuggestion(): String = str("dashboard_page_suggestion", "")

    @JvmStatic
    fun saveDashboardPageSuggestion(page: String?) = putStr("dashboard_page_suggestion", page)

    @JvmStatic
    fun saveDashboardBottomNavOrder(json: String?) = putStr("dashboard_bottom_nav_order", json)

    @JvmStatic
    fun saveHomePageOrder(list: List<UIComponent>?) = putJson("home_page_order", list)

    /**
     * With nothing stored, this parses "{}", so the caller gets an object with no fields set
     * rather than null.
     */
    @JvmStatic
    fun getHamburgerData(): HamburgerDataResponse =
        gson.fromJson(str("hamburger_data", "{}"), HamburgerDataResponse::class.java)

    @JvmStatic
    fun saveHamburgerData(data: HamburgerDataResponse?) = putJson("hamburger_data", data)

    @JvmStatic
    fun getCheckedAnnouncements(): ArrayList<String> =
        json("checked_announcements", typeToken<ArrayList<String>>()) ?: arrayListOf()

    @JvmStatic
    fun saveCheckedAnnouncements(list: List<String>?) = putJson("checked_announcements", list)

    @JvmStatic
    fun setStoryGroups(groups: List<StoryGroup>) {
        // Kept in memory only: a new process, or clearAllSessionData, starts again from the empty
        // list.
        storyGroupsLoaded = groups
    }

    @JvmStatic
    fun setSelectPurchased(selectPurchased: Boolean) = putBool("select_purchased", selectPurchased)

    @JvmStatic
    fun setUserLocationSent(sent: Boolean) = putBool("user_location_sent", sent)

    @JvmStatic
    fun setFirstTimePopup(firstTime: Boolean) = putBool("first_time_popup", firstTime)

    @JvmStatic
    fun addExamEventNotification(examId: String?, eventId: String?) {
        // Copied into a new HashSet before adding, because the set that SharedPreferences returns
        // must not be modified.
        val set = HashSet(prefs.getStringSet("exam_event_notifications", emptySet()) ?: emptySet())
        // Entries take the form "<examId>_<eventId>", so exam a with event b gives a_b. Adding the
        // same pair again leaves the set unchanged.
        set.add("${examId}_$eventId")
        prefs.edit().putStringSet("exam_event_notifications", set).apply()
    }

    /**
     * Checks for the same a_b form; false when nothing is stored.
     */
    @JvmStatic
    fun hasExamEventNotification(examId: String?, eventId: String?): Boolean =
        prefs.getStringSet("exam_event_notifications", emptySet())?.contains("${examId}_$eventId") == true

    /**
     * Declared nullable but never null: missing or unparseable data gives an empty list.
     */
    @JvmStatic
    fun getSuperCouponPopupShownData(): MutableList<SharedPrefSuperCouponPopupShownData>? =
        json("super_coupon_popup_data", typeToken<ArrayList<SharedPrefSuperCouponPopupShownData>>()) ?: arrayListOf()

    @JvmStatic
    fun saveSuperCouponPopupShownData(list: List<SharedPrefSuperCouponPopupShownData>?) =
        putJson("super_coupon_popup_data", list)

    @JvmStatic
    fun getSuperRequestCallbackPopupShownData(): MutableList<SharedPrefSuperRequestCallbackPopupShownData>? =
        json("super_request_callback_data", typeToken<ArrayList<SharedPrefSuperRequestCallbackPopupShownData>>()) ?: arrayListOf()

    @JvmStatic
    fun saveSuperRequestCallbackPopupShownData(list: List<SharedPrefSuperRequestCallbackPopupShownData>?) =
        putJson("super_request_callback_data", list)

    /**
     * Reads the app session counter.
     */
    @JvmStatic
    fun getSyriLinOpenCount(): Int = getSessionCount()

    @JvmStatic
    fun getWebEventSentDate(): String = str("web_event_sent_date", "")

    /**
     * Stores the given text as is under web_event_sent_date; getWebEventSentDate returns "" until
     * then.
     */
    @JvmStatic
    fun saveCurrentDate(date: String?) = putStr("web_event_sent_date", date)

    @JvmStatic
    fun getSyncToken(): String? = str("sync_token")

    @JvmStatic
    fun saveLastSeenQuiz(servesOn: String?) = putStr("last_seen_quiz", servesOn)

    @JvmStatic
    fun saveGlobalSearchId(id: String?) = putStr("global_search_id", id)

    @JvmStatic
    fun saveCustomTabNoteId(noteId: String?) = putStr("custom_tab_note_id", noteId)

    @JvmStatic
    fun getIsDoubtAnsweredFromAnalysis(): Boolean = bool("doubt_answered_from_analysis")

    @JvmStatic
    fun saveDoubtAnswered(answered: Boolean, doubtId: String?) {
        // The flag and the doubt id are written in one apply.
        prefs.edit().putBoolean("doubt_answered_from_analysis", answered).putString("doubt_answered_id", doubtId).apply()
    }

    @JvmStatic
    fun getQuestionPracticedCount(): Int = int("question_practiced_count")

    @JvmStatic
    fun saveQuestionPracticedCount(count: Int) = putInt("question_practiced_count", count)

    @JvmStatic
    fun getPracticePosition(): Int = int("practice_position")

    @JvmStatic
    fun savePracticePosition(position: Int) = putInt("practice_position", position)

    // ---- prompts, tooltips and counters ----

    @JvmStatic
    fun isIntercomChatOpened(): Boolean = bool("intercom_chat_opened")

    @JvmStatic
    fun setIntercomChatOpened(opened: Boolean) = putBool("intercom_chat_opened", opened)

    /**
     * A property form whose setter writes through setIntercomChatOpened; both accessors get their
     * own JVM names.
     */
    var isIntercomChatOpened: Boolean
        @JvmName("isIntercomChatOpenedValue") get() = isIntercomChatOpened()
        @JvmName("isIntercomChatOpenedAssign") set(value) = setIntercomChatOpened(value)

    @JvmStatic
    fun getFeedback(): String? = str("feedback_status")

    /**
     * Same key as getFeedback, but returns "" instead of null when unset.
     */
    @JvmStatic
    fun getFeedbackStatus(): String = str("feedback_status", "")

    /** Stores "<index>_<millis>"; index is one of counter, indexOne, indexTwo, indexThree. */
    @JvmStatic
    fun saveFeedback(index: String, time: Long) = putStr("feedback_status", "${index}_$time")

    @JvmStatic
    fun markFeedbackDialogShown() = putLong("feedback_dialog_shown_time", System.currentTimeMillis())

    @JvmStatic
    fun setShowRatingPopup(show: Boolean) = putBool("show_rating_popup", show)

    @JvmStatic
    fun setShouldShowRatingOnBackpress(show: Boolean) = putBool("show_rating_on_backpress", show)

    /**
     * Stores milliseconds since the epoch; getBottomRatingShownTime reads 0 before the first call.
     */
    @JvmStatic
    fun markRatingShown() = putLong("bottom_rating_shown_time", System.currentTimeMillis())

    @JvmStatic
    fun getBottomRatingShownTime(): Long = long("bottom_rating_shown_time")

    @JvmStatic
    fun getFiveStarRatingGivenDate(): Long = long("five_star_rating_date")

    @JvmStatic
    fun setRatingGivenDateNow() = putLong("five_star_rating_date", System.currentTimeMillis())

    @JvmStatic
    fun getFiveStarRatedTestName(): String? = str("five_star_test_name")

    @JvmStatic
    fun saveFiveStarRatedTestName(name: String?) = putStr("five_star_test_name", name)

    @JvmStatic
    fun getPlaystoreReviewShownTime(): Long = long("playstore_review_shown_time")

    @JvmStatic
    fun markPlaystoreReviewShown() = putLong("playstore_review_shown_time", System.currentTimeMillis())

    /** Due once 15 days have passed since the last store review prompt. */
    @JvmStatic
    fun isPlaystoreReviewDue(): Boolean = System.currentTimeMillis() - getPlaystoreReviewShownTime() > 15 * DAY_MS

    /**
     * Removes the three rating timestamps in one apply. Afterwards the store-review time reads 0,
     * so isPlaystoreReviewDue is true at once: now minus 0 exceeds 15 × 86,400,000 = 1,296,000,000
     * ms.
     */
    @JvmStatic
    fun clearReviewState() {
        prefs.edit().remove("playstore_review_shown_time").remove("bottom_rating_shown_time")
            .remove("five_star_rating_date").apply()
    }

    @JvmStatic
    fun isEligibleForInAppReview(): Boolean = bool("eligible_in_app_review")

    @JvmStatic
    fun setEligibleInAppReview(eligible: Boolean) = putBool("eligible_in_app_review", eligible)

    /**
     * Returns the new count.
     */
    @JvmStatic
    fun incrementInAppReviewCounter(): Int = incrementInt("in_app_review_counter")

    @JvmStatic
    fun isPostScreenViewEventSent(): Boolean = bool("post_screen_view_event_sent")

    @JvmStatic
    fun setPostScreenViewEventSent(sent: Boolean) = putBool("post_screen_view_event_sent", sent)

    @JvmStatic
    fun isBlockedFragmentShown(): Boolean = bool("show_blocked_fragment")

    @JvmStatic
    fun setShowBlockedFragment(show: Boolean) = putBool("show_blocked_fragment", show)

    @JvmStatic
    fun setFirstTimeBlockedUser(firstTime: Boolean) = putBool("first_time_blocked_user", firstTime)

    @JvmStatic
    fun setNeedToAcknowledge(need: Boolean) = putBool("need_to_acknowledge", need)

    @JvmStatic
    fun isBlogForYouDialogShown(): Boolean = bool("blog_for_you_dialog_shown")

    @JvmStatic
    fun setBlogForYouDialogShown(shown: Boolean) = putBool("blog_for_you_dialog_shown", shown)

    @JvmStatic
    fun isUserSurveyCompleted(): Boolean = bool("user_survey_completed")

    @JvmStatic
    fun markUserSurveyCompleted() = putBool("user_survey_completed", true)

    @JvmStatic
    fun getAskLabelTooltipCount(): Int = int("ask_label_tooltip_count")

    @JvmStatic
    fun incrementQuizSolutionTooltipCount(): Int = incrementInt("quiz_solution_tooltip_count")

    @JvmStatic
    fun incrementSuperGoalChangeTooltipCount(): Int = incrementInt("super_goal_change_tooltip_count")

    @JvmStatic
    fun incrementTestSeriesBottomCurtain(): Int = incrementInt("test_series_bottom_curtain")

    @JvmStatic
    fun getTalneVikLivePanelIntroCount(): Int = int("talnevik_live_panel_count")

    @JvmStatic
    fun incrementTalneVikLivePanelCount(): Int = incrementInt("talnevik_live_panel_count")

    @JvmStatic
    fun getTalneVikPypBottomsheetHistory(): Int = int("talnevik_pyp_bottomsheet")

    @JvmStatic
    fun incrementTalneVikPypBottomsheetHistory(): Int = incrementInt("talnevik_pyp_bottomsheet")

    @JvmStatic
    fun getTalneVikPypGlobalIntroCount(): Int = int("talnevik_pyp_global")

    @JvmStatic
    fun incrementTalneVikPypGlobalCount(): Int = incrementInt("talnevik_pyp_global")

    @JvmStatic
    fun getTalneVikRalraLioIntroCount(): Int = int("talnevik_ralralio")

    @JvmStatic
    fun incrementTalneVikRalraLioCount(): Int = incrementInt("talnevik_ralralio")

    /**
     * Adds to the stored total, so 3 stored plus 2 gives 5; a negative argument lowers it.
     */
    @JvmStatic
    fun addCgPassEntryPointSession(sessions: Int) = putInt("cg_pass_entry_sessions", int("cg_pass_entry_sessions") + sessions)

    @JvmStatic
    fun addCgSuperEntryPointSession(sessions: Int) = putInt("cg_super_entry_sessions", int("cg_super_entry_sessions") + sessions)

    @JvmStatic
    fun getDlcForYouSessionCount(): Int = int("dlc_for_you_session_count")

    /**
     * The setter writes dlc_for_you_session_count directly; clearDlcCounters removes it.
     */
    var dlcForYouSessionCount: Int
        @JvmName("dlcForYouSessionCountValue") get() = getDlcForYouSessionCount()
        @JvmName("dlcForYouSessionCountAssign") set(value) = putInt("dlc_for_you_session_count", value)

    @JvmStatic
    fun setDlcForYouIntroShownCount(count: Int) = putInt("dlc_for_you_intro_count", count)

    @JvmStatic
    fun setDlcTooltipShownCount(count: Int) = putInt("dlc_tooltip_count", count)

    @JvmStatic
    fun clearDlcCounters() {
        // Removes the three DLC counters in one apply, after which each reads 0.
        prefs.edit().remove("dlc_for_you_session_count").remove("dlc_for_you_intro_count").remove("dlc_tooltip_count").apply()
    }

    @JvmStatic
    fun clearMasterClassFirstTime() = removePref("masterclass_first_time")

    @JvmStatic
    fun clearPeltedorCounters() {
        // Touches no stored key; only the in-memory story groups are cleared.
        storyGroupsLoaded = emptyList()
    }

    /**
     * Counts each opening of the analysis page and returns the new total, which is 1 on the first.
     */
    @JvmStatic
    fun onAnalysisPageOpened(): Int = incrementInt("analysis_page_open_count")

    /** Seconds a user spends on analysis before the pass pitch shows; 0 means no pitch. */
    @JvmStatic
    fun getPassPitchDelaySeconds(): Long = long("pass_pitch_delay_seconds")

    /**
     * Defaults to false when unset.
     */
    @JvmStatic
    fun isSuperUpgradeDialogEnabled(): Boolean = bool("super_upgrade_dialog_enabled")
}
