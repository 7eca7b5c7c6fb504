package app.share

import android.content.Context
import com.dornerio.tbapp.R
import com.dornerio.tbapp.base.utils.ShareUtils as BaseShareUtils

/** Sharing for the videos module. */
object ShareUtils {

    /** Shares the link that opens the video by its id (the app's videos/id/{id} deep link). */
    @JvmStatic
    fun shareVideo(context: Context, videoId: String) = BaseShareUtils.shareLink(
        context,
        context.getString(R.string.video_share_message),
        "https://link.videoshare.example/gURS9rIvlkb?\$deeplink_path=videoapp://main/videos/id/$videoId"
    )
}
