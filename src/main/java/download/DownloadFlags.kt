package download

import android.media.MediaDrm
import com.google.android.exoplayer2.C

/** Video downloads need Widevine on the device for their offline licenses. */
object DownloadFlags {

    fun isEnabled(): Boolean = MediaDrm.isCryptoSchemeSupported(C.WIDEVINE_UUID)
}
