/*
 * Runs one dictionary lookup for a word and routes the outcome to a DictionaryView. Construction
 * hands the presenter to the view, and DictionaryDialog's setPresenter then calls start. start
 * either searches or reports no connection straight away. stop must follow start to unregister
 * from the bus.
 */
package com.dornerio.tbapp.ca_module.views;

import com.dornerio.tbapp.ca_module.model.DictionaryData;
import com.dornerio.tbapp.ca_module.model.EventApiFailed;

import de.greenrobot.event.EventBus;

import components.DictionaryCallback;
import components.DictionaryPresenterContract;
import components.DictionaryView;
import components.SearchRepository;

/**
 * Links a DictionaryView to a SearchRepository. Results arrive as EventBus events and are
 * handled by onEventMainThread methods found by name.
 */
public class DictionaryPresenter implements DictionaryPresenterContract {
    DictionaryView view;
    SearchRepository repository;
    DictionaryCallback callback;
    private String word;

    DictionaryPresenter(DictionaryView view, SearchRepository repository, DictionaryCallback callback, String word) {
        this.view = view;
        this.repository = repository;
        this.callback = callback;
        this.word = word;
        // All fields are assigned before this object is handed to the view, because setPresenter
        // may call start at once and start needs the repository and the word.
        view.setPresenter(this);
    }

    @Override
    public void start() {
        // Registration comes before the search, so a result posted quickly still reaches this
        // presenter.
        EventBus.getDefault().register(this);
        if (repository.isConnected()) {
            repository.search(word);
        } else {
            view.showNoInternetError("connectionError");
        }
    }

    public void onEventMainThread(DictionaryData dictionaryData) {
        if (dictionaryData.isSuccess()) {
            // A failed response and a null or empty dictionary list both count as word not found.
            if (dictionaryData.getData().getDictionary() != null && dictionaryData.getData().getDictionary().size() > 0) {
                view.showDefinitions(dictionaryData.getData().getDictionary());

                String translation = dictionaryData.getData().getTranslation().getText();
                // A translation such as "bank", made only of letters, digits and spaces, goes to
                // onPlainTranslation. A translation with any other character, such as an accent,
                // punctuation or non-Latin script, goes to showTranslation.
                if (translation.matches("[A-Za-z0-9 ]+")) {
                    view.onPlainTranslation();
                } else {
                    view.showTranslation(translation);
                }
            } else {
                view.showWordNotFound();
            }
        } else {
            view.showWordNotFound();
        }
    }

    @Override
    public void stop() {
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(EventApiFailed event) {
        // Every API failure shows the no-internet panel and passes along the event's error
        // message.
        view.showNoInternetError(event.errMsg);
        if (event.type == 6){
            if (event.errMsg.equals("timeoutError")){

            }
        }
    }
}
