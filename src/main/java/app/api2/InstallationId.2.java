package app.api2;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

/**
 * Random per-installation id, kept in a file in the app's files directory.
 */

public class InstallationId {
    /**
     * The id is cached after the first read, and the lock keeps concurrent first calls from both
     * creating the file.
     */
    private static String sID = null;
    private static final String INSTALLATION = "INSTALLATION";

    public synchronized static String getId(Context context) {
        if (sID == null) {
            File installation = new File(context.getFilesDir(), INSTALLATION);
            try {
                // A new random UUID is written only when the file does not exist, so the id stays
                // the same for as long as the file is kept.
                if (!installation.exists()) {
                    writeNewId(installation);
                }
                sID = readId(installation);
            } catch (Exception e) {
                // IO failures are rethrown unchecked, so a caller gets an exception rather than a
                // null id.
                throw new RuntimeException(e);
            }
        }
        return sID;
    }

    private static String readId(File installation) throws IOException {
        RandomAccessFile f = new RandomAccessFile(installation, "r");
        byte[] bytes = new byte[(int) f.length()];
        f.readFully(bytes);
        f.close();
        // Bytes are decoded with the platform default charset, matching writeNewId; a UUID string
        // is plain ASCII either way.
        return new String(bytes);
    }

    private static void writeNewId(File installation) throws IOException {
        FileOutputStream out = new FileOutputStream(installation);
        String id = UUID.randomUUID().toString();
        out.write(id.getBytes());
        out.close();
    }
}
