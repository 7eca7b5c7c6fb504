/*
 * Provides a set of stateless button composables that wrap Material `Button`, `OutlinedButton`,
 * `TextButton` or a clickable `Box`. Each one fixes a shape, padding and label style, and places
 * an optional drawable icon before a text label. Callers pass plain values and a click lambda;
 * nothing is remembered between calls except the interaction source in `IconOnlyButton`. Default
 * colors read `MaterialTheme.colors` at the call site, so they follow whatever theme wraps the
 * caller. Every variant except `IconOnlyButton` gives its icon a null content description, so only
 * the label describes these buttons to accessibility services.
 */
package app.auth.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dornerio.tbapp.resource_module.R
import app.ui.typography.buttonTextStyle as buttonLabelStyle
import app.ui.typography.labelMedium as mediumButtonLabelStyle
import app.ui.typography.labelSmall as smallButtonLabelStyle

/**
 * Pill-shaped button that always shows an icon (`ic_add` by default) before its label. It takes no
 * modifier, so callers cannot size or place it. The label color is fixed to `onSurface` whatever
 * `backgroundColor` is. The icon has no tint, so it takes the content color that `buttonColors`
 * derives from the background. Worked width: 26 start padding + 24 icon + 8 gap + 26 end padding
 * gives 84dp plus the text width.
 */
@Composable
fun PrimaryIconButton(
    text: String,
    iconRes: Int = R.drawable.ic_add,
    backgroundColor: Color = MaterialTheme.colors.secondary,
    onClick: () -> Unit
) {
    // The 40dp corner radius is larger than half the height of a normal one-line button, so the
    // ends render fully rounded.
    Button(
        shape = RoundedCornerShape(40.dp),
        contentPadding = PaddingValues(start = 26.dp, top = 12.dp, end = 26.dp, bottom = 12.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = backgroundColor),
        onClick = { onClick() }
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = text,
            color = MaterialTheme.colors.onSurface,
            style = buttonLabelStyle
        )
    }
}

/**
 * Same layout as `PrimaryIconButton`, with tighter 16/8dp padding, a caller-chosen label color and
 * a modifier.
 */
@Composable
fun ColoredIconButton(
    text: String,
    iconRes: Int = R.drawable.ic_add,
    backgroundColor: Color = MaterialTheme.colors.secondary,
    textColor: Color = MaterialTheme.colors.onSecondary,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Button(
        shape = RoundedCornerShape(40.dp),
        contentPadding = PaddingValues(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = backgroundColor),
        onClick = { onClick() },
        modifier = modifier
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))
        // No style is passed here, unlike the other variants, so the label uses the text style
        // that Material `Button` provides to its content rather than `buttonLabelStyle`.
        Text(
            text = text,
            color = textColor
        )
    }
}

/**
 * Button with 8dp rounded corners and an optional icon. `textModifier` is applied to the label
 * only, while `modifier` sizes the whole button.
 */
@Composable
fun BadgedIconButton(
    textModifier: Modifier = Modifier,
    text: String,
    icon: Int? = null,
    contentPadding: PaddingValues = PaddingValues(start = 24.dp, top = 12.dp, end = 24.dp, bottom = 12.dp),
    backgroundColor: Color = MaterialTheme.colors.secondary,
    textColor: Color = MaterialTheme.colors.onSecondary,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Button(
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = backgroundColor),
        onClick = { onClick() },
        modifier = modifier,
        contentPadding = contentPadding
    ) {
        // When `icon` is null the spacer is skipped as well, so the label starts right at the
        // padding instead of being shifted 10dp.
        if (icon != null) {
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(20.dp)
            )
            Spacer(modifier = Modifier.width(10.dp))
        }
        Text(
            text = text,
            modifier = textModifier,
            color = textColor,
            style = buttonLabelStyle
        )
    }
}

/**
 * Most configurable variant: shape, elevation, icon tint and a single padding value are all
 * caller-supplied. The default elevation is 0dp, so it renders flat unless a caller passes one.
 */
