/*
 * Renders one module card in an unpurchased course list, styled by module type and by whether the
 * module is available. bind is the only public entry: it applies the type style, fills the date,
 * time, title and call-to-action text, and copies availability from the module bundle onto the
 * item. It then takes the active or inactive path. The style helpers and the active/inactive
 * helpers each set only some views, so what a recycled card shows depends on which of them run for
 * the new item.
 */
package app.course.viewholder

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.CourseCardBinding
import app.unpurchased.viewholder.UnpurchasedItemClickListener
import com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes.UnpurchasedModuleItemViewType
import com.dornerio.tbapp.select.R
import com.dornerio.tbapp.resource_module.R as ResourceR

class UnpurchasedModuleViewHolder2(
    private var context: Context,
    private val binding: CourseCardBinding,
) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun getLayoutId() = LAYOUT_ID
        private val LAYOUT_ID = R.layout.course_selling_demo_generic_item

        /**
         * The context passed here is stored on the holder, but the binders read itemView.context
         * for strings, drawables and colors.
         */
        fun create(
            context: Context,
            inflater: LayoutInflater,
            parent: ViewGroup
        ): UnpurchasedModuleViewHolder2 =
            UnpurchasedModuleViewHolder2(
                context,
                DataBindingUtil.inflate(
                    inflater,
                    getLayoutId(),
                    parent,
                    false
                ),
            )
    }


    /**
     * Splits date at its first '|' into a date and a time, trimming both; for example "12 Jan |
     * 5:00 PM" gives "12 Jan" and "5:00 PM". The string must contain '|': without it indexOf
     * returns -1 and the first substring throws StringIndexOutOfBoundsException.
     */
    private fun bindDateAndTime(unpurchasedModuleItemViewType: UnpurchasedModuleItemViewType) {
        val dateStr =
            unpurchasedModuleItemViewType.date.substring(0, unpurchasedModuleItemViewType.date.indexOf('|'))
        val date =
            dateStr.toString().trim()
        val timeStr =
            unpurchasedModuleItemViewType.date.substring(unpurchasedModuleItemViewType.date.indexOf('|') + 1, unpurchasedModuleItemViewType.date.length)
        val time =
            timeStr.toString().trim()

        binding.dateTv.text = date
        binding.timeTv.text = time
    }

    /**
     * Available modules forward clicks with the module bundle. A seen module gets a bordered
     * button with blue text and the done icon, and an unseen one gets a filled button with white
     * text.
     */
    private fun bindActive(
        item: UnpurchasedModuleItemViewType,
        clickListener: UnpurchasedItemClickListener
    ) {
        binding.root.setOnClickListener { clickListener.onItemClicked(item.selvoLiaModuleBundle) }
        // isSeen is nullable; only an explicit true counts as seen, so null takes the unseen
        // styling.
        if (item.isSeen == true) {
            binding.demoBtnCl.background =
                ContextCompat.getDrawable(
                    itemView.context,
                    ResourceR.drawable.bg_blue_border_button
                )
            binding.demoCtaTv.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    ResourceR.color.dodger_blue
                )
            )
            binding.doneIv.visibility = View.VISIBLE
        } else {
            binding.demoBtnCl.background =
                ContextCompat.getDrawable(
                    itemView.context,
                    ResourceR.drawable.bg_dodger_blue_7dp
                )
            binding.demoCtaTv.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    ResourceR.color.white
                )
            )
        }
        // Date and time are hidden here because bindInactive shows them; the CTA button then
        // widens to fill the bottom area.
        binding.dateCl.visibility = View.GONE
        binding.timeCl.visibility = View.GONE
        val paramsLayout =
            binding.demoBtnCl.layoutParams as ConstraintLayout.LayoutParams
        // The button's end is constrained to bottomCl and its width is set to MATCH_PARENT.
        // Assigning the params back to the view makes it request a new layout, so the change takes
        // effect.
        paramsLayout.endToEnd = binding.bottomCl.id
        paramsLayout.width = ConstraintLayout.LayoutParams.MATCH_PARENT
        binding.demoBtnCl.layoutParams = paramsLayout
    }

    /**
     * Unavailable modules show a greyed-out button plus the date, time and coming-soon views.
     * Setting an empty listener replaces any listener left from an earlier bind of this recycled
     * view.
     */
    private fun bindInactive(
        item: UnpurchasedModuleItemViewType,
        clickListener: UnpurchasedItemClickListener
    ) {
        // Unavailable modules swallow clicks
        binding.root.setOnClickListener { }
        binding.demoBtnCl.background = ContextCompat.getDrawable(
            itemView.context,
            ResourceR.drawable.bg_7dp_greyedout
        )
        binding.dateCl.visibility = View.VISIBLE
        binding.timeCl.visibility = View.VISIBLE
        binding.comingSoonCl.visibility = View.VISIBLE

    }


    /**
     * Each style helper sets the bottom area color, large icon, type badge border, label text and
     * color, and small icon, so switching types on a recycled card replaces all of these. Notes
     * cards also hide both the questions and language rows.
     */
    private fun bindNotesStyle(item: UnpurchasedModuleItemViewType) {
        binding.bottomCl.setBackgroundColor(Color.parseColor("#bfdadd"))
        binding.demoIconIv.setImageDrawable(
            ContextCompat.getDrawable(
                itemView.context,
                ResourceR.drawable.ic_demo_notes
            )
        )
        binding.typeCl.background =
            ContextCompat.getDrawable(
                itemView.context,
                ResourceR.drawable.demo_green_border
            )
        binding.liveClassTv.text =
            itemView.context.getString(ResourceR.string.study_notes_title)
        binding.liveClassTv.setTextColor(Color.parseColor("#5aa0aa"))
        binding.liveClassIconIv.setImageDrawable(
            ContextCompat.getDrawable(
                itemView.context,
                ResourceR.drawable.ic_demo_small_notes
            )
        )

        binding.questionsCl.visibility = View.GONE
        binding.languageCl.visibility = View.GONE


    }

    @SuppressLint("SetTextI18n")
    private fun bindPracticeStyle(item: UnpurchasedModuleItemViewType) {
        binding.bottomCl.setBackgroundColor(Color.parseColor("#e7d6ce"))
        binding.demoIconIv.setImageDrawable(
            ContextCompat.getDrawable(
                itemView.context,
                ResourceR.drawable.ic_demo_practice
            )
        )
        binding.typeCl.background =
            ContextCompat.getDrawable(
                itemView.context,
                ResourceR.drawable.demo_orange_border
            )
        binding.liveClassTv.text =
            itemView.context.getString(ResourceR.string.practice)
        binding.liveClassTv.setTextColor(Color.parseColor("#cf8661"))
        binding.liveClassIconIv.setImageDrawable(
            ContextCompat.getDrawable(
                itemView.context,
                ResourceR.drawable.ic_demo_small_practice
            )
        )

        binding.languageCl.visibility = View.GONE
        // The question row appears only for a positive count; for 25 questions it reads "25"
        // followed by the space_questions string, with the icon tinted orange.
        if (item.totalQuestions > 0) {
            binding.questionsCl.visibility = View.VISIBLE
            binding.questionsTv.text =
                item.totalQuestions.toString() + itemView.context.getString(
                    ResourceR.string.space_questions
                )
            binding.questionsIv.setImageDrawable(
                ContextCompat.getDrawable(
                    itemView.context,
                    ResourceR.drawable.ic_test_default_light_theme
                )
            )
            // SRC_IN keeps the icon's shape and replaces its color with the tint.
            binding.questionsIv.setColorFilter(
                ContextCompat.getColor(
                    itemView.context,
                    ResourceR.color.orange_cf8661
                ), android.graphics.PorterDuff.Mode.SRC_IN
            )
        } else {
            binding.questionsCl.visibility = View.GONE
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindQuizStyle(item: UnpurchasedModuleItemViewType) {
        binding.bottomCl.setBackgroundColor(Color.parseColor("#d4bde5"))
        binding.demoIconIv.setImageDrawable(
            ContextCompat.getDrawable(
                itemView.context,
                ResourceR.drawable.ic_demo_quiz
            )
        )
        binding.typeCl.background =
            ContextCompat.getDrawable(
                itemView.context,
                ResourceR.drawable.demo_purple_border
            )
        binding.liveClassTv.text =
            itemView.context.getString(ResourceR.string.quiz)
        binding.liveClassTv.setTextColor(Color.parseColor("#9762bc"))
        binding.liveClassIconIv.setImageDrawable(
            ContextCompat.getDrawable(
                itemView.context,
                ResourceR.drawable.ic_demo_small_quiz
            )
        )
        binding.questionsCl.visibility = View.VISIBLE
        binding.languageCl.visibility = View.VISIBLE

        // Quiz rows join the question count and the marks with a wider separator than test rows:
        // 10 questions and 40 marks give "10" + space_questions + "  |  " + "40" + space_marks.
        // The language row holds the duration in minutes.
        binding.questionsTv.text =
            item.totalQuestions.toString() + itemView.context.getString(ResourceR.string.space_questions) +
                    "  |  " + item.maxMarks + itemView.context.getString(ResourceR.string.space_marks)
        binding.languageTv.text =
            item.totalTime.toString() + itemView.context.getString(ResourceR.string.space_mins)
        binding.questionsIv.setColorFilter(
            ContextCompat.getColor(
                itemView.context,
                ResourceR.color.purple_9762bc
            ), android.graphics.PorterDuff.Mode.SRC_IN
        )

        binding.languageIv.setImageDrawable(
            ContextCompat.getDrawable(
                itemView.context,
                ResourceR.drawable.ic_clock_test
            )
        )
        binding.languageIv.setColorFilter(
            ContextCompat.getColor(
                itemView.context,
                ResourceR.color.purple_9762bc
            ), android.graphics.PorterDuff.Mode.SRC_IN
        )
    }

    /**
     * Test cards follow the quiz layout with the blue palette and a single space on each side of
     * the '|' separator.
     */
    @SuppressLint("SetTextI18n")
    private fun bindTestStyle(item: UnpurchasedModuleItemViewType) {
        binding.bottomCl.setBackgroundColor(Color.parseColor("#c2d7f7"))
        binding.demoIconIv.setImageDrawable(
            ContextCompat.getDrawable(
                itemView.context,
                ResourceR.drawable.ic_demo_test
            )
        )
        binding.typeCl.background =
            ContextCompat.getDrawable(
                itemView.context,
                ResourceR.drawable.demo_blue_border
            )
        binding.liveClassTv.text =
            itemView.context.getString(ResourceR.string.test)
        binding.liveClassTv.setTextColor(Color.parseColor("#5092f6"))
        binding.liveClassIconIv.setImageDrawable(
            ContextCompat.getDrawable(
                itemView.context,
                ResourceR.drawable.ic_demo_test_small
            )
        )

        binding.questionsCl.visibility = View.VISIBLE
        binding.languageCl.visibility = View.VISIBLE

        binding.questionsTv.text =
            item.totalQuestions.toString() + itemView.context.getString(ResourceR.string.space_questions) +
                    " | " + item.maxMarks + itemView.context.getString(ResourceR.string.space_marks)
        binding.languageTv.text =
            item.totalTime.toString() + itemView.context.getString(ResourceR.string.space_mins)

        binding.questionsIv.setColorFilter(
            ContextCompat.getColor(
                itemView.context,
                ResourceR.color.blue_5092f6
            ), android.graphics.PorterDuff.Mode.SRC_IN
        )
        binding.languageIv.setImageDrawable(
            ContextCompat.getDrawable(
                itemView.context,
                ResourceR.drawable.ic_clock_test
            )
        )
        binding.languageIv.setColorFilter(
            ContextCompat.getColor(
                itemView.context,
                ResourceR.color.blue_5092f6
            ), android.graphics.PorterDuff.Mode.SRC_IN
        )
    }


    /**
     * Dispatches on the exact lowercase type string. Any other value, including a different case,
     * applies no style, so the card keeps whatever the layout or a previous bind set.
     */
    private fun bindTypeStyle(item: UnpurchasedModuleItemViewType) {
        when (item.type) {
            "notes" -> bindNotesStyle(item)
            "test" -> bindTestStyle(item)
            "quiz" -> bindQuizStyle(item)
            "practice" -> bindPracticeStyle(item)
        }
    }

    fun bind(
        unpurchasedModuleItemViewType: UnpurchasedModuleItemViewType,
        clickListener: UnpurchasedItemClickListener
    ) {
        // The type style runs first. The active or inactive path then sets click handling, the
        // button background and date visibility, which the style helpers do not touch.
        bindTypeStyle(unpurchasedModuleItemViewType)
        bindDateAndTime(unpurchasedModuleItemViewType)
        binding.titleTv.text =
            unpurchasedModuleItemViewType.selvoLiaModuleBundle.moduleName
        // A null or empty cta falls back to the start_now string.
        binding.demoCtaTv.text = if (!unpurchasedModuleItemViewType.cta.isNullOrEmpty())
            unpurchasedModuleItemViewType.cta else
            itemView.context.getString(ResourceR.string.start_now)

        // Availability is written back onto the item from its module bundle, so the item object
        // itself changes on every bind and its earlier isActive value is ignored.
        unpurchasedModuleItemViewType.isActive =
            unpurchasedModuleItemViewType.selvoLiaModuleBundle.isModuleAvailable

        if (unpurchasedModuleItemViewType.isActive) {
            bindActive(unpurchasedModuleItemViewType, clickListener)
        } else bindInactive(unpurchasedModuleItemViewType, clickListener)
    }
}
