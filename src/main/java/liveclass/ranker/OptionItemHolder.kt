/*
 * Shows one poll option as a row with a letter label, a response-percentage bar and an outlined
 * card, and reports taps on it over EventBus. bindOption picks a question layout when
 * isForQuestionView is true and a result layout otherwise. It also installs the click handler,
 * which posts a variant of the option with isForQuestionView and isChecked set to true.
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

class OptionItemHolder(
    private val binding: QuizResultBinding
) : RecyclerView.ViewHolder(binding.root) {
    private fun onOptionClick(option: Option, view: View) {
        // Tapping an option that is already checked posts nothing.
        if (!option.isChecked) {
            EventBus.getDefault().post(option.copy(isForQuestionView = true, isChecked = true))
        }
    }

    fun bindOption(option: Option) {

        // The layer at index 1 of the bar's LayerDrawable receives the result-layout tint; the
        // cast throws if the bar uses any other drawable type.
        val progressDrawable = (binding.progressBar.progressDrawable as LayerDrawable).getDrawable(1)

        // Prompts "1" to "6" become A to F; any other prompt, such as "7", is shown unchanged.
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

        // NaN becomes 0. The same value drives both the bar and the label, so 40 gives progress 40
        // and the text "40%".
        val percent = if (option.numOfUsersAttended.isNaN()) 0 else PercentUtils.toPercent(option.numOfUsersAttended)
        binding.progressBar.progress = percent

        binding.statTextOne.text = "$percent%"

        binding.statTextOne.visibility = View.GONE
        // Only an explicit true picks the question layout; false and null both take the result
        // layout.
        if (option.isForQuestionView == true) {

            binding.statTextOne.visibility = View.INVISIBLE
            binding.statTextTwo.visibility = View.INVISIBLE

            if (option.isChecked) {
                binding.resultCard.setStrokeColor(ContextCompat.getColor(itemView.context, R.color.white))
            } else {
                binding.resultCard.setStrokeColor(ContextCompat.getColor(itemView.context, R.color.dark_gray))
            }

        } else {

            binding.statTextOne.visibility = View.VISIBLE
            binding.statTextTwo.visibility = View.GONE

            // Null takes its own branch: a faded white tint and, unlike true or false, a dark grey
            // card background.
            when (option.isCorrectOption) {
                true -> {
                    progressDrawable.setTint(ContextCompat.getColor(itemView.context, R.color.green_25cd71))
                    binding.resultCard.setStrokeColor(ContextCompat.getColor(itemView.context, R.color.green_25cd71))
                }
                false -> {
                    progressDrawable.setTint(ContextCompat.getColor(itemView.context, R.color.lipstick))
                    binding.resultCard.setStrokeColor(ContextCompat.getColor(itemView.context, R.color.lipstick))
                }
                null -> {
                    progressDrawable.setTint(ContextCompat.getColor(itemView.context, R.color.fade_white))

                    binding.resultCard.setCardBackgroundColor(ContextCompat.getColor(itemView.context, R.color.dark_gray))
                    binding.resultCard.setStrokeColor(ContextCompat.getColor(itemView.context, R.color.fade_white))
                }
            }

        }


        // The listener is replaced on every bind, so a recycled row reports the option it last
        // showed.
        itemView.setOnClickListener {
            onOptionClick(option, it)
        }
    }


}
