/*
 * Defines the app's colour palette as top-level Compose colours, grouped by hue into numbered
 * steps, and adds semantic aliases and the light and dark surface colours that the Material colour
 * schemes in AppTheme read. The Colors.resolve… extensions and the ThemeColors functions that take
 * a Colors argument choose one of two palette entries from Colors.isLight, so their result follows
 * whichever scheme the caller passes in, usually MaterialTheme.colors. Two string helpers turn
 * colour codes into colours, with a null or fixed fallback. ThemeColors then exposes the same
 * values again under many property and function names. Top-level properties are set in file order,
 * so any value built from another must be declared below it.
 */
package app.ui.typography

import android.graphics.Color as AndroidColor
import androidx.compose.material.Colors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

// ── Blue ─────────────────────────────────────────────────────────────────────
val blue50 = Color(0xFFF0F4FF)
val blue100 = Color(0xFFCCDBFF)
val blue200 = Color(0xFF85AAFF)
val blue300 = Color(0xFF6393FF)
val blue400 = Color(0xFF3E77FA)
val blue500 = Color(0xFF2D6BFA)
/**
 * Used as primaryVariant by both colour schemes in AppTheme, and returned by
 * ThemeColors.defaultBlue and accent().
 */
val blue600 = Color(0xFF0A4CEE)
val blue700 = Color(0xFF0033BA)

// ── Grey ─────────────────────────────────────────────────────────────────────
val white = Color(0xFFFFFFFF)
val grey50 = Color(0xFFF7F8FA)
val grey100 = Color(0xFFF0F2F7)
val grey200 = Color(0xFFE1E6F0)
val grey300 = Color(0xFFC6CCDA)
val grey400 = Color(0xFFAFB6C5)
val grey500 = Color(0xFF969CA8)
val grey600 = Color(0xFF868B96)
val grey700 = Color(0xFF5B5F69)
val grey800 = Color(0xFF363940)
/**
 * Serves as primary in both colour schemes, as onSurface in the light one, as textPrimary, and as
 * the fallback of parseColorOrDefault.
 */
val grey900 = Color(0xFF181B1F)
private val paleGrey = Color(0xFFE5E5E5)
private val darkGrey = Color(0xFF3A3D42)
val charcoal = Color(0xFF27292B)

// ── Red ──────────────────────────────────────────────────────────────────────
var red50 = Color(0xFFFFF0F1)
    private set
var red100 = Color(0xFFFED5D8)
    private set
var red200 = Color(0xFFFCB3BA)
    private set
var red300 = Color(0xFFF9929C)
    private set
/**
 * Serves as the error colour of the dark scheme and as the dark branch of resolveAlertColor and
 * getExpiryTextColor.
 */
var red400 = Color(0xFFF4707D)
    private set
var red500 = Color(0xFFF04354)
    private set
var red600 = Color(0xFFE03141)
    private set
var red700 = Color(0xFFB30E1B)
    private set

// ── Green ────────────────────────────────────────────────────────────────────
var green50 = Color(0xFFE4FEEF)
    private set
var green100 = Color(0xFFD1FFEA)
    private set
var green200 = Color(0xFF99F7CB)
    private set
var green300 = Color(0xFF63E5AD)
    private set
var green400 = Color(0xFF38D993)
    private set
/**
 * Reused as successGreen, buyButtonBackground, getDiscountColor and getCouponBorderColor, so
 * changing it recolours all of them.
 */
var green500 = Color(0xFF12B870)
    private set
var green600 = Color(0xFF0B9C5D)
    private set
var green700 = Color(0xFF057846)
    private set

// ── Yellow ───────────────────────────────────────────────────────────────────
val yellow50 = Color(0xFFFFF8EC)
val yellow100 = Color(0xFFFFEFCF)
val yellow200 = Color(0xFFFFE3AB)
val yellow300 = Color(0xFFFFDB8C)
val yellow400 = Color(0xFFFCCF6F)
val yellow500 = Color(0xFFFABE41)
val yellow600 = Color(0xFFFAAD0A)
val yellow700 = Color(0xFFF79809)

