// Part of the backend stand-in (see README.md): the account endpoints of the login, password and
// profile screens that the start routes don't answer, computed from what the app posted (Store).
package backend;

import static backend.BackendServer.done;

import backend.BackendServer.HttpError;

final class AccountRoutes {

    private AccountRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;

        // Forgot password (SignonRequests.verifyOtp): the OTP sent by signon/password/forgot is checked
        // here and stays pending for signon/password/update, which sends it again with the new password.
        s.route("POST", "api/v2/signon/verify/otp", r -> {
            Store.Student u = st.studentByLogin(r.param("mobile"));
            if (u == null) throw new HttpError(404, "No account with this number");
            String expected = st.pendingOtp.get(u.mobile);
            if (expected == null) throw new HttpError(400, "Request an OTP first");
            if (!expected.equals(r.param("otp"))) throw new HttpError(400, "Incorrect OTP");
            return done("OTP verified");
        });
    }
}