@Composable
fun ShapedIconButton(
    modifier: Modifier = Modifier,
    textModifier: Modifier = Modifier,
    text: String,
    icon: Int? = null,
    backgroundColor: Color = MaterialTheme.colors.secondary,
    shape: Shape = RoundedCornerShape(8.dp),
    textColor: Color = MaterialTheme.colors.onSecondary,
    elevation: ButtonElevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
    padding: Dp = 0.dp,
    iconTint: Color = MaterialTheme.colors.onSecondary,
    onClick: () -> Unit
) {
    Button(
        contentPadding = PaddingValues(padding),
        colors = ButtonDefaults.buttonColors(backgroundColor = backgroundColor),
        onClick = { onClick() },
        modifier = modifier,
        elevation = elevation,
        shape = shape
    ) {
        if (icon != null) {
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = iconTint
            )
            Spacer(modifier = Modifier.width(10.dp))
        }
        Text(
            text = text,
            modifier = textModifier,
            color = textColor,
            textAlign = TextAlign.Center,
            style = buttonLabelStyle
        )
    }
}

/**
 * Compact chip-like button with a 4dp radius, 14dp icon and small label. It is meant to be smaller
 * than a standard Material button.
 */
@Composable
fun PaddedBadgedButton(
    modifier: Modifier = Modifier,
    text: String,
    icon: Int? = null,
    contentPadding: PaddingValues = PaddingValues(horizontal = 8.dp, vertical = 4.dp),
    backgroundColor: Color = MaterialTheme.colors.secondary,
    textColor: Color = MaterialTheme.colors.onSecondary,
    elevation: ButtonElevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
    onClick: () -> Unit
) {
    Button(
        shape = RoundedCornerShape(4.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = backgroundColor),
        // Lets the button shrink below the default minimum size.
        modifier = modifier.defaultMinSize(minWidth = 1.dp, minHeight = 1.dp),
        onClick = { onClick() },
        elevation = elevation,
        contentPadding = contentPadding
    ) {
        if (icon != null) {
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(14.dp)
            )
            Spacer(modifier = Modifier.width(5.dp))
        }
        Text(
            text = text,
            color = textColor,
            style = smallButtonLabelStyle
        )
    }
}

/**
 * Flat button with a 6dp radius, zero default padding and an `enabled` flag passed through to
 * Button. When `enabled` is false, Button ignores clicks and switches to its disabled colors.
 */
@Composable
fun ToggleIconButton(
    modifier: Modifier = Modifier,
    text: String,
    icon: Int? = null,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    backgroundColor: Color = MaterialTheme.colors.secondary,
    textColor: Color = MaterialTheme.colors.onSecondary,
    enabled: Boolean = true,
    iconTint: Color = MaterialTheme.colors.onSecondary,
    textModifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Button(
        shape = RoundedCornerShape(6.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = backgroundColor),
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
        onClick = { onClick() },
        modifier = modifier,
        enabled = enabled,
        contentPadding = contentPadding
    ) {
        if (icon != null) {
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = iconTint
            )
            Spacer(modifier = Modifier.width(6.dp))
        }
        // `textColor` is set explicitly, so the label keeps this color in the disabled state
        // instead of following Button's disabled content color.
        Text(
            text = text,
            modifier = textModifier,
            color = textColor,
            textAlign = TextAlign.Center,
            style = mediumButtonLabelStyle
        )
    }
}

/**
 * Icon-only tap target drawn without Material Button chrome. It is the only variant that takes a
 * `Painter` rather than a resource id, requires a modifier, and forwards a content description.
 */
