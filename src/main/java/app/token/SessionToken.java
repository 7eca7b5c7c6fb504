/*
 * Wraps one token string with value equality, so two instances holding equal strings compare and
 * hash alike and can serve as map or set keys. Only the constructor assigns the token.
 */
package app.token;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Objects;

@KeepForSdk
public class SessionToken {

    private String token;

    @Override
    public boolean equals(Object obj) {

        // instanceof also rejects null and accepts subclasses of this type.
        if (!(obj instanceof SessionToken)) {
            return false;
        }

        SessionToken other = (SessionToken) obj;

        // Objects.equal treats two null tokens as equal.
        return Objects.equal(this.token, other.token);
    }

    @Override
    public int hashCode() {
        // Matches equals: equal tokens, including two nulls, give equal hashes.
        return Objects.hashCode(token);
    }

    @Override
    public String toString() {
        // The resulting text includes the token string itself.
        return Objects.toStringHelper(this)
                .add("token", token)
                .toString();
    }

    @KeepForSdk
    public SessionToken(String token)
    {
        this.token = token;
    }

    @KeepForSdk
    public String getToken() { return token; }
}
