/*
 * Holds the views of a test title row (a title, a go-to icon, an image, a divider and the root
 * layout) with no bound variables. Its fields and constructor match those of the test title item
 * binding one for one.
 */
package app.databinding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TestTitleItemAltBinding extends ViewDataBinding {

  public final View bottomDivider;
  public final ImageView gotoIv;
  public final ImageView imageView7;
  public final ConstraintLayout rootLayout;
  public final TextView testTitleTv;

  /**
   * gotoIv and imageView7 are adjacent parameters of the same type. A subclass that swaps them
   * still compiles, so order must be checked by hand.
   */
  protected TestTitleItemAltBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
