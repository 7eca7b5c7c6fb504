/*
 * Shows a non-cancelable card that sums up a practice attempt. Accuracy, speed, their stages and
 * targets arrive in a bundle under the keys exposed by the companion getters. After the view is
 * created, init fetches the shared view model from the activity, copies the arguments into fields
 * and wires the card tap. It then decides from the view model's practice responses whether
 * practice was attempted, and fills texts and visibilities. Order matters: the view model must be
 * set before updateAttemptedState, and practiceAttempted must be set before updateUi reads it.
 */
package com.dornerio.tbapp.android.ui.activities.cytaNo.fragments.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.cytano.ui.CytaNoSharedViewModel
import app.cytano.ui.SharedViewModelProvider
import com.dornerio.tbapp.resource_module.R
import app.databinding3.LottieCardBinding
import app.galvevan.search.ChapterRepository

class PracticeAttemptDialog : DialogFragment() {

    lateinit var binding: LottieCardBinding

    /**
     * Each of these keeps its zero default when its key is absent from the arguments.
     */
    private var accuracy = 0f
    private var speed = 0f
    private var accuracyStage = 0
    private var speedStage = 0
    private var targetAccuracy = 0f
    private var targetSpeed = 0f

    lateinit var cytaNoSharedViewModel: CytaNoSharedViewModel

    companion object {

        private var ARG_ACCURACY = "accuracy"

        private var ARG_ACCURACY_STAGE = "accuracyStage"

        private var ARG_SPEED = "speed"

        private var ARG_SPEED_STAGE = "speedStage"

        private var ARG_TARGET_ACCURACY = "targetAccuracy"

        private var ARG_TARGET_SPEED = "targetSpeed"

        /**
         * Callers build the argument bundle with these keys, so they must match what readArguments
         * looks up.
         */
        fun getAccuracyKey() = ARG_ACCURACY

        fun getAccuracyStageKey() = ARG_ACCURACY_STAGE

        fun getSpeedKey() = ARG_SPEED

        fun getSpeedStageKey() = ARG_SPEED_STAGE

        fun getTargetAccuracyKey() = ARG_TARGET_ACCURACY

        fun getTargetSpeedKey() = ARG_TARGET_SPEED

        /**
         * Lives in the companion, so one value is shared by every instance and is overwritten on
         * each init.
         */
        private var practiceAttempted = false

        fun newInstance(): PracticeAttemptDialog {
            return PracticeAttemptDialog()
        }

        /**
         * Shows the [PracticeAttemptDialog] with the bundle
         *
         * @param bundle Bundle containing arguments for the dialog
         * @param fm Manager for fragments
         */
        fun show(bundle: Bundle, fm: FragmentManager): PracticeAttemptDialog {
            val fragment = PracticeAttemptDialog()
            fragment.arguments = bundle
            fragment.isCancelable = false
            fragment.show(fm, "DIALOG_POPUP")

            return fragment
        }
    }

    private fun init() {
        initViewModel()
        readArguments()
        setupCloseButton()
        updateAttemptedState()
        updateUi()
        placeholder()
    }

    private fun initViewModel() {
        cytaNoSharedViewModel = SharedViewModelProvider
            .getSharedViewModel(requireActivity())
    }

    private fun readArguments() {
        arguments?.let {
            // getFloat and getInt already return zero for a missing key, and the containsKey
            // checks keep the field defaults in that case.
            if(it.containsKey(ARG_ACCURACY))
            accuracy = it.getFloat(ARG_ACCURACY)

            if(it.containsKey(ARG_ACCURACY_STAGE))
            accuracyStage = it.getInt(ARG_ACCURACY_STAGE)

            if(it.containsKey(ARG_SPEED))
                speed = it.getFloat(ARG_SPEED)

            if(it.containsKey(ARG_SPEED_STAGE))
                speedStage = it.getInt(ARG_SPEED_STAGE)

            if(it.containsKey(ARG_TARGET_ACCURACY))
                targetAccuracy = it.getFloat(ARG_TARGET_ACCURACY)

            if(it.containsKey(ARG_TARGET_SPEED))
                targetSpeed = it.getFloat(ARG_TARGET_SPEED)

        }
    }

    private fun setupCloseButton() {
        // The whole card acts as the close control.
        binding.card.setOnClickListener(this::onCloseClicked)
    }

    private fun onCloseClicked(view: View) {
        // When practice was attempted, closing first sets bookmarkEvents to Unit for observers of
        // the shared view model.
        if (practiceAttempted) {
            cytaNoSharedViewModel.bookmarkEvents.value = Unit
            dismiss()
        } else {
            dismiss()
        }
    }

    private fun updateAttemptedState() {
        cytaNoSharedViewModel.practiceResponses.let {
            // A null practiceResponses counts as not attempted.
            practiceAttempted = it?.isPracticeAttemptedInLesson ?: false
        }
    }

    private fun updateUi() {

        if (practiceAttempted) {
            binding.titleText.visibility = View.GONE
            val nextLevel=ChapterRepository(resources).getAccuracySpeedMessage(accuracyStage,speedStage)
            binding.priceText.setText(nextLevel)
            binding.animation.visibility= View.GONE
            binding.icon.visibility= View.VISIBLE
            // With accuracyStage 3 and speedStage 3, the animation shows, the icon and price text
            // hide, and the cleared texts are set. speedStage 2 does the same but keeps the price
            // text. speedStage 1 keeps the icon and sets the summary texts. speedStage 0, or any
            // value above 3, leaves the footer and subtitle at the layout's own text. Any other
            // accuracyStage takes the else branch with the summary texts.
            if(accuracyStage==3){
                    if(speedStage==2||speedStage==3) {
                        binding.animation.visibility= View.VISIBLE
                        binding.icon.visibility= View.GONE
                        binding.footerText.text = resources.getString(R.string.you_cleared_this_practice)
                        binding.subtitleText.text = resources.getString(R.string.okay)
                    }
                if(speedStage==3){
                    binding.priceText.visibility=View.GONE
                }
                if(speedStage==1){
                    binding.footerText.text = resources.getString(R.string.you_attempted_all_questions)
                    binding.subtitleText.text = resources.getString(R.string.generate_practice_summary)
                }
            }else {
                binding.footerText.text = resources.getString(R.string.you_attempted_all_questions)
                binding.subtitleText.text = resources.getString(R.string.generate_practice_summary)
            }
        } else {
            // Not attempted: the title becomes a go-back link that finishes the hosting activity,
            // while a tap on the card only dismisses.
            binding.animation.visibility=View.GONE
            binding.icon.visibility= View.VISIBLE
            binding.titleText.visibility = View.VISIBLE
            binding.titleText.text =resources.getString(R.string.go_back)
            binding.footerText.text = resources.getString(R.string.you_still_got_some_question_left)
            binding.priceText.visibility=View.GONE
            binding.subtitleText.text = resources.getString(R.string.okay)
            binding.titleText.setOnClickListener(this::onBackClicked)
        }
    }

    private fun onBackClicked(view: View) {
        activity?.finish()
    }

    private fun placeholder() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DataBindingUtil.inflate(
            inflater,
            com.dornerio.tbapp.R.layout.fragment_practice_attempt_dialog,
            container,
            false
        )

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Width is 92 percent of the screen, e.g. 1080 pixels gives 993.6, which toInt truncates
        // to 993.
        dialog?.window?.setLayout((resources.displayMetrics.widthPixels * 0.92).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }
}
