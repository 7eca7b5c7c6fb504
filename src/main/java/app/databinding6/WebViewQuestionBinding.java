/*
 * Holds the question WebView as a public final field, assigned once by the constructor;
 * localFieldCount passes to ViewDataBinding unchanged.
 */
package app.databinding6;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout fragment_subject_question_description: the views with ids.
 */
public abstract class WebViewQuestionBinding extends ViewDataBinding {

    public final WebView webViewQuestion;

    protected WebViewQuestionBinding(Object bindingComponent, View root, int localFieldCount, WebView webViewQuestion) {
        super(bindingComponent, root, localFieldCount);
        this.webViewQuestion = webViewQuestion;
    }
}
