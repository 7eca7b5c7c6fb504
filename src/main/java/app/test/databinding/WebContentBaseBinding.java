/*
 * Abstract binding keeping an ImageView, a NestedScrollableHost, a WebView and two TextViews as
 * public final fields. A concrete subclass passes the views into the protected constructor, which
 * hands the component, root and field count to ViewDataBinding and assigns each view once.
 */
package app.test.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.libs.utils.NestedScrollableHost;

public abstract class WebContentBaseBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final NestedScrollableHost scrollHost;
    public final TextView titleText;
    public final WebView webView;
    public final TextView bodyText;

    protected WebContentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageView, NestedScrollableHost scrollHost, TextView titleText, WebView webView,
        TextView bodyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.scrollHost = scrollHost;
        this.titleText = titleText;
        this.webView = webView;
        this.bodyText = bodyText;
    }

}
