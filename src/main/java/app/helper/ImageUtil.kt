/*
 * Downloads a file from a URL and writes its bytes into an app-private directory, and also builds
 * upload parts, deletes files and normalizes URLs. downloadFile reads the whole response into
 * memory on the IO dispatcher. It then hands the bytes to the private writeBytesToDir, and the
 * resulting absolute path is what the suspend call returns. createImagePart, deleteFile and
 * normalizeUrl are independent. They share no state.
 */
package app.helper

import android.content.Context
import android.content.ContextWrapper
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class ImageUtil {
    companion object {
        // region region save

        private fun writeBytesToDir(
            context: Context,
            bytes: ByteArray,
            dirName: String,
            fileName: String
        ): String {
            // getDir creates the app_<dirName> directory under private app storage if it does not
            // exist yet.
            val cw = ContextWrapper(context)
            // path to /data/data/yourapp/app_<dirName>
            val directory: File = cw.getDir(dirName, Context.MODE_PRIVATE)
            // Create emoji object
            val emoji = File(directory, fileName)
            // fos is declared outside the try so the finally block can close a stream opened
            // before a failed write. On any exception the stack trace is printed and the path is
            // still returned, whether or not the bytes were written.
            var fos: FileOutputStream? = null
            try {
                // An existing file with the same name is overwritten, because FileOutputStream
                // truncates it on open.
                if (!emoji.exists()) {
                    emoji.createNewFile()
                }
                fos = FileOutputStream(emoji)
                fos.write(bytes)
                fos.close()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                fos?.close()
            }
            return emoji.absolutePath
        }
        // endregion


        // region upload
        fun createImagePart(imagePath: String): MultipartBody.Part? {
            val file = File(imagePath)
            val requestFile = RequestBody.create("image/*".toMediaTypeOrNull(), file)
            return MultipartBody.Part.createFormData("file", file.name, requestFile)
        }

        // endregion

        // region delete
        fun deleteFile(path: String) {
            val file = File(path)
            // A missing path is skipped silently, and the delete result is only printed, so
            // callers cannot tell whether deletion succeeded.
            if (file.exists()) {
                val deleted = file.delete()
                if (deleted) {
                    println("file Deleted :$path")
                } else {
                    println("file not Deleted :$path")
                }
            }
        }
        // endregion


        // region download

        suspend fun downloadFile(url: String, context: Context, name: String) =
            withContext(Dispatchers.IO) {
                // Nothing here catches errors, so a malformed URL or network failure propagates to
                // the caller of this suspend function.
                val imageURL = URL(url)
                val conn = FirebasePerfUrlConnection.openStream(imageURL)

                val reader = BufferedInputStream(conn)
                val output = ByteArrayOutputStream()
                // Copies in 1024-byte chunks until read returns -1 at end of stream.
                val byteChunk = ByteArray(1024)
                try {
                    var n = reader.read(byteChunk)
                    while (n != -1) {
                        output.write(byteChunk, 0, n)

                        n = reader.read(byteChunk)
                    }
                } finally {
                    // Closing in finally releases the network stream even if a read throws
                    // partway.
                    reader.close()
                }
                output.close()
                val finalByteArray = output.toByteArray()
                // save to local
                writeBytesToDir(context, finalByteArray, "emojis", name)
            }

        // endregion

        // region url

        fun normalizeUrl(url: String): String {
            return if (!url.startsWith("http")) {
                if (url.startsWith("//"))
                    "http:$url"
                else
                    "http://$url"
            } else {
                url
            }
        }

        // endregion

    }
}
