/*
 * Builds the portrait free-lesson video page. ShowFreeLessonVideo puts a player fragment inside a
 * Compose AndroidView by giving a new FrameLayout a generated id and committing the fragment into
 * it under a fixed tag. DalteViaVideoPagePortrait starts the course load once and collects the
 * view model's course and joined-goal flows. It wraps a scaffold in a modal bottom sheet that
 * shows a faculty profile. The educator id, coroutine scope and sheet state go to
 * CouponBannerContent, which builds the scaffold body, and the sheet content reads the same
 * educator id.
 */
package app.coupon.ui

import android.os.Bundle
import android.widget.FrameLayout
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import app.helper.SubscriptionUtil
import com.dornerio.video_module.SimpleExoPlayerFragment
import com.dornerio.video_module.videoPlayer.SimpleExoBundle
import app.garvinor.viewmodels.DalteViaVideoViewModel
import app.course.landing2.showFacultyProfileBottomSheet
import educator.profile.EducatorProfileViewModel
import app.prefs.ComponentStateRepo
import kotlinx.coroutines.launch

@Composable
fun ShowFreeLessonVideo(
    fragmentManager: FragmentManager,
    entityId: String,
    courseId: String,
    goalPackageId: String?,
    parentType: String,
    isPremium: Boolean,
    modifier: Modifier = Modifier,
    showLeadCapturePopUp: Boolean
) {

    // Remembered so that recomposition reuses one fragment and one bundle instead of building a
    // new player on every pass.
    val exoPlayerFragment = remember {
        SimpleExoPlayerFragment.newInstance(
            Bundle().apply {
                // A null goalPackageId is sent as an empty string. The null slot and the boolean
                // flags are positional, so their order must match SimpleExoBundle's constructor.
                val simpleExoBundle: SimpleExoBundle  = SimpleExoBundle(
                    courseId,
                    parentType,
                    goalPackageId ?: "",
                    entityId,
                    null,
                    true,
                    false,
                    false,
                    true,
                    isPremium
                )

                putParcelable(
                    "video_player_bundle_new",
                    simpleExoBundle
                )
            }
        )
    }

    AndroidView(
        modifier = modifier,
        factory = { context ->
            FrameLayout(context).apply {
                // A fragment container needs a view id, and generateViewId returns one that does
                // not clash with ids generated for resources.
                id = ViewCompat.generateViewId()
            }.also { view ->

                // Drop a player fragment left over from an earlier composition
                fragmentManager.findFragmentByTag(TAG)?.let {
                    fragmentManager.beginTransaction().remove(it).commit()
                }

                // The commit is asynchronous, so both the removal above and this replace run after
                // the factory returns, in the order they were committed. Reusing TAG lets a later
                // factory run find this fragment.
                fragmentManager.commit {
                    replace(view.id, exoPlayerFragment, TAG)
                }
            }
        }
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DalteViaVideoPagePortrait(
    viewModel: DalteViaVideoViewModel,
    educatorProfileViewModel: EducatorProfileViewModel,
    subscribedGoalId: String?,
    parentId: String,
    entityId: String,
    courseId: String?,
    parentType: String,
    fragmentManager: FragmentManager,
    isDarkMode: Boolean,
    onClickWatchIntro: (String) -> Unit,
    onRateClick: (String?, Int) -> Unit,
    onBuyClick: (String, String) -> Unit,
    onBuyClickWithCoupon: (String?, String?, String) -> Unit
) {
    val scaffoldState = rememberScaffoldState()
    val coroutineScope = rememberCoroutineScope()
    val modalBottomSheetState =
        rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden
        )

    // This is the educator shown in the faculty sheet. It starts as null and is handed to
    // CouponBannerContent as a MutableState, and the sheet reads its current value.
    val educatorId = remember { mutableStateOf<String?>(null) }

    // Keyed on Unit, so the load runs once when the page enters composition. A later change to the
    // id parameters does not trigger another load.
    LaunchedEffect(Unit) {
        viewModel.loadCourseDetails(
            subscribedGoalId,
            parentId,
            entityId,
            courseId,
            parentType
        )
    }

    // Reading .value inside composition means every new emission of either flow recomposes the
    // page.
    val dalteViaVideoUiState = viewModel.courseStateFlow.collectAsState().value
    val subscribeState = viewModel.goalJoinedStateFlow.collectAsState().value
    // Looked up once and remembered without a key, so later changes in the repository are not
    // picked up here.
    val urgencyStrip = remember {
        mutableStateOf(ComponentStateRepo.findComponentState("goalPageUrgencyStrip"))
    }

    // This is computed from the state collected on the first composition only. If the coupon
    // arrives after loading, it is not recomputed, because remember has no key.
    val couponRemainingTime = remember {
        mutableStateOf(
            SubscriptionUtil.getCouponRemainingMillis(dalteViaVideoUiState.coupon?.coupon)
        )
    }

    ModalBottomSheetLayout(
        sheetState = modalBottomSheetState,
        sheetContent = {
            // The course landing's faculty sheet: the picked educator, the goal, the profile
            // view model, watch intro, buy, and the sheet action.
            showFacultyProfileBottomSheet(
                educatorId.value,
                subscribedGoalId,
                educatorProfileViewModel,
                onClickWatchIntro,
                { gid, gname ->
                    onBuyClick(gid, gname)
                },
                {
                    // show() suspends while the sheet animates, so it has to run inside a
                    // coroutine launched from this scope.
                    coroutineScope.launch {
                        coroutineScope.launch { modalBottomSheetState.show() }
                    }
                }
            )
        },
        sheetShape = RoundedCornerShape(14.dp),
        sheetBackgroundColor = Color.White,
        scrimColor = Color(0xCC000000)
    ) {
        // CouponBannerContent(...) returns a composable, and it is invoked with the scaffold's
        // padding values.
        Scaffold(
            scaffoldState = scaffoldState,
            snackbarHost = { scaffoldState.snackbarHostState },
            content = { CouponBannerContent(
                subscribeState,
                dalteViaVideoUiState,
                onBuyClick,
                fragmentManager,
                entityId,
                parentId,
                courseId,
                parentType,
                isDarkMode,
                viewModel,
                onRateClick,
                couponRemainingTime,
                onBuyClickWithCoupon,
                subscribedGoalId,
                educatorId,
                coroutineScope,
                modalBottomSheetState,
                urgencyStrip
            )(it) }
        )
    }
}

/**
 * The same tag is used to find a leftover player fragment and to register the new one.
 */
private const val TAG: String = "FreeLessonVideo"
