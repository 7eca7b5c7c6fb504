// Stand-in for the dynamic PDF viewer module that the PDF screens load by class name: shows the saved PDF's pages.
package com.dornerio.tbapp.dynamic_pdfviewer.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.prefs.AppPrefs;
import es.voghdev.pdfviewpager.library.VerticalPdfViewPager;
import es.voghdev.pdfviewpager.library.adapter.BasePDFPagerAdapter;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;

public class PdfViewerFragment extends Fragment {

    private BasePDFPagerAdapter adapter;

    /**
     * The hosts save the path with AppPrefs.savePdfPath just before they create this fragment:
     * the previous-papers viewer under the alternative key, the other PDF screens under the plain one.
     */
    private String pdfPath() {
        SharedPreferences prefs = requireContext().getSharedPreferences(AppPrefs.PREFS_NAME, Context.MODE_PRIVATE);
        boolean alternative = "RalbeDorPDFActivity".equals(requireActivity().getClass().getSimpleName());
        return prefs.getString(alternative ? "pdf_path_alt" : "pdf_path", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        VerticalPdfViewPager pager = new VerticalPdfViewPager(requireContext());
        adapter = new PDFPagerAdapter(requireContext(), pdfPath());
        pager.setAdapter(adapter);
        return pager;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adapter != null) adapter.close();
        adapter = null;
    }
}
