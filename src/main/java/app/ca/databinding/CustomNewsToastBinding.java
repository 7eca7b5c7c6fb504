/*
 * Gives typed access to a toast layout with a RelativeLayout root and one TextView, and inflates
 * that layout. inflate passes the library's default binding component to inflateWithComponent.
 * That method inflates R.layout.custom_news_toast_layout with a null parent and attach set to
 * false, so the caller must place the returned root view itself.
 */
package app.ca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.ca_module.R;

public abstract class CustomNewsToastBinding extends ViewDataBinding {
  public final RelativeLayout rootLayout;

  public final TextView tvText;

  protected CustomNewsToastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.tvText = tvText;
  }

  public static CustomNewsToastBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomNewsToastBinding inflateWithComponent(LayoutInflater inflater,
      Object bindingComponent) {
    return inflateInternal(inflater, R.layout.custom_news_toast_layout, null, false, bindingComponent);
  }
}