// ── Brown ────────────────────────────────────────────────────────────────────
val brown50 = Color(0xFFF7EFEB)
private val brown100 = Color(0xFFDED1CC)
val brown200 = Color(0xFFBCAAA4)
private val brown300 = Color(0xFFA38B83)
val brown400 = Color(0xFF8C6E64)
private val brown500 = Color(0xFF785549)
val brown600 = Color(0xFF61443C)
private val brown700 = Color(0xFF4D342F)

// ── Purple ───────────────────────────────────────────────────────────────────
val purple50 = Color(0xFFF3F0FF)
val purple100 = Color(0xFFEFDBFF)
val purple200 = Color(0xFFD0BFFF)
private val purple300 = Color(0xFFB197FC)
private val purple400 = Color(0xFF9775FA)
val purple500 = Color(0xFF774EF2)
private val purple600 = Color(0xFF673CE9)
val purple700 = Color(0xFF5738B2)

// ── Orange ───────────────────────────────────────────────────────────────────
val orange50 = Color(0xFFFFF2EB)
val orange100 = Color(0xFFFFE4D6)
val orange200 = Color(0xFFFFCCB0)
val orange300 = Color(0xFFFFB891)
val orange400 = Color(0xFFFFA270)
val orange500 = Color(0xFFFF8747)
val orange600 = Color(0xFFFC762D)
val orange700 = Color(0xFFDE501A)

// ── Grape ────────────────────────────────────────────────────────────────────
val grape50 = Color(0xFFF8F0FC)
private val grape100 = Color(0xFFF3D9FA)
val grape200 = Color(0xFFEEBEFA)
private val grape300 = Color(0xFFE599F7)
private val grape400 = Color(0xFFDA77F2)
val grape500 = Color(0xFFC344E3)
private val grape600 = Color(0xFFAE3EC9)
val grape700 = Color(0xFF9935B2)

// ── Pink ─────────────────────────────────────────────────────────────────────
private val pink50 = Color(0xFFFFF0F6)
val pink100 = Color(0xFFFFDEEB)
private val pink200 = Color(0xFFFFC4DA)
private val pink300 = Color(0xFFFFA5C5)
private val pink400 = Color(0xFFFF88B2)
private val pink500 = Color(0xFFFB4C88)
private val pink600 = Color(0xFFE02868)
private val pink700 = Color(0xFFBA004C)

/**
 * Uses the Int overload of Color, and an ARGB of 0 has zero alpha, so this colour draws nothing.
 */
val transparent = Color(0)
private val paleBlue = Color(0xFFE3EBFF)

// ── Semantic aliases ─────────────────────────────────────────────────────────
val textPrimary = grey900
val textSecondary = grey600
val textTertiary = grey400
val accentBlue = blue500
/**
 * Becomes the error colour of the light scheme in AppTheme, through red500.
 */
val errorRed = red500
val successGreen = green500
val dividerGrey = grey300

// ── Rose ─────────────────────────────────────────────────────────────────────
private val rose50 = Color(0xFFFDECF0)
private val rose100 = Color(0xFFFCD9E0)
private val rose200 = Color(0xFFFAC6D1)
private val rose300 = Color(0xFFF9B3C1)
private val rose400 = Color(0xFFF79FB2)
private val rose500 = Color(0xFFF58CA3)
private val rose600 = Color(0xFFF47993)
private val rose700 = Color(0xFFF26684)
private val rose800 = Color(0xFFF15374)
private val rose900 = Color(0xFFEF4065)

val deepIndigo = Color(0xFF141042)

