/*
 * Gives each installation a stable random identifier, stored in a file named "INSTALLATION" in the
 * app's private files directory. The first call creates the file with a random UUID if it is
 * missing. The id is then read and kept in a static field, so later calls in the same process skip
 * the file. Calls are synchronized, so concurrent first calls cannot both create the file.
 */
package app.api2;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

public class InstallationId {

    /**
     * Holds the id after the first successful read, for the life of the process.
     */
    private static String cachedId;

    /**
     * Returns a unique identifier for this install.
     * Generates a new one and stores it in the Installation file
     * if the file is not present
     */
    public synchronized static String getId(Context context) {
        if (cachedId == null) {
            File installation = new File(context.getFilesDir(), "INSTALLATION");
            try {
                if (!installation.exists())
                    writeNewId(installation);

                cachedId = readId(installation);
            } catch (Exception e) {
                // Any I/O failure is rethrown unchecked, so callers get an exception rather than a
                // null id.
                throw new RuntimeException(e);
            }
        }
        return cachedId;
    }

    private static String readId(File installation) throws IOException {
        RandomAccessFile f = new RandomAccessFile(installation, "r");
        // Reads the whole file and decodes it with the platform default charset; the file holds
        // only the ASCII UUID text.
        byte[] bytes = new byte[(int) f.length()];
        f.readFully(bytes);
        f.close();
        return new String(bytes);
    }

    private static void writeNewId(File installation) throws IOException {
        FileOutputStream out = new FileOutputStream(installation);
        // A version-4 random UUID in its 36-character text form, written with no newline.
        String id = UUID.randomUUID().toString();
        out.write(id.getBytes());
        out.close();
    }
}
