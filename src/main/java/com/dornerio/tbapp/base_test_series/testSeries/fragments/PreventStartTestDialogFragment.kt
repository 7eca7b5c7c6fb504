/*
 * Shows a full-screen dialog built from a PreventStartTestPopupData that newInstance stores in the
 * fragment arguments. After the view is created, init reads that data back and binds the title,
 * description, call-to-action button and image, hiding each view whose value is empty. The button
 * opens the link with an ACTION_VIEW intent and falls back to CardFactory.loadUrlInCCT if starting
 * the activity throws. A tap anywhere on the root view dismisses the dialog.
 */
package com.dornerio.tbapp.base_test_series.testSeries.fragments

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import browser.CardFactory
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.base_test_series_module.R
import com.dornerio.tbapp.models.tests.PreventStartTestPopupData
import app.testseries.binding.TestCardBinding2
import images.loadSvg

class PreventStartTestDialogFragment : DialogFragment() {

    // TestCardBinding2 names this layout's views by position: titleTv holds the description,
    // subtitleTv the title, arrowIv the image and ctaButton the website button.
    private lateinit var binding: TestCardBinding2
    /**
     * Set only by readArguments; if the arguments lack the parcelable, the first bind call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var preventStartTestPopupData: PreventStartTestPopupData

    companion object {

        fun newInstance(
            preventStartTestPopupData: PreventStartTestPopupData
        ): PreventStartTestDialogFragment {
            return PreventStartTestDialogFragment().apply {
                arguments = Bundle().apply {
                    // This key must match the one readArguments reads.
                    putParcelable("preventStartTestPopup", preventStartTestPopupData)
                }
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
            inflater, R.layout.item_attempt_on_web_dialog, container, false
        )
        return binding.root

    }

    /**
     * readArguments must run first, because every bind step reads preventStartTestPopupData.
     */
    private fun init( ) {
        readArguments()
        setupDialog()
    }

    private fun readArguments() {
        // Get the arguments passed
        arguments?.getParcelable<PreventStartTestPopupData>("preventStartTestPopup")
            ?.let {
                preventStartTestPopupData = it
            }
    }

    private fun bindCtaButton() {
        // An empty ctaText keeps the layout's own button text; whether the button shows depends
        // only on link.
        if(!preventStartTestPopupData.ctaText.isNullOrEmpty()) {
            binding.ctaButton.text = preventStartTestPopupData.ctaText
        }
        preventStartTestPopupData.link.let {
            // A null or empty link hides the button, so no click listener is ever attached in that
            // case.
            if (it.isNullOrEmpty()){
                binding.ctaButton.visibility  = View.GONE
            }else{
                binding.ctaButton.setOnDebouncedClickListener {
                    // The link is read again at click time, not captured when the listener is set.
                    val urlPathLanding = preventStartTestPopupData.link
                    if (urlPathLanding != null) {
                        val i = Intent(Intent.ACTION_VIEW, Uri.parse(urlPathLanding))
                        // The flag lets the intent start even when the calling context is not an
                        // activity task.
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        try {
                            activity?.startActivity(i)
                        } catch (e: Exception) {
                            // startActivity throws ActivityNotFoundException when no app handles
                            // the URI; the URL is then opened through CardFactory instead.
                            CardFactory.loadUrlInCCT(context, urlPathLanding)
                        }
                    }
                }
            }
        }
    }

    private fun bindDescription() {
        if(!preventStartTestPopupData.description.isNullOrEmpty()) {
            binding.titleTv.text = preventStartTestPopupData.description
        }
        else{
            binding.titleTv.visibility = View.GONE
        }

    }


    private fun setupDialog() {
        bindTitle()
        bindDescription()
        bindCtaButton()
        bindImage()
        // The transparent window background leaves only the layout visible, and the root's click
        // listener turns any tap into a dismiss; both are skipped when there is no window.
        if (dialog?.window != null) {
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            binding.root.setOnDebouncedClickListener {
                dialog?.dismiss()
            }

        }

    }
    private fun bindImage(){
                // A null image leaves the view untouched, an empty one hides it, and a non-empty
                // one is loaded only if it ends in ".svg".
                preventStartTestPopupData.image?.let {
                    if (it.isNotEmpty()) {
                        if(it.endsWith(".svg")) {
                            binding.arrowIv.loadSvg(it)
                        }
                    }else{
                        binding.arrowIv.visibility = View.GONE
                    }

                }
    }

    private fun bindTitle() {
        if(!preventStartTestPopupData.title.isNullOrEmpty()) {
            binding.subtitleTv.text = preventStartTestPopupData.title
        }
        else{
            binding.subtitleTv.visibility = View.GONE
        }
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to fill the screen in both directions on each start.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init runs here rather than in onCreateView so the binding inflated there already exists.
        init()
    }


}
