/*
 * Shows a fixed operation-guide PDF from the app's assets in a full-screen PDFView, with the page
 * title set and the document loaded during init.
 */
package com.brarevex.ee.ui.activity.ticket.activity;

import android.content.Context;
import android.content.Intent;

import com.github.barteksc.pdfviewer.PDFView;
import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

public class JobTicketPdfActivity extends BaseActivity {
    @ViewInject(id = R.id.pdf_view)
    private PDFView mPdfView;

    // Opens the bundled operation guide PDF from the assets
    private void seePdf(){
        try {
            // The name must match a file in the assets folder, and any load error falls through to
            // the catch and shows a toast.
            PDFView.Configurator configurator = mPdfView.fromAsset("作业票操作文档.pdf");
            configurator.enableSwipe(true);
            // Pages scroll vertically, and spacing 0 places them edge to edge.
            configurator.swipeHorizontal(false);
            configurator.enableDoubletap(true);
            configurator.enableAnnotationRendering(false);
            configurator.enableAntialiasing(true);
            configurator.spacing(0);
            configurator.load();
        }catch (Exception e){
            DebugUtil.toast("文件格式错误");
        }
    }

    public static void start(Context context) {
        Intent in = new Intent(context, JobTicketPdfActivity.class);
        context.startActivity(in);
    }

    @Override
    public void init() {
        setTitleStr("预览");
        // Loading from init makes the document appear as soon as the screen is set up.
        seePdf();
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_job_ticket_pdf;
    }
}
