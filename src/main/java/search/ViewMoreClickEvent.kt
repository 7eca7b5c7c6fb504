package search

import com.dornerio.tbapp.models.search.ViewMoreItemViewType

/** Posted on the event bus when a result section's "view more" is tapped; names the section's tab. */
class ViewMoreClickEvent(val tabType: ViewMoreItemViewType)
