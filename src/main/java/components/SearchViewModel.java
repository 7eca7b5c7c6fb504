/*
 * Implements word lookup on top of a Retrofit dictionary API and a lifecycle owner. search asks
 * the API for the word with en and hi as the language pair and observes the returned LiveData,
 * which delivers only while the owner is active. The first response is turned into one event-bus
 * post, and the observer then removes itself. isConnected checks the device's active network.
 */
package components;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.dornerio.tbapp.ca_module.model.DictionaryData;
import com.dornerio.tbapp.ca_module.model.EventApiFailed;
import com.dornerio.tbapp.network.ApiResponse;

import app.news.data.DictionaryApi;
import de.greenrobot.event.EventBus;
import retrofit2.Retrofit;

/**
 * Looks a word up through the dictionary service (English meanings, Hindi translation) while the
 * owner's lifecycle is active, and posts the answer on the event bus: the DictionaryData, or an
 * EventApiFailed of type GET_DEFINITION.
 */
public class SearchViewModel implements SearchRepository {
    private final Context context;
    private final DictionaryApi api;
    private final LifecycleOwner owner;

    public SearchViewModel(Context context, Retrofit retrofit, LifecycleOwner owner) {
        this.context = context;
        this.api = retrofit.create(DictionaryApi.class);
        this.owner = owner;
    }

    @Override
    public boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager counts as no network.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    @Override
    public void search(String word) {
        final LiveData<ApiResponse<DictionaryData>> result = api.fetchTranslation(word, "en", "hi");
        result.observe(owner, new Observer<ApiResponse<DictionaryData>>() {
            @Override
            public void onChanged(ApiResponse<DictionaryData> response) {
                // The observer is removed first, so only the first response is handled; later
                // emissions of the same LiveData post nothing.
                result.removeObserver(this);
                if (response.isSuccessful() && response.getBody() != null) {
                    EventBus.getDefault().post(response.getBody());
                } else {
                    // A 500 code is reported with the fixed connection-error message, and any
                    // other failure with the response's own error message. A successful response
                    // with a null body also ends up here.
                    String message = response.getCode() == 500 ? EventApiFailed.CONNECTION_ERROR : response.getErrorMessage();
                    EventBus.getDefault().post(new EventApiFailed(EventApiFailed.GET_DEFINITION, message));
                }
            }
        });
    }
}
