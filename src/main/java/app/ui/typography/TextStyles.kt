/*
 * Each style here is either an alias of one entry of the type scale or a copy of it with a changed
 * weight, size or colour. Functions and objects return the same values for callers that want a
 * call or a qualified name. TextStyle is immutable, so copy() leaves the base style as it is.
 * Derived vals are built once, when the file's properties initialise, while the functions that
 * call copy() build a new style on each call.
 */
package app.ui.typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// Text styles of single screens, built on the scale in Typography.kt.

val appFontFamily: FontFamily = RobotoFontFamily
/**
 * Despite its name this is a TextStyle (bodyMedium in the Roboto family), not a FontFamily;
 * appFontFamily above is the family.
 */
val fontFamily = bodyMedium.copy(fontFamily = RobotoFontFamily)

/**
 * Short private names for the weights used by the copies below.
 */
private val bold = FontWeight.Bold
private val medium = FontWeight.Medium

val DefaultTextStyle = bodyMedium
val HeadingTextStyle = headlineMedium
/**
 * The JvmName keeps this getter apart from titleTextStyle's, since both would otherwise compile to
 * getTitleTextStyle; the same holds for SubtitleTextStyle below.
 */
@get:JvmName("getTitleTextStyleUpper")
val TitleTextStyle = titleMedium
@get:JvmName("getSubtitleTextStyleUpper")
val SubtitleTextStyle = bodySmall
val LabelTextStyle = labelMedium
/**
 * caption with only the size changed: every other attribute stays and fontSize becomes 11sp.
 */
val Caption2 = caption.copy(fontSize = 11.sp)
val PARAGRAPH_5 = bodySmall

val headingStyle = headlineMedium
val headingSmall = headlineSmall
val subHeadingStyle = titleSmall
/**
 * titleSmall with its weight forced to Normal, whatever weight titleSmall carries.
 */
val subHeading2 = titleSmall.copy(fontWeight = FontWeight.Normal)
val titleTextStyle = titleMedium
val titleBold = titleMedium.copy(fontWeight = bold)
val titleTB3 = headlineSmall.copy(fontWeight = bold)
val subtitleTextStyle = bodySmall
val subtitleMedium = bodyMedium.copy(fontWeight = medium)
/**
 * The colour is baked into the style, so the caller must choose subtitleLight or subtitleDark for
 * the scheme.
 */
val subtitleLight = bodySmall.copy(color = grey700)
val subtitleDark = bodySmall.copy(color = grey300)
val bodyStyle = bodyMedium
val bodyTextStyle = bodyMedium
val regularTextStyle = bodyMedium
val infoBody = bodySmall
val smallTextStyle = bodySmall
val smallC2 = caption
val captionTextStyle = caption
val sectionTextStyle = titleSmall
val tabLabelStyle = labelMedium
val buttonTextStyle = labelLarge
val highlightTextStyle = bodyMedium.copy(fontWeight = medium)
val b2_strong = bodyMedium.copy(fontWeight = bold)
val discountedPriceStyle = headlineSmall.copy(fontWeight = bold)

/**
 * Each function shares its name with the val it returns; without parentheses the name means the
 * val, so headlineLarge() returns the headlineLarge style and does not call itself.
 */
fun headlineLarge(): TextStyle = headlineLarge
fun headlineMedium(): TextStyle = headlineMedium
fun headlineSmall(): TextStyle = headlineSmall
fun titleSmall(): TextStyle = titleSmall
fun titleBold(): TextStyle = titleBold
fun titleTextStyle(): TextStyle = titleTextStyle
fun bodySmall(): TextStyle = bodySmall
fun overline(): TextStyle = overline
fun bodyTextStyle(): TextStyle = bodyTextStyle
fun captionTextStyle(): TextStyle = captionTextStyle
fun subtitleTextStyle(): TextStyle = subtitleTextStyle
fun baseTextStyle(): TextStyle = bodyMedium
fun defaultTextStyle(): TextStyle = bodyMedium
/**
 * Each call builds a new copy that equals bodySmall except for its red500 colour.
 */
fun fieldError(): TextStyle = bodySmall.copy(color = red500)
/**
 * bodyLarge set to 18sp.
 */
fun new18RegularTextStyle(): TextStyle = bodyLarge.copy(fontSize = 18.sp)
fun optionTextStyle(): TextStyle = bodyMedium
fun questionTextStyle(): TextStyle = bodyLarge
fun promocardTitle(): TextStyle = headlineSmall.copy(fontWeight = bold)
fun promocardSubTitle(): TextStyle = bodySmall
fun promocardButton(): TextStyle = labelMedium
fun titleSmallStyle(): TextStyle = titleSmall

