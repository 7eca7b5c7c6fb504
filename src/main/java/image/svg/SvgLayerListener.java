package image.svg;

import android.graphics.drawable.PictureDrawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.load.engine.GlideException;

/**
 * SVG loading listener.
 *
 * Switches the target ImageView to a software layer when the picture is ready
 * and resets the layer type when loading fails.
 */
public class SvgLayerListener implements RequestListener<PictureDrawable> {

    @Override
    public boolean onResourceReady(PictureDrawable resource, Object model, Target<PictureDrawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        ((ImageView) ((ImageViewTarget) target).getView()).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Returning false lets the target handle the resource as usual.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<PictureDrawable> target, boolean isFirstResource) {
        ((ImageView) ((ImageViewTarget) target).getView()).setLayerType(View.LAYER_TYPE_NONE, null);
        return false;
    }
}
