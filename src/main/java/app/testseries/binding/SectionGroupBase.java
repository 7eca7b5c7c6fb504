/*
 * Abstract binding base for a section-group row that keeps six views: a divider, an
 * AppCompatImageView arrow, a tag View and three TextViews for the count title, free-test text and
 * title. The constructor forwards the data-binding arguments to ViewDataBinding and stores the
 * views in parameter order, which a subclass must follow.
 */
package app.testseries.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class SectionGroupBase extends ViewDataBinding {

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView leftArrow;

  @NonNull
  public final View proTag;

  @NonNull
  public final TextView countTitle;

  @NonNull
  public final TextView freeTestText;

  @NonNull
  public final TextView titleText;

  protected SectionGroupBase(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, AppCompatImageView leftArrow, View proTag, TextView countTitle,
      TextView freeTestText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.leftArrow = leftArrow;
    this.proTag = proTag;
    this.countTitle = countTitle;
    this.freeTestText = freeTestText;
    this.titleText = titleText;
  }
}
