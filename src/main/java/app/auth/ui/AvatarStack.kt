/*
 * Shows three round avatar images loaded from URLs in one row, each overlapping the one before it.
 * The first is placed by FirstAvatarConstraints and the next two are linked to the previous
 * avatar. Before loading, each URL goes through withHttpScheme.
 */
package app.auth.ui

import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.ui.typography.grey400
import coil.compose.rememberAsyncImagePainter
import com.dornerio.tbapp.resource_module.R

/**
 * The list must have at least three entries, because first(), [1] and [2] are read; any further
 * entries are ignored.
 */
@Composable
fun AvatarStack(size: Int, random3Image: List<String>) {
    ConstraintLayout(modifier = Modifier.wrapContentHeight().wrapContentWidth()) {
        // The three references are created in one call, and each later avatar's constraints refer
        // to an earlier one.
        val (e, second, third) = createRefs()
        // The bundled avatar drawable is shown while the image loads and also when loading fails.
        Image(
            painter = rememberAsyncImagePainter(
                model = random3Image.first().withHttpScheme(),
                placeholder = painterResource(R.drawable.ic_course_user_avatar),
                error = painterResource(R.drawable.ic_course_user_avatar)
            ),
            contentDescription = null,
            modifier = Modifier
                .size(size.dp)
                .clip(CircleShape)
                .border(BorderStroke(1.dp, grey400), CircleShape)
                .constrainAs(e, FirstAvatarConstraints),
            contentScale = ContentScale.Crop
        )

        // Each following avatar starts half a size after the previous one, so they overlap.
        Image(
            painter = rememberAsyncImagePainter(
                model = random3Image[1].withHttpScheme(),
                placeholder = painterResource(R.drawable.ic_course_user_avatar),
                error = painterResource(R.drawable.ic_course_user_avatar)
            ),
            contentDescription = null,
            modifier = Modifier
                .size(size.dp)
                .clip(CircleShape)
                .border(BorderStroke(1.dp, grey400), CircleShape)
                .constrainAs(second) {
                    // Integer division halves the size: size 40 gives a 20dp offset, so this
                    // avatar spans 20 to 60dp next to the first one's 0 to 40dp. An odd size 41
                    // also gives 20.
                    start.linkTo(e.start, margin = (size / 2).dp)
                    // Linking both top and bottom to the previous avatar centres this one on it
                    // vertically.
                    top.linkTo(e.top)
                    bottom.linkTo(e.bottom)
                }
        )

        Image(
            painter = rememberAsyncImagePainter(
                model = random3Image[2].withHttpScheme(),
                placeholder = painterResource(R.drawable.ic_course_user_avatar),
                error = painterResource(R.drawable.ic_course_user_avatar)
            ),
            contentDescription = null,
            modifier = Modifier
                .size(size.dp)
                .clip(CircleShape)
                .border(BorderStroke(1.dp, grey400), CircleShape)
                .constrainAs(third) {
                    // The offset is measured from the second avatar, so with size 40 the third one
                    // starts at 40dp and the group is 80dp wide.
                    start.linkTo(second.start, margin = (size / 2).dp)
                    top.linkTo(second.top)
                    bottom.linkTo(second.bottom)
                }
        )
    }
}

fun String.withHttpScheme(): String {
    return if (Uri.parse(this).scheme == null) "http:$this" else this
}
