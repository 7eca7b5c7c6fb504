package com.dornerio.tbapp.tb_super.postPurchase.practice

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.fragment.app.createViewModelLazy
import app.taldania.ObneLiaListScreen
import com.dornerio.ui_kit.base.BaseComposeFragment
import practice.viewmodel.ObneLiaListViewModel

/**
 * The practice tab of a purchased goal: the goal's practice list as a page of the post-purchase
 * pager (no header of its own), its view model shared with the host activity.
 */
class SuperPurchasedPracticeFragment : BaseComposeFragment() {

    companion object {
        fun create(bundle: Bundle) = SuperPurchasedPracticeFragment().apply {
            arguments = bundle
        }
    }

    private val viewModel: ObneLiaListViewModel by createViewModelLazy(
        ObneLiaListViewModel::class,
        ActivityViewModelStoreProvider(this)
    )

    @Composable
    override fun renderContent() {
        ObneLiaListScreen(
            viewModel,
            arguments?.getString("goal_id").orEmpty(),
            arguments?.getString("goal_title").orEmpty(),
            parentFragmentManager,
            "", "", "",
            trf = true,
            isPremiumUser = false
        )
    }
}
