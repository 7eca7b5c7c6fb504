/*
 * Lays out a PDF top to bottom by drawing images, bulleted text and lines at a moving cursor, then
 * saves the finished PDF to Downloads and passes a content URI to
 * DownloadUtil.config.startDownload. Call startDocument first, because it opens the first page and
 * sets the lateinit page and canvas. Each draw method first moves the cursor by its margins, and
 * may finish the current page and start a new one when the next item would run past the bottom.
 * Call saveToDownloads last: it finishes the open page and closes the document. The bitmap helpers
 * shrink images to a target size and load them from a file path or a URL.
 */
package pdfexport

import android.content.ContentValues
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.dornerio.tbapp.base.utils.DownloadUtil
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.net.URL

/**
 * width and height are the page size in PDF points. leftMargin serves two purposes: it is the
 * space kept free at the bottom before a page break, and it is the y the cursor returns to on each
 * new page.
 */
open class PdfPageWriter(private val resources: Resources, private val width:Int, private val height:Int, private val pageMargin:Int, private val leftMargin:Int) {

    /**
     * The cursor (x, y) and the page number live in the companion object, so every instance of
     * this class shares them and they persist from one document to the next.
     */
    companion object {
        private var x = 0f
        private var y = 0f

        /**
         * Starts at 1 and rises by one on each page break. startDocument resets x and y but not
         * this value.
         */
        private var pageNumber = 1
        const val DEFAULT_MARGIN = 8
    }

    /**
     * These three are set by startDocument and replaced by newPage. Reading any of them before
     * startDocument throws UninitializedPropertyAccessException.
     */
    lateinit var pageInfo:  PdfDocument.PageInfo
    lateinit var page: PdfDocument.Page
    lateinit var canvas:  Canvas
    private val document = PdfDocument()

    /**
     * Moves the cursor by a relative offset, then starts a new page if y has come within
     * leftMargin of the bottom.
     */
    private fun moveBy(x1: Float, y1: Float) {
        x += x1
        y += y1
        ensureSpace()
    }

    private fun moveDown(y1: Int) {
        y += y1
        ensureSpace()
    }

    /**
     * PdfDocument allows only one open page, so the current page is finished before the next one
     * starts. Only y is reset, so x carries over to the new page.
     */
    private fun newPage() {
        document.finishPage(page)
        ///Start new page
        pageNumber++
        pageInfo = PdfDocument.PageInfo.Builder(width, height, pageNumber).create()
        page = document.startPage(pageInfo)
        canvas = page.canvas
        y = leftMargin.toFloat()
    }

    /**
     * Example: with height 842 and leftMargin 20, a cursor at y 830 gives 850 > 842, so a new page
     * starts and y becomes 20.
     */
    private fun ensureSpace() {
        if (y + leftMargin > height) {
            newPage()
        }
    }

    /**
     * Gives the height fitBitmap would produce without building a bitmap. Example: a 400x200
     * bitmap with desiredWidth 100 gives scale min(1, 100/400) = 0.25, so the result is 50.
     * Smaller bitmaps keep their height.
     */
    private fun fittedHeight(bitmap: Bitmap?, desiredWidth: Int): Int =
        if (bitmap == null) 0 else (bitmap.height * minOf(1f, desiredWidth.toFloat() / maxOf(bitmap.width, bitmap.height))).toInt()

    /**
     * The page break allows for the taller of desiredHeight and the fitted bitmap height. A null
     * bitmap still moves the cursor.
     */
    fun drawBitmapItem(imageBitmap: Bitmap?, marginLeft: Float, marginTop: Float, desiredWidth: Int, desiredHeight: Int, withBullet:Boolean, putSpaceAfterItem:Boolean) {
        ///Shift location
        moveBy(marginLeft, marginTop)

        ///Add new canvas if element cross page height
        if (y + maxOf(desiredHeight, fittedHeight(imageBitmap, desiredWidth)) + leftMargin > height) {
            // Example: with y 700, desiredHeight 80, fitted height 150, leftMargin 20 and page
            // height 842, the total is 700 + 150 + 20 = 870, so the item moves to a new page.
            newPage()
        }

        // fitBitmap is called with filter false. When imageBitmap is larger than desiredWidth, it
        // is recycled after scaling, and the caller must not use it again. A bitmap already within
        // size is drawn unchanged.
        imageBitmap?.let {
            ///Adjust the image size
            val adjustedDimensionsImageBitmap = fitBitmap(it, desiredWidth, false)

            if(withBullet) {
                /**
                 * Draw bullet
                 */
                val bulletPainter = Paint()
                val color = Color.parseColor("#646f79")
                bulletPainter.color = color
                // The bullet is a radius-2 dot centred on the cursor, and the image starts 5
                // points to its right. Only desiredHeight, not the drawn image height, advances
                // the cursor, and only when putSpaceAfterItem is true.
                canvas.drawCircle(x, y, 2f, bulletPainter)
                ///Draw the image
                canvas.drawBitmap(adjustedDimensionsImageBitmap, x + 5, y, Paint())
            }else {
                ///Draw the image
                canvas.drawBitmap(adjustedDimensionsImageBitmap, x, y, Paint())
            }
        }
        ///Add space
        if(putSpaceAfterItem) moveDown(desiredHeight)
    }

