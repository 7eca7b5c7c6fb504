/*
 * Demo screen that stacks one example of each imported icon-button composable in a full-width
 * Column with 16 dp padding, separated by 16 dp spacers. BaseComposeActivity supplies the
 * setContent wiring and calls renderContent inside AppTheme. Each button gets only a text label
 * and a trailing lambda, and every lambda here is empty, so taps trigger no app action.
 */
package com.dornerio.ui_kit.demostration

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.auth.ui.BadgedIconButton
import app.auth.ui.ColoredIconButton
import app.auth.ui.OutlinedIconButton
import app.auth.ui.PaddedBadgedButton
import app.auth.ui.PrimaryIconButton
import app.auth.ui.ShapedIconButton
import app.auth.ui.TextOnlyButton
import app.auth.ui.ToggleIconButton
import com.dornerio.ui_kit.base.BaseComposeActivity

class DSMUiKitDemosActivity: BaseComposeActivity() {
    @Composable
    override fun renderContent() {


        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)) {

            PrimaryIconButton(text = "Button") {

            }
            Spacer(modifier = Modifier.height(16.dp))

            // Column's align applies only to this child, centering it horizontally while the other
            // buttons keep the Column's default start alignment.
            TextOnlyButton(text = "Download Now", modifier = Modifier.align(Alignment.CenterHorizontally)) {

            }
            Spacer(modifier = Modifier.height(16.dp))

            ColoredIconButton(text = "Button") {

            }
            Spacer(modifier = Modifier.height(16.dp))

            PaddedBadgedButton(text = "TbAppFilledButtonSlim") {

            }
            Spacer(modifier = Modifier.height(16.dp))
            ToggleIconButton(text = "TbAppFilledButtonSmall") {

            }
            Spacer(modifier = Modifier.height(16.dp))
            ShapedIconButton(text = "TbAppFilledButtonMedium") {

            }

            Spacer(modifier = Modifier.height(16.dp))
            BadgedIconButton(text = "TbAppFilledButtonLarge") {

            }
            Spacer(modifier = Modifier.height(16.dp))

            // Last in the stack, so no spacer follows it, and only the Column's padding separates
            // it from the bottom edge.
            OutlinedIconButton(text = "TbAppFilledButtonLarge") { }
        }

    }
}
