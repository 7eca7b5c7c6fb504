@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package educator.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.faculty.pitch.FacultyProfile
import app.faculty.pitch.PurchaseState
import app.forms.DottedLine
import app.ui.typography.ThemeColors
import app.ui.typography.getOverline
import com.dornerio.tbapp.models.tb_super.faculty.Links
import goal.GoalMeta

/**
 * Content of a faculty course-access section inside a ConstraintLayout: the educator's card at the
 * bottom, and above it a block overlapping the card's top with the marketing pitches, the stats
 * and, while the goal is not bought, the join button.
 */
class CourseAccessContent(
    private val scope: ConstraintLayoutScope,
    private val parentChanged: Int,
    private val onRefresh: () -> Unit,
    private val faculty: FacultyProfile,
    private val goal: GoalMeta?,
    private val index: Int,
    private val style: SectionStyle,
    private val onSocialClick: (String) -> Unit,
    private val context: Context,
    private val onVideoClick: (String) -> Unit,
    private val parentChanged1: Int,
    private val purchaseState: PurchaseState,
    private val onJoinCoaching: (String, String?) -> Unit,
    private val facultyId: String = ""
) {
    @Composable
    operator fun invoke() {
        // helpersHashCode and reset() are published-API internals of ConstraintLayout, as in
        // LessonContent. The hash is sampled before composing so a change made during composition
        // can be detected at the end.
        val helpersHashCode = scope.helpersHashCode
        scope.reset()
        with(scope) {
            val (nameRef, contentRef) = createRefs()
            // The profile's own names: the designation is the card's headline, the short bio its
            // bio, the super-educator flag its verified mark.
            val name: String = faculty.name
            val headline: String = faculty.designation
            val imageUrl: String = faculty.image
            val bio: String = faculty.shortBio
            val isVerified: Boolean = faculty.isSuperEducator
            val links: Links = faculty.socialMediaLinks
            val subjects: List<String> = faculty.subjects.orEmpty()
            val studentCount: String = faculty.studentTaught
            val language: String = faculty.languages.joinToString(", ")
            val isFollowing: Boolean = faculty.isFollowing
            // A missing goal yields an empty title rather than null for the card.
            val goalTitle: String = goal?.goalTitle ?: ""
            EducatorCard(
                name,
                imageUrl,
                headline,
                bio,
                isVerified,
                links,
                subjects,
                studentCount,
                language,
                isFollowing,
                index,
                Modifier.constrainAs(nameRef, ConstrainCenterBlock),
                style,
                onSocialClick,
                goalTitle,
                facultyId,
                context,
                onVideoClick
            )
            val expanded = SectionStyle.ExpandedStyle
            // Only the expanded style gets rounded top corners; the background uses the same shape
            // as the clip so the colour fills exactly the rounded outline.
            val radius = if (style == expanded) 26.dp else 0.dp
            val shape = RoundedCornerShape(topStart = radius, topEnd = radius)
            // Remembered: the offset block is rebuilt only when the style or the name reference
            // changes.
            val offsetBlock = remember(style, nameRef) { ConstrainOffsetBlock(style, nameRef) }
            Box(
                modifier = Modifier
                    .clip(shape)
                    .background(MaterialTheme.colors.surface, shape)
                    .constrainAs(contentRef, offsetBlock)
            ) {
                // Dark mode is inferred from the theme's light flag being false.
                val isDark = !MaterialTheme.colors.isLight
                Column(modifier = Modifier.padding(bottom = 16.dp)) {
                    Column(modifier = Modifier.padding(16.dp)) {
                        GoalMarketingPitches(faculty.pitch)
                        Spacer(modifier = Modifier.height(25.dp))
                        FacultyStats(faculty)
                    }
                    // The join section is shown only while the course is not purchased
                    if (purchaseState is PurchaseState.NotPurchased) {
                        // The dotted divider and access headline appear only in the expanded
                        // style; compact shows just the button.
                        if (style == expanded) {
                            Box(
                                modifier = Modifier
                                    .height(1.dp)
                                    .fillMaxWidth()
                                    .background(MaterialTheme.colors.onSurface.copy(alpha = 0.2f), DottedLine(10.dp))
                            )
                            Spacer(modifier = Modifier.height(16.dp))
                            Text(
                                text = "Access " + faculty.name + "'s Courses with ZalteTia",
                                modifier = Modifier.fillMaxWidth(),
                                color = Color((if (isDark) ThemeColors.titleColorDark() else ThemeColors.titleColorLight()).toULong()),
                                textAlign = TextAlign.Center,
                                style = getOverline()
                            )
                        }
                        Spacer(modifier = Modifier.height(12.dp))
                        Button(
                            onClick = JoinCoachingAction(faculty, goal, context, onJoinCoaching),
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                            shape = RoundedCornerShape(8.dp),
                            colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.secondary),
                            content = { JoinButtonContent(purchaseState, goal)(this) }
                        )
                    }
                }
            }
        }
        // Helpers changed while composing: ask for another measure pass
        if (helpersHashCode != scope.helpersHashCode) {
            onRefresh()
        }
    }
}
