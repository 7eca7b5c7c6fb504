package images

import android.widget.ImageView
import coil.decode.SvgDecoder
import coil.load

/** Loads the SVG image at [url] into this view (Coil, with its SVG decoder). */
fun ImageView.loadSvg(url: String) {
    load(url) {
        decoderFactory(SvgDecoder.Factory())
    }
}
