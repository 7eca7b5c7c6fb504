/*
 * Shows a dialog comparing the user's time on one question with the average and topper times, as
 * formatted labels and as bar widths scaled against the largest of the three. newInstance stores a
 * SpeedDetailsDialogParams in the arguments bundle. Once the view exists, loadArguments copies it
 * into a TestSolutionQuestionItem, then bindData fills the labels, status circle, tips icon and
 * bars from that item. The item is the only state shared between these steps, so loading must come
 * before binding.
 */
package com.dornerio.tbapp.test.solutions.speedDetails

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.test.databinding.DialogTimeMoreDetailsBinding
import com.dornerio.tbapp.models.tests.solutions.TestSolutionQuestionItem
import com.dornerio.tbapp.models.tests.solutions.speedDialog.SpeedDetailsDialogParams
import com.dornerio.tbapp.resource_module.R

/**
 * Holds the inflated layout, the unpacked params and the item built from them; the last two stay
 * null when no params were passed.
 */
class SpeedDetailsDialogFragment : DialogFragment() {
    private lateinit var binding: DialogTimeMoreDetailsBinding
    private var params: SpeedDetailsDialogParams? = null
    private var questionItem: TestSolutionQuestionItem? = null

    companion object {
        /**
         * The bundle key written here must match the one read in loadArguments, or the dialog
         * binds nothing.
         */
        fun newInstance(speedDetailsDialogParams: SpeedDetailsDialogParams): SpeedDetailsDialogFragment {
            val args = Bundle()
            args.putParcelable(
                "key_questions_left_dialog_fragment",
                speedDetailsDialogParams
            )
            val fragment = SpeedDetailsDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogTimeMoreDetailsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }
    /**
     * Returns the default dialog unchanged.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        return dialog
    }

    /**
     * Order matters: bindData and the listeners rely on loadArguments having set questionItem and
     * on binding being inflated.
     */
    private fun init() {
        loadArguments()
        bindData()
        initClickListeners()
    }

    private fun initClickListeners() {
        binding.closeButton.setOnClickListener {
            dismiss()
        }
    }

    private fun bindData() {
        // When questionItem is null the views keep their layout defaults; only the close button is
        // wired.
        questionItem?.let {
            // A null textToShow falls back to the thank_you string.
            binding.subtitleText.text = requireContext().getString(it.textToShow ?: R.string.thank_you)
            // Times are truncated to whole seconds before formatting, so 59.9 shows as 00:59 sec.
            val currentTime = formatTime(it.yourTime.toInt())
            val topperTime = formatTime(it.topperTime.toInt())
            val averageTime = formatTime(it.avgTime.toInt())
            // Status Indicator
            setStatusIndicator(it)
            // Hint Box
            updateTipsVisibility(it)
            // Timestamps
            binding.detailText.text = currentTime
            binding.headerText.text = averageTime
            // A topper time of exactly 0.0 is treated as absent and the layout's title text is
            // left as is; updateProgressBars hides that bar in the same case.
            if (it.topperTime != 0.0) {
                binding.titleText.text = topperTime
            }
            updateProgressBars(it.yourTime.toInt(), it.avgTime.toInt(), it.topperTime.toInt())
            it.iconToShow?.let { icon -> binding.iconView.setImageResource(icon) }
            it.graphColorToShow?.let { colorRes ->
                binding.rootLayout.setBackgroundResource(
                    colorRes
                )
            }
        }
    }

    private fun setStatusIndicator(it: TestSolutionQuestionItem) {
        binding.footerText.text = it.quesNo
        // The first true flag wins, in the order correct, partial, wrong, skipped; if none is set
        // the circle keeps its existing background.
        when {
            it.isCorrect -> binding.footerText.setBackgroundResource(R.drawable.circle_correct_drawable)
            it.isPartiallyCorrect -> binding.footerText.setBackgroundResource(
                R.drawable.circle_partial_drawable
            )
            it.isWrong -> binding.footerText.setBackgroundResource(R.drawable.circle_wrong_drawable)
            it.isSkipped -> binding.footerText.setBackgroundResource(R.drawable.circle_skip_drawable_light)
        }
    }

    private fun updateTipsVisibility(it: TestSolutionQuestionItem) {
        if (it.isTipsAvailable) {
            binding.rightIconView.visibility = View.VISIBLE
        } else {
            binding.rightIconView.visibility = View.GONE
        }
    }

    private fun updateProgressBars(time: Int, avgTime: Int, topperTime: Int) {
        // Picks the largest of the three times: avgTime if it is at least both others, else time
        // if it is at least both, else topperTime. A zero maximum becomes 1, so the divisions
        // below never divide by zero.
        val maxTime = when {
            topperTime <= avgTime && time <= avgTime -> avgTime
            topperTime <= time && avgTime <= time -> time
            else -> topperTime
        }.let { if (it == 0) 1 else it }

        // Each bar's width is its layout width scaled by value/maxTime; multiplying before
        // dividing keeps integer precision. For time 30, avg 60, topper 45 and a 300 px bar:
        // maxTime is 60, so the bars become 150, 300 and 225 px.
        binding.rootLayout.layoutParams.width =
            binding.rootLayout.layoutParams.width * time / maxTime

        binding.headerLayout.layoutParams.width =
            binding.headerLayout.layoutParams.width * avgTime / maxTime

        // A zero topper time hides both the topper bar and its label instead of drawing an empty
        // bar.
        if (topperTime != 0) {
            binding.modalView.layoutParams.width =
                binding.modalView.layoutParams.width * topperTime / maxTime
        } else {
            binding.valueText.visibility = View.INVISIBLE
            binding.modalView.visibility = View.INVISIBLE
        }
    }
    /**
     * Under a minute the seconds are shown alone, so 7 gives "00:07 sec" and 42 gives "00:42 sec";
     * from 60 up it gives minutes and seconds, so 125 gives "02:05 min".
     */
    private fun formatTime(totalSeconds: Int): String {
        return when {
            totalSeconds < 10 -> "00:0$totalSeconds sec"
            totalSeconds < 60 -> "00:$totalSeconds sec"
            else -> {
                val minutes = totalSeconds / 60
                val minString = if (minutes < 10) "0$minutes" else "$minutes"
                val seconds = totalSeconds % 60
                val secString = if (seconds < 10) "0$seconds" else "$seconds"
                "$minString:$secString min"
            }
        }
    }
    private fun loadArguments() {
        arguments?.let { bundle ->
            params =
                bundle.getParcelable("key_questions_left_dialog_fragment")
        }
        // Only the fields the dialog shows are copied from params; the rest are filled with fixed
        // values.
        params?.let {
            questionItem = TestSolutionQuestionItem(
                quesId = "it.quesId",
                quesNo = it.quesNo,
                question = "sbc",
                metaData = "it.metaData",
                isCorrect = it.isCorrect,
                isPartiallyCorrect = it.isPartiallyCorrect,
                isWrong = it.isWrong,
                isSkipped = it.isSkipped,
                isOverTime = it.isOverTime,
                iconToShow = it.iconToShow,
                textToShow = it.textToShow,
                topperTime = it.topperTime,
                avgTime = it.avgTime,
                yourTime = it.yourTime,
                graphColorToShow = it.graphColorToShow,
                isTipsAvailable = it.isTipsAvailable,
                null,
                false,
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                false,
                null,
                "",
                false,
                false,
            )
        }
    }
}