@Composable
fun IconOnlyButton(
    modifier: Modifier,
    onClick: () -> Unit,
    enabled: Boolean = true,
    iconPainter: Painter,
    iconTint: Color = MaterialTheme.colors.secondaryVariant,
    iconModifier: Modifier = Modifier.size(16.dp).clip(CircleShape),
    rippleRadius: Dp = 16.dp,
    contentDescription: String? = null
) {
    // The 32dp minimum gives a 16dp icon a larger touch area around it. `contentAlignment` keeps
    // the icon centered in that area.
    Box(
        modifier = modifier
            .defaultMinSize(minWidth = 32.dp, minHeight = 32.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = false, radius = rippleRadius),
                enabled = enabled,
                role = Role.Button,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        // Dims the icon while the button is disabled.
        val contentAlpha = if (enabled) LocalContentAlpha.current else ContentAlpha.disabled
        CompositionLocalProvider(LocalContentAlpha provides contentAlpha) {
            Icon(
                painter = iconPainter,
                contentDescription = contentDescription,
                modifier = iconModifier,
                tint = iconTint
            )
        }
    }
}

/**
 * Outlined button with a 1dp border. The label is drawn in `borderColor`, so a single color
 * controls both the border and the text.
 */
@Composable
fun OutlinedIconButton(
    modifier: Modifier = Modifier,
    text: String,
    icon: Int? = null,
    borderColor: Color = MaterialTheme.colors.secondaryVariant,
    onClick: () -> Unit
) {
    OutlinedButton(
        shape = RoundedCornerShape(4.dp),
        contentPadding = PaddingValues(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 4.dp),
        border = BorderStroke(1.dp, borderColor),
        onClick = { onClick() },
        modifier = modifier
    ) {
        // The 14dp icon has no tint, so it takes the content color that `OutlinedButton` provides
        // rather than `borderColor`.
        if (icon != null) {
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(14.dp)
            )
            Spacer(modifier = Modifier.width(5.dp))
        }
        Text(
            text = text,
            modifier = Modifier,
            color = borderColor,
            style = smallButtonLabelStyle
        )
    }
}

/**
 * Flat, bordered button whose colors chain through their defaults. `textColor` defaults to
 * `borderColor`, and `iconTint` defaults to `textColor`. Kotlin evaluates defaults in parameter
 * order, so passing only `borderColor` recolors the border, label and icon together. Passing
 * `textColor` changes the label and icon but leaves the border as it is.
 */
@Composable
fun OutlinedBadgedButton(
    modifier: Modifier = Modifier,
    textModifier: Modifier = Modifier,
    text: String,
    icon: Int? = null,
    borderColor: Color = MaterialTheme.colors.secondaryVariant,
    backgroundColor: Color = MaterialTheme.colors.surface,
    contentPadding: PaddingValues = PaddingValues(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 8.dp),
    textColor: Color = borderColor,
    iconTint: Color = textColor,
    onClick: () -> Unit
) {
    Button(
        shape = RoundedCornerShape(8.dp),
        border = BorderStroke(1.dp, borderColor),
        colors = ButtonDefaults.buttonColors(backgroundColor = backgroundColor),
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
        onClick = { onClick() },
        modifier = modifier,
        contentPadding = contentPadding
    ) {
        if (icon != null) {
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = iconTint
            )
            Spacer(modifier = Modifier.width(9.dp))
        }
        Text(
            text = text,
            modifier = textModifier,
            color = textColor,
            textAlign = TextAlign.Center,
            style = buttonLabelStyle
        )
    }
}

/**
 * Same color chain and border as `OutlinedBadgedButton`, but with a 24dp icon, 7dp gap, 6dp
 * vertical padding and the medium label style.
 */
