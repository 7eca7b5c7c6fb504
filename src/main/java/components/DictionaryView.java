package components;

import com.dornerio.tbapp.ca_module.model.Definition;

import java.util.ArrayList;

/**
 * The word lookup screen as its presenter drives it.
 */
public interface DictionaryView {
    void setPresenter(DictionaryPresenterContract presenter);

    void showNoInternetError(String error);

    void showDefinitions(ArrayList<Definition> definitions);

    void showWordNotFound();

    void showTranslation(String translation);

    /** The translation is in plain Latin letters, so it adds nothing to the word shown. */
    void onPlainTranslation();
}
