package app.config;

import com.dornerio.tbapp.BuildConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * The build's flavour and build-type names, looked up by flag: "prod" and "jdoeProd" give the
 * flavour ("Prod"), "release" the build type ("Release", or "Debug" in a debug build).
 */
public final class BuildFlags {

    public interface Lookup {
        String get(String flag);
    }

    public static final Lookup flags = new Lookup() {
        private final Map<String, String> values = new HashMap<String, String>() {{
            put("prod", "Prod");
            put("jdoeProd", "Prod");
            put("release", BuildConfig.DEBUG ? "Debug" : "Release");
        }};

        @Override
        public String get(String flag) {
            return values.get(flag);
        }
    };

    private BuildFlags() {
    }
}
