/*
 * Holds the views that show a doubt's details and images as final fields that a subclass fills
 * through the constructor: a details container and its text, three single image slots and a
 * RecyclerView.
 */
package app.doubt.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding of a doubt's text and images (doubt_metadata_include): the details block and text, the first three images and the list of all images.
 */
public abstract class DoubtMetadataBinding extends ViewDataBinding {
    @NonNull
    public final View detailsLayout;

    @NonNull
    public final TextView detailsTv;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView thirdImage;

    /**
     * Separate from the three single images; these fields alone do not decide which of them is
     * shown for a given doubt.
     */
    @NonNull
    public final RecyclerView imagesRecycler;

    /**
     * Base arguments go first to ViewDataBinding; the six views follow in field order and are each
     * stored once.
     */
    protected DoubtMetadataBinding(Object _bindingComponent, View _root, int _localFieldCount, View detailsLayout, TextView detailsTv, ImageView firstImage, ImageView secondImage, ImageView thirdImage, RecyclerView imagesRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailsLayout = detailsLayout;
        this.detailsTv = detailsTv;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.imagesRecycler = imagesRecycler;
    }
}