// ── Gold ─────────────────────────────────────────────────────────────────────
private val gold50 = Color(0xFFFCFAF2)
private val gold100 = Color(0xFFFAF6E5)
private val gold200 = Color(0xFFF7F1D8)
private val gold300 = Color(0xFFF5EDCB)
private val gold400 = Color(0xFFF2E8BE)
private val gold500 = Color(0xFFEFE3B1)
private val gold600 = Color(0xFFEDDFA4)
private val gold700 = Color(0xFFEADA97)
private val gold800 = Color(0xFFE8D68A)
/**
 * The only gold step visible outside this file. It is the dark branch of resolveGoldAccentColor.
 */
val gold900 = Color(0xFFE5D17D)

// ── Dark-theme surfaces ──────────────────────────────────────────────────────
var darkSurface = Color(0xFF2F3133)
    private set
/**
 * Background of the dark scheme in AppTheme.
 */
var darkBackground = Color(0xFF222426)
    private set
var darkSurfaceVariant = Color(0xFF383A3D)
    private set
var darkElevatedSurface = Color(0xFF1E2022)
    private set
val darkBorder = Color(0xFF51555C)
val darkSubtleBorder = Color(0xFF3B3D40)

// ── Light-theme surfaces ─────────────────────────────────────────────────────
var lightSurface = white
    private set
var lightBackground = grey100
    private set
private var lightSurfaceVariant = grey50
/**
 * Takes lightSurface's value at initialisation. Reassigning lightSurface later would not change
 * this value.
 */
private var lightElevatedSurface = lightSurface
private val lightBorder = grey200
/**
 * Holds grey100, by way of lightBackground, so resolveSubtleBorderColor gives grey100 in the light
 * scheme.
 */
private val lightSubtleBorder = lightBackground

// ── Light / dark dependent colours ───────────────────────────────────────────

@Composable
fun Colors.resolveSecondaryTextColor(): Color =
    if (isLight) grey700 else grey300

@Composable
fun Colors.resolveShadeColor(): Color =
    Color(if (isLight) 0xFF636363 else 0xFF181717)

/**
 * The light branch returns grey200, the same value as lightBorder, so dividers and borders match
 * in the light scheme.
 */
@Composable
fun Colors.resolveDividerColor(): Color =
    if (isLight) grey200 else grey700

/**
 * In the dark scheme this returns darkBorder, the same colour resolveBorderColor gives there.
 */
@Composable
fun Colors.resolveSecondarySurfaceColor(): Color =
    if (isLight) grey100 else darkBorder

/**
 * The light branch is a palette entry; the dark branch is a literal with no name in this file.
 */
@Composable
fun Colors.resolveHintColor(): Color =
    if (isLight) grey600 else Color(0xFF9398A3)

/**
 * Picks between the private light border and the public dark border, so screens get theme-aware
 * borders without reading either value directly.
 */
@Composable
fun Colors.resolveBorderColor(): Color =
    if (isLight) lightBorder else darkBorder

/**
 * The light branch gives grey100, reached through lightSubtleBorder and lightBackground. The dark
 * branch gives darkSubtleBorder.
 */
@Composable
fun Colors.resolveSubtleBorderColor(): Color =
    if (isLight) lightSubtleBorder else darkSubtleBorder

/**
 * The light branch reads a private var that is set once at initialisation to grey50.
 */
@Composable
fun Colors.resolveSurfaceVariantColor(): Color =
    if (isLight) lightSurfaceVariant else darkSurfaceVariant

/**
 * The light branch gives white, the value lightElevatedSurface copied from lightSurface.
 */
@Composable
fun Colors.resolveElevatedSurfaceColor(): Color =
    if (isLight) lightElevatedSurface else darkElevatedSurface

/**
 * The light branch is a literal; the dark branch is gold900.
 */
@Composable
fun Colors.resolveGoldAccentColor(): Color =
    if (isLight) Color(0xFF998840) else gold900

/**
 * Cards get grey50 in the light scheme and the dark surface colour in the dark one.
 */
@Composable
fun Colors.resolveCardColor(): Color =
    if (isLight) grey50 else darkSurface

