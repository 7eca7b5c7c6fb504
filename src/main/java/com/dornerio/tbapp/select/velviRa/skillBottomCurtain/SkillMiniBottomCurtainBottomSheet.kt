/*
 * Shows a full-screen bottom sheet dialog that offers a coupon card for one product. newInstance
 * puts the product id, name, source screen and coupon text into arguments. onCreate reads them
 * back, creates a fragment-scoped SkillMiniBottomCurtainViewModel and applies the dialog style.
 * onCreateView requests coupon data and renders the card once the observed LiveData holds a
 * non-null value. The card also receives the activity-scoped VelviRaViewModel, and a tap sets
 * loading and bottom-sheet flags there before dismissing. Those flags are how the tap's outcome
 * reaches the host activity after this fragment is gone.
 */
package com.dornerio.tbapp.select.velviRa.skillBottomCurtain

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import app.skill.curtain.SkillMiniBottomCurtainCard
import app.skill.curtain.SkillMiniBottomCurtainViewModel
import app.ui.typography.AppTheme
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import velvira.VelviRaViewModel
import com.dornerio.tbapp.resource_module.R as ResourceR

class SkillMiniBottomCurtainBottomSheet : BottomSheetDialogFragment() {
    lateinit var viewModel: SkillMiniBottomCurtainViewModel
    /**
     * Readable from outside but assigned only from the arguments in loadArguments.
     */
    var productName: String? = null
        private set
    private var productId: String? = null
    private var fromScreen: String? = null
    var couponDesc: String? = null
        private set
    /**
     * activityViewModels returns the instance owned by the host activity, so writes here are seen
     * by anything else scoped to that activity.
     */
    val sharedViewModel: VelviRaViewModel by activityViewModels()

    private fun loadArguments() {
        // A missing key leaves its field null. A key stored with a null value makes getString
        // return the default, so newInstance(..., couponDesc = null) yields an empty couponDesc,
        // not null.
        arguments?.let { bundle ->
            if (bundle.containsKey(PRODUCT_NAME)) {
                productName = bundle.getString(PRODUCT_NAME, "")
            }
            if (bundle.containsKey(PRODUCT_ID)) {
                productId = bundle.getString(PRODUCT_ID, "")
            }
            if (bundle.containsKey(FROM_SCREEN)) {
                fromScreen = bundle.getString(FROM_SCREEN, "")
            }
            if (bundle.containsKey(COUPON_DESC)) {
                couponDesc = bundle.getString(COUPON_DESC, "")
            }
        }
    }

    private fun configureDialogWindow() {
        if (dialog != null && dialog!!.window != null) {
            dialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        }

    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this)[SkillMiniBottomCurtainViewModel::class.java]
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val bottomSheet = view?.parent as? View
        bottomSheet?.setBackgroundColor(android.graphics.Color.TRANSPARENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments must be loaded before onCreateView, because the composition reads productName
        // and couponDesc directly.
        loadArguments()
        initViewModel()
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, ResourceR.style.DialogStyleWithEditText)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        configureDialogWindow()
        // This starts the coupon fetch, and the card appears only after getCouponData emits.
        viewModel.getSkillMiniCourseCouponData()
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme.ThemeContent {
                    val couponData = viewModel.getCouponData().observeAsState().value
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .background(
                                Color(0xFFFFFFFF),
                                RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp)
                            )
                    ) {
                        // A null value means no coupon data yet, so nothing is drawn inside the
                        // column.
                        couponData?.let {
                            SkillMiniBottomCurtainCard(
                                modifier = Modifier,
                                onText = productName,
                                subtitle = it,
                                tagline = couponDesc,
                                imageRes = ResourceR.drawable.skill_bottom_curtain_background,
                                velviRaViewModel = sharedViewModel,
                                onClick = {
                                    sharedViewModel.setLoadingState(true)
                                    sharedViewModel.setBottomSheetVisible(true)
                                    dismiss()
                                },
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    companion object {
        fun newInstance(
            productId: String,
            productName: String,
            fromScreen: String?,
            couponDesc: String?
        ): SkillMiniBottomCurtainBottomSheet {
            // putString with a null fromScreen or couponDesc still stores the key, which
            // loadArguments then reads back as an empty string.
            val args = Bundle().apply {
                putString(PRODUCT_ID, productId)
                putString(PRODUCT_NAME, productName)
                putString(COUPON_DESC, couponDesc)
                putString(FROM_SCREEN, fromScreen)
            }
            return SkillMiniBottomCurtainBottomSheet().apply {
                arguments = args
            }
        }
        private const val TAG = "SkillMiniBottomCurtainBottomSheet"

        /**
         * These keys are shared by newInstance and loadArguments, and renaming one side alone
         * would leave the matching field unset.
         */
        private const val PRODUCT_ID = "product_id"

        private const val PRODUCT_NAME = "product_name"

        private const val COUPON_DESC = "coupon_desc"

        private const val FROM_SCREEN = "from_screen"
    }
}
