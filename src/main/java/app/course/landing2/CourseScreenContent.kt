package app.course.landing2

import android.content.Context
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import app.animation2.RequestCallbackViewModel
import app.auth.ui.AppTopBar
import app.course.landing.DalteViaViewModel
import app.syrilin.SyriLinSharedViewModel
import app.ui.dalteVia.DalteViaUiState
import educator.ui.render
import kotlinx.coroutines.CoroutineScope
import unnamed.ScrollState

internal class CourseScreenContent(
    private val uiState: DalteViaUiState,
    private val backgroundColor: MutableState<Color>,
    private val courseSlug: String?,
    private val viewModel: DalteViaViewModel,
    private val title: String?,
    private val scrollState: ScrollState,
    private val fragmentManager: FragmentManager,
    private val sharedViewModel: SyriLinSharedViewModel,
    private val requestCallbackViewModel: RequestCallbackViewModel,
    private val onOpenPage: (String, String) -> Unit,
    private val onSectionClick: (String, String, String) -> Unit,
    private val onItemClick: (String, String, String) -> Unit,
    private val stableSlotCount: Int,
    private val dynamicSlotCount: Int,
    private val searchText: MutableState<String>,
    private val coroutineScope: CoroutineScope,
    private val modalState: ModalBottomSheetState,
    private val enrollId: String,
    private val context: Context
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(
        paddingValues: PaddingValues,
        composer: Composer,
        slotCount: Int
    ) {
        // Runs the body unless the changed-bits mask shows only stable inputs and the composer
        // allows skipping; otherwise jumps to the group end, so every group opened below must be
        // closed in the same order.
        if (!((slotCount and 0b0101_0001) == 0b0001_0000 && composer.skipping)) {
            composer.startReplaceableGroup(733_328_855)
            val modifier = Modifier
            val alignment = Alignment
            // TopStart with propagateMinConstraints false: children keep their own minimum size
            // and default to the top-left corner of the box.
            val measurePolicy = rememberBoxMeasurePolicy(
                alignment.TopStart,
                false,
                composer,
                0
            )
            composer.startReplaceableGroup(-1_323_940_314)
            val density = composer.consume(LocalDensity)
            val layoutDirection = composer.consume(LocalLayoutDirection)
            val viewConfiguration = composer.consume(LocalViewConfiguration)
            val nodeFactory = ComposeUiNode.Constructor
            val materializer = materializerOf(modifier)
            // Emitting a layout node needs an applier; any other composer state fails here before
            // a node is created.
            if (composer.applier !is Applier<*>)
                invalidApplier()
            composer.startReusableNode()
            // On first composition a new node is built; on recomposition the existing node at this
            // slot is reused.
            if (composer.inserting)
                composer.createNode(nodeFactory)
            else
                composer.useNode()
            // Reuse stays off while the measure policy, density, layout direction and view
            // configuration are written, then comes back on before the modifier is materialized.
            composer.disableReusing()
            val updater = Updater<ComposeUiNode>(composer)
            updater.set(
                measurePolicy,
                ComposeUiNode.SetMeasurePolicy
            )
            updater.set(
                density,
                ComposeUiNode.SetDensity
            )
            updater.set(
                layoutDirection,
                ComposeUiNode.SetLayoutDirection
            )
            updater.set(
                viewConfiguration,
                ComposeUiNode.SetViewConfiguration
            )
            composer.enableReusing()
            materializer(
                SkippableUpdater(composer),
                composer,
                0
            )
            composer.startReplaceableGroup(2_058_660_585)
            composer.startReplaceableGroup(-2_137_368_960)
            val boxScope: BoxScope = BoxScopeInstance
            composer.startReplaceableGroup(1_148_836_351)
            // Only a true value shows the loading view; null and false both hide it.
            if (this.uiState.showLoading == true) {
                render(composer, 0)
            }
            composer.endReplaceableGroup()
            this.uiState.error
            val dalteViaPageUiModel = this.uiState.dalteViaPageUiModel
            composer.startReplaceableGroup(1_148_836_609)
            // The details page appears only when both the page model and the slug are present; if
            // either is null only the loading view and top bar render.
            if (dalteViaPageUiModel != null && courseSlug != null) {
                val viewModelRef = viewModel
                // A null title becomes an empty string because the page takes a non-null title.
                val safeTitle = if (title == null) "" else title
                DalteViaDetailsPage(
                    dalteViaPageUiModel,
                    courseSlug,
                    scrollState,
                    fragmentManager,
                    safeTitle,
                    viewModelRef,
                    sharedViewModel,
                    requestCallbackViewModel,
                    onOpenPage,
                    EnrollCourseReference(viewModelRef),
                    OnSearchTextChangedLambda(
                        searchText,
                        coroutineScope,
                        modalState
                    ),
                    EnrollCourseAction(viewModelRef, enrollId),
                    onSectionClick,
                    onItemClick,
                    composer,
                    0x41008 or (SyriLinSharedViewModel.MAX_VISIBLE_ITEMS shl 18)
                            or (stableSlotCount and 0x380000)
                            or (RequestCallbackViewModel.DEFAULT_SLOT_COUNT shl 21)
                            or (stableSlotCount and 0x1c00000)
                            or (stableSlotCount shr 3 and 0xe000000),
                    dynamicSlotCount shl 6 and 0x380
                            or (dynamicSlotCount shl 6 and 0x1c00)
                )
            }
            composer.endReplaceableGroup()
            // Emitted after the page content, so the top bar draws above it, pinned to the top
            // center of the box.
            AppTopBar(
                "",
                with(boxScope) { modifier.align(alignment.TopCenter) },
                backgroundColor.value,
                0L,
                0.dp,
                0L,
                null,
                FinishActivityAction(context),
                composer,
                0b0110_0000_0000_0110,
                0b0110_1000
            )
            // Closes the groups in reverse of their opening order, with the node ended between
            // them; a mismatch corrupts the slot table.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
        else {
            composer.skipToGroupEnd()
        }
    }
}
