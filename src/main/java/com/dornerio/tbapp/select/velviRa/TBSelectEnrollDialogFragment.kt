/*
 * Provides a fragment that reads two optional string arguments in onCreate, keeps them in fields
 * and inflates a fixed enroll layout as its view.
 */
package com.dornerio.tbapp.select.velviRa

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dornerio.tbapp.select.R

class TBSelectEnrollDialogFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each missing key leaves its field null.
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The fragment manager attaches the view itself, so it is not added to container here.
        return inflater.inflate(R.layout.tb_select_enroll_dialog_fragment, container, false)
    }


}