/**
 * Input fields use grey100 when light and grey800 when dark.
 */
@Composable
fun Colors.resolveInputBackgroundColor(): Color =
    if (isLight) grey100 else grey800

/**
 * Icons take grey500 when light, the same value as ThemeColors.iconTint.
 */
@Composable
fun Colors.resolveIconColor(): Color =
    if (isLight) grey500 else grey100

/**
 * Gives the same pair as ThemeColors.resolveTextColor(colors), which can also be called outside
 * composable code.
 */
@Composable
fun Colors.resolveTextColor(): Color =
    if (isLight) grey700 else grey100

/**
 * Gives white in the light scheme and red400 in the dark one.
 */
@Composable
fun Colors.resolveAlertColor(): Color =
    if (isLight) white else red400

// ── Hex-string utility ────────────────────────────────────────────────────────

/**
 * Converts a colour string understood by [AndroidColor.parseColor] to a [Color],
 * returning null on parse failure.
 */
fun String.parseColorOrNull(): Color? =
    try {
        // parseColor returns a packed ARGB Int, which the Int overload of Color takes directly.
        // For example, "#12B870" parses, but "12B870" has no leading '#' and is not a known colour
        // name, so it throws.
        Color(AndroidColor.parseColor(this))
    } catch (e: Exception) {
        // Any exception from parsing becomes null, so callers only need to check the result for
        // null.
        null
    }

/**
 * Like [parseColorOrNull] but returns [grey900] as fallback.
 */
fun String.parseColorOrDefault(): Color =
    parseColorOrNull() ?: grey900

// ── Lime / Cyan / Amber / Teal ───────────────────────────────────────────────
val lime300 = Color(0xFFD8F5A2)
val lime500 = Color(0xFF94D82D)
val lime600 = Color(0xFF82C91E)
val cyan50 = Color(0xFFE3FAFC)
val cyan100 = Color(0xFFC5F6FA)
val cyan200 = Color(0xFF99E9F2)
val cyan300 = Color(0xFF66D9E8)
val amber50 = Color(0xFFFFF8E1)
val amber100b = Color(0xFFFFECB3)
val amber400 = Color(0xFFFFCA28)
val amber400b = Color(0xFFFFC53D)
val amber600b = Color(0xFFFFB300)
val teal50 = Color(0xFFE6FCF5)
val teal400 = Color(0xFF38D9A9)
val blue50Alt = Color(0xFFEBF1FF)
val blue900 = Color(0xFF002080)
val green900 = Color(0xFF04552F)
/**
 * Backs ThemeColors.black, ThemeColors.Black and getBlack().
 */
val black = Color(0xFF000000)

/**
 * The palette as one object, for the screens that read colours as `ThemeColors.name`. Some names
 * come as a property and as a getter function; the getters carry JVM names of their own so the two
 * don't clash. The `(colors, composer, changed)` forms take the colours of the current theme.
 */
