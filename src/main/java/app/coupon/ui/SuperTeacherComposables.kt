/*
 * Provides fixed composable slot lambdas. Two are list-item rows built with InfoRow, and the third
 * is a top app bar slot.
 */
package app.coupon.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.components.InfoRow

object SuperTeacherComposables {

    val meetTeacherContent: @Composable LazyItemScope.() -> Unit = {
        InfoRow(
            text = "Meet Super Teacher",
        )
    }

    val moreCoursesContent: @Composable LazyItemScope.() -> Unit = {
        InfoRow(
            text = "More Courses",
        )
    }
    /**
     * Its body is empty, so it renders nothing.
     */
    val topAppBarContent: @Composable  RowScope.() -> Unit = {}

}
