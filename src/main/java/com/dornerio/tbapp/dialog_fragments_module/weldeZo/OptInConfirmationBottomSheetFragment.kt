/*
 * Shows a full-screen Compose confirmation dialog and, when the dialog is cancelled, opens
 * WhatsApp with a prefilled message chosen by screen type. Cancelling the dialog pushes screenType
 * into the view model. The observer registered in onStart receives it and calls openWhatsApp with
 * the stored className. openWhatsApp fills a remote-config text template, URL-encodes it, appends
 * it to a phone-specific URL and launches an intent limited to the WhatsApp package. If no app
 * handles that intent, it shows a toast instead.
 */
package com.dornerio.tbapp.dialog_fragments_module.weldeZo

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import app.ui.typography.AppTheme
import app.weldezo.WeldeZoViewModel
import app.weldezo.WeldeZoConfirmationDialog as optInConfirmationDialog
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.dialog_fragments_module.R
import com.dornerio.tbapp.resource_module.R as RM
import java.net.URLEncoder

/**
 * screenType picks the message template and is the value the cancel listener emits; className
 * fills the template's placeholder.
 */
class OptInConfirmationBottomSheetFragment(
        private val from: String = "",
        val screenType: String = "",
        private val className: String? = null
) : DialogFragment() {

    /**
     * Created lazily on first use by the cancel listener, the observer or the composable, and kept
     * for the life of this fragment object.
     */
    private val viewModel: WeldeZoViewModel by lazy { WeldeZoViewModel() }
    /**
     * Assigned only in onCreateView when a dialog exists; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dialogFragment: Dialog

    companion object {

        /**
         * Does nothing when context is null. With screenType "master_class_v2" and className
         * "Algebra", {className} becomes "*Algebra*", and a null className gives "**". Any other
         * screenType uses the default prompt resource and ignores className.
         */
        fun openWhatsApp(screenType: String, className: String?, context: Context?) {
            context?.let { cxt ->
                val tbWhatsappNumber = AppRemoteConfig.instance.tbWhatsappBusinessNumber
                val testReportCardText = AppRemoteConfig.instance.whatsappTextTestReportCard
                val testRegisterText = AppRemoteConfig.instance.whatsappTextTestRegister
                val masterclassReminderText = AppRemoteConfig.instance.whatsappTextMasterclass

                val messageText = when (screenType) {
                    "live_test_report_card" -> {
                        testReportCardText.replace("{testName}", "*" + (className ?: "") + "*")
                    }
                    "live_test_register" -> {
                        testRegisterText.replace("{testName}", "*" + (className ?: "") + "*")
                    }
                    "master_class_v2" -> {
                        masterclassReminderText.replace("{className}", "*" + (className ?: "") + "*")
                    }
                    else -> {
                        cxt.getString(RM.string.whatsapp_prompt_default)
                    }
                }

                val url = cxt.getString(R.string.whatsapp_send_text_url)
                // Only the message is URL-encoded; the phone number goes in as is, and the encoded
                // text is appended straight after the URL template.
                val newUrl = url.replace("{phone}", "$tbWhatsappNumber") + URLEncoder.encode(messageText,"UTF-8")

                val intent =
                        Intent(Intent.ACTION_VIEW).apply {
                            type = "text/plain"
                            // With the package fixed, the intent resolves only to that app; if it
                            // is absent, startActivity throws ActivityNotFoundException, which is
                            // caught below.
                            setPackage("com.whatsapp")
                            data = Uri.parse(newUrl)
                        }
                try {
                    cxt.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(
                        cxt.applicationContext,
                        cxt.getString(R.string.whatsapp_not_installed_text),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before DialogFragment builds its dialog, so the style applies to it.
        setStyle(DialogFragment.STYLE_NORMAL, RM.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without a dialog no view is created and null is returned.
        if (dialog != null) {
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The window feature must be requested before the dialog's content is set, which
            // happens after onCreateView returns.
            dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialogFragment = dialog as Dialog
            dialog!!.setCanceledOnTouchOutside(true)
            // Cancelling, by back press or an outside touch, is the only path here that emits
            // screenType and so triggers WhatsApp.
            dialog!!.setOnCancelListener { viewModel.setScreenType(screenType) }
        } else return null

        val cxt = requireContext()
        return ComposeView(cxt).apply {
            // The composition is disposed when the view tree's lifecycle owner is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    Column(
                        Modifier.fillMaxWidth().fillMaxHeight(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        optInConfirmationDialog(dialogFragment,screenType,viewModel)
                    }
                }
            }
        }
    }


    override fun onStart() {
        super.onStart()
        // This runs on every onStart; the observer of an earlier start is removed first, so one
        // cancel opens WhatsApp once.
        initViewModelObservers()
        // This runs after super.onStart, where the dialog is shown, so the window then fills the
        // screen.
        getDialog()?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    private fun initViewModelObservers() {
        viewModel.getScreenType().removeObservers(viewLifecycleOwner)
        // The observer uses the emitted value, which the cancel listener takes from the
        // constructor's screenType.
        viewModel.getScreenType().observe(viewLifecycleOwner) {
            openWhatsApp(it, className, context)
        }
    }

}