@Composable
fun FilledBadgedButton(
    modifier: Modifier = Modifier,
    textModifier: Modifier = Modifier,
    text: String,
    icon: Int? = null,
    borderColor: Color = MaterialTheme.colors.secondaryVariant,
    backgroundColor: Color = MaterialTheme.colors.surface,
    contentPadding: PaddingValues = PaddingValues(start = 12.dp, top = 6.dp, end = 12.dp, bottom = 6.dp),
    textColor: Color = borderColor,
    iconTint: Color = textColor,
    onClick: () -> Unit
) {
    Button(
        shape = RoundedCornerShape(8.dp),
        border = BorderStroke(1.dp, borderColor),
        colors = ButtonDefaults.buttonColors(backgroundColor = backgroundColor),
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
        onClick = { onClick() },
        modifier = modifier,
        contentPadding = contentPadding
    ) {
        if (icon != null) {
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = iconTint
            )
            Spacer(modifier = Modifier.width(7.dp))
        }
        Text(
            text = text,
            modifier = textModifier,
            color = textColor,
            textAlign = TextAlign.Center,
            style = mediumButtonLabelStyle
        )
    }
}

/**
 * Bordered button like `FilledBadgedButton`, with a 6dp radius and an `enabled` flag. The border
 * is built from a `SolidColor` brush, which draws the same as passing the color directly.
 */
@Composable
fun SelectableIconButton(
    modifier: Modifier = Modifier,
    text: String,
    icon: Int? = null,
    borderColor: Color = MaterialTheme.colors.secondaryVariant,
    backgroundColor: Color = MaterialTheme.colors.surface,
    contentPadding: PaddingValues = PaddingValues(start = 12.dp, top = 6.dp, end = 12.dp, bottom = 6.dp),
    textColor: Color = borderColor,
    iconTint: Color = textColor,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // The border and label colors are fixed by the caller and do not change when `enabled` is
    // false. Only the background follows Button's disabled colors.
    Button(
        shape = RoundedCornerShape(6.dp),
        border = BorderStroke(1.dp, SolidColor(borderColor)),
        colors = ButtonDefaults.buttonColors(backgroundColor = backgroundColor),
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
        onClick = { onClick() },
        modifier = modifier,
        enabled = enabled,
        contentPadding = contentPadding
    ) {
        if (icon != null) {
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = iconTint
            )
            Spacer(modifier = Modifier.width(6.dp))
        }
        Text(
            text = text,
            modifier = Modifier,
            color = textColor,
            textAlign = TextAlign.Center,
            style = mediumButtonLabelStyle
        )
    }
}

/**
 * Borderless text-only button. The label is always drawn in `secondaryVariant` with the small
 * label style.
 */
@Composable
fun TextOnlyButton(
    text: String,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(8.dp),
    textAlign: TextAlign? = null,
    onClick: () -> Unit
) {
    TextButton(
        modifier = modifier.wrapContentHeight(),
        onClick = { onClick() },
        contentPadding = contentPadding
    ) {
        Text(
            text = text,
            color = MaterialTheme.colors.secondaryVariant,
            textAlign = textAlign,
            style = smallButtonLabelStyle
        )
    }
}

/**
 * Borderless `TextButton` with an 8dp rounded shape and an optional icon. The shape is visible
 * only in the press ripple, since `TextButton` has no background or border. `iconTint` defaults to
 * `textColor`, so one color argument recolors both the icon and the label.
 */
@Composable
fun TextIconButton(
    modifier: Modifier = Modifier,
    textModifier: Modifier = Modifier,
    text: String,
    icon: Int? = null,
    contentPadding: PaddingValues = PaddingValues(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 8.dp),
    textColor: Color = MaterialTheme.colors.secondaryVariant,
    iconTint: Color = textColor,
    onClick: () -> Unit
) {
    TextButton(
        shape = RoundedCornerShape(8.dp),
        onClick = { onClick() },
        modifier = modifier,
        contentPadding = contentPadding
    ) {
        // The 18dp icon and 9dp gap match `OutlinedBadgedButton`. Text and icon variants therefore
        // line up when placed side by side.
        if (icon != null) {
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = iconTint
            )
            Spacer(modifier = Modifier.width(9.dp))
        }
        Text(
            text = text,
            modifier = textModifier,
            color = textColor,
            textAlign = TextAlign.Center,
            style = buttonLabelStyle
        )
    }
}
