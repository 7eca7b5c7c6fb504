/*
 * The layout is built in code: a text field above a list that fills the rest of the height. Each
 * edit either asks the view model to search for the trimmed text or clears the list. The view
 * model's result stream fills the list only while the field still holds text.
 */
package com.dornerio.tbapp.tb_super.elvilia

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.talbelor.PreSyriLinViewModel
import com.dornerio.tbapp.network.RequestResult
import elvilia.adapter.ElviLiaAdapter

/**
 * Goal search: each change of the query searches goals by name and lists the results as goal
 * cards (ElviLiaAdapter shows goal cards only under this activity).
 */
class SearchGoalActivity : AppCompatActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SearchGoalActivity::class.java))
        }
    }

    /**
     * Created directly on first use rather than through a ViewModelProvider, so each activity
     * instance gets its own.
     */
    private val viewModel by lazy { PreSyriLinViewModel() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val adapter = ElviLiaAdapter(this)
        val query = EditText(this)
        val results = RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(this@SearchGoalActivity)
            this.adapter = adapter
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(query)
            // Height 0 with weight 1 gives the list all the height the field leaves.
            addView(results, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        query.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString()?.trim().orEmpty()
                // Example: "  " trims to empty, so the list is cleared and no search is sent.
                if (text.isNotEmpty()) viewModel.searchGoalsByName(text) else adapter.submitList(emptyList())
            }
        })
        // Results arriving after the field was emptied are dropped; a success whose data is not a
        // list submits null, which empties the list.
        viewModel.getSearchResultsLiveData().observe(this) { result ->
            if (result is RequestResult.Success<*> && query.text.toString().trim().isNotEmpty()) adapter.submitList((result.data as? List<*>)?.filterNotNull())
        }
    }
}
