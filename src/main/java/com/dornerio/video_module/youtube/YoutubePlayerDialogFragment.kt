package com.dornerio.video_module.youtube

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.DialogFragment

/**
 * Plays a YouTube video in a dialog through YouTube's embed page. Callers hand in either the
 * video id or a full watch/share url.
 */
class YoutubePlayerDialogFragment : DialogFragment() {

    companion object {
        private const val ARG_VIDEO = "video"

        fun newInstance(video: String): YoutubePlayerDialogFragment {
            val fragment = YoutubePlayerDialogFragment()
            fragment.arguments = Bundle().apply { putString(ARG_VIDEO, video) }
            return fragment
        }

        /** "https://www.youtube.com/watch?v=ID" and "https://youtu.be/ID" give ID; a bare id stays. */
        fun videoIdOf(video: String): String {
            if (!video.contains("/")) return video
            val uri = Uri.parse(video)
            return uri.getQueryParameter("v") ?: uri.lastPathSegment ?: video
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val videoId = videoIdOf(arguments?.getString(ARG_VIDEO).orEmpty())
        return WebView(requireContext()).apply {
            settings.javaScriptEnabled = true
            loadUrl("https://www.youtube.com/embed/$videoId?autoplay=1")
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
