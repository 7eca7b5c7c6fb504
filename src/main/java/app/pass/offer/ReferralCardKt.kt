/*
 * Shows a 64dp referral card where a faded gift picture sits behind a row holding the referrer's
 * round avatar, loaded from a URL, and a one-paragraph message built from the referral's discount
 * and name. All data comes from the single ReferInformationItem argument, and Coil handles the
 * avatar's loading and failure states.
 */
package app.pass.offer

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.typography.cardBorder
import app.ui.typography.labelLarge
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Scale
import com.dornerio.tbapp.models.referral.ReferInformationItem
import com.dornerio.tbapp.resource_module.R
import app.auth.ui.withHttpScheme

@Composable
fun renderReferralCard(referData : ReferInformationItem){
    // Padding comes after height, so the 16dp horizontal inset narrows the card itself rather than
    // spacing its content, and the card stays 64dp tall.
    Card(
        modifier = Modifier.fillMaxWidth().height(64.dp).padding(horizontal = 16.dp),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = MaterialTheme.colors.surface,
        border = BorderStroke(0.5.dp, MaterialTheme.colors.cardBorder),
        elevation = 2.dp,
    ) {
       // Box stacks its children in order, so the gift image drawn first lies under the avatar and
       // message, and alpha .4 keeps it faint.
       Box {
           Image(painter = painterResource(id = R.drawable.ic_refer_gift), contentDescription = "bg refer img", modifier = Modifier.align(Alignment.CenterEnd) ,
           alignment = Alignment.CenterEnd, alpha = .4f)
            Row(modifier = Modifier.fillMaxHeight().padding(start = 12.dp, end = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                // When image is present, withHttpScheme is applied to it before loading; a null
                // image gives the request null data, which Coil treats as an error, so the profile
                // drawable shows, the same one used while loading.
                Image(painter = rememberAsyncImagePainter(
                    ImageRequest.Builder(LocalContext.current)
                        .data(referData.image?.withHttpScheme())
                        .error(R.drawable.ic_profile_image)
                        .placeholder(R.drawable.ic_profile_image)
                        .scale(Scale.FILL)
                        .build()
                ), contentDescription = "refer user image",
                modifier = Modifier.clip(CircleShape).size(40.dp))
                Spacer(modifier = Modifier.width(12.dp))
                // Fixed words and values are split into spans with their own weights; for example,
                // discount 15 reads "Yay ! You got extra 15% off by applying <name>'s referral.
                // Purchase your examora pass, now !".
                val message = buildAnnotatedString {
                    withStyle(style = SpanStyle(color = MaterialTheme.colors.onSurface, fontSize = 12.sp, fontWeight = FontWeight.Light)) {
                        append("Yay ! You got extra")
                    }
                    // The spaces sit outside any span, so they take only the Text's style and
                    // colour.
                    append(" ")
                    withStyle(style = SpanStyle(color = MaterialTheme.colors.onSurface, fontSize = 12.sp, fontWeight = FontWeight.ExtraLight)) {
                        append("${referData.discount}%")
                    }
                    append(" ")
                    withStyle(style = SpanStyle(color = MaterialTheme.colors.onSurface, fontSize = 12.sp, fontWeight = FontWeight.Light)) {
                        append("off by applying")
                    }
                    append(" ")
                    withStyle(style = SpanStyle(color = MaterialTheme.colors.onSurface, fontSize = 12.sp, fontWeight = FontWeight.ExtraLight)) {
                        append(referData.name+"'s")
                    }
                    append(" ")
                    withStyle(style = SpanStyle(color = MaterialTheme.colors.onSurface, fontSize = 12.sp, fontWeight = FontWeight.ExtraLight)) {
                        append("referral. Purchase your examora pass, now !")
                    }
                }
                // Every span sets onSurface and 12sp, overriding labelLarge's size and the
                // onSecondary colour for the words, so only the bare spaces use them.
                Text(text = message,
                    style = labelLarge,
                    color = MaterialTheme.colors.onSecondary)
            }
       }
    }
}
