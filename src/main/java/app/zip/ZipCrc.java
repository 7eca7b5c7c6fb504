package app.zip;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.CRC32;
import java.util.zip.ZipException;

final class ZipCrc {

  /**
   * CRC32 over the cd.size bytes starting at cd.offset, read in chunks of up to 16384 bytes. A
   * size of 0 yields the CRC of no bytes.
   */
  static long computeCrc(RandomAccessFile raf, CentralDirectory cd) throws IOException {
    CRC32 crc = new CRC32();
    long size = cd.size;
    // Position raf at the start of the central directory
    raf.seek(cd.offset);

    byte[] buffer = new byte[BUFFER_SIZE_BYTES];
    int read = raf.read(buffer, 0,
        (int) Math.min(BUFFER_SIZE_BYTES, size));
    // If the file ends before size bytes are read, the loop stops and the CRC covers only the
    // bytes that were read.
    while (read != -1) {
      crc.update(buffer, 0, read);
      size -= read;
      if (size == 0) {
        break;
      }
      read = raf.read(buffer, 0,
          (int) Math.min(BUFFER_SIZE_BYTES, size));
    }

    return crc.getValue();
  }

  static CentralDirectory findEndOfCentralDirectory(RandomAccessFile raf)
      throws IOException, ZipException {
    // Get the len
    long len = raf.length();

    // There must be at least end-of-central-directory-header's worth of bytes
    // after start
    long minPos = ENDHDR;
    if (len < minPos) {
      throw new ZipException("File too short to be a zip file: " + raf.length());
    }

    // Optimistically try to find END in the last END + MAX_COMMENT_LEN bytes
    long maxCommentStart = len - (minPos + MAX_COMMENT_LEN);
    long minHitPos = (maxCommentStart < 0) ? 0 : maxCommentStart;

    // scan backwards
    int reverseBytes = Integer.reverseBytes(ENDSIG);
    // look for end sig, if found, populate entry variable, otherwise throw an
    // exception
    for (long pos = len - minPos; ; pos--) {
      raf.seek(pos);
      int reverseInt = raf.readInt();
      if (reverseInt == reverseBytes) {

        raf.skipBytes(2); // number of this disk
        raf.skipBytes(2); // disk where the central directory starts
        raf.skipBytes(2); // ENDSUB
        raf.skipBytes(2); // ENDTOT

        CentralDirectory cd = new CentralDirectory();

        // The mask keeps the unsigned 32-bit value, so 0xffffffff becomes 4294967295 rather than
        // -1.
        cd.size = Integer.reverseBytes(raf.readInt()) & 0xffffffffL;
        cd.offset = Integer.reverseBytes(raf.readInt()) & 0xffffffffL;

        return cd;
      }

      if (pos <= minHitPos) {
        break;
      }
    }
    throw new ZipException("End Of Central Directory signature not found");
  }

  static long fileCrc(File in) throws IOException {
    RandomAccessFile raf = new RandomAccessFile(in, "r");
    try {
      CentralDirectory cd = findEndOfCentralDirectory(raf);
      return computeCrc(raf, cd);
    } finally {
      // Runs on every path, including when no signature is found.
      raf.close();
    }
  }

  private static final int BUFFER_SIZE_BYTES = 16384;

  private static final int ENDHDR = 22;

  /* Maximum supported size of zip file comment. */
  private static final int MAX_COMMENT_LEN = 65536;

  private static final int ENDSIG = 101010256;

  static class CentralDirectory {

    long offset;

    long size;
  }

}
