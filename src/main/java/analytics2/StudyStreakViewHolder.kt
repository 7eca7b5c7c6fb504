/*
 * Shows the study streak section as Compose content hosted in a RecyclerView row. The create
 * method inflates the data-bound layout, and bind sets the composable. The bind method picks
 * between the super streak section and a plain streak card based on the status string, and passes
 * both the same data and listeners inside ThemeContent.
 */
package analytics2

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import app.databinding7.ComposeViewBinding2
import app.streak.ui.StreakCard
import app.ui.superstreak.showStreakSection
import app.ui.typography.ThemeContent

import com.dornerio.tbapp.base_tb_super.R
import com.dornerio.tbapp.models.tb_super.analytics.ui.StudyStreakUiData

import dashboard.callbacks.ScreenStateActions

import app.course.listener.ModuleClickListener

/**
 * ViewHolder for the study streak section.
 * Inflates item_study_streak.xml and handles data binding.
 */
class StudyStreakViewHolder(private val binding: ComposeViewBinding2) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * This is the same layout that the tests, questions and leaderboard holders inflate, since
         * each hosts a single ComposeView.
         */
        private val LAYOUT_ID = R.layout.item_study_streak

        /**
         * Creates a StudyStreakViewHolder with a freshly inflated binding
         */
        fun create(inflater: LayoutInflater, parent: ViewGroup): StudyStreakViewHolder {
            val binding = DataBindingUtil.inflate<ComposeViewBinding2>(
                inflater,
                getLayoutId(),
                parent,
                false
            )
            return StudyStreakViewHolder(binding)
        }

        fun getLayoutId() = LAYOUT_ID
    }

    fun bind(
        data: StudyStreakUiData,
        listener: ModuleClickListener,
        uiStateListener: ScreenStateActions
    ) {
        binding.composeView.apply {
            // Each bind replaces the previous composition, so a recycled holder shows only the
            // latest data.
            setContent {
                ThemeContent {
                    // The match is an exact, case-sensitive string compare. Any other status,
                    // including an unrecognized one, falls through to StreakCard.
                    when (data.streakStatus) {
                        "SuperStreakReached", "SuperStreak" -> showStreakSection(
                            data,
                            listener,
                            uiStateListener
                        )

                        else -> StreakCard(
                            data,
                            listener,
                            uiStateListener
                        )
                    }
                }
            }
        }
    }
}
