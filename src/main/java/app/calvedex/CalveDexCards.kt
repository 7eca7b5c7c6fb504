/*
 * Builds two Compose views for a program listing: a single program card and a full-height screen
 * that lists programs. The card stacks a coloured backing layer under an inset surface. The screen
 * is a column with three bands: a logo header, a middle area with a title row and a scrolling
 * list, and a footer with a get-started button and login links. The screen does not use the card
 * composable; each list row comes from ProgramCardItem, built from the list, the screen name and a
 * background flag. Images, text colours and the footer shadow switch on isDarkSurface() at each
 * composition.
 */
package app.calvedex

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import app.auth.ui.FilledBadgedButton
import app.auth.ui.isDarkSurface
import app.ui.typography.ThemeColors
import app.ui.typography.getBodySmall
import app.ui.typography.getLabelMedium
import app.ui.typography.getOverline
import app.ui.typography.getTitleSmall
import com.dornerio.tbapp.models.calveDex.NewProgramCardDataModel
import com.dornerio.tbapp.models.calveDex.NewProgramCardList
import com.dornerio.tbapp.ui.v2.login.activity.LoginActivityV2

/**
 * Draws two layers of the same 82dp height, and zIndex(1f) puts the Surface above the Box. The
 * caller's modifier is applied to both layers and is also passed to ProgramCardHost, so anything
 * it adds, such as size or padding, affects all three.
 */
@Composable
fun newProgramCard(modifier: Modifier, newProgram: NewProgramCardDataModel, fromScreen: String, isSelected: Boolean) {
    val context = LocalContext.current
    ConstraintLayout(
        modifier = Modifier.fillMaxWidth().wrapContentHeight()
            .background(MaterialTheme.colors.surface, RoundedCornerShape(8.dp))
            .clip(RoundedCornerShape(8.dp))
            .clickable { }
    ) {
        // One ref for each layer; the backing Box and the top Surface must stay separate
        // constrained children so that they overlap.
        val (backgroundRef, cardRef) = createRefs()
        // Coloured layer behind the card; the card's start padding leaves its edge visible
        Box(
            modifier = modifier.constrainAs(backgroundRef) {
                // Only top and start are linked, so both layers sit at the parent's top-start
                // corner and overlap. When colorCode is null, the fill and the 2dp border both
                // fall back to ThemeColors.teal50.
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            }.height(82.dp).fillMaxWidth().padding(end = 1.dp)
                .background(
                    color = newProgram.colorCode?.let { ThemeColors.colorFromCode(it) } ?: ThemeColors.teal50,
                    shape = RoundedCornerShape(8.dp)
                ).clip(RoundedCornerShape(8.dp))
                .border(
                    border = BorderStroke(
                        2.dp,
                        newProgram.colorCode?.let { ThemeColors.colorFromCode(it) } ?: ThemeColors.teal50
                    ),
                    shape = RoundedCornerShape(8.dp)
                )
        )
        // The Box spans 0 to width minus 1dp, and this Surface spans 5dp to width minus 2dp, and
        // 1dp to 81dp vertically. The coloured layer therefore shows as a 5dp strip at the start,
        // a 1dp edge at the top and bottom, and 1dp past the surface at the end. The shadow rounds
        // only the bottom corners, by 2dp.
        Surface(
            modifier = modifier.constrainAs(cardRef) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            }.fillMaxWidth().height(82.dp)
                .padding(start = 5.dp, top = 1.dp, end = 2.dp, bottom = 1.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(MaterialTheme.colors.surface)
                .zIndex(1f)
                .shadow(
                    elevation = 2.dp,
                    shape = RoundedCornerShape(topStart = 0.dp, topEnd = 0.dp, bottomEnd = 2.dp, bottomStart = 2.dp)
                ),
            content = { ProgramCardHost(modifier, newProgram)() }
        )
    }
}

/**
 * The clip rounds all four corners when the list's changeBackgroundColor is false, and only the
 * bottom two when it is true. That flag belongs to NewProgramCardList. The changeBackground
 * parameter is a separate flag that goes only to each list item.
 */
