/*
 * Lays out one entry inside a caller-supplied ConstraintLayoutScope. A column pinned top-start
 * holds the name, an optional LinkedIn icon and a two-line bio. An optional company logo is pinned
 * top-end. Each invocation resets the scope, creates two references and constrains the children to
 * them, and the same value is read before and after so that onChanged fires when the two reads
 * differ.
 */
package app.solnodor

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import coil.compose.rememberAsyncImagePainter
import com.dornerio.tbapp.models.course.instructorAndGuestSpeakers.SolnoDorData
import app.ui.theme.isSystemInDarkTheme
import app.ui.typography.ThemeColors
import app.ui.typography.bodyMedium
import app.ui.typography.labelMedium
import app.paging.resolveImageUrl

class SolnoDorItemLayout(
    private val scope: ConstraintLayoutScope,
    private val onChanged: () -> Unit,
    private val modifier: Modifier,
    private val data: SolnoDorData,
    private val linkedInIcon: Int,
    private val onLinkedInClick: (SolnoDorData) -> Unit,
) {
    /**
     * Call it as instance() from inside the enclosing ConstraintLayout's content, because it
     * resets and fills that layout's scope.
     */
    @Composable
    operator fun invoke() {
        // Read before the reset and the constraint declarations, so the comparison at the end
        // covers everything this call did to the scope.
        val helpersHashCode: Int = n2.m_2(scope).k()
        // Clears state left in the scope by an earlier composition, so the references created
        // below start fresh on each recomposition.
        scope.reset()
        val contentScope: ConstraintLayoutScope = scope
        // name anchors the text column and role anchors the logo row; role stays unattached when
        // there is no logo.
        val references = contentScope.createRefs()
        val name: ConstrainedLayoutReference = references.component1()
        val role: ConstrainedLayoutReference = references.component2()
        // The caller's modifier is the base for this column and for every child inside it, so
        // anything it carries is applied to each element.
        Column(
            modifier = with(scope) {
                modifier
                    .constrainAs(
                        name
                    ) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    }
                    .wrapContentWidth()
                    .wrapContentHeight()
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = {
                Row(
                    modifier = modifier
                        .wrapContentHeight()
                        .wrapContentWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                    content = {
                        data.name?.let {
                            // Shown only when name is non-null, at a fixed 20dp height, in white
                            // in dark theme and ThemeColors.defautBlue otherwise.
                            Text(
                                text = it,
                                modifier = modifier
                                    .wrapContentWidth()
                                    .height(20.dp),
                                color = if (isSystemInDarkTheme()) Color.White else ThemeColors.defautBlue,
                                fontWeight = FontWeight.Bold,
                                style = labelMedium
                            )
                        }
                        Spacer(modifier = modifier.width(8.dp))
                        data.linkedInLink?.let {
                            // The icon appears only when linkedInLink is non-null.
                            val painter = painterResource(id = linkedInIcon)
                            Image(
                                painter = painter,
                                contentDescription = "",
                                modifier = modifier
                                    .width(16.dp)
                                    .height(16.dp)
                                    .clickable {
                                        // The whole data object is passed to the callback, not the
                                        // link string itself.
                                        onLinkedInClick(data)
                                    }
                                    .align(Alignment.CenterVertically),
                                contentScale = ContentScale.Fit
                            )
                        }
                    }
                )
                Spacer(modifier = modifier.height(4.dp))
                data.shortBio?.let {
                    // The bio is held to 169dp wide and cut off after two lines.
                    Text(
                        text = it, modifier = modifier
                            .width(169.dp)
                            .wrapContentHeight(),
                        color = if (isSystemInDarkTheme()) Color.White else ThemeColors.defautBlue,
                        maxLines = 2,
                        style = bodyMedium
                    )
                }
            }
        )
        if (data.companyLogo != null)
            // Rendered only when companyLogo is non-null. The logo loads asynchronously through
            // Coil from the value resolveImageUrl returns and is fitted into an 89 by 36 dp box.
            Row(
                modifier = with(scope) {
                    modifier.constrainAs(
                        role
                    ) {
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                    }
                },
                content = {
                    Image(
                        painter = rememberAsyncImagePainter(model = data.companyLogo?.let { resolveImageUrl(it) }),
                        contentDescription = "",
                        modifier = modifier
                            .width(89.dp)
                            .height(36.dp),
                        contentScale = ContentScale.Fit
                    )
                }
            )
        // Let the caller know when the constraint helpers changed while composing
        if (n2.m_2(scope).k() != helpersHashCode) {
            // Runs during composition, right after the constraints have been declared.
            onChanged()
        }
    }
}
