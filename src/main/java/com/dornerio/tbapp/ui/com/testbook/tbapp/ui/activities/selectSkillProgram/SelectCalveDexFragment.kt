/*
 * Shows skill program cards in Compose, driven by SelectSkillProgramViewModel. onViewCreated runs
 * a single connectivity check. renderContent asks the view model for program data and redraws from
 * its uiStateFlow. The state's loading flag picks between a centred spinner and the card list
 * built by newProgramCardList. The background colour depends on isDarkSurface.
 */
package com.dornerio.tbapp.ui.com.testbook.tbapp.ui.activities.selectSkillProgram

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.ui_kit.base.BaseComposeFragment
import app.calvedex.SelectSkillProgramViewModel
import app.calvedex.newProgramCardList
import app.ui.typography.AppTheme
import app.ui.typography.ThemeColors
import app.auth.ui.isDarkSurface

/**
 * Compose screen listing the skill programs; loads them on first composition and warns when offline.
 */
class SelectCalveDexFragment : BaseComposeFragment() {
    /**
     * viewModels() scopes the view model to this fragment, so its state and any data already
     * fetched outlive configuration changes while the fragment exists.
     */
    private val viewModel: SelectSkillProgramViewModel by viewModels()

    /**
     * This is checked only when called, so losing the connection later shows no toast.
     */
    private fun checkInternetConnection(){
        if (!NetworkUtils2.isNetworkAvailable(context)){
            ToastUtils.showShortToast(context, "Internet Connection Not Available")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        checkInternetConnection()
    }

    @Composable
    override fun renderContent() {
        // Keying on Unit runs the fetch once each time renderContent enters composition, not on
        // every recomposition triggered by new state.
        LaunchedEffect(Unit) {
            viewModel.getNewProgramsCoursesData()
        }
        // Each new value on uiStateFlow recomposes this block.
        val state by viewModel.uiStateFlow.collectAsState()
        AppTheme {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(
                        color = if (isDarkSurface())
                            ThemeColors.surfaceBlue
                        else Color(0xFFF3FFFC)
                    ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Loading wins over data, so any list already in the state stays hidden while
                // loading is true.
                if (state.loading) {
                    // The Box fills the whole column, so the 35dp spinner is centred on the full
                    // screen.
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .height(35.dp)
                                .width(35.dp)
                                .align(Alignment.Center),
                            color = ThemeColors.green900,
                            strokeWidth = 3.dp
                        )
                    }
                } else {
                    // When loading is false but list is still null, nothing is drawn and
                    // the column shows only its background.
                    state.list?.let {
                        // Passes the list with changeBackground off and a fixed fromScreen label.
                        newProgramCardList(
                            modifier = Modifier,
                            newProgramCardList = it,
                            changeBackground = false,
                            fromScreen = "Skill App Login Screen"
                        )
                    }
                }
            }
        }
    }

    /**
     * create() takes no arguments, so the fragment needs no Bundle to build its screen.
     */
    companion object {
        fun create(): SelectCalveDexFragment = SelectCalveDexFragment()
    }
}
