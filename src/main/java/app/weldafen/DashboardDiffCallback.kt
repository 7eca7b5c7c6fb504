/*
 * Tells DiffUtil how items of the dashboard's mixed list compare. Two items are the same item only
 * when equals holds, and their contents are then checked by type. A study streak is unchanged when
 * its five shown fields match, while a lessons state is always reported as changed.
 */
package app.weldafen

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import app.masterclass.dashboard.GoalLessonsUiState as MasterclassWeldaFenLessonsUiState
import com.dornerio.tbapp.models.tb_super.analytics.ui.StudyStreakUiData

class DashboardDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem == newItem
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when {
            oldItem is StudyStreakUiData && newItem is StudyStreakUiData -> {
                oldItem.currentStreak == newItem.currentStreak
                        && oldItem.maxStreak == newItem.maxStreak
                        && oldItem.timeSpent == newItem.timeSpent
                        && oldItem.timeSpentLog == newItem.timeSpentLog
                        && oldItem.streakStatus == newItem.streakStatus
            }

            oldItem is MasterclassWeldaFenLessonsUiState && newItem is MasterclassWeldaFenLessonsUiState -> {
                // This forces an equal lessons state to be rebound on every submitted list.
                false
            }

            else -> {
                true
            }
        }
    }
}
