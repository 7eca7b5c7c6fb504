/*
 * Shows a replayed chat for one room in a RecyclerView, driven by the playback state of an
 * activity-scoped shared view model. Each timeLeft value from that model asks ReplayChatViewModel
 * for the messages up to that point, and each duration value asks for cached messages. The replay,
 * filtered and older-message LiveData streams all feed the same ChatMessageAdapter. Scrolling
 * decides whether new lists auto-scroll or extend the scroll-down button. Tapping a message opens
 * a report-or-block dialog, and both a block result and an EventBus ChatReportedEvent rewrite the
 * adapter's current list through applyModeration.
 */
package com.dornerio.tbapp.livechat_module.liveChat

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.PictureDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.ui.dialogFragments.ImagePreviewDialogFragment
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.livechat_module.R
import com.dornerio.tbapp.models.ixbeVex.offlineReplay.chats.ReplayMessage

import app.livechat.binding.ChatReplayBinding
import app.livechat.events.ChatTextClickEvent
import chat.events.ChatReportedEvent
import app.chats.ChatsViewModel
import viewmodels.PrinoVexViewModel
import de.greenrobot.event.EventBus
import app.livechat.ui.ChatItemClickListener
import app.livechat.ui.ChatMessageAdapter
import app.livechat.ui.ReportedMessageDialog
import app.paging.toLiveData
import app.course.holder.ReplayChatViewModel
import image.svg.SvgLayerListener

open class ReplayLiveChatFragment : BaseFragment(), ChatItemClickListener {
    private lateinit var binding: ChatReplayBinding
    private lateinit var layoutManager: LinearLayoutManager
    lateinit var adapter: ChatMessageAdapter
    private lateinit var courseVideoSharedViewModel: PrinoVexViewModel
    private var svgRequestBuilder: RequestBuilder<PictureDrawable>? = null
    /**
     * True while the list can still scroll downward. New replay lists read it to choose between
     * auto-scrolling to the end and extending the scroll-down button.
     */
    var notAtBottom = false
    /**
     * Holds the latest timeLeft value. Because the instance is retained, it can survive a
     * configuration change and be sent with the room-info request when the view is rebuilt; on a
     * fresh instance it is still null at that point.
     */
    private var lastMessageId: Long? = null
    private lateinit var chatsViewModel: ChatsViewModel
    /**
     * Copied from the arguments in loadChatsForRoom. Reporting a message does nothing while it is
     * null.
     */
    private var roomName: String? = null
    /**
     * Dialog references are kept so that view teardown and picture-in-picture can dismiss them.
     */
    private var reportDialog: AlertDialog? = null
    private var reportChatDialog: ReportChatDialogFragment? = null
    private var blockDialog: AlertDialog? = null

    // Scoped to this fragment's own view model store
    private val replayChatViewModel: ReplayChatViewModel by createViewModelLazy(
        ReplayChatViewModel::class,
        ReplayViewModelStoreProvider(ReplayFragmentProvider(this)),
        factoryProducer = ReplayViewModelInitializer
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment instance outlives configuration changes, so its fields persist, while
        // onViewCreated still rebuilds the whole view setup each time.
        retainInstance = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.replay_chat_fragment,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: initViews creates the layout manager the scroll listener reads,
        // initViewModels fills the lateinit models the observers use, and the room-info request
        // goes out before the observers are attached.
        initViews()
        registerListeners()
        setupRecyclerView()
        initViewModels()
        loadChatsForRoom()
        initViewModelObservers()
    }

    override fun onStart() {
        // The check keeps the same subscriber from being registered twice. Registration lasts only
        // from start to stop, so report events arrive only while started.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        // Open dialogs are closed before the view goes away, and their references are cleared.
        dismissBlockDialog()
        dismissActionsDialog()
        blockDialog = null
        reportDialog = null
        super.onDestroyView()
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        // Entering picture-in-picture closes every dialog this fragment may have opened, including
        // the report fragment.
        if (isInPictureInPictureMode) {
            dismissAllDialogs()
        }
    }

