/*
 * Keeps the Android Context passed to the constructor in a package-visible field.
 */
package app.context;

import android.content.Context;

public class ContextHolder {

    Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }

}
