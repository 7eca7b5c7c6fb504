/*
 * Holds one image view and two text views as public final fields. The protected constructor
 * assigns them once, in the parameter order image, subtitle text, title text.
 */
package app.testseries.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SubTitleBaseBinding extends ViewDataBinding {
  public final ImageView bottomIv;

  public final TextView subTitleTv;

  public final TextView titleTv;

  protected SubTitleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bottomIv, TextView subTitleTv, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomIv = bottomIv;
    this.subTitleTv = subTitleTv;
    this.titleTv = titleTv;
  }
}
