package asm.fixedcomp.viewholders

import android.content.res.ColorStateList
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.test.QuestionCallback
import app.test.databinding.LinearTextBinding
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.tests.asm.customClasses.ASMFixedCompQuestionPlusOptions
import com.dornerio.tbapp.test.R

/**
 * One question of a fixed-comprehension page: its text and a vertical list of options, the
 * attempted one checked. Tapping an option reports it the way the single-page options do;
 * tapping the attempted option again clears the answer.
 */
class ASMFixedCompQuestionOptionViewHolder(private val binding: LinearTextBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ASMFixedCompQuestionPlusOptions, callback: QuestionCallback?) {
        binding.text.text = Html.fromHtml(item.question)
        // Recycled holders would otherwise keep the previous question's options.
        binding.container.removeAllViews()
        val group = RadioGroup(itemView.context)
        group.orientation = RadioGroup.VERTICAL
        val checkedTint = ColorStateList.valueOf(
            ContextCompat.getColor(itemView.context, com.dornerio.tbapp.resource_module.R.color.dodger_blue)
        )
        val uncheckedTint = ColorStateList.valueOf(
            ContextCompat.getColor(itemView.context, com.dornerio.tbapp.resource_module.R.color.dark_greyish_blue)
        )
        for (option in item.optionsList) {
            val button = RadioButton(itemView.context)
            // As on the single-page options, escaped HTML is unescaped first, then rendered.
            button.text = Html.fromHtml(Html.fromHtml(option.value.orEmpty()).toString())
            button.id = option.optionId
            button.setTextColor(
                ThemeUtils.resolveAttributeValue(
                    itemView.context,
                    com.dornerio.tbapp.resource_module.R.attr.color_textPrimary
                )
            )
            group.addView(button)
            val params = button.layoutParams as RadioGroup.LayoutParams
            params.bottomMargin = UiUtils.dpToPxStatic(16)
            button.layoutParams = params

            val attempted = item.attemptedOption.isNotEmpty() &&
                item.attemptedOption == option.optionId.toString()
            button.isChecked = attempted
            button.buttonTintList = if (attempted) checkedTint else uncheckedTint

            button.setOnClickListener {
                // An empty answer clears the attempt when the attempted option is tapped again.
                val answer = if (attempted) "" else option.optionId.toString()
                if (attempted) group.clearCheck()
                callback?.onAnswerSubmitted(
                    answer,
                    option.questionId,
                    option.formattedCurrentQuestion,
                    item.isMarked,
                    item.sectionNumber
                )
            }
        }
        binding.container.addView(group)
    }

    companion object {
        val layoutRes = R.layout.item_question_option_fixed_layout

        fun create(inflater: LayoutInflater, parent: ViewGroup): ASMFixedCompQuestionOptionViewHolder {
            val binding: LinearTextBinding =
                DataBindingUtil.inflate(inflater, layoutRes, parent, false)
            return ASMFixedCompQuestionOptionViewHolder(binding)
        }
    }
}
