/*
 * Shows a bottom sheet with a title and a topic list read from a TopicBundle, and passes taps on a
 * topic to the callback given at construction. onCreateView inflates the binding, then
 * onViewCreated sets up the list, attaches the adapter and submits the bundle's list, in that
 * order.
 */
package com.dornerio.tbapp.base_study_module.ui.components.topic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.TopicListBaseBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerio.tbapp.models.galveVan.bundle.TopicBundle
import com.dornerio.tbapp.models.galveVan.response.Topic
import com.dornerio.tbapp.resource_module.R
import topiclist.TopicListAdapter
import topiclist.TopicListDecoration

class TopicListBottomSheetDialog(
    private var topicBundle: TopicBundle?,
    private val onTopicClickCallback: (topic: Topic) -> Unit
) : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws.
     */
    lateinit var binding: TopicListBaseBinding
    private var adapter: TopicListAdapter? = null

    /**
     * The fragment framework re-creates the dialog through this constructor, which leaves
     * topicBundle null, so no title or topics are shown and taps do nothing.
     */
    constructor() : this(null, {})

    override fun getTheme(): Int = R.style.BottomSheetInverseColorDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            com.dornerio.tbapp.base_study_module.R.layout.topic_list_bottom_sheet_dialog,
            container,
            false
        )

        return binding.root
    }

    /**
     * submitTopics needs the adapter that setupAdapter creates, so the order of these calls
     * matters.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupAdapter()
        submitTopics()
    }

    private fun initViews() {
        // With a null bundle, the list gets no layout manager and no decoration.
        topicBundle?.let {
            binding.titleText.text = it.title
            binding.topicList.layoutManager = LinearLayoutManager(activity)

            context?.let { context ->
                binding.topicList.addItemDecoration(TopicListDecoration(context))
            }
        }
    }

    private fun setupAdapter() {
        adapter = TopicListAdapter(onTopicClickCallback)
        binding.topicList.adapter = adapter
    }

    private fun submitTopics() {
        topicBundle?.let {
            adapter?.submitList(it.list)
        }
    }

    /**
     * Changes only the bundle's list and does not resubmit it to the adapter, so the change shows
     * on the next onViewCreated; a null list or a null bundle is ignored.
     */
    fun setTopicList(
        list: List<Any>?
    ) {
        list?.let {
            topicBundle?.list = it
        }
    }
}
