/*
 * Holds typed references to a user row's inner ConstraintLayout, image view and name text, set
 * once by the protected constructor.
 */
package app.doubt.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class UserItemBinding extends ViewDataBinding {
  /**
   * This is an inner container, not the root; the subclass keeps the root view itself.
   */
  public final ConstraintLayout userItemContainer;

  public final ImageView userImageIv;

  public final TextView usernameTv;

  protected UserItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout userItemContainer, ImageView userImageIv, TextView usernameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userItemContainer = userItemContainer;
    this.userImageIv = userImageIv;
    this.usernameTv = usernameTv;
  }
}
