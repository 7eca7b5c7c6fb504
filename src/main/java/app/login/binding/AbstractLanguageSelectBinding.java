/*
 * Exposes the language screen's views as public final fields that one subclass constructor fills
 * from the mapped view tree. Callers then read the list, texts and buttons directly instead of
 * looking views up by id.
 */
package app.login.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the language screen (layout fragment_select_lang) that SelectLangFragment reads.
 */
public abstract class AbstractLanguageSelectBinding extends ViewDataBinding {

    public final TextView alreadyHaveAccountText;
    public final ImageView appLogo;
    /**
     * Typed as plain View, so the layout may use any container here.
     */
    public final View contentLayout;
    public final TextView exploreAppText;
    public final RecyclerView languagesRv;
    public final TextView login;
    public final TextView selectLangContinueBt;
    public final TextView selectLanguageTitle;

    protected AbstractLanguageSelectBinding(Object bindingComponent, View root, int localFieldCount,
            TextView alreadyHaveAccountText, ImageView appLogo, View contentLayout, TextView exploreAppText,
            RecyclerView languagesRv, TextView login, TextView selectLangContinueBt, TextView selectLanguageTitle) {
        // Runs before the field assignments, so the fields are still unset while the
        // ViewDataBinding constructor executes.
        super(bindingComponent, root, localFieldCount);
        this.alreadyHaveAccountText = alreadyHaveAccountText;
        this.appLogo = appLogo;
        this.contentLayout = contentLayout;
        this.exploreAppText = exploreAppText;
        this.languagesRv = languagesRv;
        this.login = login;
        this.selectLangContinueBt = selectLangContinueBt;
        this.selectLanguageTitle = selectLanguageTitle;
    }
}