@Composable
fun newProgramCardList(
    modifier: Modifier,
    newProgramCardList: NewProgramCardList,
    changeBackground: Boolean,
    fromScreen: String
) {
    // The list is read once; its size sets the item count and it is also passed to the content
    // type and item builders.
    val list = newProgramCardList.list
    Column(
        modifier = modifier.fillMaxWidth().fillMaxHeight().clip(
            shape = if (!newProgramCardList.changeBackgroundColor) RoundedCornerShape(8.dp)
            else RoundedCornerShape(
                topStart = 0.dp,
                topEnd = 0.dp,
                bottomEnd = 8.dp,
                bottomStart = 8.dp
            )
        ),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        val context = LocalContext.current
        // The header takes a 0.2 weight of the screen column and the middle takes 0.625. Inside
        // the header, the logo and the heading each take at most half the height via weight(0.5f,
        // fill = false), and either can be smaller than that share.
        Column(
            modifier = Modifier.fillMaxWidth().weight(0.2f).padding(start = 16.dp, top = 16.dp, end = 16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // On a dark surface the light variant of the logo is shown; otherwise the regular logo
            // is shown.
            Image(
                painter = painterResource(id = if (isDarkSurface()) com.dornerio.tbapp.resource_module.R.drawable.skill_academy_light_image else com.dornerio.tbapp.resource_module.R.drawable.skill_academy_logo),
                contentDescription = "",
                modifier = Modifier.wrapContentWidth().weight(0.5f, fill = false)
            )
            Spacer(modifier = Modifier.height(6.dp))
            Text(
                text = context.getString(com.dornerio.tbapp.resource_module.R.string.skill_academy_heading),
                modifier = Modifier.wrapContentWidth().weight(0.5f, fill = false),
                color = MaterialTheme.colors.onSurface,
                style = getLabelMedium()
            )
        }
        Column(
            modifier = Modifier.fillMaxWidth().weight(0.625f),
            verticalArrangement = Arrangement.Center
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier.wrapContentWidth().wrapContentHeight(),
                    verticalArrangement = Arrangement.Center
                ) {
                    // The title and subtitle have fixed heights of 26dp and 16dp, so the title
                    // block keeps a set height whatever the text length.
                    Text(
                        text = context.getString(com.dornerio.tbapp.resource_module.R.string.programs_to_make_you_job_ready),
                        modifier = Modifier.wrapContentWidth().height(26.dp)
                            .padding(top = 0.dp, bottom = 0.dp),
                        color = MaterialTheme.colors.onSurface,
                        fontWeight = FontWeight.Bold,
                        style = getBodySmall()
                    )
                    Spacer(modifier = Modifier.height(1.dp))
                    Text(
                        text = context.getString(com.dornerio.tbapp.resource_module.R.string.select_career_path),
                        modifier = Modifier.wrapContentWidth().height(16.dp)
                            .padding(top = 0.dp, bottom = 0.dp),
                        color = if (isDarkSurface()) Color.White else ThemeColors.titleSmall,
                        style = getOverline()
                    )
                }
                // SpaceBetween pushes this 72x85dp image to the end of the row, opposite the text
                // block.
                Image(
                    painter = painterResource(id = com.dornerio.tbapp.resource_module.R.drawable.skill_academy_brand_image),
                    contentDescription = "",
                    modifier = Modifier.width(72.dp).height(85.dp)
                )
            }
            // This is the only weighted child of the middle column, so it takes all the height
            // left under the title row, whatever its 0.9 value.
            LazyColumn(
                modifier = Modifier.weight(0.9f).padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // With a null key, items are keyed by position, so any state kept inside a row
                // follows its index rather than its program. ItemKeyMapper builds the content type
                // from the same list. Each row is built by ProgramCardItem, called with the item
                // scope and the index.
                items(
                    count = list.size,
                    key = null,
                    contentType = ItemKeyMapper({ null }, list),
                    itemContent = { ProgramCardItem(list, fromScreen, changeBackground)(this, it) }
                )
            }
        }
        // The shadow is 15dp with ThemeColors.shadowColor on light surfaces; on dark surfaces the
        // elevation is 0, so there is no shadow.
        Column(
            modifier = Modifier.fillMaxWidth().weight(0.175f)
                .shadow(
                    elevation = if (isDarkSurface()) 0.dp else 15.dp,
                    spotColor = ThemeColors.shadowColor
                ).weight(1f, fill = false),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(2.dp))
            // The fill and the border use the same green, so the border does not show as a
            // separate outline.
            FilledBadgedButton(
                modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp),
                textModifier = Modifier.wrapContentWidth().padding(top = 8.dp, bottom = 8.dp),
                text = context.getString(com.dornerio.tbapp.repo.R.string.get_started),
                backgroundColor = Color(0xFF04A57E),
                borderColor = Color(0xFF04A57E),
                textColor = Color.White,
                onClick = {}
            )
            Spacer(modifier = Modifier.height(16.dp))
            // fillMaxWidth followed by wrapContentWidth makes the row span the full width while it
            // measures its texts at their natural width and centres them.
            Row(
                modifier = Modifier.fillMaxWidth().wrapContentWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = context.getString(com.dornerio.tbapp.repo.R.string.already_have_an_account),
                    modifier = Modifier.wrapContentWidth().wrapContentHeight().clickable {
                        // Both texts start LoginActivityV2 with the composition's context, so
                        // tapping either part of the line opens the login screen.
                        LoginActivityV2.start(context)
                    },
                    color = if (isDarkSurface()) Color.White else ThemeColors.titleSmall,
                    textAlign = TextAlign.Center,
                    style = getTitleSmall()
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = context.getString(com.dornerio.tbapp.repo.R.string.login),
                    modifier = Modifier.wrapContentWidth().wrapContentHeight().clickable {
                        LoginActivityV2.start(context)
                    },
                    color = Color(0xFF04A57E),
                    textAlign = TextAlign.Center,
                    style = getLabelMedium()
                )
            }
            // This matches the 2dp spacer above the button, giving equal space at the top and
            // bottom of the footer.
            Spacer(modifier = Modifier.height(2.dp))
        }
    }
}
