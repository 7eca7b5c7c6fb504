/*
 * Holds the views of a subject row that expands into chapters. On the subject side these are a
 * container, checkbox, text and down arrow; there is also a chapter recycler list. On the chapter
 * side there are a container, icon, text and doubt-count text, and finally the root. All are final
 * and are set by the protected constructor.
 */
package app.doubt.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseSubjectListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView chapterIcon;

  @NonNull
  public final ConstraintLayout chapterLayout;

  @NonNull
  public final TextView chapterDoubtCountText;

  /**
   * A RecyclerView nested inside this row; it shows nothing until the caller gives it an adapter.
   */
  @NonNull
  public final RecyclerView chapterList;

  @NonNull
  public final TextView chapterText;

  @NonNull
  public final AppCompatCheckBox subjectCheckBox;

  @NonNull
  public final ConstraintLayout subjectLayout;

  @NonNull
  public final ImageView subjectDownArrow;

  @NonNull
  public final TextView subjectText;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The ten parameters include three ConstraintLayouts, three TextViews and two ImageViews, so
   * order matters. A swap between two of the same type still compiles.
   */
  protected BaseSubjectListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView chapterIcon, ConstraintLayout chapterLayout, TextView chapterDoubtCountText,
      RecyclerView chapterList, TextView chapterText, AppCompatCheckBox subjectCheckBox,
      ConstraintLayout subjectLayout, ImageView subjectDownArrow, TextView subjectText,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chapterIcon = chapterIcon;
    this.chapterLayout = chapterLayout;
    this.chapterDoubtCountText = chapterDoubtCountText;
    this.chapterList = chapterList;
    this.chapterText = chapterText;
    this.subjectCheckBox = subjectCheckBox;
    this.subjectLayout = subjectLayout;
    this.subjectDownArrow = subjectDownArrow;
    this.subjectText = subjectText;
    this.rootLayout = rootLayout;
  }
}
