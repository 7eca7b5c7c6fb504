/*
 * Abstract binding base for a layout with a close ImageView, a TextView and a WebView. The
 * subclass passes each view in, and the final fields keep them fixed for the binding's lifetime.
 */
package app.test.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class InstructionBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final TextView instructionText;
    @NonNull
    public final WebView instructionWebView;

    /**
     * Order is closeIcon, instructionText, instructionWebView; InstructionBinding fills these from
     * array slots 2, 1 and 3.
     */
    protected InstructionBaseBinding(
            Object dataBindingComponent,
            View view,
            int variableCount,
            ImageView closeIcon,
            TextView instructionText,
            WebView instructionWebView) {
        super(dataBindingComponent, view, variableCount);

        this.closeIcon = closeIcon;
        this.instructionText = instructionText;
        this.instructionWebView = instructionWebView;
    }
}
