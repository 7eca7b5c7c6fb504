/*
 * Hosts the blocked-account screen. `start` launches it in a fresh task with the block details as
 * extras. `onCreate` copies those extras into a `Bundle` and adds `BlockedAccountFragment` to the
 * container. It then creates the activity-scoped view model that the fragment also uses. When that
 * view model's `appCloseState` emits true, the activity finishes and the process exits.
 */
package com.dornerio.tbapp.userprofile.accountBlockFlow

import android.content.Context
import android.content.Intent
import android.os.Bundle
import accountblock.AccountBlockViewModel
import androidx.lifecycle.ViewModelProvider
import app.paging.FragmentHelper
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.userprofile.R
import kotlin.system.exitProcess

class AccountBlockingActivity : BaseActivity() {

    private fun readDescription(): String {
        return intent.getStringExtra("description") ?: ""
    }

    /**
     * `start` stores this as a Boolean extra, so it is read back as Serializable and turned into
     * text. For example, false becomes "false", and a missing extra gives an empty string.
     */
    private fun readFirstTimeBlock(): String {
        return intent.getSerializableExtra("first_time_block")?.toString() ?: ""
    }

    private fun readIcon(): String {
        return intent.getStringExtra("icon") ?: ""
    }

    /**
     * Unlike the other readers, this one throws `IllegalArgumentException` when the id is missing
     * or blank (for example "  "), which aborts `onCreate`.
     */
    private fun readUserId(): String {
        val userId = intent.getStringExtra("id")
        if (userId != null) {
            if (userId.isBlank()) {
                throw IllegalArgumentException("user id cannot be null")
            }
            return userId
        } else {
            throw IllegalArgumentException("user id cannot be null")
        }
    }

    private fun readSelfUnblockAt(): String {
        return intent.getStringExtra("self_unblock_at") ?: ""
    }

    private fun readSubmitText(): String {
        return intent.getStringExtra("submit_text") ?: ""
    }

    lateinit var viewModel: AccountBlockViewModel

    private fun initViewModel() {
        viewModel = ViewModelProvider(this)[AccountBlockViewModel::class.java]
    }

    private fun readTitle(): String {
        return intent.getStringExtra("title") ?: ""
    }

    private fun readType(): String {
        return intent.getStringExtra("type") ?: ""
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_blocking)

        // The keys match what `BlockedAccountFragment.readArguments` reads, and `first_time_block`
        // now travels as a String.
        val args = Bundle().apply {
            putString("self_unblock_at",readSelfUnblockAt())
            putString("first_time_block",readFirstTimeBlock())
            putString("id",readUserId())
            putString("title",readTitle())
            putString("icon",readIcon())
            putString("type",readType())
            putString("description",readDescription())
            putString("submit_text",readSubmitText())
        }
        FragmentHelper.addFragment(
            this,
            R.id.fragment_container,
            BlockedAccountFragment.create(args),
            "BlockedAccountFragment",
        )
        // The fragment also calls `ViewModelProvider` on this activity, so both share one
        // `AccountBlockViewModel` instance.
        initViewModel()
        observeViewModel()
    }

    private fun observeViewModel() {
        // Closes the whole app once the view model signals it
        viewModel.appCloseState.observe(this){
            if (it) {
                finish()
                // `exitProcess(0)` ends the whole process right after `finish` is requested, so no
                // other part of the app keeps running.
                exitProcess(0)
            }
        }
    }

    companion object {

        /**
         * Any extra may be null; each is read back as an empty string, except the id, whose
         * absence makes `onCreate` throw.
         */
        fun start(
            context: Context,
            selfUnblockAt: String?,
            firstTimeBlock: Boolean?,
            id: String?,
            title: String?,
            type: String?,
            icon: String?,
            description: String?,
            submitText: String?,
        ) {
            val intent = Intent(context, AccountBlockingActivity::class.java)

            intent.apply {
                putExtra("self_unblock_at", selfUnblockAt)
                putExtra("first_time_block", firstTimeBlock)
                putExtra("id", id)
                putExtra("title", title)
                putExtra("type", type)
                putExtra("icon", icon)
                putExtra("description", description)
                putExtra("submit_text", submitText)
                // `NEW_TASK` lets a non-activity context start this screen, and `CLEAR_TASK`
                // removes every other activity in that task, so Back cannot return to earlier
                // screens.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            context.startActivity(intent)
        }

    }
}
