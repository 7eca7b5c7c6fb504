/*
 * Shows the blocked-user card in Compose using block details from the fragment arguments, with the
 * button label chosen by type. It shares the activity-scoped `AccountBlockViewModel` and observes
 * `postResult`. On success it relaunches `AccountBlockingActivity` with the response's markup
 * data, which replaces the current task. For the "blockedUser" type, the card's mail callback
 * opens an email composer. The arguments are read in `onCreate`, so `create` must attach them
 * before the fragment is added.
 */
package com.dornerio.tbapp.userprofile.accountBlockFlow

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import accountblock.AccountBlockViewModel
import accountblock.showBlockedUserCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dornerio.tbapp.models.blockedDetails.PostUserBlockedResponse
import com.dornerio.tbapp.network.RequestResult
import androidx.compose.ui.graphics.Color

class BlockedAccountFragment : Fragment() {

    private var buttonText: String = ""

    /**
     * Does nothing if the fragment is detached, the response has no `markupData`, or `markupData`
     * has no `_id`. Inside the `let`, `it` is that `_id`, not the response. `selfUnblockAt` is
     * always sent empty and `firstTimeBlock` false.
     */
    private fun launchBlockingScreen(it: PostUserBlockedResponse) {
        val markupData = it.data.markupData
        val context = context
        if (context != null) {
            if (markupData != null) {
                markupData._id?.let {
                    AccountBlockingActivity.start(
                        context = context,
                        id = it,
                        selfUnblockAt = "",
                        firstTimeBlock = false,
                        title = markupData.title,
                        type = markupData.type,
                        icon = markupData.icon,
                        description = markupData.description,
                        submitText = markupData.submitText
                    )
                }
            }
        }
    }

    /**
     * Acts only when the card passes true and the type is "blockedUser"; otherwise it does
     * nothing. The `mailto` URI limits the targets to apps that handle email.
     */
    private fun sendSupportEmail(navigate: Boolean) {
        if (navigate && type == "blockedUser") {
            val emailIntent = Intent(Intent.ACTION_SENDTO)
            emailIntent.data =
                Uri.parse("mailto:" + "support@mail.example") // only email apps should handle this
            emailIntent.putExtra(
                Intent.EXTRA_SUBJECT,
                "subject",
            )
            startActivity(emailIntent)
        }
    }

    private var userId: String = ""

    /**
     * With no arguments bundle, every field stays empty, and each absent key becomes an empty
     * string.
     */
    private fun readArguments() {
        arguments?.let {
            selfUnblockAt = it.getString("self_unblock_at") ?: ""
            firstTimeBlock = it.getString("first_time_block") ?: ""
            userId = it.getString("id") ?: ""
            title = it.getString("title") ?: ""
            type = it.getString("type") ?: ""
            icon = it.getString("icon") ?: ""
            description = it.getString("description") ?: ""
            submitText = it.getString("submit_text") ?: ""
        }
    }

    lateinit var viewModel: AccountBlockViewModel

    private fun initViewModel() {
        // Scoped to the activity, so this is the same instance whose `appCloseState`
        // `AccountBlockingActivity` observes.
        viewModel = ViewModelProvider(requireActivity())[AccountBlockViewModel::class.java]
    }

    private var selfUnblockAt: String = ""
    private var firstTimeBlock: String = ""
    private var title: String = ""
    private var type: String = ""
    private var icon: String = ""
    private var description: String = ""
    private var submitText: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readArguments()
        initViewModel()
        // Depends on `readArguments` having run first. For example, "firstTimeBlocked" gives
        // "Unblock Account", while any other value, including an empty type, gives "Okay".
        buttonText = when (type) {
            "blockedUser" -> {
                "Write an email to us"
            }
            "firstTimeBlocked" -> {
                "Unblock Account"
            }
            else -> {
                "Okay"
            }
        }
    }

    @Composable
    private fun renderContent() {
        val context = context
        if (context != null) {
            // The card's mark text is `submitText`, and its button uses the label chosen in
            // `onCreate`. The dismiss callback is left empty because this is not a dialog.
            showBlockedUserCard(
                backgroundColor = Color.White,
                title = title,
                description = description,
                markText = submitText,
                buttonText = buttonText,
                btnColor = 0,
                icon = icon,
                id = userId,
                type = type,
                context = context,
                startMail = {
                    sendSupportEmail(it)
                },
                toDismissDialogCard = {

                }
            )
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val context = requireContext()
        val composeView = ComposeView(context).apply {
            setContent {
                // Observation starts from inside the composition, when the content is first
                // composed.
                observeRequestResult()
                renderContent()
            }
        }
        return composeView
    }

    private fun observeRequestResult() {
        // Bound to `viewLifecycleOwner`, so updates stop when the fragment's view is destroyed.
        viewModel.postResult.observe(viewLifecycleOwner) {
            handleResult(it)
        }
    }

    private fun handleResult(requestResult: RequestResult<*>) {
        when (requestResult) {
            is RequestResult.Loading<*> -> {
            }
            is RequestResult.Success<*> -> {
                // The unchecked cast expects `postResult` successes to carry a
                // `PostUserBlockedResponse`. `Loading` and `Error` results are ignored.
                val response = requestResult.data as PostUserBlockedResponse
                launchBlockingScreen(response)
            }
            is RequestResult.Error<*> -> {
            }
            else -> {
            }
        }
    }

    companion object {
        /**
         * The bundle is expected to use the keys `readArguments` reads, as
         * `AccountBlockingActivity` builds it.
         */
        fun create(bundle: Bundle): BlockedAccountFragment {
            val fragment = BlockedAccountFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

}
