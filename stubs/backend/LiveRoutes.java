// Part of the backend stand-in (see README.md): what the live classes' chat asks the API for (LiveChatApi,
// StudentMiscApi, EmojiApi in StartRoutes); the chat rooms themselves are in the Realtime Database stand-in.
package backend;

import static backend.BackendServer.obj;
import static backend.BackendServer.ok;

import backend.Store.Student;
import com.google.gson.JsonArray;

final class LiveRoutes {

    private LiveRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;

        // The names and pictures of a chat room's writers, by student id (participants) and admin id.
        s.route("GET", "api/v1/students/fetchusers", r -> {
            JsonArray members = new JsonArray();
            for (String id : (r.param("students", "") + "," + r.param("admins", "")).split(",")) {
                Student u = st.students.get(id);
                if (u != null) members.add(obj("_id", u.id, "name", u.name, "image", null));
            }
            return ok(members);
        });
        // The students this student has blocked in chats: nobody until one is blocked.
        s.route("GET", "api/v2/students/block", r -> {
            r.me();
            return ok(obj("studentList", new JsonArray()));
        });
    }
}
