// Stand-in for PdfViewPager: the adapter for a PDF file on disk.
package es.voghdev.pdfviewpager.library.adapter;

import android.content.Context;

public class PDFPagerAdapter extends BasePDFPagerAdapter {

    public PDFPagerAdapter(Context context, String pdfPath) {
        super(context, pdfPath);
    }
}