object ThemeColors {
    // Inside the object a bare black would resolve to this property itself, so the top-level value
    // is named in full. The JVM name is needed because the default getter name would be getBlack,
    // which both Black and the function getBlack() would also claim.
    @get:JvmName("blackColor") val black = app.ui.typography.black
    @get:JvmName("BlackColor") val Black = app.ui.typography.black
    @get:JvmName("blue50Color") val blue50 = app.ui.typography.blue50
    @get:JvmName("Blue50Color") val Blue50 = app.ui.typography.blue50
    @get:JvmName("blue50AltColor") val blue50Alt = app.ui.typography.blue50Alt
    @get:JvmName("blue400Color") val blue400 = app.ui.typography.blue400
    @get:JvmName("blue500Color") val blue500 = app.ui.typography.blue500
    @get:JvmName("blue700Color") val blue700 = app.ui.typography.blue700
    @get:JvmName("blue900Color") val blue900 = app.ui.typography.blue900
    // No member of the object is named blue600, so the bare name resolves to the top-level colour.
    @get:JvmName("defaultBlueColor") val defaultBlue = blue600
    @get:JvmName("defautBlueColor") val defautBlue = blue600
    @get:JvmName("grey50Color") val grey50 = app.ui.typography.grey50
    @get:JvmName("Grey50Color") val Grey50 = app.ui.typography.grey50
    @get:JvmName("grey100Color") val grey100 = app.ui.typography.grey100
    @get:JvmName("Grey100Color") val Grey100 = app.ui.typography.grey100
    @get:JvmName("grey200Color") val grey200 = app.ui.typography.grey200
    @get:JvmName("grey700Color") val grey700 = app.ui.typography.grey700
    @get:JvmName("Grey700Color") val Grey700 = app.ui.typography.grey700
    @get:JvmName("defaultGrey300Color") val defaultGrey300 = grey300
    @get:JvmName("green50Color") val green50 = app.ui.typography.green50
    @get:JvmName("green500Color") val green500 = app.ui.typography.green500
    @get:JvmName("green700Color") val green700 = app.ui.typography.green700
    @get:JvmName("green900Color") val green900 = app.ui.typography.green900
    @get:JvmName("Green900Color") val Green900 = app.ui.typography.green900
    @get:JvmName("lime500Color") val lime500 = app.ui.typography.lime500
    @get:JvmName("Lime500Color") val Lime500 = app.ui.typography.lime500
    @get:JvmName("Lime300Color") val Lime300 = lime300
    @get:JvmName("cyan50Color") val cyan50 = app.ui.typography.cyan50
    @get:JvmName("cyan100Color") val cyan100 = app.ui.typography.cyan100
    @get:JvmName("Cyan200Color") val Cyan200 = cyan200
    @get:JvmName("cyan300Color") val cyan300 = app.ui.typography.cyan300
    @get:JvmName("amber100bColor") val amber100b = app.ui.typography.amber100b
    @get:JvmName("teal50Color") val teal50 = app.ui.typography.teal50
    @get:JvmName("orange400Color") val orange400 = app.ui.typography.orange400
    @get:JvmName("purple700Color") val purple700 = app.ui.typography.purple700
    // pink100 and pink200 are private to this file, but the object sits in the same file, so it
    // can expose them.
    @get:JvmName("Pink100Color") val Pink100 = pink100
    @get:JvmName("Pink200Color") val Pink200 = pink200
    @get:JvmName("Yellow50Color") val Yellow50 = yellow50
    @get:JvmName("BorderGreyColor") val BorderGrey = grey300
    @get:JvmName("borderGreyColor") val borderGrey = grey300
    @get:JvmName("BorderLightColor") val BorderLight = grey200
    @get:JvmName("SurfaceBlueColor") val SurfaceBlue = blue50
    @get:JvmName("surfaceBlueColor") val surfaceBlue = blue50
    @get:JvmName("surfacePurpleColor") val surfacePurple = purple50
    // Copies the var darkSurfaceVariant when ThemeColors is first used. getUnselectedDark and
    // surfaceDark, by contrast, read it again on every call.
    @get:JvmName("TagBgDarkColor") val TagBgDark = darkSurfaceVariant
    @get:JvmName("CardBackgroundColor") val CardBackground = white
    @get:JvmName("DefaultPurpleColor") val DefaultPurple = purple500
    @get:JvmName("HeaderTitleColor") val HeaderTitle = grey900
    @get:JvmName("buyButtonBackgroundColor") val buyButtonBackground = green500
    @get:JvmName("containerGradientStartColor") val containerGradientStart = blue100
    @get:JvmName("ctaBackgroundColor") val ctaBackground = grey900
    @get:JvmName("ctaBackgroundDarkColor") val ctaBackgroundDark = lime500
    @get:JvmName("dividerColorColor") val dividerColor = grey200
    @get:JvmName("iconTintColor") val iconTint = grey500
    @get:JvmName("infoBarDefaultColor") val infoBarDefault = yellow50
    @get:JvmName("onSurfaceColor") val onSurface = grey900
    @get:JvmName("selectedTagTextColor") val selectedTagText = white
    // The same literal as the light branch of resolveShadeColor, but fixed for both schemes.
    @get:JvmName("shadowColorColor") val shadowColor = Color(0xFF636363)
    @get:JvmName("textFieldColorColor") val textFieldColor = grey100
    @get:JvmName("textPrimaryColor") val textPrimary = app.ui.typography.textPrimary
    @get:JvmName("textSecondaryDarkColor") val textSecondaryDark = grey300
    @get:JvmName("textSecondaryLightColor") val textSecondaryLight = grey700
    @get:JvmName("titleSmallColor") val titleSmall = grey900
    @get:JvmName("toastTextColorColor") val toastTextColor = white
    @get:JvmName("unselectedTagLightColor") val unselectedTagLight = grey700

