/*
 * Abstract binding for a purchase button row that holds an icon, an action button, a title and a
 * subtitle. The protected constructor stores each view once as a public final reference for
 * callers to update.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class PurchaseButtonBinding extends ViewDataBinding {
  public final ImageView iconIv;

  public final MaterialButton actionBtn;

  public final TextView titleTv;

  public final TextView subtitleTv;

  protected PurchaseButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconIv, MaterialButton actionBtn, TextView titleTv, TextView subtitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconIv = iconIv;
    this.actionBtn = actionBtn;
    this.titleTv = titleTv;
    this.subtitleTv = subtitleTv;
  }
}
