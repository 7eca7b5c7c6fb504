/*
 * Holds reusable Compose slots for the all-courses screen: a bottom sheet body, a subjects title
 * and a filter icon. They are stored as lambda values so they can be passed straight into slot
 * parameters.
 */
package app.courses.presentation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

object GoalAllCoursesComposables {

    val bottomSheetContent: @Composable ColumnScope.() -> Unit = {
        SubjectsHeader()
    }

    val browseBySubjectsTitle: @Composable () -> Unit = {
        Text(
            text = "Browse by Subjects"
        )
    }

    val filterIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(
                id = com.dornerio.tbapp.resource_module.R.drawable.ic_filter_blue_super_icon
            ),
            contentDescription = ""
        )
    }
}
