/*
 * Draws one row of an intro benefit list: a 50 dp rounded icon loaded from a URL on the left, a
 * title box to its right, a subtitle under the title and a divider under the subtitle, placed
 * relative to each other with ConstraintLayout references. The theme picks both the icon URL and
 * the divider colour. The lastItem flag changes how the title box is anchored and whether the
 * subtitle shows. The isRtl flag controls whether the divider shows.
 */
package app.talnevik.intro

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import com.dornerio.tbapp.R
import com.dornerio.tbapp.models.pageScreen.PassBenefit
import app.ui.theme.isDarkSurface
import app.ui.typography.Grey50
import app.ui.typography.bodyTextStyle
import app.ui.typography.titleTextStyle
import coil.compose.AsyncImage
import coil.request.ImageRequest
import java.util.regex.Pattern
import kotlin.text.Regex

@Composable
fun talneVikIntroItem(item: PassBenefit, lastItem: Boolean, isRtl: Boolean) {
  ConstraintLayout (
    modifier = Modifier.fillMaxHeight().fillMaxWidth()
  ) {
    val (
      itemImage, itemContent, subtitle, indicator
    ) = createRefs()

    // The dark icon is used only when the surface is dark and darkIconUrl is non-empty. Otherwise
    // lightIconUrl is used, even on a dark surface.
    val imageUrl = if (isDarkSurface() && item.darkIconUrl.isNullOrEmpty().not()) {
      item.darkIconUrl
    } else {
      item.lightIconUrl
    }
    AsyncImage(
      model = ImageRequest.Builder(LocalContext.current).data(imageUrl).crossfade(true).build(),
      contentDescription = "TalneVikIntroItemImage",
      modifier = Modifier
        .size(50.dp)
        .clip(RoundedCornerShape(20))
        .constrainAs(itemImage) {
          // Only the start edge is constrained, so the icon sits at the top of the layout. Its top
          // and bottom edges serve as anchors for the title box and subtitle.
          start.linkTo(parent.start, margin = 20.dp)
        },
      contentScale = ContentScale.FillBounds
    )
    Box(
      modifier = Modifier
        .constrainAs(itemContent) {
          linkTo(start = itemImage.end, end = parent.end, startMargin = 16.dp, endMargin = 16.dp)
          top.linkTo(itemImage.top)
          // For non-last rows the title box is centred vertically on the icon. For the last row
          // only its top is linked, so it starts level with the icon top and leaves room for the
          // visible subtitle.
          if (!lastItem) bottom.linkTo(itemImage.bottom)
          width = Dimension.fillToConstraints
        }
    ) {

      // A "<pass_icon>" marker in the title is replaced by an inline icon
      if (item.title?.contains(Regex("<pass_icon>")) == true) {

        // Pattern.split drops trailing empty strings. "Title<pass_icon>" yields ["Title"], so
        // index 1 is missing and falls back to "". Pieces after a second marker are not shown.
        val splitStrings =
          item.title?.let { Pattern.compile("<pass_icon>").split(it) }


        val text = buildAnnotatedString {

          append(splitStrings?.getOrNull(0) ?: "")
          // This key must match the key in the inlineContent map below, or the placeholder renders
          // nothing.
          appendInlineContent("imageId")
          append(splitStrings?.getOrNull(1) ?: "")

        }

        // The 24 sp placeholder scales with text size and is centred on the text line.
        val inlineContent = mapOf(
          "imageId" to InlineTextContent(
            Placeholder(
              width = 24.sp,
              height = 24.sp,
              placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
            )
          ) {
            Image(
              painter = painterResource(id = R.drawable.ic_pass_icon),
              contentDescription = null
            )
          }
        )

        Text(
          text = text,
          color = MaterialTheme.colors.primary,
          inlineContent = inlineContent,
          style = titleTextStyle.copy(lineHeight = 20.sp)
        )

      } else {

        Text(
          text = item.title ?: "",
          color = MaterialTheme.colors.primary,
          style = titleTextStyle.copy(lineHeight = 20.sp)
        )

      }

    }

    Text(
      text = item.subtitle ?: "",
      modifier = Modifier
        .constrainAs(subtitle) {
          width = Dimension.fillToConstraints
          top.linkTo(itemContent.bottom, margin = 4.dp)
          start.linkTo(itemContent.start)
          end.linkTo(itemContent.end)
          bottom.linkTo(itemImage.bottom)
          // Invisible hides the subtitle but keeps its measured space. The divider below is still
          // positioned from its bottom edge.
          visibility = if (lastItem) Visibility.Visible else Visibility.Invisible
        },
      color = MaterialTheme.colors.primary,
      style = bodyTextStyle
    )

    Divider(
      color = if (!isDarkSurface()) Grey50 else Color(0xFF51555C),
      startIndent = 0.dp,
      modifier = Modifier
        .padding(start = 0.dp, top = 16.dp, end = 16.dp, bottom = 16.dp)
        .constrainAs(indicator) {
          top.linkTo(subtitle.bottom)
          start.linkTo(subtitle.start)
          end.linkTo(subtitle.end)
          width = Dimension.fillToConstraints
          // Gone removes the divider from layout entirely, so no space or padding is reserved for
          // it.
          visibility = if (isRtl) Visibility.Visible else Visibility.Gone
        }
    )
  }
}
