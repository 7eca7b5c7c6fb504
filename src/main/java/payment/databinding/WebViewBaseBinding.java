/*
 * Holds a WebView and its loading ProgressBar as public final fields, assigned once through the
 * protected constructor after ViewDataBinding is set up.
 */
package payment.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBaseBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  @NonNull
  public final ProgressBar webViewLoader;

  protected WebViewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView, ProgressBar webViewLoader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
    this.webViewLoader = webViewLoader;
  }
}
