// Local stand-in for the app's own backend servers: the study search's chapters, computed from data.json's
// studyChapters.
package backend;

import static backend.BackendServer.obj;

import com.google.gson.JsonArray;
import java.util.Locale;

final class SearchRoutes {

    private SearchRoutes() {
    }

    /** The study tab's chapters whose titles hold [term], as the study search reads them (galveVanChapter). */
    static JsonArray studyChapters(Store st, String term) {
        JsonArray list = new JsonArray();
        for (Store.StudyChapter c : st.data.studyChapters) {
            if (!c.title.toLowerCase(Locale.ROOT).contains(term)) continue;
            list.add(obj("_id", c.id, "title", c.title, "subId", c.subjectId, "groupTitle", c.subject,
                    "properties", obj("title", c.title), "meta", obj("lessonCount", c.lessonCount, "questionCount", c.questionCount)));
        }
        return list;
    }
}
