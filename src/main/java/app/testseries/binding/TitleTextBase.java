/*
 * Abstract binding base that holds an ImageView icon and a TextView title; the constructor
 * forwards the data-binding arguments to ViewDataBinding and stores both. PririRiaBinding keeps
 * its included layout's binding under this type.
 */
package app.testseries.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TitleTextBase extends ViewDataBinding {

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  protected TitleTextBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleText = titleText;
  }
}
