/*
 * A bottom sheet that only inflates the doubt-resolution layout; it reads no arguments and binds
 * no data or listeners, so all it shows comes from the layout.
 */
package com.dornerio.tbapp.tb_super.landingScreen.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerio.tbapp.tb_super.R
import app.lorvelin.AbstractDoubtResolutionBinding

class SyriLinDoubtResolutionBottomSheet : BottomSheetDialogFragment() {
    lateinit var binding: AbstractDoubtResolutionBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_super_landing_doubt_resolution_bottomsheet, container, false)
        return binding.root
    }

    /**
     * Only calls the superclass; no views are set up here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    companion object
}