    // Returns the member lime500, which was itself copied from the top-level value.
    fun Lime500(): Color = lime500
    // Returns the member property; the getter's JVM name blackColor is what keeps this function
    // from clashing with it.
    fun getBlack(): Color = black
    fun getBlue400(): Color = blue400
    fun getBlue500(): Color = blue500
    fun getBlue50Alt(): Color = blue50Alt
    fun getGrey50(): Color = grey50
    fun getGrey100(): Color = grey100
    fun getGrey700(): Color = grey700
    fun getDefaultGrey300(): Color = grey300
    fun getGreen200(): Color = green200
    fun getGreen500(): Color = green500
    fun getGreen700(): Color = green700
    fun getGreen900(): Color = green900
    fun getPink100(): Color = pink100
    fun getCyan200(): Color = cyan200
    fun getAmber50(): Color = amber50
    fun getAmber100b(): Color = amber100b
    fun getAmber400(): Color = amber400
    fun getAmber400b(): Color = amber400b
    fun getAmber600b(): Color = amber600b
    fun getSurfaceBlue(): Color = surfaceBlue
    // Reads the member BorderLight, which holds grey200.
    fun getBorderLight(): Color = BorderLight
    // There is no member named darkBorder, so this returns the top-level dark border.
    fun getBorderDark(): Color = darkBorder
    fun getIconTint(): Color = iconTint
    fun getDragHandle(): Color = grey300
    fun getSecondaryText(): Color = grey600
    fun getSubtitleTextColor(): Color = grey700
    // Reads the var on each call, so it would show a reassignment that TagBgDark, copied once,
    // would not.
    fun getUnselectedDark(): Color = darkSurfaceVariant
    fun getDefaultProgramColor(): Color = teal50
    fun getDiscountColor(): Color = green500
    fun getCouponBorderColor(): Color = green500
    // A literal with no palette name, used for the dark coupon background.
    fun getCouponBackgroundDark(): Color = Color(0xFF1F3A2D)
    fun getCurrentPlanLabel(): Color = grey200
    fun getCurrentPlanLabelColor(): Color = grey700
    fun getProHighlightColor(): Color = yellow600
    fun getProLabelTextColor(): Color = grey900
    fun getUpgradeLabelPro(): Color = yellow500
    fun getUpgradeLabelTextPro(): Color = grey900
    fun getPassConfettiColor(): Color = blue400
    fun getSuperConfettiColor(): Color = lime500
    fun getActiveGradientStartColor(): Color = blue500
    fun getActiveGradientEndColor(): Color = purple500
    fun getActiveTagGradientStart(): Color = blue400
    fun getActiveTagGradientEnd(): Color = purple500

