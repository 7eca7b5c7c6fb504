/*
 * Abstract data-binding base holding a WebView and two nested bindings. InstructionsBinding
 * supplies them and drives both nested bindings through executeBindings, hasPendingBindings and
 * invalidateAll.
 */
package app.test.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import app.layouts.RetryLayoutBinding;

public abstract class WebBinding extends ViewDataBinding {

  public final WebView webView;

  public final RetryLayoutBinding errorStateBinding;

  public final ResultDetailsBinding toolbarBinding;

  protected WebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView, RetryLayoutBinding errorStateBinding, ResultDetailsBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
    this.errorStateBinding = errorStateBinding;
    this.toolbarBinding = toolbarBinding;
  }
}
