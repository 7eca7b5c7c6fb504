package app.layouts;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of a year list row: the year text, a show/hide icon, a load-more text, a
 * view-more Group, a progress bar and a nested RecyclerView. The progress bar and the RecyclerView
 * are marked nullable, so callers must check them for null before use. A subclass finds all six
 * views and passes them in, and the final fields keep them from then on.
 */
public abstract class YearListBinding2 extends ViewDataBinding {

  @NonNull
  public final TextView loadMoreText;

  /**
   * Nullable, so code that shows or hides progress must handle a missing bar.
   */
  @androidx.annotation.Nullable
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView showHideIcon;

  @NonNull
  public final Group viewMoreGroup;

  /**
   * Nullable, so an adapter can only be attached after a null check.
   */
  @androidx.annotation.Nullable
  public final RecyclerView yearSublistView;

  @NonNull
  public final TextView yearText;

  /**
   * The subclass passes the array slots 5, 1, 3, 6, 4 and 2 in this parameter order. The two
   * nullable arguments are stored as passed, null included.
   */
  protected YearListBinding2(@NonNull final Object _bindingComponent, @NonNull final View _root,
      final int _localFieldCount, @NonNull final TextView loadMoreText,
      @androidx.annotation.Nullable final ProgressBar progressBar,
      @NonNull final ImageView showHideIcon, @NonNull final Group viewMoreGroup,
      @androidx.annotation.Nullable final RecyclerView yearSublistView,
      @NonNull final TextView yearText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadMoreText = loadMoreText;
    this.progressBar = progressBar;
    this.showHideIcon = showHideIcon;
    this.viewMoreGroup = viewMoreGroup;
    this.yearSublistView = yearSublistView;
    this.yearText = yearText;
  }
}
