/*
 * Holds a thumbnail card's MaterialCardView, a thumbnail image, label and caption texts and a
 * progress spinner as final fields set once by the subclass constructor.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class ThumbnailCardBinding extends ViewDataBinding {
  /**
   * label and caption are both TextViews, so argument position alone decides which is which.
   */
  protected ThumbnailCardBinding(Object component, View root, int flags,
                               TextView label, ProgressBar spinner,
                               MaterialCardView card, ImageView thumbnail, TextView caption) {
    super(component, root, flags);
    this.label = label; this.spinner = spinner; this.card = card;
    this.thumbnail = thumbnail; this.caption = caption;
  }

  public final TextView label;
  public final ProgressBar spinner;
  public final MaterialCardView card;
  public final ImageView thumbnail;
  public final TextView caption;
}
