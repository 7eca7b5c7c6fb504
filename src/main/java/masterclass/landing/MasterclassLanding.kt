package masterclass.landing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.dornerio.tbapp.masterclass.v2.models.MasterclassUILessonItem

/**
 * The landing list's cards as the compiled-form row items (SeriesLessonItem, ClosableItem) call
 * them: each hands on to this package's composable of the same role.
 */
internal object MasterclassLanding {

    /** The lesson's timeline card ([LiveClassCard]): enabled when selected, tapped once enrolled. */
    @JvmStatic
    fun seriesLessonCard(
        modifier: Modifier, lesson: MasterclassUILessonItem, isSelected: Boolean, isEnrolled: Boolean,
        onJoinClick: (Boolean) -> Unit, onPlayClick: () -> Unit, composer: Composer, changed: Int, defaults: Int,
    ) {
        val content: @Composable () -> Unit = {
            LiveClassCard(modifier, lesson, isSelected, isEnrolled, onJoinClick, onPlayClick)
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /** The "show more goals" row ([ShowMoreGoals]) under the recommended groups. */
    @JvmStatic
    fun closableCard(modifier: Modifier, onClick: () -> Unit, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { ShowMoreGoals(modifier, onClick) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
