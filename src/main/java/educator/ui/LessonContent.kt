/*
 * Composes one lesson card straight into a ConstraintLayoutScope supplied by the caller: a title
 * of up to three lines, a rounded background button, a gradient panel, the instructor's photo and
 * name, a FREE badge and an optional subject label. invoke resets the scope, creates seven refs
 * and a centre guideline, and attaches each child through constrainAs with a constraint object
 * remembered against the refs it reads. The scope's helper hash is read before the reset and
 * compared afterwards, and onLayoutChanged fires when the two differ.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package educator.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import coil.compose.rememberAsyncImagePainter
import com.dornerio.tbapp.models.tb_super.faculty.individualEducator.LessonModel
import app.paging.ImageLoader.getImageUrl
import app.auth.ui.GradientText
import app.ui.typography.TextStyles

/**
 * Holds a lesson and its callbacks together with a scope owned by the caller, so invoking an
 * instance adds the card's children to that scope rather than to a layout of its own.
 */
class LessonContent(
    private val scope: ConstraintLayoutScope,
    changed: Int,
    private val onLayoutChanged: () -> Unit,
    private val lesson: LessonModel,
    private val onTap: (LessonModel) -> Unit
) {

    @Composable
    operator fun invoke() {
        // helpersHashCode and reset() are published-API internals of ConstraintLayout
        val helpersHash = scope.helpersHashCode
        // The reset comes before any ref or guideline is created, so createRefs and the guideline
        // below are built anew on each composition rather than added to the previous pass's.
        scope.reset()
        with(scope) {
            // Destructuring takes seven refs; subjectRef gets no composable when the lesson has no
            // subject.
            val (imageRef, gradientRef, instructorNameRef, freeBadgeRef, subjectRef, titleRef, cardRef) = createRefs()
            // A vertical guideline halfway across the layout's width, passed to several of the
            // constraint objects below.
            val guideline = createGuidelineFromStart(.5f)

            // region title

            Text(
                text = lesson.lessonName,
                modifier = Modifier
                    .sizeIn(minHeight = with(LocalDensity.current) { (TextStyles.captionL1.fontSize * 3).toDp() })
                    .wrapContentSize(Alignment.TopStart)
                    .constrainAs(
                        titleRef,
                        remember(freeBadgeRef, guideline, cardRef) {
                            // This object is rebuilt only when one of its key refs changes. The
                            // minimum height set above is three caption font sizes; for example,
                            // 12.sp becomes 36.dp at a font scale of 1.
                            ConstrainDurationRow(freeBadgeRef, guideline, cardRef)
                        }
                    ),
                style = TextStyles.captionL1.copy(
                    textAlign = TextAlign.Start
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 3
            )

            // endregion title

            // region container

            Button(
                onClick = LessonTapAction(onTap, lesson),
                modifier = Modifier.wrapContentSize().constrainAs(cardRef, ConstrainCard),
                elevation = ButtonDefaults.elevation(0.dp),
                shape = RoundedCornerShape(6.dp),
                colors = ButtonDefaults.buttonColors(MaterialTheme.colors.background),
                contentPadding = PaddingValues(0.dp),
                content = {}
            )

            // endregion container

            // region instructor

            val gradientColor = if (!MaterialTheme.colors.isLight) {
                // Dark theme: one pale base colour whose alpha steps down to zero, giving a faint
                // fade.
                listOf(
                    Color(0x54BDC5E2),
                    Color(0x3EBDC5E2),
                    Color(0x2CBDC5E2),
                    Color(0x22BDC5E2),
                    Color(0x12BDC5E2),
                    Color(0x07BDC5E2),
                    Color(0x00BDC5E2)
                )
            } else {
                // Light theme: a darker base colour that starts fully opaque and fades to
                // transparent, so the gradient shows more strongly.
                listOf(
                    Color(0xFFAEB7D6),
                    Color(0xE4AEB7D6),
                    Color(0xC6AEB7D6),
                    Color(0xA6AEB7D6),
                    Color(0x4FAEB7D6),
                    Color(0x2AAEB7D6),
                    Color(0x00AEB7D6)
                )
            }

            // An aspectRatio of 0.53 makes the panel almost twice as tall as it is wide; for
            // example, 106dp wide gives 200dp tall. The padding comes after it in the chain, so it
            // is taken from inside that box.
            BoxWithConstraints(
                modifier = Modifier
                    .aspectRatio(.53f)
                    .padding(
                        start = 10.dp,
                        top = 60.dp,
                        end = 10.dp
                    )
                    .constrainAs(
                        gradientRef,
                        remember(instructorNameRef, guideline) {
                            ConstrainThumbnail(instructorNameRef, guideline)
                        }
                    ),
                content = { BoxScaleContent(gradientColor)(this) }
            )

            // endregion instructor

            // region instructor pic

            Image(
                painter = rememberAsyncImagePainter(getImageUrl(lesson.instructorPic)),
                contentDescription = null,
                modifier = Modifier
                    .size(78.dp, 101.dp)
                    .constrainAs(
                        imageRef,
                        remember(guideline, instructorNameRef) {
                            // The photo is fixed at 78 by 101dp, and Crop scales it to cover that
                            // whole size, clipping whatever overflows.
                            ConstrainTitleRow(guideline, instructorNameRef)
                        }
                    ),
                contentScale = ContentScale.Crop
            )

            // endregion instructor pic

            // region name

            TopicHeader(
                lesson.instructorName,
                Modifier
                    .fillMaxWidth()
                    .constrainAs(
                        instructorNameRef,
                        remember(cardRef, guideline) {
                            // The name row fills the width it is given; its constraint object is
                            // built from the background button's ref and the guideline.
                            ConstrainFooter(cardRef, guideline)
                        }
                    )
            )

            // endregion name

            GradientText(
                "FREE",
                Modifier.constrainAs(freeBadgeRef, ConstraintBlock),
                Brush.linearGradient(listOf(Color(0xFF38D993), Color(0xFF0B9C5D)))
            )

            // The subject is copied to a local so that the null-or-empty check smart-casts it to a
            // non-null String for SubjectLabel.
            val subject = lesson.subject
            // The label is composed only for a non-empty subject, and its constraint object is
            // built from the FREE badge's ref.
            if (!subject.isNullOrEmpty()) SubjectLabel(
                subject,
                Modifier.constrainAs(subjectRef, remember(freeBadgeRef) { ConstrainBelowRef(freeBadgeRef) })
            )
        }
        // A changed helper hash means the refs or the guideline differ from the previous pass, so
        // onLayoutChanged lets the owner react.
        if (helpersHash != scope.helpersHashCode) onLayoutChanged()
    }
}
