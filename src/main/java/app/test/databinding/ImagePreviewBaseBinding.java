/*
 * Holds the three views of an image preview layout (a cross image, a recycler view of images and a
 * TouchImageView preview) for a concrete binding subclass to fill in once.
 */
package app.test.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.customviews.TouchImageView;

public abstract class ImagePreviewBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView crossIv;

  @NonNull
  public final RecyclerView imagesRv;

  @NonNull
  public final TouchImageView previewIv;

  /**
   * Each view is stored as given; a subclass casts the views out of its mapped view array before
   * calling this constructor.
   */
  protected ImagePreviewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView crossIv, RecyclerView imagesRv, TouchImageView previewIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.crossIv = crossIv;
    this.imagesRv = imagesRv;
    this.previewIv = previewIv;
  }

}
