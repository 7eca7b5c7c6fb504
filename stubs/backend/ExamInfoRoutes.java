// Local stand-in for the app's own backend servers: an exam's "Updates & Info" page and its child pages
// (AnalyticsService.getExamUpdateAndInfo, getLatestExamUpdates, getImportantLinks), computed from data.json's examInfo;
// and a masterclass series' page (MasterclassLandingApi): its details, its past or upcoming classes and its reminder.
package backend;

import static backend.BackendServer.obj;
import static backend.BackendServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class ExamInfoRoutes {

    private ExamInfoRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;

        // The exam's info page: its facts and stages (targetInfo), its child pages as important links, and which
        // fact links to which page (infoChildPageMapping). {target} is the exam's id or slug.
        s.route("GET", "api/v2/target/{target}/page-info", r -> {
            Store.Target t = target(st, r.param("target"));
            Store.Catalogue.ExamInfo info = info(st, t);
            JsonArray stages = new JsonArray();
            for (java.util.Map<String, String> g : info.stages) {
                stages.add(obj("value", g.get("value"), "events", BackendServer.arr(java.util.List.of(obj("isRange", true,
                        "dates", BackendServer.arr(java.util.List.of(obj("from", g.get("from"), "to", g.get("to")))))))));
            }
            JsonArray links = new JsonArray();
            JsonObject mapping = new JsonObject();
            for (Store.Catalogue.ExamInfoPage p : info.pages) {
                links.add(obj("id", p.slug, "name", p.name, "slug", p.slug, "updatedOn", p.updatedOn));
                if (p.about != null) mapping.addProperty(p.about, p.slug);
            }
            return ok(obj("target", obj("_id", t.id, "slug", t.slug, "properties", obj("title", t.title, "logo", t.logo),
                            "pageProperties", obj("infoChildPageMapping", mapping)),
                    "targetInfo", obj("targetId", t.id, "organisation", info.organisation, "postName", info.postName,
                            "noOfVacancies", info.vacancies, "salary", info.salary, "qualification", info.qualification,
                            "registrationStart", info.registrationStart, "lastDateToApply", info.lastDateToApply, "stages", stages),
                    "childPages", links));
        });
        // The exam's latest updates: its child pages, the most recently updated first.
        s.route("GET", "api/v1/target/{target}/recent-childpages", r -> {
            Store.Target t = target(st, r.param("target"));
            JsonArray list = new JsonArray();
            info(st, t).pages.stream().sorted((a, b) -> b.updatedOn.compareTo(a.updatedOn)).forEach(p -> list.add(page(t, p)));
            return ok(obj("childPages", list));
        });
        // One child page of the exam.
        s.route("GET", "api/v2/target/{target}/child/{slug}", r -> {
            Store.Target t = target(st, r.param("target"));
            for (Store.Catalogue.ExamInfoPage p : info(st, t).pages) {
                if (p.slug.equals(r.param("slug"))) return ok(obj("childPage", page(t, p)));
            }
            throw BackendServer.notFound("Page");
        });
    }

    /** The series each student asked to be reminded of (their ids by student id). */
    private static final Map<String, Set<String>> SERIES_REMINDERS = new ConcurrentHashMap<>();

    /** A series as its page reads it (MasterclassSeriesItem): title, time span, educator, enrolment and reminder. */
    static JsonObject seriesItem(Store st, Store.MasterclassSeries m, Store.Student me) {
        Store.Educator e = st.educator(m.educator);
        JsonArray instructors = new JsonArray();
        if (e != null) instructors.add(obj("id", e.id, "name", e.name, "image", e.image, "photo", e.image));
        Store.MasterclassLesson last = m.lessons.get(m.lessons.size() - 1);
        return obj("_id", m.id, "properties", obj("title", m.title, "startTime", m.lessons.get(0).start().toString(),
                        "endTime", last.start().plusSeconds(last.durationMin * 60L).toString(), "instructors", instructors),
                "isEnrolled", me != null && me.enrolled.contains(m.id), "isAutoEnrolled", false,
                "reminderFlag", me != null && SERIES_REMINDERS.getOrDefault(me.id, Set.of()).contains(m.id),
                "marketingDetails", obj("pitchImage", "", "seriesImage", "", "pitchCids", new JsonArray(), "thumb", ""));
    }

    /** Whether a class is of the asked type: "past" once it has ended, "upcoming" until then, any other type all. */
    static boolean ofType(Store.MasterclassLesson l, String type) {
        boolean ended = l.start().plusSeconds(l.durationMin * 60L).isBefore(Instant.now());
        return "past".equals(type) ? ended : !"upcoming".equals(type) || !ended;
    }

    /** A series reminder (RemindMeUseCase): "set" reminds the student of the series and joins it, "unset" stops the reminder and leaves it. */
    static JsonObject seriesReminder(Store st, BackendServer.Req r) {
        Store.MasterclassSeries m = st.data.masterclassSeries.stream().filter(x -> x.id.equals(r.param("mcSeriesId"))).findFirst()
                .orElseThrow(() -> BackendServer.notFound("Series"));
        Set<String> mine = SERIES_REMINDERS.computeIfAbsent(r.me().id, k -> ConcurrentHashMap.newKeySet());
        boolean set = "set".equals(r.param("action"));
        if (set) {
            mine.add(m.id);
            r.me().enrolled.add(m.id);
        } else {
            mine.remove(m.id);
            r.me().enrolled.remove(m.id);
        }
        return obj("success", true, "message", set ? "Reminder set" : "Reminder removed", "data", obj("reminderFlag", set));
    }

    /** Whether the exam has an info page (the exam page's "Info & updates" tile). */
    static boolean hasInfo(Store st, Store.Target t) {
        return st.data.examInfo.stream().anyMatch(i -> i.target.equals(t.id));
    }

    private static Store.Target target(Store st, String idOrSlug) {
        Store.Target t = st.target(idOrSlug);
        if (t == null) throw BackendServer.notFound("Exam");
        return t;
    }

    private static Store.Catalogue.ExamInfo info(Store st, Store.Target t) {
        return st.data.examInfo.stream().filter(i -> i.target.equals(t.id)).findFirst().orElseThrow(() -> BackendServer.notFound("Exam page"));
    }

    private static JsonObject page(Store.Target t, Store.Catalogue.ExamInfoPage p) {
        return obj("_id", p.slug, "url", p.slug, "targetId", t.id, "heading", p.heading, "subHeading", p.subHeading,
                "description", obj("type", "html", "value", p.body), "parentPageUrl", t.slug, "updatedOn", p.updatedOn,
                "meta", obj("title", p.name, "description", p.subHeading));
    }
}
