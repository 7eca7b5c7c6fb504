/*
 * Holds the views of a toolbar layout: a SearchView, a back arrow icon, a language icon and a
 * title text. A concrete subclass finds them in the inflated tree and passes them in, and the
 * final fields then keep those views for the binding's lifetime.
 */
package app.layouts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarSearchBinding extends ViewDataBinding {

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ImageView backArrowIcon;

  @NonNull
  public final ImageView languageIcon;

  @NonNull
  public final TextView titleText;

  /**
   * The subclass passes the array slots 3, 1, 4 and 2 in this parameter order, so the parameter
   * order and the slot casts must change together.
   */
  protected ToolbarSearchBinding(@NonNull final Object _bindingComponent, @NonNull final View _root,
      final int _localFieldCount, @NonNull final SearchView searchView,
      @NonNull final ImageView backArrowIcon, @NonNull final ImageView languageIcon,
      @NonNull final TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchView = searchView;
    this.backArrowIcon = backArrowIcon;
    this.languageIcon = languageIcon;
    this.titleText = titleText;
  }
}
