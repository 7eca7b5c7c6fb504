/*
 * Draws a full-screen popup: a backdrop that closes it on tap, a close icon, and a bottom sheet
 * whose body comes from NorveRaPopupContent. onCloseClick is wired only to the backdrop, while
 * onExploreNowClicked goes straight to the content.
 */
package app.giftbox

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.dornerio.tbapp.base_tb_super.R
import com.dornerio.tbapp.models.questionAnswersPage.NorveRaPopupData
import app.ui.typography.ThemeColors

@Composable
fun NorveRaPopup(
    data: NorveRaPopupData,
    modifier: Modifier = Modifier,
    onCloseClick: () -> Unit,
    onExploreNowClicked: (goalId: String, goalTitle: String) -> Unit
) {
    // verticalGradient runs from the first colour at the sheet's top to Grey50 at its bottom.
    val gradientColors = listOf(
        Color(0xFF461B44),
        ThemeColors.Grey50
    )
    // Arrangement.Bottom pushes the icon and the sheet to the column's foot, leaving the space
    // above them as bare backdrop.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .composed {
                // tapping the dimmed backdrop closes the popup, without a ripple
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { onCloseClick() }
            }
            .background(Color(0x88000000)),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon has no click handler of its own, so a tap on it falls through to the backdrop's
        // clickable and closes the popup.
        Image(
            painter = painterResource(id = R.drawable.ic_bottomsheet_close),
            contentDescription = "close button"
        )
        // fillMaxHeight(0.7f) gives the sheet 70% of the column, e.g. 560dp of 800dp; the 14dp top
        // padding lies inside that share.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.7f)
                .padding(top = 14.dp)
                .clickable(enabled = false) {},
            shape = RoundedCornerShape(
                topStart = 12.dp,
                topEnd = 12.dp
            )
        ) {
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(
                        brush = Brush.verticalGradient(gradientColors)
                    )
            ) {
                // Built with this layout scope, the data and the explore callback, then invoked at
                // once to emit the sheet's children.
                NorveRaPopupContent(this, 0, {}, data, onExploreNowClicked)()
            }
        }
    }
}
