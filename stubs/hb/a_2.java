// Stand-in for the CustomerGlu SDK's registration listener, under its obfuscated name (hb.a_2):
// a() is called when a user registration succeeds, b() when it fails.
package hb;

import com.customerglu.sdk.Modal.RegisterModal;

public interface a_2 {
    void a(RegisterModal registerModal);

    void b(String error);
}
