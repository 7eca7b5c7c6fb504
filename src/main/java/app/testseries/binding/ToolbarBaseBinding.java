/*
 * Holds the sixteen views of a toolbar layout as public final fields, each assigned once by the
 * protected constructor. They cover a back button, a logo card and image, an exam name text and a
 * menu button. They also include a branch dropdown with label, selection text and icon, a branch
 * tooltip, a recycler view, a plain view and the root.
 */
package app.testseries.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ToolbarBaseBinding extends ViewDataBinding {
  public final RecyclerView appbarRv;

  public final ImageView backButtonIv;

  public final ConstraintLayout branchDropdownCl;

  public final CardView branchDropdownCv;

  public final ImageView branchDropdownIv;

  public final TextView branchLabelTv;

  public final TextView branchSelectedTv;

  public final ConstraintLayout branchTooltipCl;

  public final ImageView branchTooltipIv;

  public final TextView branchTooltipTv;

  public final ImageView menuButtonIv;

  public final TextView examNameTv;

  public final CardView logoCv;

  public final ImageView logoIv;

  /**
   * The root is public here, so the subclass uses this field instead of keeping its own.
   */
  public final ConstraintLayout rootLayout;

  public final View view9;

  /**
   * Several parameters share a type, such as the five image views. Passing views in the wrong
   * order still compiles but puts them in the wrong fields.
   */
  protected ToolbarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView appbarRv, ImageView backButtonIv, ConstraintLayout branchDropdownCl,
      CardView branchDropdownCv, ImageView branchDropdownIv, TextView branchLabelTv,
      TextView branchSelectedTv, ConstraintLayout branchTooltipCl, ImageView branchTooltipIv,
      TextView branchTooltipTv, ImageView menuButtonIv, TextView examNameTv, CardView logoCv,
      ImageView logoIv, ConstraintLayout rootLayout, View view9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarRv = appbarRv;
    this.backButtonIv = backButtonIv;
    this.branchDropdownCl = branchDropdownCl;
    this.branchDropdownCv = branchDropdownCv;
    this.branchDropdownIv = branchDropdownIv;
    this.branchLabelTv = branchLabelTv;
    this.branchSelectedTv = branchSelectedTv;
    this.branchTooltipCl = branchTooltipCl;
    this.branchTooltipIv = branchTooltipIv;
    this.branchTooltipTv = branchTooltipTv;
    this.menuButtonIv = menuButtonIv;
    this.examNameTv = examNameTv;
    this.logoCv = logoCv;
    this.logoIv = logoIv;
    this.rootLayout = rootLayout;
    this.view9 = view9;
  }
}
