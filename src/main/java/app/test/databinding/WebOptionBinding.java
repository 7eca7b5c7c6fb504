/*
 * Exposes an option's title TextView and its ObservableWebView as public final fields. Both are
 * assigned once in the constructor.
 */
package app.test.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class WebOptionBinding extends androidx.databinding.ViewDataBinding {
  // views
  @NonNull
  public final android.widget.TextView titleTextView;
  @NonNull
  public final com.dornerio.tbapp.base_question.ObservableWebView optionValueWv;

  /**
   * A subclass passes the title first and the web view second, and the fields are assigned in the
   * same order.
   */
  protected WebOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView titleTextView,
      com.dornerio.tbapp.base_question.ObservableWebView optionValueWv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTextView = titleTextView;
    this.optionValueWv = optionValueWv;
  }
}
