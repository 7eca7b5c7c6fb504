/*
 * Top-level vals name text styles for screens; each is either a base style from app.ui.typography
 * taken as is, or a copy with only the weight or size changed. copy leaves the base style
 * untouched. Many names share one base: titleSmall backs noteTitleTextStyle, lessonTitleStyle,
 * seriesNameTextStyle, qabTitleTextStyle and reviewerNameTextStyle. Plain functions and
 * AppTypography hand out the same styles as method calls.
 */
package theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.typography.bodyMedium
import app.ui.typography.bodySmall
import app.ui.typography.caption
import app.ui.typography.headlineLarge
import app.ui.typography.headlineMedium
import app.ui.typography.headlineSmall
import app.ui.typography.labelLarge
import app.ui.typography.labelMedium
import app.ui.typography.labelSmall
import app.ui.typography.overline
import app.ui.typography.titleMedium
import app.ui.typography.titleSmall

// The text styles of the `theme` package as the screens import them, built on the type scale of
// app.ui.typography: titles and headings bold and larger, body text regular, captions and labels small.

// ── Headings and titles ──────────────────────────────────────────────────────
val headingStyle = app.ui.typography.headingStyle
/**
 * headingTextStyle and h4BoldStyle are headlineMedium unchanged, so their weight is whatever that
 * base sets; h4MediumStyle forces Medium.
 */
val headingTextStyle = headlineMedium
/**
 * Bold copies of headlineSmall: headerTextStyle, sectionTitleTextStyle, goalTitleTextStyle,
 * passTitleTextStyle, countStyle, priceTextStyle, and h16Bold(), which builds a fresh copy on
 * every call.
 */
val headerTextStyle = headlineSmall.copy(fontWeight = FontWeight.Bold)
val h3Normal = headlineLarge.copy(fontWeight = FontWeight.Normal)
val h4BoldStyle = headlineMedium
val h4MediumStyle = headlineMedium.copy(fontWeight = FontWeight.Medium)
val titleStyle = titleMedium.copy(fontWeight = FontWeight.Bold)
val TitleSmallRegular = titleSmall.copy(fontWeight = FontWeight.Normal)
val sectionTitleTextStyle = headlineSmall.copy(fontWeight = FontWeight.Bold)
val goalTitleTextStyle = headlineSmall.copy(fontWeight = FontWeight.Bold)
val passTitleTextStyle = headlineSmall.copy(fontWeight = FontWeight.Bold)
val noteTitleTextStyle = titleSmall
val lessonTitleStyle = titleSmall
val seriesNameTextStyle = titleSmall
val qabTitleTextStyle = titleSmall
val reviewerNameTextStyle = titleSmall
val countStyle = headlineSmall.copy(fontWeight = FontWeight.Bold)

// ── Body text ────────────────────────────────────────────────────────────────
val body1Style = bodyMedium
val par1Style = bodyMedium
val body2 = bodySmall
val body2Style = bodySmall
/**
 * Bold and medium copies of bodyMedium; body1Style, par1Style and searchHintTextStyle keep it
 * unchanged.
 */
val subtitle1 = bodyMedium.copy(fontWeight = FontWeight.Medium)
val emphasisTextStyle = bodyMedium.copy(fontWeight = FontWeight.Bold)
val descriptionTextStyle = bodySmall
val reviewTextStyle = bodySmall
val noteSubtitleTextStyle = bodySmall
val searchHintTextStyle = bodyMedium
val dailyGoalTextStyle = bodySmall

// ── Captions, labels and buttons ─────────────────────────────────────────────
val Caption = caption
val captionStyle = caption
val labelTextStyle = labelSmall
val tagTextStyle = labelSmall
val chipTextStyle = labelMedium
val timerTextStyle = caption
val lessonTimeStyle = caption
/**
 * caption made bold, as priceDropTextStyle is too; flagTextStyle() keeps caption's weight and sets
 * the size to 11sp.
 */
val ratingTextStyle = caption.copy(fontWeight = FontWeight.Bold)
val playLabelTextStyle = caption
val offerTextStyle = overline.copy(fontWeight = FontWeight.Bold)
val passValidityTextStyle = caption
val ButtonTextStyle = labelLarge

// ── Prices ───────────────────────────────────────────────────────────────────
@get:JvmName("getPriceTextStyleUpper")
val PriceTextStyle = headlineMedium
/**
 * The JvmName on PriceTextStyle avoids a clash with this val's getPriceTextStyle; the two differ,
 * headlineMedium as is versus bold headlineSmall.
 */
val priceTextStyle = headlineSmall.copy(fontWeight = FontWeight.Bold)
val OriginalPriceTextStyle = bodySmall
val oldPriceTextStyle = bodySmall
val priceDropTextStyle = caption.copy(fontWeight = FontWeight.Bold)

/**
 * These return the imported base styles themselves, the same objects that the vals built on them
 * hold.
 */
fun getH4(): TextStyle = headlineMedium
fun getH5(): TextStyle = headlineSmall
fun getBody1(): TextStyle = bodyMedium
/**
 * A val and a function may share a name in Kotlin; this function returns the subtitle1 val.
 */
fun subtitle1(): TextStyle = subtitle1
fun h16Bold(): TextStyle = headlineSmall.copy(fontWeight = FontWeight.Bold)
fun testTitleStyle(): TextStyle = titleSmall
fun flagTextStyle(): TextStyle = caption.copy(fontSize = 11.sp)

/** The styles that screens read as `AppTypography.name()`. */
object AppTypography {
    // getTitleStyle() and titleStyle() both return the bold titleMedium, while getTitleSmall
    // returns the unchanged base.
    fun getTitleStyle(): TextStyle = titleStyle
    fun getTitleSmall(): TextStyle = titleSmall
    fun getHeadlineSmall(): TextStyle = headlineSmall
    fun getOverline(): TextStyle = overline
    fun getInitialsTextStyle(): TextStyle = headlineLarge
    fun titleStyle(): TextStyle = titleStyle
    fun headingStyle(): TextStyle = headingStyle
    fun bodyStyle(): TextStyle = bodyMedium
    // linkStyle, banner() and chipTextStyle's base all come from labelMedium; linkStyle and
    // banner() give equal bold copies, new on each call.
    fun linkStyle(): TextStyle = labelMedium.copy(fontWeight = FontWeight.Bold)

    /** The upgrade banner's text and call to action (app.forms.showUpgradeBanner). */
    fun banner(): TextStyle = labelMedium.copy(fontWeight = FontWeight.Bold)

    /** The small "PRO" badge label (app.forms showProBadge / showTintedProBadge). */
    fun badge(): TextStyle = labelSmall.copy(fontWeight = FontWeight.Bold)
}
