/*
 * Hosts the add-doubt screen by reading an AddDoubtStartExtras parcel from the launching intent,
 * copying its fields into an argument Bundle and attaching AddDoubtFragment to the container.
 * onCreate must run loadStartExtras before init, or the fragment receives default values. Back
 * presses read an exit flag stored in a private shared-preferences file. When that flag is set,
 * the file is cleared and the activity finishes normally. Otherwise the first attached fragment
 * decides what back does. The companion start method is the matching entry point that packs the
 * extras under startExtrasKey.
 */
package com.dornerio.tbapp.doubt.addDoubt

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.Keep
import app.paging.FragmentHelper
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.doubt.R
import com.dornerio.tbapp.models.bundles.activities.DoubtGoalBundle
import kotlinx.parcelize.Parcelize

class AddDoubtActivity : BaseActivity() {
    private var isPremiumCourse = false
    private var isExamScreen = false
    private var doubtGoalBundle: DoubtGoalBundle? = null
    lateinit var sharedPrefEditor: SharedPreferences.Editor
    lateinit var addDoubtSharedPref: SharedPreferences
    private val sharedPrefName: String = "add_doubt_shared_pref"
    private val exitClickedKey: String = "is_exit_clicked"
    private var entityId: String = ""
    private var subjectId: String = ""
    private var courseName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.add_doubt_activity)
        loadStartExtras()
        init()
    }

    private fun loadStartExtras() {
        intent?.extras?.let {
            // If the parcel is absent, every field keeps its default: empty strings, false flags
            // and a null goal bundle.
            val extras = it.getParcelable(startExtrasKey) as AddDoubtStartExtras?
            extras?.let { safeExtras ->
                entityId = safeExtras.entityId
                subjectId = safeExtras.subjectId
                isPremiumCourse = safeExtras.isPremiumCourse
                isExamScreen = safeExtras.isExamScreen
                courseName = safeExtras.courseName
                doubtGoalBundle = safeExtras.doubtGoalBundle
            }
        }
    }

    private fun init() {
        // The preferences and editor are lateinit, so isExitClicked, setExitClicked and
        // onBackPressed depend on init having run first.
        addDoubtSharedPref = getSharedPreferences(sharedPrefName, Context.MODE_PRIVATE)
        sharedPrefEditor = addDoubtSharedPref.edit()
        val args =
            Bundle().apply {
                putString(AddDoubtFragment.getEntityIdKey(), entityId)
                putString(AddDoubtFragment.getSubjectIdKey(), subjectId)
                putString(AddDoubtFragment.getCourseNameKey(), courseName)
                putBoolean(AddDoubtFragment.getIsPremiumCourseKey(), isPremiumCourse)
                putBoolean(AddDoubtFragment.getIsExamScreenKey(), isExamScreen)
                putParcelable(AddDoubtFragment.getGoalBundleKey(), doubtGoalBundle)
            }
        val fragment = AddDoubtFragment.newInstance(args)
        // After recreation the fragment manager restores the earlier fragment, so this check stops
        // a second copy being added on top of it.
        val existingFragment =
            supportFragmentManager.findFragmentById(
                R.id.container
            ) as AddDoubtFragment?
        if (existingFragment == null) {
            FragmentHelper.addFragment(
                this,
                R.id.container,
                fragment
            )
        }
    }

    fun isExitClicked(): Boolean {
        return addDoubtSharedPref.getBoolean(exitClickedKey, false)
    }

    fun setExitClicked(exitClicked: Boolean) {
        sharedPrefEditor.putBoolean(exitClickedKey, exitClicked)
        // commit writes synchronously, so a read right after this sees the new value; the returned
        // success flag is ignored.
        sharedPrefEditor.commit()
    }

    override fun onBackPressed() {
        if (isExitClicked()) {
            // clear wipes every key in this preferences file, so the exit flag reads false again
            // on the next visit.
            sharedPrefEditor.clear()
            sharedPrefEditor.commit()
            super.onBackPressed()
            return
        }
        val fragment =
            supportFragmentManager.fragments[0] as AddDoubtFragment
        fragment.handleBackPressed()
    }

    @Keep
    @Parcelize
    data class AddDoubtStartExtras(
        var entityId: String = "",
        var subjectId: String = "",
        var isPremiumCourse: Boolean = false,
        var courseName: String = "",
        var isExamScreen: Boolean = false,
        var doubtGoalBundle: DoubtGoalBundle? = null
    ) : Parcelable

    companion object {
        val startExtrasKey: String = "start_extras"
        fun start(
            context: Context,
            startExtras: AddDoubtStartExtras
        ) {
            val intent = Intent(context, AddDoubtActivity::class.java)
            // The key must match the one loadStartExtras reads, or the activity starts with all
            // defaults.
            val extras = Bundle().apply { putParcelable(startExtrasKey, startExtras) }
            intent.putExtras(extras)
            context.startActivity(intent)
        }
    }
}
