/*
 * Holds a toolbar layout's progress bar, root layout, title text, toolbar, navigation icon and
 * included title binding as final fields. Two getters return navIcon and navModel under other
 * names, giving back the same objects as the fields.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.layouts.ToolbarTitleBaseBinding;

public abstract class ToolbarActivityBinding extends ViewDataBinding {
  /**
   * root2 becomes the field root, while the root parameter is the View given to the superclass.
   */
  protected ToolbarActivityBinding(Object component, View root, int flags,
                             ProgressBar progress, LinearLayout root2, TextView title, Toolbar toolbar,
                             AppCompatImageView navIcon, ToolbarTitleBaseBinding navModel) {
    super(component, root, flags);
    this.progress = progress; this.root = root2; this.title = title;
    this.toolbar = toolbar; this.navIcon = navIcon; this.navModel = navModel;
  }

  public final ProgressBar progress;
  public final LinearLayout root;
  public final TextView title;
  public final Toolbar toolbar;
  public final AppCompatImageView navIcon;
  /**
   * A binding, not a view, and getTitleLayout returns this same object.
   */
  public final ToolbarTitleBaseBinding navModel;

  /** The navigation icon, under the name the toolbar_default screens read (the back button). */
  public AppCompatImageView getBackButton() {
    return navIcon;
  }

  /** The included title block, under the name the toolbar_default screens read. */
  public ToolbarTitleBaseBinding getTitleLayout() {
    return navModel;
  }
}
