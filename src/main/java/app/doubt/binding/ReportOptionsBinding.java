/*
 * Abstract data-binding holder for a report menu. It holds a report layout with an image and a
 * title, block-user and delete rows that each have a layout, icon and text, and a ConstraintLayout
 * Group.
 */
package app.doubt.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class ReportOptionsBinding extends ViewDataBinding {
  public final ImageView blockUserIcon;

  public final ConstraintLayout blockUserLayout;

  public final TextView blockUserText;

  public final ImageView deleteIcon;

  public final ConstraintLayout deleteLayout;

  public final TextView deleteText;

  public final ImageView imageView2;

  public final Group reportGroup;

  public final ConstraintLayout reportLayout;

  public final TextView reportTitleText;

  /**
   * The ten views arrive in this order: block-user row, delete row, image, group, report layout,
   * title. Several share a type, so a swapped argument will still compile.
   */
  protected ReportOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView blockUserIcon, ConstraintLayout blockUserLayout, TextView blockUserText,
      ImageView deleteIcon, ConstraintLayout deleteLayout, TextView deleteText,
      ImageView imageView2, Group reportGroup, ConstraintLayout reportLayout,
      TextView reportTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockUserIcon = blockUserIcon;
    this.blockUserLayout = blockUserLayout;
    this.blockUserText = blockUserText;
    this.deleteIcon = deleteIcon;
    this.deleteLayout = deleteLayout;
    this.deleteText = deleteText;
    this.imageView2 = imageView2;
    this.reportGroup = reportGroup;
    this.reportLayout = reportLayout;
    this.reportTitleText = reportTitleText;
  }
}
