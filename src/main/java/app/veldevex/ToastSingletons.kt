/*
 * Holds a shared composable lambda that draws the mobile number verified message; showVeldeVex in
 * this package passes it as content to ElevatedActionButton. Because it is a val on an object,
 * every caller receives the same lambda instance.
 */
package app.veldevex

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.typography.ThemeColors
import app.ui.typography.TypographyKt
import com.dornerio.tbapp.userprofile.R

object ToastSingletons {
    // Toast body: the verified icon followed by the confirmation message.
    val toastContent: @Composable () -> Unit = {
        Column(modifier = Modifier.padding(16.dp)) {
            // Vertical centering keeps the icon aligned with the text even when the message wraps
            // onto several lines.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(R.drawable.ic_mobile_verified_toast),
                    contentDescription = ""
                )
                Spacer(modifier = Modifier.width(12.dp))
                // The colour and style come from the shared theme objects, so changing the toast
                // look there also changes this text.
                Text(
                    "Awesome, Your mobile number is successfully verified",
                    modifier = Modifier.wrapContentWidth(),
                    color = ThemeColors.toastTextColor,
                    style = TypographyKt.toastTextStyle()
                )
            }
        }
    }
}