/**
 * The get-prefixed functions return the same objects as the vals of the same base name.
 */
fun getTitleSmall(): TextStyle = titleSmall
fun getHeadlineMedium(): TextStyle = headlineMedium
fun getHeadlineSmall(): TextStyle = headlineSmall
fun getBodySmall(): TextStyle = bodySmall
fun getCaption(): TextStyle = caption
fun getLabelMedium(): TextStyle = labelMedium
fun getOverline(): TextStyle = overline

/** Styles read as `TextStyles.name`. */
object TextStyles {
    /**
     * Several members alias one style: titleMedium and titleTextStyle are the same object, as are
     * caption and captionL1.
     */
    val headline = headlineMedium
    /**
     * Inside the object the bare name would refer to this member itself, so the scale's val is
     * package-qualified; the same applies to the members below.
     */
    val titleMedium = app.ui.typography.titleMedium
    val titleTextStyle = app.ui.typography.titleMedium
    val descriptionTextStyle = bodySmall
    val labelMedium = app.ui.typography.labelMedium
    val caption = app.ui.typography.caption
    val captionL1 = app.ui.typography.caption
    val button = labelLarge
}

/** Styles read as `ThemeTypography.name`. */
object ThemeTypography {
    val headlineMedium = app.ui.typography.headlineMedium
    val headlineSmall = app.ui.typography.headlineSmall
    val labelLarge = app.ui.typography.labelLarge
}

/** Styles read as `AppTypography.name`. */
object AppTypography {
    val H3 = headlineSmall
    val Body1 = bodySmall
    val SkillHeading = headlineMedium.copy(fontWeight = bold)
}

/** The scale as one object, for the screens that read it as `TypographyKt.name`. */
object TypographyKt {
    /**
     * Each JvmName keeps a property's getter from clashing with a get-function below;
     * labelMedium's getter, for example, would otherwise match getLabelMedium().
     */
    @get:JvmName("bodyLargeStyle") val bodyLarge = app.ui.typography.bodyLarge
    @get:JvmName("bodyLargeEmphasizedStyle") val bodyLargeEmphasized = app.ui.typography.bodyLarge.copy(fontWeight = medium)
    @get:JvmName("labelMediumStyle") val labelMedium = app.ui.typography.labelMedium
    @get:JvmName("titleSmallStyle") val titleSmall = app.ui.typography.titleSmall

    /**
     * Both return the Roboto family itself, unlike the top-level fontFamily val, which is a
     * TextStyle.
     */
    fun getAppFontFamily(): FontFamily = RobotoFontFamily
    fun getFontFamily(): FontFamily = RobotoFontFamily
    fun getBodyMedium(): TextStyle = bodyMedium
    fun getBodySmall(): TextStyle = bodySmall
    fun getCaption(): TextStyle = caption
    fun getHeadlineMedium(): TextStyle = headlineMedium
    fun getHeadlineSmall(): TextStyle = headlineSmall
    fun getLabelLarge(): TextStyle = labelLarge
    fun getLabelMedium(): TextStyle = labelMedium
    fun getLabelSmall(): TextStyle = labelSmall
    fun getOverline(): TextStyle = overline
    fun getTitleSmall(): TextStyle = titleSmall
    fun getHeadingStyle(): TextStyle = headlineMedium
    fun getLabelStyle(): TextStyle = labelMedium
    /**
     * A new copy on each call: equal to the bold headlineSmall of discountedPriceStyle, but not
     * the same instance.
     */
    fun getPriceStyle(): TextStyle = headlineSmall.copy(fontWeight = bold)
    fun getSubtitleStyle(): TextStyle = bodySmall
    fun getTitleStyle(): TextStyle = titleMedium
    fun getTitleTextStyle(): TextStyle = titleMedium
    fun getValidityStyle(): TextStyle = caption
    /**
     * Inside the object the bare name means the labelMedium property, so the function and the
     * property give the same style.
     */
    fun labelMedium(): TextStyle = labelMedium
    fun bodyTextStyle(): TextStyle = bodyMedium
    fun buttonTextStyle(): TextStyle = labelLarge
    fun captionStyle(): TextStyle = caption
    fun captionTextStyle(): TextStyle = caption
    fun headlineTextStyle(): TextStyle = headlineMedium
    fun titleStyle(): TextStyle = titleMedium
    fun titleTextStyle(): TextStyle = titleMedium
    /**
     * The only style in this object with a colour: bodyMedium in white, built anew on each call.
     */
    fun toastTextStyle(): TextStyle = bodyMedium.copy(color = white)
}
