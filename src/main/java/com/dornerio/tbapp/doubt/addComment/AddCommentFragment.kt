/*
 * Shows the answer being commented on and collects the comment, its images and its submission.
 * onViewCreated runs init(), which registers on EventBus, reads the bundle, gets the
 * activity-scoped view model, observes it, wires the clicks with post disabled, and then fetches
 * the answer. A successful answerResult fills a DoubtAdapter list, and uploadComplete switches the
 * post button on or off. EventBus events pass image parts to upload, store typed text as the post
 * button's tag, and re-check the submit state after an image is deleted. Posting sends that tag
 * with the bundle and finishes the activity.
 */
package com.dornerio.tbapp.doubt.addComment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.doubt.databinding.AskDoubtBindingBase
import analytics.AddCommentEvent
import analytics.AddCommentViewModel
import analytics.AddCommentViewModelFactory
import analytics.DoubtAdapter
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.doubt.common.ImageChooserFragment
import com.dornerio.tbapp.models.exam.examScreen.StringUtil
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.resource_module.R
import de.greenrobot.event.EventBus
import okhttp3.MultipartBody

class AddCommentFragment : ImageChooserFragment() {

    companion object {
        fun newInstance(bundle: AddCommentBundle?): AddCommentFragment {
            val args = Bundle()
            args.putParcelable("add_comment_bundle", bundle)

            return AddCommentFragment().apply {
                arguments = args
            }
        }
    }


    // region init
    private var bundle: AddCommentBundle? = null
    private var _binding: AskDoubtBindingBase? = null
    /**
     * Valid only between onCreateView and the end of the view; any earlier access throws a
     * NullPointerException.
     */
    private val binding: AskDoubtBindingBase get() = _binding!!

