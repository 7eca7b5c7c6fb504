/*
 * Builds a horizontal row of radio buttons for one question's options, marks the previously
 * attempted one, and reports each tap to the QuestionCallback. All buttons are created in one pass
 * and kept in a local array. Each click listener closes over that array, so a tap can re-tint
 * every sibling. The answer sent back is the tapped option's id as a string, or an empty string
 * when the already attempted option is tapped again.
 */
package asm.viewholders

import android.content.res.ColorStateList
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.test.QuestionCallback
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.tests.asm.Option
import com.dornerio.tbapp.models.tests.asm.customClasses.SinglePageCompTestOptionsList
import com.dornerio.tbapp.test.R
import app.test.databinding.ContainerBaseBinding

class SinglePageOptionsViewHolder(private val binding: ContainerBaseBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindOptions(item: SinglePageCompTestOptionsList, callback: QuestionCallback?) {
        // Holders are reused by RecyclerView and each bind appends a fresh RadioGroup, so the old
        // one must be cleared first or options would stack.
        binding.container.removeAllViews()
        val optionList: List<Option> = item.optionList
        val optionsLayout: RadioGroup
        val buttons =
            arrayOfNulls<RadioButton>(optionList.size)
        optionsLayout = RadioGroup(itemView.context)
        optionsLayout.orientation = RadioGroup.HORIZONTAL

        for (i in optionList.indices) {
            // Kotlin gives each loop pass its own i, so every listener below refers to its own
            // option.
            buttons[i] = RadioButton(itemView.context)
            // The option value is parsed twice so that escaped HTML is rendered as markup.
            val html = optionList[i].value
            val spanned = Html.fromHtml(html)
            // The first fromHtml unescapes entities such as &lt;b&gt; into literal tags, and the
            // second turns those tags into spans.
            val spanned2 = Html.fromHtml(spanned.toString())
            buttons[i]?.text = spanned2
            // RadioGroup tracks the checked button by view id, so option ids double as view ids
            // and should be distinct within one question.
            buttons[i]?.id = optionList[i].optionId

            buttons[i]?.setTextColor(
                ThemeUtils.resolveAttributeValue(
                    itemView.context,
                    com.dornerio.tbapp.resource_module.R.attr.color_textPrimary
                )
            )

            optionsLayout.addView(buttons[i])
            // The cast only works after addView, because RadioGroup supplies its own LayoutParams
            // type when the child is added; before that layoutParams is null.
            val params = buttons[i]?.layoutParams as RadioGroup.LayoutParams
            params.bottomMargin = UiUtils.dpToPxStatic(16)
            params.marginEnd = UiUtils.dpToPxStatic(40)
            buttons[i]?.layoutParams = params

            // attemptedOption is a string and is empty when nothing is answered. For example, "3"
            // matches the option whose id is 3, which is then checked and tinted dodger_blue.
            if (item.attemptedOption.isNotEmpty()
                && item.attemptedOption == optionList[i].optionId.toString()
            ) {
                buttons[i]?.isChecked = true
                buttons[i]?.buttonTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        itemView.context,
                        com.dornerio.tbapp.resource_module.R.color.dodger_blue
                    )
                )
            } else {
                buttons[i]?.isChecked = false
                buttons[i]?.buttonTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        itemView.context,
                        com.dornerio.tbapp.resource_module.R.color.dark_greyish_blue
                    )
                )
            }

            buttons[i]?.let { button ->
                with(UiUtils) {
                    button.setThrottledClickListener {
                        // Every button is reset to the neutral tint before the tapped one is
                        // highlighted, so at most one blue button remains.
                        for (j in buttons.indices) {
                            buttons[j]?.buttonTintList = ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    itemView.context,
                                    com.dornerio.tbapp.resource_module.R.color.dark_greyish_blue
                                )
                            )
                        }

                        buttons[i]?.buttonTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(
                                itemView.context,
                                com.dornerio.tbapp.resource_module.R.color.dodger_blue
                            )
                        )

                        // Tapping the already attempted option clears the answer.
                        if (item.attemptedOption.isNotEmpty()) {
                            // The item is not changed here, so this toggle decision uses whatever
                            // attemptedOption the item holds at the time of the tap.
                            if (item.attemptedOption == optionList[i].optionId.toString()) {
                                buttons[i]?.isChecked = false
                                optionsLayout.clearCheck()
                                buttons[i]?.buttonTintList = ColorStateList.valueOf(
                                    ContextCompat.getColor(
                                        itemView.context,
                                        com.dornerio.tbapp.resource_module.R.color.dark_greyish_blue
                                    )
                                )
                            }
                        }
                        // For example, with attemptedOption "3", tapping option 3 sends "" and
                        // tapping option 5 sends "5".
                        val ans =
                            if (item.attemptedOption.isNotEmpty()
                                && item.attemptedOption == optionList[i].optionId.toString()
                            ) { "" }
                            else { optionList[i].optionId.toString() }
                        callback?.onAnswerSubmitted(
                            ans,
                            optionList[i].questionId,
                            optionList[i].formattedCurrentQuestion,
                            item.isMarked,
                            item.sectionNumber
                        )
                    }
                }
            }
        }
        binding.container.addView(optionsLayout)
    }

    companion object {
        @LayoutRes
        private val layoutRes = R.layout.item_asm_single_comp_options_linear_layout

        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): SinglePageOptionsViewHolder {
            // attachToRoot is false because RecyclerView attaches the holder's view itself.
            val binding: ContainerBaseBinding = DataBindingUtil.inflate(
                inflater,
                getLayoutResId(),
                viewGroup,
                false
            )
            return SinglePageOptionsViewHolder(binding)
        }

        @LayoutRes
        fun getLayoutResId() = layoutRes
    }
}
