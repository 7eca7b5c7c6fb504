/*
 * Hosts the onboarding fragments and one OnboardingSharedViewModel, which they share through the
 * activity's ViewModel store. Saving starts with saveTargets, which sends the selected ids to
 * addDeleteTargets. The activity then reacts to targetAddDeleteResult. Loading shows a progress
 * dialog, an error shows a toast, and success stores the targets locally and hands off to
 * OnboardingModule. The selected-exams sheet triggers the same save by setting searchLoading to
 * true. The bottom bar's visibility and count follow selectedExams.
 */
package com.dornerio.tbapp.onboarding.versionC

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.onboarding.OnboardingModule
import app.onboarding.binding.BottomOnboardingBaseBinding2
import app.onboarding2.OnboardingSharedViewModel
import app.prefs.AppPrefs
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.misc.TargetInfo
import com.dornerio.tbapp.models.misc.Title
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.onboarding.R
import com.dornerio.tbapp.onboarding.versionC.bottomsheet.OnboardingTargetRvBottomSheetFragment
import onboarding.models.SelectedRvExam

/**
 * Onboarding: the user picks the exams they prepare for (OnboardingFragment and the screens it
 * opens), sees how many are picked in the bar at the bottom, and continues. The picked exams are
 * saved as the user's targets on the backend and in AppPrefs, and the onboarding module is told
 * that onboarding is done (the app then opens the dashboard).
 */
class OnboardingActivity : BaseActivity() {

    /**
     * Both are set at the start of onCreate, before any listener or observer can touch them.
     */
    private lateinit var binding: BottomOnboardingBaseBinding2
    private lateinit var viewModel: OnboardingSharedViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.onboarding_activity)
        // The factory is used only when the store has no instance yet. Fragments that ask this
        // activity's store for OnboardingSharedViewModel get this same object, whatever factory
        // they pass.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                OnboardingSharedViewModel(resources) as T
        })[OnboardingSharedViewModel::class.java]

        // After recreation the fragment manager restores the existing fragment; replacing it again
        // would discard its state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, OnboardingFragment.newInstance(intent.extras))
                .commit()
        }
        initBottomBar()
        observeViewModel()
    }

    private fun initBottomBar() {
        // The bar stays hidden until the observer reports at least one selected exam.
        binding.bottomLayout.visibility = View.GONE
        binding.upIv.setOnDebouncedClickListener { showSelectedExams() }
        binding.selectedExamCountTv.setOnDebouncedClickListener { showSelectedExams() }
        binding.continueLayout.setOnDebouncedClickListener { saveTargets() }
    }

    private fun showSelectedExams() {
        OnboardingTargetRvBottomSheetFragment.newInstance(true)
            .show(supportFragmentManager, "OnboardingTargetRvBottomSheetFragment")
    }

    private fun observeViewModel() {
        // A null list counts as 0 and hides the bar. With 3 exams, the string's {num} placeholder
        // becomes "3".
        viewModel.selectedExams.observe(this) { exams ->
            val count = exams?.size ?: 0
            binding.bottomLayout.visibility = if (count > 0) View.VISIBLE else View.GONE
            binding.selectedExamCountTv.text =
                getString(com.dornerio.tbapp.resource_module.R.string.x_exams_selected)
                    .replace("{num}", count.toString())
        }
        // The selected-exams sheet's Continue asks for the same save as the bar's.
        viewModel.searchLoading.observe(this) { continueClicked ->
            if (continueClicked == true) {
                // Resetting before saving stops a redelivered true, such as to a new observer
                // after rotation, from starting a second save.
                viewModel.searchLoading.value = false
                saveTargets()
            }
        }
        // RequestResult.Empty extends Success, so an empty result also counts as a completed save.
        viewModel.targetAddDeleteResult.observe(this) { result ->
            when (result) {
                is RequestResult.Loading -> showProgressDialog(getString(com.dornerio.tbapp.resource_module.R.string.loading))
                is RequestResult.Success -> onTargetsSaved()
                is RequestResult.Error -> {
                    hideProgressDialog()
                    ToastUtils.showShortToast(this, NetworkUtils2.getThrowableDetails(this, result.error))
                }
            }
        }
    }

    /**
     * selectedItems can hold other item types; only SelectedRvExam entries are treated as picked
     * exams.
     */
    private fun selectedExams(): List<SelectedRvExam> = viewModel.selectedItems.filterIsInstance<SelectedRvExam>()

    private fun saveTargets() {
        val ids = ArrayList(selectedExams().map { it.id })
        // With nothing selected no request is sent, so no progress dialog appears.
        if (ids.isEmpty()) return
        viewModel.addDeleteTargets(ids)
    }

    private fun onTargetsSaved() {
        hideProgressDialog()
        // The selection is read again on success, so the stored targets are whatever is selected
        // at that moment.
        val targets = selectedExams().map { exam ->
            TargetInfo().apply {
                id = exam.id
                // Each saved target gets a single title, tagged "English", copied from the exam's
                // title.
                title = listOf(Title().also { it.language = "English"; it.value = exam.title })
            }
        }
        AppPrefs.saveTargetInfo(targets)
        // This runs only after the targets are in AppPrefs, so the next step can read them.
        OnboardingModule.initOnboardingChannel(this)
    }

    companion object {
        /**
         * fromAddMoreExams: opened from the dashboard to add exams to the ones already picked;
         * newTask: opened as the only screen of a new task.
         */
        fun start(context: Context, fromAddMoreExams: Boolean, newTask: Boolean) {
            val intent = Intent(context, OnboardingActivity::class.java)
                .putExtra("from_add_more_exams", fromAddMoreExams)
            // CLEAR_TASK takes effect only with NEW_TASK. Together they empty the existing task,
            // so Back cannot return to earlier screens.
            if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        }
    }
}
