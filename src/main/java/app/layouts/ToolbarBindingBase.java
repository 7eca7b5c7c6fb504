/*
 * Holds a toolbar's back icon, drop-down arrow, inner ConstraintLayout, the Toolbar and its title
 * as final public fields, set once from the constructor. ToolbarBinding2 fills them and takes the
 * Toolbar from its root slot.
 */
package app.layouts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBindingBase extends ViewDataBinding {
  public final ImageView backIv;

  public final ImageView dropDownArrowIv;

  public final ConstraintLayout parentCl;

  public final Toolbar toolbar;

  public final TextView toolbarTitleTv;

  protected ToolbarBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIv, ImageView dropDownArrowIv, ConstraintLayout parentCl, Toolbar toolbar,
      TextView toolbarTitleTv) {
    // The local field count is forwarded unchanged, and ToolbarBinding2 passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.dropDownArrowIv = dropDownArrowIv;
    this.parentCl = parentCl;
    this.toolbar = toolbar;
    this.toolbarTitleTv = toolbarTitleTv;
  }
}
