/*
 * Feeds a RecyclerView one card_vault_tests card for each SavedTestGroup, and each
 * VaultTestViewHolder binds itself from the whole list and its own position.
 */
package savedtests;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.R;

import java.util.ArrayList;

import app.testcard.VaultTestViewHolder;
import app.vault.SavedTestGroup;

/**
 * The saved tests screen's list: one card a course, each with its saved tests in a horizontal row.
 */
public class SavedTestsAdapter extends RecyclerView.Adapter<VaultTestViewHolder> {
    private final Context context;
    /**
     * The list is kept by reference, so later changes to it show only after the caller notifies
     * the adapter.
     */
    private final ArrayList<SavedTestGroup> groups;

    public SavedTestsAdapter(Context context, ArrayList<SavedTestGroup> groups) {
        this.context = context;
        // A null list becomes an empty one, so getItemCount returns 0 instead of failing.
        this.groups = groups == null ? new ArrayList<>() : groups;
    }

    @Override
    public VaultTestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params, but the view is not attached, because RecyclerView
        // attaches holder views itself.
        return new VaultTestViewHolder(LayoutInflater.from(context).inflate(R.layout.card_vault_tests, parent, false));
    }

    @Override
    public void onBindViewHolder(VaultTestViewHolder holder, int position) {
        holder.bind(groups, position);
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }
}