    // These functions ignore the theme and always return the same colour. The Dark and Light pairs
    // leave the choice of scheme to the caller.
    fun accent(): Color = blue600
    fun accentDark(): Color = blue300
    fun backgroundDark(): Color = darkSurface
    fun surfaceLight(): Color = grey100
    fun surfaceDark(): Color = darkSurfaceVariant
    fun divider(): Color = grey200
    fun dividerDark(): Color = darkBorder
    fun lightDividerColor(): Color = grey200
    fun darkDividerColor(): Color = darkSubtleBorder
    fun mutedText(): Color = grey600
    fun mutedTextDark(): Color = grey400
    fun textDisabled(): Color = grey400
    fun textPrimaryDark(): Color = grey100
    fun secondaryText(): Color = grey600
    fun successBackground(): Color = green50
    fun successText(): Color = green600
    fun successTextDark(): Color = green300
    fun successTint(): Color = green500
    fun successTintDark(): Color = green400
    fun warningBackground(): Color = yellow50
    fun warningAccent(): Color = yellow600
    fun warningText(): Color = orange700
    fun warningTint(): Color = yellow700

    /** ARGB of the card title colour, as the packed long that Compose keeps a colour in. */
    fun titleColorDark(): Long = grey100.value.toLong()
    fun titleColorLight(): Long = grey900.value.toLong()

    /** A hex colour such as "#12B870"; null when it can't be read. */
    fun colorFromCode(code: String?): Color? = code?.parseColorOrNull()
    fun getColor(code: String?): Color? = code?.parseColorOrNull()
    // Never returns null: a code that cannot be parsed yields grey900.
    fun parseColor(code: String): Color = code.parseColorOrDefault()

    // In the light scheme this gives grey300, while resolveBorderColor gives grey200, so the two
    // border helpers differ there.
    fun getBorderGrey(colors: Colors): Color = if (colors.isLight) grey300 else darkBorder
    // The dark branch is the same literal as the dark branch of resolveShadeColor.
    fun getCardShadowColor(colors: Colors): Color = if (colors.isLight) grey300 else Color(0xFF181717)
    // Gives red600 when light and red400 when dark.
    fun getExpiryTextColor(colors: Colors): Color = if (colors.isLight) red600 else red400
    fun resolveInactiveTint(colors: Colors): Color = if (colors.isLight) grey500 else grey600
    fun resolvePressedColor(colors: Colors): Color = if (colors.isLight) grey900 else grey100
    // Same pair as Colors.resolveTextColor, but as a plain function, so it can be called outside
    // composable code.
    fun resolveTextColor(colors: Colors): Color = if (colors.isLight) grey700 else grey100
    // An overload of the no-argument secondaryText(). That one always returns grey600, while this
    // one gives grey700 or grey300 depending on the scheme.
    fun secondaryText(colors: Colors): Color = if (colors.isLight) grey700 else grey300

    // These three overloads call the one-argument forms above, so their result depends on
    // colors.isLight alone.
    fun resolvePressedColor(colors: Colors, composer: Composer?, changed: Int): Color = resolvePressedColor(colors)
    fun resolveTextColor(colors: Colors, composer: Composer?, changed: Int): Color = resolveTextColor(colors)
    fun secondaryTextColor(colors: Colors, composer: Composer?, changed: Int): Color = secondaryText(colors)
    // Content colour is white in the light scheme and the dark surface colour in the dark one.
    fun resolveContentColor(colors: Colors, composer: Composer?, changed: Int): Color =
        if (colors.isLight) white else darkSurface
    // The placeholder takes grey200 when light and darkSurfaceVariant, read at call time, when
    // dark.
    fun placeholderColor(colors: Colors, composer: Composer?, changed: Int): Color =
        if (colors.isLight) grey200 else darkSurfaceVariant
    // The old price is greyed: grey500 when light, grey400 when dark.
    fun getOldPriceColor(colors: Colors, composer: Composer?, changed: Int): Color =
        if (colors.isLight) grey500 else grey400
    // Gives the same pair as secondaryText(colors): grey700 when light, grey300 when dark.
    fun getValidityColor(colors: Colors, composer: Composer?, changed: Int): Color =
        if (colors.isLight) grey700 else grey300
}
