/*
 * Holds fixed composable lambdas for a course landing screen: two tab labels that take a
 * ColumnScope and three lazy-list items that take a LazyItemScope. Each lambda is built once, when
 * the object is first used. The getters return that same instance every time, so a caller passes
 * the same lambda reference on each recomposition.
 */
package app.course.landing2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.InfoRow
import app.ui.typography.labelMedium

internal object ComposableSingletons {

    /**
     * The tab objects implement the composable function type themselves, so the object is stored
     * directly with no wrapping lambda.
     */
    private val overviewTab: @Composable (ColumnScope) -> Unit = OverviewTab

    private val syllabusTab: @Composable (ColumnScope) -> Unit = SyllabusTab

    /**
     * Item objects only define an invoke operator and are not function types, so each one is
     * wrapped in a lambda that forwards the item scope to it.
     */
    private val beldaRixItem: @Composable (LazyItemScope) -> Unit = { BeldaRixItem(it) }

    private val courseSyllabusItem: @Composable (LazyItemScope) -> Unit = { CourseSyllabusItem(it) }

    private val spacerItem: @Composable (LazyItemScope) -> Unit = { SpacerItem(it) }
    /**
     * Each getter returns the stored field, so repeated calls return the same reference.
     */
    fun getOverviewTab() = overviewTab

    fun getSyllabusTab() = syllabusTab

    fun getBeldaRixItem() = beldaRixItem

    fun getCourseSyllabusItem() = courseSyllabusItem

    fun getSpacerItem() = spacerItem

    /**
     * Draws only the tab label; tabScope is not used.
     */
    private object OverviewTab : @Composable (ColumnScope) -> Unit {
        @Composable
        override fun invoke(tabScope: ColumnScope) {
            Text("Overview", style = labelMedium)
        }
    }

    private object SyllabusTab : @Composable (ColumnScope) -> Unit {
        @Composable
        override fun invoke(tabScope: ColumnScope) {
            // The style is left at its default, unlike the Overview tab, which passes
            // labelMedium.
            Text("Syllabus")
        }
    }

    private object BeldaRixItem {
        @Composable
        operator fun invoke(itemScope: LazyItemScope) {
            // Every parameter after the text keeps its default.
            InfoRow(text = "Free lessons")
        }
    }

    private object CourseSyllabusItem {
        @Composable
        operator fun invoke(itemScope: LazyItemScope) {
            // Every parameter after the text keeps its default.
            InfoRow(text = "Course Syllabus")
        }
    }

    /**
     * The item scope is ignored, and the only effect is fixed vertical space between list entries.
     */
    private object SpacerItem {
        @Composable
        operator fun invoke(itemScope: LazyItemScope) {
            // 48dp high spacer
            Spacer(modifier = Modifier.height(48.dp))
        }
    }
}
