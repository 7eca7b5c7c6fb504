/*
 * Holds the views of a test title row (a title, a go-to icon, an image, a divider and the root
 * layout) and binds no variables. A subclass passes the views in through the constructor.
 */
package app.databinding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TestTitleItemBinding extends ViewDataBinding {

  public final View bottomDivider;
  public final ImageView gotoIv;
  public final ImageView imageView7;
  public final ConstraintLayout rootLayout;
  public final TextView testTitleTv;

  /**
   * The two image views are adjacent parameters. A subclass that passes them in the wrong order
   * still compiles.
   */
  protected TestTitleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomDivider, ImageView gotoIv, ImageView imageView7, ConstraintLayout rootLayout,
      TextView testTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.gotoIv = gotoIv;
    this.imageView7 = imageView7;
    this.rootLayout = rootLayout;
    this.testTitleTv = testTitleTv;
  }
}
