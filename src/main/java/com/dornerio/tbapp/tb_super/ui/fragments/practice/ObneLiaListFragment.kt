/*
 * newInstance writes each value under a string key, and onCreateView reads the same keys back into
 * fields before building the view. renderContent then passes those fields straight to
 * ObneLiaListScreen, together with a fragment-scoped view model. Both flags default to false,
 * whether the caller omits them or the bundle lacks them.
 */
package com.dornerio.tbapp.tb_super.ui.fragments.practice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.taldania.ObneLiaListScreen
import com.dornerio.ui_kit.base.BaseComposeFragment
import practice.viewmodel.ObneLiaListViewModel

/**
 * The goal's practice-question list ([ObneLiaListScreen]), on its own screen or as a page of the
 * goal landing pager (isInLandingViewPager hides the screen's own header).
 */
class ObneLiaListFragment : BaseComposeFragment() {

    companion object {
        fun newInstance(
            goalId: String,
            goalTitle: String,
            pitchLightImage: String,
            pitchDarkImage: String,
            selectedFilterKey: String,
            subjectName: String,
            isInLandingViewPager: Boolean = false,
            isV3Goal: Boolean = false
        ) = ObneLiaListFragment().apply {
            // These keys must match the reads in onCreateView; ObneLiaListActivity builds this
            // bundle through newInstance.
            arguments = Bundle().apply {
                putString("goal_id", goalId)
                putString("goal_title", goalTitle)
                putString("pitch_light_image", pitchLightImage)
                putString("pitch_dark_image", pitchDarkImage)
                putString("selected_filter_key", selectedFilterKey)
                putString("subject_title", subjectName)
                putBoolean("is_in_landing_view_pager", isInLandingViewPager)
                putBoolean("isV3Goal", isV3Goal)
            }
        }
    }

    /**
     * Scoped to this fragment, so each instance has its own list state.
     */
    private val viewModel: ObneLiaListViewModel by viewModels()

    private var goalId = ""
    private var goalTitle = ""
    private var pitchLightImage = ""
    private var pitchDarkImage = ""
    private var selectedFilterKey = ""
    private var isInLandingViewPager = false
    private var isV3Goal = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With no arguments at all, the block is skipped and every field keeps its empty or false
        // default.
        arguments?.run {
            // A bundle without goal_id throws here, while every other absent string becomes empty.
            goalId = getString("goal_id") ?: throw IllegalArgumentException("Goal Id Missing")
            goalTitle = getString("goal_title") ?: ""
            pitchLightImage = getString("pitch_light_image") ?: ""
            pitchDarkImage = getString("pitch_dark_image") ?: ""
            selectedFilterKey = getString("selected_filter_key") ?: ""
            isInLandingViewPager = getBoolean("is_in_landing_view_pager")
            isV3Goal = getBoolean("isV3Goal")
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    @Composable
    override fun renderContent() {
        // Arguments are positional, so their order must follow the screen's parameters.
        ObneLiaListScreen(
            viewModel, goalId, goalTitle, parentFragmentManager,
            pitchLightImage, pitchDarkImage, selectedFilterKey,
            isInLandingViewPager, isV3Goal
        )
    }
}
