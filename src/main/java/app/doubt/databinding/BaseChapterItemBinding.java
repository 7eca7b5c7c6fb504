/*
 * Holds typed references to the views of one chapter row: a checkbox, a title text and a
 * doubt-count text. A subclass constructor sets each one once, and none is ever reassigned.
 */
package app.doubt.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

public abstract class BaseChapterItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox chapterCheckBox;

  @NonNull
  public final TextView chapterDoubtCountText;

  @NonNull
  public final TextView chapterTitleText;

  /**
   * Subclasses pass in views already found in the inflated layout. The first three arguments go
   * unchanged to the ViewDataBinding base, and the rest are stored in the final fields.
   */
  protected BaseChapterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox chapterCheckBox, TextView chapterDoubtCountText, TextView chapterTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chapterCheckBox = chapterCheckBox;
    this.chapterDoubtCountText = chapterDoubtCountText;
    this.chapterTitleText = chapterTitleText;
  }
}
