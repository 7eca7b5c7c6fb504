/*
 * Holds the views of a draft doubt's body. The subclass constructor sets them once from the mapped
 * slots, and this class has no binding logic of its own.
 */
package app.doubt.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of a draft doubt's body (draft_doubt_action_include): its text, the first three images, the count of further images and the image placeholder.
 */
public abstract class SimilarDoubtBinding extends ViewDataBinding {
    @NonNull
    public final TextView description;

    @NonNull
    public final ImageView firstIv;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final TextView moreImagesCount;

    @NonNull
    public final View imagePlaceholder;

    /**
     * The three image views share a type, as do the two text views, so arguments passed in the
     * wrong order still compile and only show up as content in the wrong place.
     */
    protected SimilarDoubtBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView description, ImageView firstIv, ImageView secondImage, ImageView thirdImage, TextView moreImagesCount, View imagePlaceholder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.firstIv = firstIv;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.moreImagesCount = moreImagesCount;
        this.imagePlaceholder = imagePlaceholder;
    }
}
