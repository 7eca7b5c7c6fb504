/*
 * Holds typed references to a tag picker's four sections: suggested, other, related and search.
 * Each section is a heading TextView paired with a ChipGroup. Fields are final and set once by the
 * protected constructor.
 */
package app.doubt.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

public abstract class TagFilterBinding extends ViewDataBinding {
  public final ChipGroup otherTagCg;

  public final TextView otherTagHeadingTv;

  public final ChipGroup relatedTagCg;

  public final TextView relatedTagHeadingTv;

  public final ChipGroup searchTagCg;

  public final TextView searchTagHeadingTv;

  public final TextView suggestedTagHeadingTv;

  public final ChipGroup suggestedTagCg;

  /**
   * For other, related and search the arguments go group then heading, but the suggested pair
   * comes heading first, so callers must follow this exact order.
   */
  protected TagFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChipGroup otherTagCg, TextView otherTagHeadingTv, ChipGroup relatedTagCg,
      TextView relatedTagHeadingTv, ChipGroup searchTagCg, TextView searchTagHeadingTv,
      TextView suggestedTagHeadingTv, ChipGroup suggestedTagCg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.otherTagCg = otherTagCg;
    this.otherTagHeadingTv = otherTagHeadingTv;
    this.relatedTagCg = relatedTagCg;
    this.relatedTagHeadingTv = relatedTagHeadingTv;
    this.searchTagCg = searchTagCg;
    this.searchTagHeadingTv = searchTagHeadingTv;
    this.suggestedTagHeadingTv = suggestedTagHeadingTv;
    this.suggestedTagCg = suggestedTagCg;
  }
}
