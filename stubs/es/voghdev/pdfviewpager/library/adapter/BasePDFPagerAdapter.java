// Stand-in for PdfViewPager: one page of a PDF file per pager item, drawn with android.graphics.pdf.PdfRenderer; where
// PdfRenderer reads no page (its native part does nothing on the JVM host), each page the file declares is a blank frame.
package es.voghdev.pdfviewpager.library.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BasePDFPagerAdapter extends PagerAdapter {

    protected final Context context;
    private ParcelFileDescriptor descriptor;
    private PdfRenderer renderer;
    private int declaredPages;

    /** A file that is missing or not a PDF gives no pages. */
    public BasePDFPagerAdapter(Context context, String pdfPath) {
        this.context = context;
        String path = pdfPath != null && pdfPath.startsWith("file://") ? pdfPath.substring("file://".length()) : pdfPath;
        try {
            descriptor = ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(descriptor);
        } catch (IOException | RuntimeException unreadable) {
            close();
        }
        if (getCount() == 0) declaredPages = countPageObjects(path);
    }

    /** The page objects ("/Type /Page") of a PDF file; 0 for a file that is missing or not a PDF. */
    private static int countPageObjects(String path) {
        try {
            String text = new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.ISO_8859_1);
            if (!text.startsWith("%PDF")) return 0;
            Matcher page = Pattern.compile("/Type\\s*/Page(?![A-Za-z])").matcher(text);
            int count = 0;
            while (page.find()) count++;
            return count;
        } catch (IOException | RuntimeException unreadable) {
            return 0;
        }
    }

    @Override
    public int getCount() {
        int rendered = renderer == null ? 0 : renderer.getPageCount();
        return rendered > 0 ? rendered : declaredPages;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView page = new ImageView(context);
        int margin = (int) (8 * context.getResources().getDisplayMetrics().density);
        page.setPadding(margin, margin, margin, margin);
        page.setAdjustViewBounds(true);
        page.setScaleType(ImageView.ScaleType.FIT_CENTER);
        page.setImageBitmap(render(position));
        container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return page;
    }

    /** The page at the screen's width, on white (a blank A4 frame where PdfRenderer reads no page). PdfRenderer opens one page at a time. */
    private synchronized Bitmap render(int position) {
        int width = Math.max(1, context.getResources().getDisplayMetrics().widthPixels);
        if (renderer == null || renderer.getPageCount() == 0) {
            Bitmap blank = Bitmap.createBitmap(width, (int) (width * Math.sqrt(2)), Bitmap.Config.ARGB_8888);
            blank.eraseColor(Color.WHITE);
            return blank;
        }
        PdfRenderer.Page page = renderer.openPage(position);
        try {
            int height = Math.max(1, (int) ((long) width * page.getHeight() / Math.max(1, page.getWidth())));
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            return bitmap;
        } finally {
            page.close();
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public synchronized void close() {
        if (renderer != null) {
            renderer.close();
            renderer = null;
        }
        if (descriptor != null) {
            try {
                descriptor.close();
            } catch (IOException ignored) {
                // The file was only read.
            }
            descriptor = null;
        }
    }
}
