/*
 * Shows one poll option as a row with a letter label, a response-percentage bar and an outlined
 * card. Every tap is reported over EventBus with the question type set to "mamcq". bindOption
 * picks a question layout when isForQuestionView is true and a result layout otherwise, then
 * installs the tap handler.
 */
package liveclass.ranker

import android.graphics.drawable.LayerDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding4.QuizResultBinding
import com.dornerio.tbapp.models.liveClassPolling.Option
import com.dornerio.tbapp.resource_module.R
import de.greenrobot.event.EventBus
import mathutils.PercentUtils

class OptionPollHolder(
    private val binding: QuizResultBinding
) : RecyclerView.ViewHolder(binding.root) {

    private fun onOptionClick(option: Option, view: View) {

        // Posts on every tap, even when the option is already checked, with isForQuestionView and
        // isChecked set to true and questionType set to "mamcq".
        EventBus.getDefault().post(option.copy(isForQuestionView = true, isChecked = true, questionType = "mamcq"))

    }

    fun bindOption(option: Option) {

        // The layer at index 1 of the bar's LayerDrawable receives the result-layout tint; the
        // cast throws for any other drawable type.
        val progressDrawable = (binding.progressBar.progressDrawable as LayerDrawable).getDrawable(1)

        // Prompts "1" to "6" become A to F; any other prompt, such as "7", passes through
        // unchanged.
        val prompt = when (option.prompt) {
            "1" -> "A"
            "2" -> "B"
            "3" -> "C"
            "4" -> "D"
            "5" -> "E"
            "6" -> "F"

            else -> option.prompt
        }

        binding.questionText.text = prompt

        // NaN becomes 0. One value drives both the bar and the label, so 40 gives progress 40 and
        // the text "40%".
        val percent = if (option.numOfUsersAttended.isNaN()) 0 else PercentUtils.toPercent(option.numOfUsersAttended)
        binding.progressBar.progress = percent

        binding.statTextOne.text = "$percent%"

        binding.statTextOne.visibility = View.GONE
        if (option.isForQuestionView == true) {

            binding.statTextOne.visibility = View.INVISIBLE
            binding.statTextTwo.visibility = View.INVISIBLE

            if (option.isChecked) {
                binding.resultCard.setStrokeColor(ContextCompat.getColor(binding.root.context, R.color.white))
            } else {
                binding.resultCard.setStrokeColor(ContextCompat.getColor(binding.root.context, R.color.dark_gray))
            }


        } else {

            binding.statTextOne.visibility = View.VISIBLE
            binding.statTextTwo.visibility = View.GONE

            when (option.isCorrectOption) {
                true -> {
                    progressDrawable.setTint(ContextCompat.getColor(binding.root.context, R.color.green_25cd71))
                    binding.resultCard.setStrokeColor(ContextCompat.getColor(binding.root.context, R.color.green_25cd71))
                }
                false -> {
                    progressDrawable.setTint(ContextCompat.getColor(binding.root.context, R.color.lipstick))
                    binding.resultCard.setStrokeColor(ContextCompat.getColor(binding.root.context, R.color.lipstick))
                }
                // The null case is the only one that also sets the card background.
                null -> {
                    progressDrawable.setTint(ContextCompat.getColor(binding.root.context, R.color.fade_white))

                    binding.resultCard.setCardBackgroundColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.dark_gray
                        )
                    )
                    binding.resultCard.setStrokeColor(ContextCompat.getColor(binding.root.context, R.color.fade_white))
                }
            }

        }


        // Setting the listener on each bind replaces the old one, so a recycled row reports the
        // option it last showed.
        binding.root.setOnClickListener {
            onOptionClick(option, it)
        }
    }
}
