package app.permission.factory

import android.os.Build

import coil.decode.Decoder
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.decode.VideoFrameDecoder

class SdkAdapterFactory {

    /**
     * Animated images: devices at API 28 (Android P) or newer decode them with ImageDecoder, older
     * ones with the GIF decoder.
     */
    fun createPlatformStrategy(): Decoder.Factory {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ImageDecoderDecoder.Factory()
        } else {
            GifDecoder.Factory()
        }
    }

    /**
     * Ignores the SDK level and always returns the video-frame decoder.
     */
    fun createLegacyStrategy(): Decoder.Factory {
        return VideoFrameDecoder.Factory()
    }
}
