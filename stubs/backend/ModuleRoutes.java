// Local stand-in for the app's own backend servers: the endpoints of a course's study modules (notes
// lessons and their PDFs), computed from data.json and from what the app posted.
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

        // A notes lesson of a course (CourseApi.getIxbeVexEntities): its text and PDFs; the PDFs' URLs only
        // with access (a free lesson, or the course paid).
        s.route("GET", "api/v2_1/demoentities/{entityId}", r -> {
            JsonObject n = notes(st, r.param("entityId"));
            Course c = st.course(n.get("course").getAsString());
            if (c == null || !c.id.equals(r.param("classId", c.id))) throw BackendServer.notFound("Course");
            boolean access = n.get("isFree").getAsBoolean() || LearnRoutes.hasAccess(st, r.student, c);
            String released = BackendServer.iso(new java.util.Date(System.currentTimeMillis() - 86_400_000L));
            JsonArray group = new JsonArray();
            JsonArray pdfs = n.getAsJsonArray("pdfs");
            for (int i = 0; i < pdfs.size(); i++) {
                JsonObject p = pdfs.get(i).getAsJsonObject();
                group.add(obj("language", p.get("language"), "name", p.get("name"),
                        "url", access ? origin(r) + "files/notes/" + n.get("id").getAsString() + "/" + i + ".pdf" : ""));
            }
            JsonObject entity = obj("_id", n.get("id"), "name", n.get("title"), "type", "Notes", "description", n.get("title"),
                    "note", n.get("note"), "resourceUrls", arr(List.of(group)), "languages", new JsonArray(),
                    "learningType", obj("id", "notes", "name", "Notes"), "aspectRatio", obj("height", 9, "width", 16),
                    "availableFrom", released, "servesOn", released, "startTime", released, "endTime", released,
                    "createdOn", released, "updatedOn", released, "isFree", n.get("isFree"));
            JsonObject data = obj("classInfo", obj("id", c.id, "titles", c.title, "url", c.slug, "availTill", "2036-12-31T00:00:00Z",
                    "isPremium", !c.isFree), "entity", entity, "sectionInfo", obj("sectionId", n.get("chapter"), "sectionName", "Free Demo"));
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
            r.me().moduleStatus.putIfAbsent(r.param("notesId", ""), "read");
            return BackendServer.done("");
        });
        // A course's curriculum or notes PDF was downloaded (StudentMiscApi.postDownloadCurriculum).
        s.route("POST", "api/v1/download-curriculum", r -> BackendServer.done(""));
        s.route("POST", "api/v1/download-curriculum/{courseId}", r -> BackendServer.done(""));
        // A notes PDF (the URL a notes lesson gives): its pages as a plain PDF file.
        s.file("files/notes/{id}/{n}.pdf", "application/pdf", r -> {
            JsonArray pdfs = notes(st, r.param("id")).getAsJsonArray("pdfs");
            int n = Integer.parseInt(r.param("n"));
            if (n >= pdfs.size()) throw BackendServer.notFound("File");
            List<String> pages = new ArrayList<>();
            for (JsonElement e : pdfs.get(n).getAsJsonObject().getAsJsonArray("pages")) pages.add(e.getAsString());
            return pdf(pages);
        });
    }

    private static JsonObject notes(Store st, String id) {
        for (JsonElement e : st.data.courseNotes) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw BackendServer.notFound("Notes");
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
        for (int o : offsets) tail.append(String.format("%010d 00000 n \n", o));
        tail.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        write(out, tail.toString());
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        byte[] b = s.getBytes(StandardCharsets.ISO_8859_1);
        out.write(b, 0, b.length);
    }
}
