package app.chats

import com.dornerio.tbapp.base.utils.ImageUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Uploads the doubt image and passes its URL to the view model when the upload succeeds, or the
 * failure's message as a toast when it fails.
 */
internal class PostDoubtScreenshotJob(
    private val doubtImagePath: String,
    private val viewModel: ChatsViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val section = ImageUtils.createMultipartFromPath(doubtImagePath)
            val imageResponse = viewModel.getNotesRepository().uploadNotesScreenshot(section)
            viewModel.onDoubtScreenshotUploaded(imageResponse.imageUrl.url)
        }catch (e: CancellationException){
            throw e
        }catch (e: Exception){
            viewModel.postToast(e.message.orEmpty())
        }
    }
}