    /**
     * Leaves bundle null when there are no arguments or no parcel, so every later read of bundle
     * is null-safe.
     */
    private fun readArguments() {
        arguments?.apply {
            getParcelable<AddCommentBundle>("add_comment_bundle")?.let {
                bundle = it
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding = DataBindingUtil.inflate(
                inflater,
                com.dornerio.tbapp.doubt.R.layout.add_comment_fragment,
                container,
                false
        )
        return binding.root
    }

    override fun onDestroy() {
        // Unregisters from the EventBus.getDefault() registration made in init(), so events stop reaching this
        // fragment once it is gone.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    // endregion

    private fun onLoading() {
    }

    private fun onError() {
    }

    // region onClick
    private fun onBackClicked(v: View) {
        // With content, the activity's onBackPressed shows the exit confirmation; otherwise the
        // activity finishes without asking.
        if (viewModel.hasContent()) {
            activity?.onBackPressed()
        } else {
            activity?.finish()
        }
    }

    private fun onAddImageClicked(v: View) {
        // Capture starts only when hasPartialAttachment() is true; otherwise the atmax_images
        // toast is shown.
        if (viewModel.hasPartialAttachment())
            takePhoto()
        else
            ToastUtils.showLongToast(context, getString(R.string.atmax_images))

    }

    private fun onCameraClicked(v: View) {
        if (viewModel.hasPartialAttachment())
            takePhoto()
        else
            ToastUtils.showLongToast(context, getString(R.string.atmax_images))
    }

    private fun onGalleryClicked(v: View) {
        if (viewModel.hasPartialAttachment())
            pickFromGallery()
        else
            ToastUtils.showLongToast(context, getString(R.string.atmax_images))
    }

    private fun onSubmitClicked(v: View) {
        // The tag holds the text from the last "on_text_change" event, or "" if none arrived; the
        // activity finishes right away without waiting for the result.
        viewModel.postComment(
                v.tag ?: "", context, bundle
        )

        activity?.finish()
    }

    // endregion

    // region init
    private fun init() {
        // Must come before any event can be posted; it is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)

        // initViews and submitPrefilledComment read bundle, so the arguments must be parsed first.
        readArguments()

        initViewModel()
        // Observers need viewModel, which initViewModel has just set.
        observeViewModel()

        initViews()
        initClickListeners()

        submitPrefilledComment()
    }

    private fun initClickListeners() {
        binding.cameraImage.setOnClickListener { onCameraClicked(it) }
        binding.closeImage.setOnClickListener { onBackClicked(it) }
        binding.headerText.setOnClickListener { onGalleryClicked(it) }
        binding.attachFileImage.setOnClickListener { onGalleryClicked(it) }

        // The post button starts disabled until uploadComplete emits true or an image deletion
        // finds content.
        setSubmitEnabled(false)

    }

    lateinit var adapter: DoubtAdapter



    private fun initViewModel() {
        val factory = AddCommentViewModelFactory()
        // Scoping to the activity shares the instance with AddCommentActivity, so its hasContent()
        // check sees this fragment's input.
        viewModel = ViewModelProviders.of(
                requireActivity(),
                factory
        ).get(AddCommentViewModel::class.java)
    }

    lateinit var viewModel: AddCommentViewModel


    private fun observeViewModel() {
            // Bound to viewLifecycleOwner, so the observers are removed when the view is destroyed
            // and never touch a null binding.
            viewModel.answerResult.observe(viewLifecycleOwner, { result ->  handleResult(result)})
            viewModel.uploadComplete.observe(viewLifecycleOwner, { enabled ->  setSubmitEnabled(enabled)})

    }

    private fun handleResult(result: RequestResult<*>) {
        when(result){

            is RequestResult.Loading -> {onLoading()}
            is RequestResult.Success<*> -> handleSuccess(result)
            is RequestResult.Error -> {onError()}
        }
    }

    private fun handleSuccess(success: RequestResult.Success<*>) {
        // Unchecked cast: a Success from answerResult must carry a list of lists, or showComments
        // receives the wrong type.
        val data = success.data as MutableList<java.util.ArrayList<Any>>
        showComments(data)
    }



    private fun disableSubmit() {
        // Clearing the listener as well as isEnabled makes sure a disabled button cannot post.
        binding.postButton.setOnClickListener(null)
    }

    private fun enableSubmit() {
        binding.postButton.setOnClickListener { onSubmitClicked(it) }
    }

    private fun setSubmitEnabled(enabled: Boolean) {
        // For example, false gives alpha 0.5 with no listener, and true gives alpha 1 with
        // onSubmitClicked attached.
        if (enabled) {
            binding.postButton.isEnabled = true
            binding.postButton.alpha = 1f
            enableSubmit()
        } else {
            binding.postButton.isEnabled = false
            binding.postButton.alpha = 0.5f
            disableSubmit()
        }
    }

    private fun submitPrefilledComment() {
        // Both ids are null only when no bundle was read; otherwise filterNotNull yields exactly
        // two values to destructure. For example, ids "d1" and "a1" without the flag call
        // fetchAnswer("d1", "a1", false).
        val isReady = arrayOf(bundle?.doubtId, bundle?.answerId)
        if (isReady.all { it !=null }) {
            val (doubtId, answerId) = isReady.filterNotNull()
            viewModel.fetchAnswer(doubtId, answerId, bundle?.isFromExamScreen ?: false)
        }


    }


    private fun showComments(data: List<ArrayList<Any>>) {
        // A new adapter is built on each success; adapter is assigned only when fragmentManager is
        // non-null.
        fragmentManager?.let {
            adapter = DoubtAdapter(it)
        }

        binding.answerList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false)
        binding.answerList.adapter = adapter
        adapter.submitList(data)
    }

    private fun initViews() {
        binding.askDoubtHeader.text = getString(
                StringUtil.stringSwitcher(
                        R.string.comment_on_this_answer,
                        bundle?.isFromExamScreen?: false

                ))


    }

    // endregion

    // region Event Bus
    fun onEventMainThread(addCommentEvent: AddCommentEvent) {
        // EventBus calls this method on the main thread, so it can touch the binding; labels not
        // listed here are ignored.
        when (addCommentEvent.label) {
            "upload_image_event" -> {
                // The cast throws if the event's initialData is not a MultipartBody.Part.
                viewModel.uploadImage(addCommentEvent.initialData as MultipartBody.Part)
            }
            "on_text_change" -> {
                // The text is kept on the button itself, and onSubmitClicked reads it back from
                // the clicked view.
                binding.postButton.tag = addCommentEvent.initialData
            }
            "on_img_delete" -> {
                // add button enabled
                setSubmitEnabled(viewModel.hasContent())
            }
        }
    }
    // endregion


    // region Lifecycle
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here because the binding exists only after onCreateView, and viewLifecycleOwner is
        // needed by the observers.
        init()
    }
    // endregion
}
