package adapters;

import android.widget.TextView;

/**
 * Binding adapters that the generated search bindings call to put their variables on views.
 */
public final class BindingAdapters {

    private BindingAdapters() {
    }

    /** Shows text, or clears the view when it is null. */
    public static void setText(TextView view, CharSequence text) {
        view.setText(text);
    }
}