    /**
     * The image is drawn at the cursor after a page-break check, and the cursor then moves past
     * the image height.
     */
    fun drawResourceImage(resourceImage: Int, marginLeft: Float, marginTop: Float, desiredWidth: Int, desiredHeight: Int) {
        ///Shift location
        moveBy(marginLeft, marginTop)
        // The page-break check uses desiredHeight itself, because the image is scaled to exactly
        // desiredWidth by desiredHeight.
        if (y + desiredHeight + leftMargin > height) {
            newPage()
        }
        // createScaledBitmap stretches to both target sizes, so the resource's aspect ratio is not
        // kept.
        val realImageBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(resources, resourceImage), desiredWidth, desiredHeight, true)
        ///Draw the image
        canvas.drawBitmap(realImageBitmap, x, y, Paint())
        // Moves the cursor below the image, which may itself trigger a page break.
        moveDown(desiredHeight)
    }

    /**
     * canvas.drawText treats y as the text baseline. The cursor moves only by the margins, not by
     * the text's height, so callers set spacing through marginTop. Only the margin move can cause
     * a page break here.
     */
    fun drawText2(text: String, marginLeft: Float, marginTop: Float, color: Int, withBullet:Boolean) {
        ///Shift location
        moveBy(marginLeft, marginTop)

        /**
         * Setup paint
         */
        val paint = Paint()
        paint.color = color

        if(withBullet){
            /**
             * Draw bullet
             */
            val bulletPainter = Paint()
            val colorBullet = Color.parseColor("#646f79")
            bulletPainter.color = colorBullet
            // The text starts 5 points right of the bullet and 2 points lower, so it sits beside
            // the dot.
            canvas.drawCircle(x, y, 2f, bulletPainter)

            /**
             * Draw text
             */
            canvas.drawText(text, x + 5, y + 2, paint)
        }else{
            canvas.drawText(text, x, y, paint)
        }
    }

    /**
     * Start pdf document layout
     */
    fun startDocument(){
        // The first page takes the shared pageNumber as it currently stands.
        pageInfo = PdfDocument.PageInfo.Builder(width, height, pageNumber).create()
        page = document.startPage(pageInfo)
        canvas = page.canvas

        /**
         * Reset location
         */
        x=0f
        // The cursor starts at the top-left corner, with no margin applied.
        y=0f
    }

    /**
     * Save pdf document into download
     */
    fun saveToDownloads(context: Context, fileName:String){
        // The open page must be finished before writeTo. After this call no further drawing can be
        // done on this document.
        document.finishPage(page)

        ///Save the pdf file
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Before Android Q, the file is written straight into the public Downloads directory.
            val downloadsPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            val file = File(downloadsPath, fileName)
            try {
                file.createNewFile()
                val os = FileOutputStream(file)
                os.use { document.writeTo(it) }
                // The document is closed right after writing, so this instance cannot save again.
                document.close()

                ///Start download now
                val packageName     : String = context.applicationContext.packageName
                val authoritySuffix : String = DownloadUtil.config.getAuthoritySuffix()
                // FileProvider.getUriForFile throws IllegalArgumentException unless a provider
                // with authority packageName + suffix is configured to cover this file's path.
                val fileUri         : Uri 	 = FileProvider.getUriForFile(context, packageName + authoritySuffix, file)
                DownloadUtil.config.startDownload(fileUri, fileName, context, DownloadUtil.config.getMimeType())
            } catch (e: IOException) {
                // Only IOException is caught here. Any other exception thrown while saving
                // propagates to the caller.
                e.printStackTrace()
            }
        }else{
            val resolver = context.contentResolver
            try {
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                    put(MediaStore.MediaColumns.MIME_TYPE, DownloadUtil.config.getMimeType())
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
                }

                // On Q and later, a row is inserted into the MediaStore Downloads collection. If
                // insert returns null, the write to Downloads is skipped.
                val uri2 = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)
                uri2?.let {
                    val output: OutputStream? = resolver.openOutputStream(it)
                    output.use { o -> document.writeTo(o) }
                }

                // A second copy goes to the app-specific Downloads directory, and that file is the
                // one shared through FileProvider.
                val file = File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath + "/$fileName")

                try {
                    val fos = FileOutputStream(file)
                    fos.use { document.writeTo(it) };
                } catch (e: IOException) {
                    e.printStackTrace()
                    document.close()
                    // If the app-specific copy fails, the document is closed and no download is
                    // started, even though the MediaStore copy may already be written.
                    return
                }

                document.close();

                ///Start download now
                val packageName     : String = context.applicationContext.packageName
                val authoritySuffix : String = DownloadUtil.config.getAuthoritySuffix()
                val fileUri         : Uri 	 = FileProvider.getUriForFile(context, packageName + authoritySuffix, file)
                DownloadUtil.config.startDownload(fileUri, fileName, context, DownloadUtil.config.getMimeType())
            }catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The width and height parameters shadow the page-size properties. They are offsets from the
     * cursor to the line's end point. The cursor does not advance after drawing.
     */
    fun drawLine(marginLeft: Float, marginTop: Float, width: Int, height: Int, color: Int) {
        ///Shift location
        moveBy(marginLeft, marginTop)

        /**
         * Setup paint
         */
        val paint = Paint()
        paint.color = color
        canvas.drawLine(x, y, x+width, y+height, paint)
    }

    /**
     * Scales bm by target/source on each axis. For example, 400x200 to 100x50 uses scale 0.25 on
     * both axes.
     */
    open fun resizeBitmap(bm: Bitmap, width: Int, height: Int, filter: Boolean): Bitmap {
        val destWidth = bm.width
        val destHeight = bm.height
        val scaleWidth = width.toFloat() / destWidth
        val scaleHeight = height.toFloat() / destHeight
        val matrix = Matrix()
        matrix.postScale(scaleWidth, scaleHeight)
        val resizedBitmap = Bitmap.createBitmap(bm, 0, 0, destWidth, destHeight, matrix, false)
        // The filter flag only decides whether the source is recycled. createBitmap is always
        // called with filtering off.
        if(!filter) bm.recycle()
        return resizedBitmap
    }

    /**
     * Shrinks the longer side to desiredWidth and keeps the aspect ratio. Bitmaps whose longer
     * side is already at most desiredWidth are returned unchanged.
     */
    fun fitBitmap(bitmap: Bitmap, desiredWidth:Int, filter: Boolean):Bitmap{
        val originalWidth = bitmap.width
        val originalHeight = bitmap.height

        var finalHeight = originalHeight
        var finalWidth = originalWidth

        /**
         * Bitmap size is larger then desired size
         * Now need to calculate the ratio
         * Width is bigger than height
         */
        if(originalWidth > originalHeight && originalWidth>desiredWidth){
            // Landscape example: 400x200 with desiredWidth 100 gives height 200 * 100 / 400 = 50,
            // so the result is 100x50.
            val multFactor = (originalHeight.toFloat()*desiredWidth)/originalWidth
            finalHeight = multFactor.toInt()
            finalWidth = desiredWidth
        }

        /**
         * Height is less than width
         */
        if(originalHeight + 1 <= originalWidth && originalWidth <= desiredWidth){
            // For integers, originalHeight + 1 <= originalWidth means the bitmap is strictly wider
            // than tall.
            return bitmap
        }

        /**
         * Height is bigger then width
         */
        if(originalWidth < originalHeight && originalHeight>desiredWidth){
            // Portrait example: 200x400 with desiredWidth 100 gives 50x100.
            val multFactor = (originalWidth.toFloat()*desiredWidth)/originalHeight
            finalWidth = multFactor.toInt()
            finalHeight = desiredWidth
        }

        /**
         * Width is less than height
         */
        if(originalWidth + 1 <= originalHeight && originalHeight <= desiredWidth){
            return bitmap
        }

        /**
         * Width and height equal
         * and both greater than desired one
         */
        if(originalWidth == originalHeight && originalWidth > desiredWidth){
            // A square larger than the target becomes desiredWidth by desiredWidth.
            finalHeight = desiredWidth
            finalWidth = finalHeight
        }

        /**
         * Both are equal but less
         */
        return if(originalWidth == originalHeight && originalWidth <= desiredWidth){
            bitmap
        }else resizeBitmap(bitmap, finalWidth, finalHeight, filter)
    }

    /**
     * Any exception, including a missing file or a null path, is printed and null is returned.
     * BitmapFactory also returns null for undecodable data.
     */
    fun loadBitmapFromFile(bitmapFile:String?): Bitmap?{
        var bitmap:Bitmap? = null

        try {
            val imageFile = File(bitmapFile)
            val o = BitmapFactory.Options()
            o.inScaled = false
            bitmap = FileInputStream(imageFile).use { BitmapFactory.decodeStream(it) }
        }catch (e:Exception){
            e.printStackTrace()
        }

        return bitmap
    }

    fun normalizeUrl(imageUrl: String?): String? {
        if(imageUrl == null){
            return imageUrl
        }

        if(imageUrl.startsWith("//")){
            return "https:$imageUrl"
        }

        return imageUrl
    }

    fun loadBitmapFromUrl(bitmapUrl:String?): Bitmap?{
        return try {
            val bitmapUrlNormalized = normalizeUrl(bitmapUrl);
            val imageUrl = URL(bitmapUrlNormalized)
            val options = BitmapFactory.Options()
            options.inScaled = false
            // Decodes at the stream's native pixel size, because inScaled is false. Any failure,
            // including a null or malformed URL, returns null without logging.
            val bitmap = FirebasePerfUrlConnection.openStream(imageUrl).use { BitmapFactory.decodeStream(it, Rect(), options) }
            bitmap
        }catch (e:Exception){ null }
    }
}
