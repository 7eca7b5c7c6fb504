package app.masterclass

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.TitleCardBaseBinding
import app.valtara.LegacyModule
import com.dornerio.tbapp.models.common.appLinks.StartGoalActivityBundle
import com.dornerio.tbapp.models.masterclassmodule.ButtonModel
import com.dornerio.tbapp.models.masterclassmodule.ClickIntent
import com.dornerio.tbapp.select.R

/**
 * The explore button at the end of the masterclass "lessons left" list: its label is the model's
 * string resource, and a tap opens the skill course's page or the goal's landing page.
 */
class ButtonHolder(private val binding: TitleCardBaseBinding) :
    RecyclerView.ViewHolder(binding.root) {

    object FACTORY {
        val layoutId: Int = R.layout.item_explore_button

        fun create(inflater: LayoutInflater, parent: ViewGroup): ButtonHolder {
            val binding: TitleCardBaseBinding =
                DataBindingUtil.inflate(inflater, layoutId, parent, false)
            return ButtonHolder(binding)
        }
    }

    fun bind(model: ButtonModel) {
        binding.downloadBrochureTv.setText(model.buttonText)
        binding.downloadBrochureCl.setOnClickListener {
            val context = itemView.context
            when (model.actions) {
                // The skill items carry the course id; the selling page opens from it.
                ClickIntent.START_SKILL -> LegacyModule.sendToChannel(
                    Triple(context, model.courseId, LegacyModule.NavigationTarget.START_COURSE_SELLING_ACTIVITY)
                )
                // The super items carry the goal id in courseId when goalId is left empty.
                ClickIntent.START_SUPER -> LegacyModule.sendToChannel(
                    Triple(
                        context,
                        StartGoalActivityBundle(
                            goalId = model.goalId.ifEmpty { model.courseId },
                            type = StartGoalActivityBundle.TYPE_GOAL_LANDING_PAGE
                        ),
                        LegacyModule.NavigationTarget.START_GOAL_ACTIVITIES
                    )
                )
            }
        }
    }
}
