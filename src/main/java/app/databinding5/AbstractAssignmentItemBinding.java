/*
 * Holds direct references to the views of an assignment list row so callers can reach them without
 * lookups. A subclass finds the views in the inflated layout and passes them to the constructor,
 * which first sets up the ViewDataBinding base and then stores each view in a final field.
 */
package app.databinding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractAssignmentItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView assignemntDeadlineStatus;

  @NonNull
  public final TextView assignemntStatus;

  @NonNull
  public final TextView assignemntStatus2;

  @NonNull
  public final TextView assignemntType;

  @NonNull
  public final TextView assignmentNameTv;

  @NonNull
  public final ImageView leadingIconIv;

  @NonNull
  public final ConstraintLayout itemCl;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView seenIv;

  /**
   * The arguments are positional and five of them are TextViews, so a subclass that swaps two of
   * them still compiles but binds the wrong view. rootLayout comes first here even though its
   * field is declared later.
   */
  protected AbstractAssignmentItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, TextView assignemntDeadlineStatus,
      TextView assignemntStatus, TextView assignemntStatus2, TextView assignemntType,
      TextView assignmentNameTv, ImageView leadingIconIv, ConstraintLayout itemCl,
      ImageView seenIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assignemntDeadlineStatus = assignemntDeadlineStatus;
    this.assignemntStatus = assignemntStatus;
    this.assignemntStatus2 = assignemntStatus2;
    this.assignemntType = assignemntType;
    this.assignmentNameTv = assignmentNameTv;
    this.leadingIconIv = leadingIconIv;
    this.itemCl = itemCl;
    this.rootLayout = rootLayout;
    this.seenIv = seenIv;
  }
}