    private fun initViews() {
        layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        binding.chatMessages.layoutManager = layoutManager
        // Makes a short list sit against the bottom, the way a chat does.
        layoutManager.stackFromEnd = true
        // The empty-state layout starts out visible. A true not-generated flag swaps it for
        // notReplayLayout, while a false or null flag leaves it in place.
        binding.emptyStateLayout?.visibility = VISIBLE
        shrinkFab()
        if (chatNotGeneratedFlag == true) {
            binding.notReplayLayout?.visibility = VISIBLE
            binding.emptyStateLayout.visibility = GONE
        }
    }

    private fun initViewModels() {
        // chatsViewModel lives with this fragment. PrinoVexViewModel lives with the activity, so
        // its timer, timeLeft and duration streams are shared with whatever else in the activity
        // uses them.
        chatsViewModel = ViewModelProvider(this).get(ChatsViewModel::class.java)
        courseVideoSharedViewModel = ViewModelProvider(requireActivity()).get(PrinoVexViewModel::class.java)
    }

    private fun registerListeners() {
        // Jumps to the last item and collapses the button.
        binding.scrollDownFab?.setOnClickListener {
            shrinkFab()
            binding.chatMessages.scrollToPosition(adapter.itemCount - 1)
        }
        binding.chatMessages.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Every scroll event checks for paging at the top, then recomputes notAtBottom.
                // Reaching the bottom collapses the button.
                loadMoreIfAtTop()
                notAtBottom = recyclerView.canScrollVertically(1)
                if (!notAtBottom)
                    shrinkFab()
            }
        })
    }

    private fun setupRecyclerView() {
        loadDoubtIcon()
        adapter = ChatMessageAdapter(this)
        binding.chatMessages.adapter = adapter
        // With no item animator, resubmitted or moderated lists redraw without change animations.
        binding.chatMessages.itemAnimator = null
    }

    private fun loadDoubtIcon() {
        // Builds a Glide request that decodes into PictureDrawable, falls back to the doubt
        // drawable on error and passes results through SvgLayerListener.
        svgRequestBuilder = Glide.with(this)
            .`as`(PictureDrawable::class.java)
            .error(com.dornerio.tbapp.resource_module.R.drawable.ic_dodger_blue_doubt_svg)
            .listener(SvgLayerListener())
    }

    private fun loadChatsForRoom() {
        // Nothing is requested when the room-name argument is absent.
        roomNameArgument?.let { groupID ->
            roomName = groupID
            replayChatViewModel.getChatRoomInfo(groupID, lastMessageId)
        }
    }

    private fun initViewModelObservers() {
        // Only non-null event content is acted on. pair.first is cast to String and used both as
        // the user to unblock from the snackbar and as the user whose messages in the current list
        // get the ": [User Blocked]" suffix.
        chatsViewModel.getBlockUserChangeLiveData().toLiveData().observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let { pair ->
                run {
                    Snackbar.make(binding.rootLayout, "The user has been blocked", Snackbar.LENGTH_SHORT)
                        .setAction("Unblock") {
                            chatsViewModel.unblockUser(pair.first as String)
                        }
                        .show()
                    replayChatViewModel.applyModeration(
                        pair.first as String,
                        "no need of chat id",
                        adapter.currentList as MutableList<ReplayMessage?>,
                        ": [User Blocked]",
                        messageBlocked = true,
                        messageReported = false
                    )
                }
            }
        }

        // Null or empty lists are ignored, so the adapter keeps what it showed. The scroll runs in
        // the submitList commit callback, after the diff is applied, so itemCount reflects the new
        // list: with 40 items and the user at the bottom, it scrolls to position 39. If the user
        // has scrolled up, the button extends instead.
        replayChatViewModel.getReplayMessagesLiveData().observe(viewLifecycleOwner) { messages ->
            if (!messages.isNullOrEmpty()) {
                adapter.submitList(messages) {
                    if (notAtBottom.not())
                        binding.chatMessages.scrollToPosition(adapter.itemCount - 1)
                }
                if (notAtBottom.not()) {
                    binding.scrollDownFab?.shrink()
                } else {
                    binding.scrollDownFab?.extend()
                }
                updateNewMessageBanner()
            }
        }

        // Filtered lists replace the content without any scrolling.
        replayChatViewModel.getFilteredMessagesLiveData().observe(viewLifecycleOwner) { messages ->
            if (!messages.isNullOrEmpty()) {
                adapter.submitList(messages)
                updateNewMessageBanner()
            }
        }

        // Older messages also trigger notifyDataSetChanged after the submit, so every row is
        // rebound on top of the diff.
        replayChatViewModel.getPreviousMessagesLiveData().observe(viewLifecycleOwner) { messages ->
            if (!messages.isNullOrEmpty()) {
                adapter.submitList(messages)
                adapter.notifyDataSetChanged()
            }
        }

        // True shows a blur overlay that is made clickable and focusable; false or null hides it
        // and clears both flags.
        courseVideoSharedViewModel.timerRunning.toLiveData().observe(viewLifecycleOwner) {
            if (it == true)
                showChatUi()
            else
                hideChatUi()
        }

        // Every value collapses the button and overwrites lastMessageId. A null value still clears
        // lastMessageId but skips the load.
        courseVideoSharedViewModel.timeLeft.toLiveData().observe(viewLifecycleOwner) { timeInMillis ->
            binding.scrollDownFab?.shrink()
            lastMessageId = timeInMillis
            timeInMillis?.let { replayChatViewModel.loadReplayMessages(it) }
        }
        courseVideoSharedViewModel.duration.toLiveData().observe(viewLifecycleOwner) { durationInMillis ->
            replayChatViewModel.loadCachedMessages((durationInMillis))
        }
    }

    private fun showBlockUserDialog(userId: String) {
        val activity = this.activity
        // The dialog is built only while the fragment is attached and visible; otherwise the tap
        // is ignored.
        if (activity != null && isVisible) {
            val builder = AlertDialog.Builder(activity)
            val viewGroup = activity.findViewById<ViewGroup>(android.R.id.content)
            val dialogView =
                LayoutInflater.from(activity).inflate(R.layout.block_user_dialog, viewGroup, false)
            builder.setView(dialogView)

            blockDialog = builder.create()
            // A transparent window background lets the inflated layout's own shape show.
            blockDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            blockDialog?.show()

            val blockBtn = dialogView.findViewById<MaterialButton>(R.id.blockBtn)
            val cancelBtn = dialogView.findViewById<MaterialButton>(R.id.cancelBtn)
            blockBtn.setOnDebouncedClickListener {
                // The outcome of the block comes back through the block-change observer, which
                // shows the snackbar and applies the moderation.
                chatsViewModel.blockUser(userId)
                dismissBlockDialog()
            }
            cancelBtn.setOnDebouncedClickListener {
                dismissBlockDialog()
            }
        }
    }

    private fun showMessageActionsDialog(userId: String, chatId: String) {
        val activity = this.activity
        if (activity != null && isVisible) {
            val builder = AlertDialog.Builder(activity)
            val viewGroup = activity.findViewById<ViewGroup>(android.R.id.content)
            val dialogView =
                LayoutInflater.from(activity).inflate(R.layout.live_class_messeges_action, viewGroup, false)
            builder.setView(dialogView)

            reportDialog = builder.create()
            reportDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            reportDialog?.show()

            val reportActionTv = dialogView.findViewById<TextView>(R.id.reportActionTv)
            val blockActionTv = dialogView.findViewById<TextView>(R.id.blockActionTv)
            // Each action opens its follow-up dialog first and then closes this actions dialog.
            reportActionTv.setOnDebouncedClickListener {
                showReportChatDialog(userId, chatId)
                dismissActionsDialog()
            }
            blockActionTv.setOnDebouncedClickListener {
                showBlockUserDialog(userId)
                dismissActionsDialog()
            }
        }
    }

    private fun showReportChatDialog(userId: String, chatId: String) {
        roomName?.let { groupID ->
            val reportDialog = ReportChatDialogFragment.newInstance(groupID, userId, chatId, false)
            reportChatDialog = reportDialog
            reportDialog.show(parentFragmentManager, "ReportChatDialogFragment")
        }
    }

    private fun showReportSuccess() {
        val activity = this.activity
        if (activity != null && isVisible) {
            ReportedMessageDialog.showReportedDialog(activity)
        }
    }

    private fun dismissActionsDialog() {
        reportDialog?.dismiss()
    }

    private fun dismissBlockDialog() {
        blockDialog?.dismiss()
    }

    private fun dismissAllDialogs() {
        dismissBlockDialog()
        dismissActionsDialog()
        // ReportedMessageDialog is dismissed only while an activity is attached.
        if (activity != null) {
            ReportedMessageDialog.dismissDialog()
        }
        reportChatDialog?.dismiss()
    }

    private fun showChatUi() {
        // Fades the blur view from half to full opacity over 300 ms.
        val fadeInAnimation = AlphaAnimation(0.5f, 1.0f).apply {
            duration = 300
            fillAfter = false
        }
        binding.blurView.startAnimation(fadeInAnimation)
        binding.blurLayout.visibility = VISIBLE
        binding.blurView.visibility = VISIBLE
        binding.blurLayout.isClickable = true
        binding.blurLayout.isFocusable = true
    }

    private fun hideChatUi() {
        binding.blurLayout.visibility = GONE
        binding.blurView.visibility = GONE
        binding.blurLayout.isClickable = false
        binding.blurLayout.isFocusable = false
    }

    private fun loadMoreIfAtTop() {
        // Returns 0 only when the first item is fully visible, and -1 when no item is. Because
        // this runs on every scroll event, older messages may be requested repeatedly while the
        // top stays in view.
        val firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition()
        if (firstVisibleItem == 0) {
            replayChatViewModel.loadPreviousMessages()
        }
    }

    private fun updateNewMessageBanner() {
        // The first non-empty list swaps the empty state for the replay text; after that the call
        // does nothing.
        if (binding.emptyStateLayout?.visibility == VISIBLE) {
            binding.emptyStateLayout?.visibility = GONE
            binding.replayText?.visibility = VISIBLE
        }
    }

    private fun shrinkFab() {
        binding.scrollDownFab?.shrink()
    }

    override fun onDbtImageClick(dbtImg: String) {
        super.onDbtImageClick(dbtImg)
        ImagePreviewDialogFragment.newInstance(dbtImg).show(parentFragmentManager, "ImagePreviewDialogFragment")
    }

    override fun onChatTextClick(chatTextClick: ChatTextClickEvent) {
        super.onChatTextClick(chatTextClick)
        showMessageActionsDialog(chatTextClick.userId, chatTextClick.chatId)
    }

    /**
     * The de.greenrobot EventBus delivers onEventMainThread methods on the main thread. A reported
     * chat shows the success dialog and marks that chat id for that user with ": [Message
     * Reported]".
     */
    fun onEventMainThread(chatReportedEvent: ChatReportedEvent) {
        showReportSuccess()
        replayChatViewModel.applyModeration(
            chatReportedEvent.sid,
            chatReportedEvent.chatId,
            adapter.currentList as MutableList<ReplayMessage?>,
            ": [Message Reported]",
            messageBlocked = false,
            messageReported = true
        )
    }

    companion object {
        /**
         * Argument keys shared by newInstance and the two argument getters below.
         */
        val ROOM_NAME_KEY = "roomName"
        val CHAT_NOT_GENERATED_KEY = "chatNotGenerateYet"
        fun newInstance(groupID: String, chatNotGeneratedYet: Boolean): ReplayLiveChatFragment {
            val args = Bundle()
            args.putString(ROOM_NAME_KEY, groupID)
            args.putBoolean(CHAT_NOT_GENERATED_KEY, chatNotGeneratedYet)
            val fragment = ReplayLiveChatFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * getBoolean yields false when the key is missing, so the flag is null only when the fragment
     * has no arguments at all.
     */
    private val chatNotGeneratedFlag: Boolean?
        get() = arguments?.getBoolean(CHAT_NOT_GENERATED_KEY)

    private val roomNameArgument: String?
        get() = arguments?.getString(ROOM_NAME_KEY)
}
