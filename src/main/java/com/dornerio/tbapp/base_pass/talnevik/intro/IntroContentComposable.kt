/*
 * Builds the intro dialog's content inside a ConstraintLayout scope. Each child gets a ref from
 * createRefs and a constraint object from the neighbouring files. Those constraints stack the
 * children from top to bottom: close icon, title with sparkles, logo, feature text, benefits box,
 * and then the explore button and OK text at the bottom. The benefits box picks its content from
 * the request result. Clicks reach the fragment through small action objects. The file-level
 * suppression lets the code reach the scope's helpersHashCode and reset.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dornerio.tbapp.base_pass.talnevik.intro

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.dornerio.tbapp.models.pageScreen.PassesPageData
import com.dornerio.tbapp.network.RequestResult
import talnevik.ui.showBenefits
import talnevik.ui.TalneVikComposables
import app.ui.typography.ThemeColors
import app.ui.typography.bodyMedium
import app.ui.typography.bodySmall
import app.ui.typography.labelLarge

/**
 * The fragment is used for click actions, for showSubtitle and for the loading list. The result
 * decides what the benefits box shows. onLayoutChanged runs only when the scope's helpers differ
 * after composing.
 */
class IntroContentComposable(
    private val scope: ConstraintLayoutScope,
    private val flags: Int,
    private val onLayoutChanged: Function0<Unit>,
    private val fragment: TalneVikIntroFullScreenDialogFragment,
    private val result: RequestResult<*>?,
) {
    @Composable
    operator fun invoke() {
        // The hash is taken before reset so it can be compared once every child and the chain have
        // been declared again below.
        val helpersHash = scope.helpersHashCode
        // Clears the scope's state from the last pass, so the refs and helpers are built fresh on
        // each composition.
        scope.reset()
        with(scope) {
            // createRefs gives fresh refs. Each one is bound to one child by constrainAs and is
            // also handed to its neighbours' constraint objects.
            val (closeRef, sparklesRef, titleRef,
                featureTextRef, passLogoRef, okButtonRef,
                okTextRef, spareRef, featureListRef) = createRefs()
            Icon(
                painter = painterResource(id = com.dornerio.ui_kit.R.drawable.ic_close_svg),
                contentDescription = "Close Button",
                modifier = Modifier
                    .constrainAs(closeRef, CloseButtonConstraints)
                    .clickable(
                        onClick = DismissClickListener(fragment),
                    ),
                tint = ThemeColors.Lime500,
            )
            // Sparkles sit just before the title's start edge. The image is rotated 180 degrees
            // and drawn at 20 dp.
            Image(
                painter = painterResource(id = com.dornerio.ui_kit.R.drawable.sparkles),
                contentDescription = "Stars Image",
                modifier = Modifier
                    .constrainAs(sparklesRef, SparklesConstraints(titleRef))
                    .rotate(180f)
                    .size(20.dp),
            )
            Text(
                modifier = Modifier
                    .constrainAs(titleRef, IntroTitleConstraints(closeRef)),
                text = "Introducing",
                color = ThemeColors.Lime500,
                style = bodyMedium,
            )
            // The height is fixed at 35 dp here, while PassLogoConstraints stretches the width to
            // the parent's full span.
            Image(
                modifier = Modifier
                    .height(35.dp)
                    .constrainAs(passLogoRef, PassLogoConstraints(titleRef)),
                painter = painterResource(id = com.dornerio.ui_kit.R.drawable.ic_pass_pro_logo_dark),
                contentDescription = "Pass",
            )
            Text(
                modifier = Modifier
                    .constrainAs(featureTextRef, FeatureTextConstraints(passLogoRef)),
                text = "With Testbook Pass Pro, get access to all these \n" +
                    "extra features",
                color = ThemeColors.Lime500,
                fontSize = 14.sp,
                style = labelLarge.copy(
                    textAlign = TextAlign.Center,
                ),
            )
            // Modifier order matters here. The outer 20 dp padding comes before the clip and the
            // surface background, so the rounded background is inset 20 dp on every side. The
            // vertical 20 dp padding after constrainAs keeps the content away from the box's top
            // and bottom edges.
            Box(
                modifier = Modifier
                    .padding(20.dp)
                    .clip(RoundedCornerShape(5))
                    .background(MaterialTheme.colors.surface)
                    .constrainAs(featureListRef, FeatureListConstraints(featureTextRef, okButtonRef))
                    .padding(vertical = 20.dp)
                    .wrapContentHeight(),
            ) {
                // On Success, the data is cast with as?, so it becomes null when it is not
                // PassesPageData, and is passed to showBenefits with the fragment's showSubtitle.
                // On Error, on a null result, or on any other result type, the box stays empty.
                when (result) {
                    is RequestResult.Success<*> -> {
                        showBenefits(result.data as? PassesPageData, fragment.showSubtitle)
                    }

                    is RequestResult.Loading<*> -> {
                        // The fragment's TalneVikList is shown while data is still loading.
                        fragment.TalneVikList()
                    }

                    is RequestResult.Error<*> -> {
                    }

                    else -> {
                    }
                }
            }
            // OkButtonConstraints centres the button horizontally and pins it above the OK text.
            val buttonModifier = Modifier
                .padding(horizontal = 20.dp)
                .wrapContentHeight()
                .fillMaxWidth()
                .constrainAs(okButtonRef, OkButtonConstraints(okTextRef))
            // A flat blue call-to-action button with zero default elevation and 8 dp rounded
            // corners.
            val backgroundColor = ThemeColors.blue500
            val ctaButtonColor = ButtonDefaults.buttonColors(backgroundColor)
            val ctaButtonShape = RoundedCornerShape(8.dp)
            val ctaButtonElevation = ButtonDefaults.elevation(defaultElevation = 0.dp)

            // A click runs TalneVikIntroExploreAction with the fragment. The label is the shared
            // exploreButtonContent.
            Button(
                onClick = TalneVikIntroExploreAction(fragment),
                modifier = buttonModifier,
                elevation = ctaButtonElevation,
                shape = ctaButtonShape,
                colors = ctaButtonColor,
                contentPadding = PaddingValues(horizontal = 24.dp, vertical = 12.dp),
                content = TalneVikComposables.exploreButtonContent,
            )
            // Padding comes before clickable, so the 10 dp ring around the text is not part of the
            // tap area. A tap records the event and then dismisses.
            Text(
                modifier = Modifier
                    .constrainAs(okTextRef, OkButtonTextConstraints(okButtonRef))
                    .padding(10.dp)
                    .clickable(
                        onClick = DismissAndNavigateAction(fragment),
                    ),
                text = "Ok, got it!",
                color = ThemeColors.Lime500,
                style = bodySmall,
            )
            // A packed chain keeps the button directly on top of the OK text as one block, with no
            // spread between the two.
            createVerticalChain(okButtonRef, okTextRef, chainStyle = ChainStyle.Packed)
        }
        // Helpers changed while composing: let the layout re-measure.
        if (scope.helpersHashCode != helpersHash) {
            onLayoutChanged()
        }
    }
}
