/*
 * Holds the four views of an empty-result layout: an icon, a title, an explanation text and an
 * apply-filters button. A concrete subclass locates them and passes them in, and because the
 * fields are final they cannot be swapped after construction.
 */
package app.layouts;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class EmptyStateBinding2 extends ViewDataBinding {

  @NonNull
  public final Button applyFiltersButton;

  @NonNull
  public final TextView explanationText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView resultTitleText;

  /**
   * The subclass passes the array slots 4, 3, 1 and 2 in this parameter order, so the order of the
   * parameters and the slot casts must change together.
   */
  protected EmptyStateBinding2(@NonNull final Object _bindingComponent, @NonNull final View _root,
      final int _localFieldCount, @NonNull final Button applyFiltersButton,
      @NonNull final TextView explanationText, @NonNull final ImageView iconImage,
      @NonNull final TextView resultTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyFiltersButton = applyFiltersButton;
    this.explanationText = explanationText;
    this.iconImage = iconImage;
    this.resultTitleText = resultTitleText;
  }
}
