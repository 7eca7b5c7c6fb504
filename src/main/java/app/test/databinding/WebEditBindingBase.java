/*
 * Holds an ObservableWebView, a hint TextView and an EditText input as public final fields. A
 * subclass supplies them, and the constructor initialises ViewDataBinding before storing each
 * reference once.
 */
package app.test.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_question.ObservableWebView;

public abstract class WebEditBindingBase extends ViewDataBinding {
    @NonNull
    public final ObservableWebView webView;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final EditText inputField;
    protected WebEditBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ObservableWebView webView, TextView hintText, EditText inputField) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
        this.hintText = hintText;
        this.inputField = inputField;
    }
}
