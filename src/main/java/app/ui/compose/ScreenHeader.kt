/*
 * Draws a 50dp dark top bar with a back arrow at the start, the heading text across the rest of
 * the row and a faint divider on the bottom edge. Only the arrow reacts to input, and it calls the
 * caller's onBackClick.
 */
package app.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.dornerio.tbapp.tb_super.R
import app.ui.typography.headingStyle as headingTextStyle

@Composable
fun renderHeader(headingText: String,
                 onBackClick: () -> Unit){
    ConstraintLayout (modifier = Modifier
        .background(Color(0xFF222426))
        .height(50.dp)
        .fillMaxWidth()) {
        // The third reference is created but not attached to any child
        val (ivBack, tvHeading, spareRef, divider) = createRefs()
        // The 30dp box loses 5dp of padding on each side, so the arrow, the circular clip and the
        // click target all occupy the inner 20dp square.
        Image(painterResource(R.drawable.ic_back_arrow_white),
            contentDescription = "",
            modifier = Modifier
                .size(30.dp, 30.dp)
                .padding(5.dp)
                .clip(CircleShape)
                .constrainAs(ivBack) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    // Linking both top and bottom to the parent centers the arrow vertically in
                    // the 50dp bar.
                    start.linkTo(parent.start, 8.dp)
                }.clickable(onClick = onBackClick))
        Text(headingText, color = Color.White,
            modifier = Modifier
                .constrainAs(tvHeading) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(ivBack.end, 8.dp)
                    end.linkTo(parent.end, 16.dp)
                    // The text takes exactly the space between its links. On a 360dp screen the
                    // arrow spans 8 to 38dp, so the text runs from 46dp to 344dp, which makes it
                    // 298dp wide.
                    width = Dimension.fillToConstraints
                }, fontSize = 16.sp, textAlign = TextAlign.Start,
            style = headingTextStyle)
        // Only the bottom is linked; the Divider fills the width by default, so a line at 0x33
        // alpha runs along the bar's bottom edge.
        Divider(
            modifier = Modifier.constrainAs(divider) {
                bottom.linkTo(parent.bottom)
            },
            color = Color(0x33E5E5E5)
        )
    }
}
