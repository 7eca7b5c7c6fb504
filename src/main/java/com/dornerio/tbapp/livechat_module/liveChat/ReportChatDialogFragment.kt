/*
 * Shows a full-screen dialog that lists fixed report reasons as radio buttons and submits the
 * chosen one through ChatsViewModel. newInstance puts sid, room id, chat id and the live flag into
 * the arguments. Setup wires listeners, adds the buttons, creates the view model and then observes
 * its result. A true result posts ChatReportedEvent on EventBus and dismisses the dialog.
 */
package com.dornerio.tbapp.livechat_module.liveChat

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RadioGroup

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import app.livechat.binding.ReportDialogBinding

import chat.events.ChatReportedEvent

import app.chats.ChatsViewModel

import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.resource_module.R

import app.ui3.Event2

import de.greenrobot.event.EventBus

internal class ReportChatDialogFragment : DialogFragment() {

    private lateinit var binding: ReportDialogBinding
    private lateinit var viewModel: ChatsViewModel
    /**
     * One params object is shared by every radio button; each add sets the same 50 px bottom
     * margin again.
     */
    private var radioLayoutParams = RadioGroup.LayoutParams(
        RadioGroup.LayoutParams.WRAP_CONTENT,
        RadioGroup.LayoutParams.WRAP_CONTENT
    )

    /**
     * Each getter reads the arguments again on every access. The string getters are null when
     * their key is missing. isLiveNow is null only when there are no arguments, because getBoolean
     * defaults to false.
     */
    private val roomId
        get() = arguments?.getString("room_id")
    private val sid
        get() = arguments?.getString("sid")
    private val chatId
        get() = arguments?.getString("chat_id")
    private val isLiveNow
        get() = arguments?.getBoolean("isLiveNow")
    /**
     * Built anew on each access; its order is the order of the radio buttons.
     */
    private val reportReasons: List<String>
        get() = listOf(
            "Unwanted commercial content or spam",
            "Abusive Language",
            "Hate speech or graphic content",
            "Harassment or bullying",
            "Sexually explicit material"
        )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            com.dornerio.tbapp.livechat_module.R.layout.report_chat_dialog_fragment, container, false
        )
        // requestFeature must run before the window's content is set, so it runs here, while the
        // view is still being created.
        setupDialogWindow()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.MATCH_PARENT
        // Done in onStart, when the dialog's window exists, so the dialog fills the screen.
        dialog?.window?.setLayout(width, height)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    private fun setupView() {
        initViews()
        // Must run before observeViewModel, which reads the lateinit viewModel.
        initViewModels()
        observeViewModel()
    }

    private fun observeViewModel() {
        // Uses the fragment as lifecycle owner, so results stop after it is destroyed.
        viewModel.getErrorMessageLiveData().observe(this) {
            onReportResult(it)
        }
    }

    private fun onReportResult(result: Event2<*>?) {
        // contentIfNotHandled is null once the event has been consumed, so each result is handled
        // at most once.
        result?.contentIfNotHandled?.let { value ->
            if (value as Boolean) {
                EventBus.getDefault().post(
                    if (sid != null && chatId != null) ChatReportedEvent(
                        sid!!,
                        chatId!!
                    ) else null
                )
                dismiss()
            }
        }
    }

    private fun setupListeners() {
        binding.reportChat.setOnDebouncedClickListener { dismiss() }
        binding.reportMessagesGroup.setOnCheckedChangeListener(::onReasonChecked)
        binding.cancelButton.setOnClickListener(::onCancelClicked)
        binding.reportButton.setOnClickListener(::onSubmitClicked)
    }

    private fun onSubmitClicked(view: View) {
        val checkedRadio = binding.reportMessagesGroup.checkedRadioButtonId
        // With nothing checked, checkedRadioButtonId is -1 (View.NO_ID), findViewById returns
        // null, and so reason is null.
        val reason = binding.root.findViewById<AppCompatRadioButton>(checkedRadio)?.text?.toString()
        if (!reason.isNullOrEmpty() && roomId != null && chatId != null && sid != null && isLiveNow != null) {
            submitReport(reason, sid!!, roomId!!, chatId!!, isLiveNow!!)
        }
        // The toast shows only for a null reason; an empty reason or a missing argument sends
        // nothing and shows no toast.
        reason ?: ToastUtils.showShortToast(activity, getString(R.string.report))
    }

    private fun onReasonChecked(group: RadioGroup, checkedId: Int) {
        binding.reportButton.isEnabled = true
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    private fun submitReport(
        reason: String,
        sid: String,
        roomId: String,
        chatId: String,
        isLiveNow: Boolean
    ) {
        // The view model takes chatId first, an order that differs from submitReport's parameters.
        viewModel.reportChat(chatId, roomId, reason, sid, isLiveNow)
    }

    private fun setupDialogWindow() {
        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            requestFeature(Window.FEATURE_NO_TITLE)
        }
    }

    private fun initViewModels() {
        viewModel = ViewModelProvider(this)[ChatsViewModel::class.java]
    }

    private fun initViews() {
        setupListeners()
        addReasonOptions()
    }

    private fun addReasonOption(radioButton: AppCompatRadioButton) {
        radioButton.run {
            setTextAppearance(activity, R.style.Body1PrimaryLeft)
            // A unique id lets RadioGroup track the checked button and lets onSubmitClicked find
            // it.
            id = View.generateViewId()
        }
        radioLayoutParams.setMargins(0, 0, 0, 50)
        // Padding and margins are raw pixels, not dp.
        radioButton.setPadding(20, 0, 20, 0)
        binding.reportMessagesGroup.addView(radioButton, radioLayoutParams)
    }

    private fun addReasonOptions() {
        reportReasons.forEach { reason ->
            val radioButton = AppCompatRadioButton(activity).apply {
                text = reason
            }
            addReasonOption(radioButton)
        }
    }

    companion object {
        /**
         * isLiveNow defaults to true when not given.
         */
        fun newInstance(
            chatRoomId: String,
            sid: String,
            chatId: String,
            isLiveNow: Boolean = true
        ) = ReportChatDialogFragment().apply {
            arguments = bundleOf(
                "sid" to sid,
                "room_id" to chatRoomId,
                "chat_id" to chatId,
                "isLiveNow" to isLiveNow
            )
        }
    }
}
