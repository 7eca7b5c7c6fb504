/*
 * Holds the six views of a row layout as public final fields set once by the constructor. These
 * are the constraint layout root, a rank text, a user image, name and marks texts, and a plain
 * divider view.
 */
package app.testseries.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class UserRankBaseBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final TextView rankTv;

  public final ImageView userImageIv;

  public final TextView userMarksTv;

  public final TextView userNameTv;

  public final View verticalDivider;

  /**
   * rankTv, userMarksTv and userNameTv share the TextView type, so the compiler does not check
   * their argument order.
   */
  protected UserRankBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView rankTv, ImageView userImageIv, TextView userMarksTv,
      TextView userNameTv, View verticalDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.rankTv = rankTv;
    this.userImageIv = userImageIv;
    this.userMarksTv = userMarksTv;
    this.userNameTv = userNameTv;
    this.verticalDivider = verticalDivider;
  }
}
