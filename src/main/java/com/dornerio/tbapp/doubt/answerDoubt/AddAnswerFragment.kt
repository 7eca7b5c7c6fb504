package com.dornerio.tbapp.doubt.answerDoubt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.AddCommentEvent
import analytics.DoubtAdapter
import app.doubt.answer.AddAnswerViewModel
import app.doubt.answer.AddAnswerViewModelFactory
import app.doubt.databinding.AskDoubtAnswerBindingBase
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.doubt.common.ImageChooserFragment
import com.dornerio.tbapp.models.bundles.activities.DoubtBundle
import com.dornerio.tbapp.models.dnd.DoubtDescription
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.resource_module.R
import de.greenrobot.event.EventBus
import okhttp3.MultipartBody

/**
 * Loads the doubt with an empty answer draft, lets the student type and attach images, and posts
 * the answer; the screen closes once the answer is posted.
 */
class AddAnswerFragment : ImageChooserFragment() {

    private var bundle: DoubtBundle? = null
    private var _binding: AskDoubtAnswerBindingBase? = null
    private val binding: AskDoubtAnswerBindingBase get() = _binding!!
    private lateinit var viewModel: AddAnswerViewModel
    private var adapter: DoubtAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = DataBindingUtil.inflate(inflater, com.dornerio.tbapp.doubt.R.layout.add_answer_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        bundle = arguments?.getParcelable(AddAnswerActivity.DOUBT_BUNDLE)
        viewModel = ViewModelProvider(requireActivity(), AddAnswerViewModelFactory()).get(AddAnswerViewModel::class.java)
        binding.askADoubtHeaderTv.text = getString(R.string.answer_doubt)
        binding.closeIv.setOnClickListener { activity?.finish() }
        binding.cameraIv.setOnClickListener { if (viewModel.canAddImage()) takePhoto() else showImageLimit() }
        binding.attachFileIv.setOnClickListener { if (viewModel.canAddImage()) pickFromGallery() else showImageLimit() }
        setSubmitEnabled(false)
        viewModel.answersResult.observe(viewLifecycleOwner) { result ->
            if (result is RequestResult.Success<*>) showAnswers(result.data as List<Any>)
        }
        viewModel.imageUploaded.observe(viewLifecycleOwner) { setSubmitEnabled(it) }
        viewModel.answerPosted.observe(viewLifecycleOwner) {
            if (it) activity?.finish() else ToastUtils.showLongToast(context, getString(R.string.something_went_wrong))
        }
        bundle?.let { viewModel.getAddAnswer(it.doubtId, it.isFromExamScreen) }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    private fun showImageLimit() = ToastUtils.showLongToast(context, getString(R.string.atmax_images))

    private fun showAnswers(data: List<Any>) {
        val answerAdapter = adapter ?: DoubtAdapter(parentFragmentManager).also { adapter = it }
        if (binding.answerRV.adapter == null) {
            binding.answerRV.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            binding.answerRV.adapter = answerAdapter
        }
        answerAdapter.submitList(data)
    }

    private fun setSubmitEnabled(enabled: Boolean) {
        binding.postTv.isEnabled = enabled
        binding.postTv.alpha = if (enabled) 1f else 0.5f
        binding.postTv.setOnClickListener(
            if (enabled) View.OnClickListener {
                // the typed answer: the draft's description item, which the editor updates in place
                val text = ((viewModel.answersResult.value as? RequestResult.Success<*>)?.data as? List<*>)
                    ?.filterIsInstance<DoubtDescription>()?.firstOrNull()?.description
                bundle?.let { viewModel.postAnswer(it.doubtId, text, context) }
            } else null
        )
    }

    /** Image uploads and deletes come from the attachment views through the bus. */
    fun onEventMainThread(addCommentEvent: AddCommentEvent) {
        when (addCommentEvent.label) {
            "upload_image_event" -> viewModel.uploadImage(addCommentEvent.initialData as MultipartBody.Part)
            "on_img_delete" -> setSubmitEnabled(viewModel.hasContent())
        }
    }
}
