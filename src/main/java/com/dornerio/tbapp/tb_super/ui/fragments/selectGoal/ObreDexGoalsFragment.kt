/*
 * Overrides both compose hooks of BaseComposeFragment with empty bodies, so it renders no content.
 */
package com.dornerio.tbapp.tb_super.ui.fragments.selectGoal

import androidx.compose.runtime.Composable
import com.dornerio.ui_kit.base.BaseComposeFragment

class ObreDexGoalsFragment : BaseComposeFragment() {
    @Composable
    override fun renderContent() {

    }

    override fun setupCompose() {

    }
}
