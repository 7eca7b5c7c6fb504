/*
 * Holds direct references to a banner item's two text views, its image and its container, so
 * callers reach them without looking views up by id.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BannerItemBinding extends ViewDataBinding {
  /**
   * Subclasses pass the views in this order, and title and subtitle share a type, so swapping them
   * compiles but wires the wrong text.
   */
  protected BannerItemBinding(Object component, View root, int flags,
                              TextView title, ConstraintLayout container, ImageView icon, TextView subtitle) {
    super(component, root, flags);
    this.title = title; this.container = container; this.icon = icon;
    this.subtitle = subtitle;
  }

  public final TextView title;
  public final ConstraintLayout container;
  public final ImageView icon;
  public final TextView subtitle;
}
