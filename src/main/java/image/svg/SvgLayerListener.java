package image.svg;

import android.graphics.drawable.PictureDrawable;
import android.view.View;
import android.widget.ImageView;

import na.h_2;

import oa.f_2;
import oa.j;

import y9.q;

/**
 * SVG loading listener.
 *
 * Switches the target ImageView to a software layer when the picture is ready
 * and resets the layer type when loading fails.
 */
public class SvgLayerListener implements h_2<PictureDrawable> {

    @Override
    public boolean onResourceReady(PictureDrawable resource, Object model, j<PictureDrawable> target, w9.a_2 dataSource, boolean isFirstResource) {
        ((ImageView) ((f_2) target).l()).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Returning false lets the target handle the resource as usual.
        return false;
    }

    @Override
    public boolean onLoadFailed(q e, Object model, j<PictureDrawable> target, boolean isFirstResource) {
        ((ImageView) ((f_2) target).l()).setLayerType(View.LAYER_TYPE_NONE, null);
        return false;
    }
}
