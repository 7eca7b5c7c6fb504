/*
 * Hosts an ASM test session in a full-screen activity that keeps the screen on. The companion
 * start packs language, test id, attempt number and reattempt flag into extras; onCreate then
 * inflates the layout and runs init, which fills the shared view model from those extras and adds
 * the question pager fragment. The pager's current item indexes the shared view model's
 * viewPagerDetails to find the section on screen. That section drives the pause dialog shown on
 * back press and the "sync" submission sent on pause. onRestart resumes the test unless time is
 * up.
 */
package com.dornerio.tbapp.test.asm.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.test.ASMTestSharedViewModel
import app.test.CountDownViewModel
import app.test.databinding.FrameBinding
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.models.tests.asm.customClasses.ASMViewPagerFragmentDetails
import com.dornerio.tbapp.test.R
import com.dornerio.tbapp.test.asm.pauseTest.ASMPauseTestConfirmationDialogFragment
import com.dornerio.tbapp.test.asm.questions.ASMTestQuestionViewPagerFragment

class ASMTestQuestionActivity : BaseActivity() {

    companion object {
        fun start(context: Context, testId: String, selectedLang: String, attemptNo: Int, isReattempt: Boolean) {
            val intent = Intent(context, ASMTestQuestionActivity::class.java)
            val bundle = Bundle()
            bundle.putString("selected_lang", selectedLang)
            bundle.putString("test_id", testId)
            bundle.putInt("attempt_no", attemptNo)
            bundle.putBoolean("is_reattempt", isReattempt)
            intent.putExtras(bundle)
            // NEW_TASK lets start be called with a non-activity Context such as the application.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    private var binding: FrameBinding? = null
    private lateinit var sharedViewModel: ASMTestSharedViewModel
    private lateinit var asmViewModel: CountDownViewModel

    private var pagerFragment: ASMTestQuestionViewPagerFragment? = null

    /**
     * Null when the pager fragment, its binding or its view pager is missing, or when
     * viewPagerDetails is empty; otherwise the entry at the pager's index, so page 2 yields
     * viewPagerDetails[2].
     */
    private val currentDetails: ASMViewPagerFragmentDetails?
        get() = (pagerFragment?.binding?.testTabVp)?.run {
            val page = currentItem
            sharedViewModel.viewPagerDetails.takeIf { it.size > 0 }?.get(page)
        }

    private fun readIntentExtras() {

        intent?.extras?.getString("selected_lang")?.let {
            sharedViewModel.language = it
        }

        intent?.extras?.getString("test_id")?.let {
            sharedViewModel.testId = it
        }

        // getInt returns 0 when the key is absent, so currentPage is set whenever extras exist.
        // With no attempt_no, the value passed is 0.
        intent?.extras?.getInt("attempt_no")?.let {
            sharedViewModel.currentPage = it
        }

        // getBoolean likewise falls back to false, so testResumed is set to false when
        // is_reattempt was not supplied.
        intent?.extras?.getBoolean("is_reattempt")?.let {
            sharedViewModel.testResumed = it
        }
    }

    private fun setupImmersiveMode() {
        // Only hides the status bar here; the listener below reapplies the full sticky immersive
        // set each time the bars reappear.
        binding?.root?.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN

        // Re-apply immersive flags whenever the system bars come back
        window.decorView.setOnSystemUiVisibilityChangeListener { visibility ->
            window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                )
        }
    }

    /**
     * View models must come first, because readIntentExtras writes into the lateinit
     * sharedViewModel and would throw if it were not yet assigned.
     */
    private fun init() {
        initViewModel()
        readIntentExtras()
        initFragment()
        setupImmersiveMode()
    }

    private fun initFragment() {
        // Added under a fixed tag into the layout's frame container.
        pagerFragment = ASMTestQuestionViewPagerFragment.newInstance()
        binding?.let { binding ->
            pagerFragment?.let {
                supportFragmentManager.beginTransaction()
                    .add(binding.frameLayout.id, it, "ASMTestQuestionViewPagerFragment")
                    .commit()
            }
        }
    }
    private fun initViewModel() {
        // Scoped to this activity, so fragments that request ASMTestSharedViewModel from
        // requireActivity() share this instance and its state.
        sharedViewModel = ViewModelProvider(this)[ASMTestSharedViewModel::class.java]
        asmViewModel = ViewModelProvider(this)[CountDownViewModel::class.java]
    }

    /**
     * Back only leaves the activity when no section can be resolved; otherwise it opens the pause
     * confirmation for the current section and stays on screen.
     */
    override fun onBackPressed() {
        if (currentDetails == null) {
            super.onBackPressed()
            return
        }

        currentDetails?.let {
            val currentSectionNumber = it.sectionNumber
            val dialogFrag = currentSectionNumber.let {
                ASMPauseTestConfirmationDialogFragment.newInstance(it)
            }
            dialogFrag.show(
                supportFragmentManager,
                "ASMPauseTestConfirmationDialogFragment"
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_asm_test_question_layout)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        init()
    }

    override fun onPause() {
        super.onPause()
        // Read once, so every check below uses the same section even if the pager moves.
        val details = currentDetails

        // Sync the current section's responses when the screen is paused
        details?.let {
            val allowEditing = sharedViewModel.allowEditing
            val isSubmissionAllowed = sharedViewModel.isSubmissionAllowed
            // Each guard ends the sync early: no sync when editing is disabled or the test is
            // already submitted or timed out.
            if (!allowEditing) {
                return
            }

            // Instruction pages are synced only while submission is allowed.
            if (details.isInstructionFragment && !isSubmissionAllowed) {
                return
            }

            if (sharedViewModel.submitted) {
                return
            }

            if (sharedViewModel.timeUp) {
                return
            }

            // Sends the current section's responses tagged "sync", through the same call used for
            // submissions.
            sharedViewModel.submitSectionalOrTest(
                sharedViewModel.buildQuestionResponseBody(
                    details.sectionNumber,
                    "sync"
                )
            )
        }
    }

    /**
     * Called when the activity returns from the stopped state; a timed-out test is not resumed.
     */
    override fun onRestart() {
        super.onRestart()
        if (!sharedViewModel.timeUp) {
            sharedViewModel.resumeTest()
        }
    }
}
