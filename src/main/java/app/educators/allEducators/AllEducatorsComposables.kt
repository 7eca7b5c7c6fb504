/*
 * Holds composable lambdas kept as values so they can be passed into slot parameters; the screen
 * uses the sheet body as its bottom sheet content.
 */
package app.educators.allEducators

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.dornerio.tbapp.resource_module.R

object AllEducatorsComposables {
    /**
     * Declared as a ColumnScope extension to match the type of BottomSheetScaffold's sheetContent
     * slot.
     */
    val bottomSheetContent: @Composable ColumnScope.() -> Unit = {
        SubjectsSheet()
    }
    val browseSubjectsTitle: @Composable () -> Unit = {
        Text("Browse by Subjects")
    }
    val filterIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_filter_blue_super_icon),
            contentDescription = ""
        )
    }

}
