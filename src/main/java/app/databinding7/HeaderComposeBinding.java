/*
 * Abstract binding base for a header layout that mixes classic views with a ComposeView. It holds
 * seven public final references, namely four TextViews, an ImageView, a ComposeView and a
 * ConstraintLayout, each set once in the protected constructor from the argument of the same name.
 * A concrete subclass decides which layout view fills each field and supplies the local field
 * count passed to ViewDataBinding.
 */
package app.databinding7;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderComposeBinding extends ViewDataBinding {
  public final TextView headerTitle;

  public final ComposeView composeView;

  public final ConstraintLayout containerLayout;

  public final TextView subtitleTv;

  public final TextView counterTv;

  public final ImageView arrowImage;

  public final TextView ctaTv;

  protected HeaderComposeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView headerTitle, ComposeView composeView,
      ConstraintLayout containerLayout, TextView subtitleTv, TextView counterTv,
      ImageView arrowImage, TextView ctaTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTitle = headerTitle;
    this.composeView = composeView;
    this.containerLayout = containerLayout;
    this.subtitleTv = subtitleTv;
    this.counterTv = counterTv;
    this.arrowImage = arrowImage;
    this.ctaTv = ctaTv;
  }
}
