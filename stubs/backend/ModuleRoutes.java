// Local stand-in for the app's own backend servers: the endpoints of a course's study modules (notes
// lessons and their PDFs, assignments and their submissions), computed from data.json and from what the
// app posted.
package backend;

import static backend.BackendServer.arr;
import static backend.BackendServer.obj;
import static backend.BackendServer.ok;

import backend.BackendServer.Req;
import backend.Store.Course;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class ModuleRoutes {

    private ModuleRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;

        // A notes lesson of a course as a demo (CourseApi.getIxbeVexEntities); enrolled students' notes pages ask
        // CourseRoutes' class entity route, which answers notesEntity too.
        s.route("GET", "api/v2_1/demoentities/{entityId}", r -> {
            JsonObject n = notes(st, r.param("entityId"));
            Course c = st.course(n.get("course").getAsString());
            if (c == null || !c.id.equals(r.param("classId", c.id))) throw BackendServer.notFound("Course");
            JsonObject entity = notesEntity(st, r, c, n);
            // the course runs for a year from today, as its product answers (LearnRoutes); the section is the note's chapter
            JsonObject data = obj("classInfo", obj("id", c.id, "titles", c.title, "url", c.slug, "availTill", BackendServer.iso(days(365)),
                    "isPremium", !c.isFree), "entity", entity, "sectionInfo", obj("sectionId", n.get("chapter"),
                    "sectionName", chapterTitle(c, n.get("chapter").getAsString())));
            return ok(data);
        });
        // The student read a notes lesson (CourseApi.markNoteRead), and how long a notes PDF was open
        // (CourseApi.syncNotes): kept as the module's status.
        s.route("POST", "api/v1/notes/{id}/read", r -> {
            notes(st, r.param("id"));
            r.me().moduleStatus.put(r.param("id"), "read");
            return BackendServer.done("");
        });
        s.route("POST", "api/v1/notes/sync", r -> {
            if (r.param("notesId", "").isEmpty()) throw new BackendServer.HttpError(400, "notesId is required");
            r.me().moduleStatus.putIfAbsent(notes(st, r.param("notesId")).get("id").getAsString(), "read");
            return BackendServer.done("");
        });
        // The student's own notes on a module (StudentMiscApi.getModuleNotes, postModuleNotes): none until the app posts
        // them; a post replaces them with its notesDto, less the notes it marks deleted.
        s.route("GET", "api/v1/students/me/entity/{eId}/moduleNotes", r -> {
            JsonObject n = r.me().moduleNotes.get(r.param("eId"));
            String now = BackendServer.now();
            return ok(obj("moduleNotes", n != null ? n : obj("_id", r.param("eId"), "note", new JsonArray(), "createdOn", now, "updatedOn", now)));
        });
        s.route("POST", "api/v1/students/me/entity/{eId}/moduleNotes", r -> {
            Store.Student me = r.me();
            if (r.json == null || !r.json.has("notesDto")) throw new BackendServer.HttpError(400, "No notes");
            JsonArray notes = new JsonArray();
            for (JsonElement e : r.json.getAsJsonArray("notesDto")) {
                JsonObject n = e.getAsJsonObject();
                if (n.has("isDeleted") && n.get("isDeleted").getAsBoolean()) continue;
                notes.add(obj("type", n.get("type"), "value", n.get("value"), "isArchived", false));
            }
            JsonObject old = me.moduleNotes.get(r.param("eId"));
            String now = BackendServer.now();
            me.moduleNotes.put(r.param("eId"), obj("_id", r.param("eId"), "note", notes,
                    "createdOn", old != null ? old.get("createdOn") : now, "updatedOn", now));
            return BackendServer.done("Notes saved");
        });
        // A course's curriculum or notes PDF was downloaded (StudentMiscApi.downloadCurriculum): kept as an event of a known course.
        s.route("POST", "api/v1/download-curriculum/{courseId}", r -> {
            Course c = st.course(r.param("courseId"));
            if (c == null) throw BackendServer.notFound("Course");
            st.events.add("download-curriculum " + c.id + " " + r.param("pdfType", ""));
            return BackendServer.done("");
        });
        // A course's dashboard (AssignmentApi.getSelvoLiaDashboard): the student's progress per chapter, each
        // module (lesson, assignment) with its status: "complete" once marked or submitted, else "incomplete";
        // and its one block, a "sections" block: the course's chapters in order, each with its modules, which the
        // Dashboard tab draws as a row a chapter with the share of its modules done.
        s.route("GET", "api/v1/classes/{id}/dashboard", r -> {
            Course c = st.course(r.param("id"));
            if (c == null) throw BackendServer.notFound("Course");
            Store.Student me = r.me();
            JsonArray sections = new JsonArray(), chapters = new JsonArray();
            JsonObject byId = new JsonObject();
            for (Store.Chapter ch : c.chapters) {
                JsonArray modules = new JsonArray(), ids = new JsonArray();
                for (Store.Lesson l : ch.lessons) {
                    modules.add(module(l.id, me.moduleStatus.containsKey(l.id)));
                    ids.add(obj("id", l.id));
                }
                for (JsonElement e : st.data.courseAssignments) {
                    JsonObject a = e.getAsJsonObject();
                    String id = a.get("id").getAsString();
                    if (!a.get("chapter").getAsString().equals(ch.id)) continue;
                    modules.add(module(id, me.submissions.containsKey(id)));
                    ids.add(obj("id", id));
                }
                sections.add(obj("id", ch.id, "modules", modules));
                chapters.add(obj("id", ch.id, "name", ch.title));
                byId.add(ch.id, obj("name", ch.title, "order", chapters.size(), "modules", ids));
            }
            String till = BackendServer.iso(days(365)); // the course runs for a year from today, as its product answers (LearnRoutes)
            return ok(obj("classProgress", obj("_id", c.id + "-" + me.id, "classId", c.id, "sid", me.id, "sections", sections),
                    "classProperties", obj("classType", obj("type", CoursePlanRoutes.classType(st, c.id, c.isFree ? "free" : "premium"),
                            "lastEnrollmentDate", till)),
                    "result", arr(List.of(obj("blockType", "sections", "title", "Chapters", "sections", chapters, "sectionsMap", byId)))));
        });
        // The student's submission of an assignment (AssignmentApi.getAssignmentSummary): not submitted, not evaluated,
        // until the student submits.
        s.route("GET", "api/v1/assignment/{id}/summary", r -> {
            if (assignment(st, r.param("id")) == null) throw BackendServer.notFound("Assignment");
            JsonObject sub = r.me().submissions.get(r.param("id"));
            return ok(obj("summary", sub != null ? sub : obj("asId", r.param("id"), "sid", r.me().id, "isSubmitted", false,
                    "evaluation", obj("isEvaluated", false))));
        });
        // Where the student's answer file goes (AssignmentApi.getUploadAssignmentLinks): a new upload URL on this server
        // and the public URL the file then has, which the submission names as its resource.
        s.route("GET", "api/v1/assignment/{id}/upload", r -> {
            if (assignment(st, r.param("id")) == null) throw BackendServer.notFound("Assignment");
            String key = r.me().id + "-" + java.util.UUID.randomUUID();
            return ok(obj("submissionUrl", origin(r) + "uploads/assignments/" + key, "cdnUrl", origin(r) + "files/submissions/" + key));
        });
        s.route("POST", "uploads/assignments/{key}", r -> {
            if (!r.param("key").startsWith(r.me().id + "-") || r.body.isEmpty()) throw new BackendServer.HttpError(400, "No file");
            r.me().uploads.add(r.param("key"));
            return BackendServer.done("Uploaded");
        });
        // The student submits an uploaded file with a comment (AssignmentApi.postFileToTbServer); it waits for
        // evaluation. A resource that was not uploaded here is refused.
        s.route("POST", "api/v1/assignment/{id}/submission", r -> {
            if (assignment(st, r.param("id")) == null) throw BackendServer.notFound("Assignment");
            Store.Student me = r.me();
            String resource = r.param("resource", "");
            if (!me.uploads.contains(resource.substring(resource.lastIndexOf('/') + 1))) {
                throw new BackendServer.HttpError(400, "Upload the file first");
            }
            String now = BackendServer.now();
            JsonObject sub = obj("id", r.param("id") + "-" + me.id, "asId", r.param("id"), "sid", me.id,
                    "parentId", r.param("parentId"), "parentType", r.param("parentType", "class"), "resource", resource,
                    "fileName", r.param("fileName", ""), "comment", r.param("comment", ""), "isSubmitted", true,
                    "status", "submitted", "evaluation", obj("isEvaluated", false), "createdAt", now, "updatedAt", now);
            me.submissions.put(r.param("id"), sub);
            return ok(sub);
        });
        // An assignment's question sheet: its questions as a plain PDF file, to a student with access to its course.
        s.file("files/assignments/{id}.pdf", "application/pdf", r -> {
            JsonObject a = assignment(st, r.param("id"));
            if (a == null) throw BackendServer.notFound("File");
            if (!LearnRoutes.hasAccess(st, reader(st, r), st.course(a.get("course").getAsString()))) throw new BackendServer.HttpError(403, "Buy the course");
            List<String> pages = new ArrayList<>();
            for (JsonElement e : a.getAsJsonArray("questions")) pages.add(e.getAsString());
            return pdf(pages);
        });
        // A notes PDF (the URL a notes lesson gives): its pages as a plain PDF file; a paid course's only with access.
        s.file("files/notes/{id}/{n}.pdf", "application/pdf", r -> {
            JsonObject nl = notes(st, r.param("id"));
            if (!nl.get("isFree").getAsBoolean() && !LearnRoutes.hasAccess(st, reader(st, r), st.course(nl.get("course").getAsString()))) {
                throw new BackendServer.HttpError(403, "Buy the course");
            }
            JsonArray pdfs = nl.getAsJsonArray("pdfs");
            int n = r.intParam("n", -1);
            if (n < 0 || n >= pdfs.size()) throw BackendServer.notFound("File");
            List<String> pages = new ArrayList<>();
            for (JsonElement e : pdfs.get(n).getAsJsonObject().getAsJsonArray("pages")) pages.add(e.getAsString());
            return pdf(pages);
        });
    }

    /**
     * A notes lesson as the notes page reads it (the entity of IxbeVexEntities and of CourseModuleResponse): its text and
     * its PDFs, each PDF's URL only with access (a free lesson, or the course paid), else empty (shown as unavailable).
     */
    static JsonObject notesEntity(Store st, Req r, Course c, JsonObject n) {
        boolean access = n.get("isFree").getAsBoolean() || LearnRoutes.hasAccess(st, r.student, c);
        String released = BackendServer.iso(days(-1));
        JsonArray group = new JsonArray();
        JsonArray pdfs = n.getAsJsonArray("pdfs");
        for (int i = 0; i < pdfs.size(); i++) {
            JsonObject p = pdfs.get(i).getAsJsonObject();
            group.add(obj("language", p.get("language"), "name", p.get("name"),
                    "url", access ? origin(r) + "files/notes/" + n.get("id").getAsString() + "/" + i + ".pdf" + key(r) : ""));
        }
        return obj("_id", n.get("id"), "id", n.get("id"), "name", n.get("title"), "entityName", n.get("title"), "type", "Notes",
                "description", n.get("title"), "note", n.get("note"), "resourceUrls", arr(List.of(group)), "languages", new JsonArray(),
                "learningType", obj("id", "notes", "name", "Notes"), "aspectRatio", obj("height", 9, "width", 16),
                "availableFrom", released, "servesOn", released, "startTime", released, "endTime", released,
                "createdOn", released, "updatedOn", released, "isFree", n.get("isFree"), "hasAccess", access);
    }

    /** The notes lesson with this id, or null. */
    static JsonObject notesOrNull(Store st, String id) {
        for (JsonElement e : st.data.courseNotes) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The assignment with this id, or null. */
    static JsonObject assignment(Store st, String id) {
        for (JsonElement e : st.data.courseAssignments) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * An assignment as the course's module pages read it (CourseModuleResponse's entity): opened and due a number of
     * days from today, its question sheet (a PDF) only with access to the course.
     */
    static JsonObject assignmentEntity(Store st, Req r, Course c, JsonObject a) {
        boolean access = LearnRoutes.hasAccess(st, r.student, c);
        String from = BackendServer.iso(days(a.get("opensInDays").getAsInt()));
        JsonObject entity = obj("_id", a.get("id"), "id", a.get("id"), "name", a.get("title"), "entityName", a.get("title"),
                "type", "Assignment", "isMajor", a.get("isMajor"), "totalMarks", a.get("totalMarks"), "extraDays", a.get("extraDays"),
                "availableFrom", from, "startTime", from, "deadline", BackendServer.iso(days(a.get("deadlineInDays").getAsInt())),
                "resource", access ? origin(r) + "files/assignments/" + a.get("id").getAsString() + ".pdf" + key(r) : null,
                "learningType", obj("id", "assignment", "name", "Assignment"), "aspectRatio", obj("height", 9, "width", 16),
                "drmInfo", obj("manifestUrl", "", "contentId", a.get("id")));
        return ok(obj("entity", entity, "basicClassInfo", obj("id", c.id, "titles", c.title),
                "sectionInfo", obj("sectionId", a.get("chapter"), "sectionName", chapterTitle(c, a.get("chapter").getAsString())),
                "hasAccess", access));
    }

    private static String chapterTitle(Course c, String id) {
        for (Store.Chapter ch : c.chapters) if (ch.id.equals(id)) return ch.title;
        return "";
    }

    /** n days from now. */
    static java.util.Date days(int n) {
        return new java.util.Date(System.currentTimeMillis() + n * 86_400_000L);
    }

    private static JsonObject notes(Store st, String id) {
        JsonObject n = notesOrNull(st, id);
        if (n == null) throw BackendServer.notFound("Notes");
        return n;
    }

    private static JsonObject module(String id, boolean done) {
        return obj("id", id, "asDemo", false, "status", done ? "complete" : "incomplete", "downloaded", false);
    }

    /** A file URL's key: the signed-in student's session, as a download (sent without the app's sign-in) shows it. */
    private static String key(Req r) {
        return r.student == null ? "" : "?key=" + r.student.activeSession;
    }

    /** Who fetches a file: the signed-in student, else the one whose session the URL's key names. */
    private static Store.Student reader(Store st, Req r) {
        if (r.student != null) return r.student;
        for (Store.Student u : st.students.values()) if (u.activeSession != null && u.activeSession.equals(r.param("key"))) return u;
        return null;
    }

    /** This server's address as the app reached it, with a trailing slash. */
    private static String origin(Req r) {
        return r.url.newBuilder().encodedPath("/").query(null).build().toString();
    }

    /** A plain PDF with one page per text, each page one line in Helvetica. */
    static byte[] pdf(List<String> pages) {
        List<String> objects = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages.size(); i++) kids.append(4 + 2 * i).append(" 0 R ");
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        for (int i = 0; i < pages.size(); i++) {
            String text = pages.get(i).replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
            String content = "BT /F1 14 Tf 40 760 Td (" + text + ") Tj ET";
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents "
                    + (5 + 2 * i) + " 0 R >>");
            objects.add("<< /Length " + content.getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + content + "\nendstream");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(out.size());
            write(out, (i + 1) + " 0 obj\n" + objects.get(i) + "\nendobj\n");
        }
        int xref = out.size();
        StringBuilder tail = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        for (int o : offsets) tail.append(String.format(java.util.Locale.ROOT, "%010d 00000 n \n", o));
        tail.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        write(out, tail.toString());
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        byte[] b = s.getBytes(StandardCharsets.ISO_8859_1);
        out.write(b, 0, b.length);
    }
}
