/*
 * Opens a library article as a PDF. The file named in the intent is downloaded into the app cache
 * and rendered in a PDFView. A "more" button fetches the current like and collect counts and opens
 * a SafeLibraryDialog, whose actions like, collect, share to WeChat, or save the PDF to a public
 * directory. Like and collect re-fetch the counts on success, which shows the dialog again with
 * updated state. Both download paths share loadingDialog, which init creates.
 */
package com.brarevex.ee.ui.activity.safelibrary;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.github.barteksc.pdfviewer.PDFView;
import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.safelibrary.bean.ChannelDetailBean;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.SafeLibraryDialog;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.PdfDownloadUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;

public class ChannelDetail2Activity extends BaseActivity implements View.OnClickListener {
    @ViewInject(id = R.id.setBack, needClick = true)
    private ImageView mSetBack;
    @ViewInject(id = R.id.more_iv, needClick = true)
    private ImageView more_iv;
    @ViewInject(id = R.id.pdfViewNew)
    private PDFView mPdfView;

    /**
     * File name from the intent. It is used for the download URL, the cache file name and the
     * saved copy's name.
     */
    private String pdfName;
    private String url;
    private File cacheFile;

    private SafeLibraryDialog dialog;
    private String title;
    private String content;
    private String pic;
    private int aid;
    /**
     * Filled by getLikeAndColl and passed to the dialog. They are also sent as the second argument
     * of operation.
     */
    private int likeNum;
    private int collNum;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.NONE_THEME;
        activity_layoutId = R.layout.activity_pdf_viewer;
    }

    @Override
    public void initView() {
        more_iv.setVisibility(View.VISIBLE);
        pdfName = getIntent().getStringExtra("mFileName");
        title = getIntent().getStringExtra("title");
        pic = getIntent().getStringExtra("pic");
        content = getIntent().getStringExtra("content");
        aid = getIntent().getIntExtra("id", 0);
        // The download address is a fixed CDN base plus the file name, with no encoding of the
        // name.
        url = "https://cdn.portal.example/"+pdfName;
        cacheFile = new File(getCacheDir(), pdfName);
        // The stale copy is deleted only when the resolved path really lies in the cache
        // directory. A name such as "../x.pdf" resolves outside it and is left untouched.
        if (isInsideDir(getCacheDir(), cacheFile)) {
            deleteFileIfExists(cacheFile);
        }

        // 直接下载到缓存并打开
        downloadPdfForRead();
    }

    @Override
    public void init() {
        loadingDialog = new LoadingDialog(this, -1, "加载中...");
        initDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setBack:
                finish();
                break;
            case R.id.more_iv:
                getLikeAndColl(aid, LoginUtil.getUserInfo().id);
                break;
        }
    }

    /**
     * 删除已存在的文件
     */
    private void deleteFileIfExists(File file) {
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    /**
     * The separator is appended so a sibling directory sharing the prefix does not match. For
     * example, with dir /data/cache, the file /data/cache2/a.pdf fails because its path does not
     * start with "/data/cache/". If canonical resolution throws, the answer is false.
     */
    private boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 按照"查看"模式下载PDF到缓存并打开
     */
    private void downloadPdfForRead() {
        loadingDialog.show();

        // The callback has two onSuccess overloads. This read path uses the File one and leaves
        // the Uri one empty; save mode does the opposite.
        PdfDownloadUtil.downloadForRead(this, url, pdfName, new PdfDownloadUtil.DownloadCallback() {
            @Override
            public void onSuccess(File file) {
                loadingDialog.dismiss();
                seePdf(file);
            }

            @Override
            public void onSuccess(Uri uri) {}

            @Override
            public void onFailure(String error) {
                loadingDialog.dismiss();
                DebugUtil.toast(error);
            }
        });
    }

    /**
     * 按照"下载"模式下载PDF到公共目录
     */
    private void downloadPdfForSave() {
        loadingDialog.show();

        PdfDownloadUtil.downloadToPublicDirectory(this, url, pdfName, new PdfDownloadUtil.DownloadCallback() {
            @Override
            public void onSuccess(Uri savedUri) {
                loadingDialog.dismiss();
                // Empty commit handler, so the dialog only informs and then closes.
                new CommonDialog(ChannelDetail2Activity.this,"提示", "下载成功！已保存到文件管理中", "确定", "", new CommonDialog.OnCommitClickListener() {
                    @Override
                    public void onCommitClick() {

                    }
                }).show();
            }

            @Override
            public void onSuccess(File file) {}

            @Override
            public void onFailure(String error) {
                loadingDialog.dismiss();
                DebugUtil.toast(error);
            }
        });
    }

    private void initDialog() {
        // Each dialog action reads the fields filled by getLikeAndColl and the intent extras, so
        // the dialog must only be shown after those are loaded.
        dialog = new SafeLibraryDialog(this, R.layout.safe_library_dialog, false, new SafeLibraryDialog.ViewClick() {
            @Override
            public void like() {
                // Type 1 is used for like and 0 for collect, each sent with its current count.
                operation(likeNum, 1);
            }

            @Override
            public void coll() {
                operation(collNum, 0);
            }

            @Override
            public void share() {
                // The shared link points at the web article by id, not at the PDF. The thumbnail
                // is built from the pic extra.
                String url = "https://www.portal.example/Library/aqwkArticleByIdContent?id=" + aid;
                // 分享
                UMWeb web = new UMWeb(url);
                UMImage image = new UMImage(ChannelDetail2Activity.this, pic);
                web.setTitle(title);//标题
                web.setThumb(image);  //缩略图
                web.setDescription(content);//描述

                new ShareAction(ChannelDetail2Activity.this)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(web)
                        .share();
                dialog.dismiss();
            }

            @Override
            public void download() {
                downloadPdfForSave();
            }
        });
        dialog.setDownVisible();
    }

    /**
     * The parameter named aid is actually the like or collect count. this.aid is the article id,
     * so the request gets the article id, the count, the type and the user id. On success the
     * counts are fetched again, which reopens the dialog.
     */
    private void operation(int aid, int type) {
        HttpUtil.getInstance().channelOperation(this.aid, aid, type, LoginUtil.getUserInfo().id).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<BaseRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(BaseRecord value) {
                if (value.code == 1) {
                    DebugUtil.toast(value.message);
                    getLikeAndColl(ChannelDetail2Activity.this.aid, LoginUtil.getUserInfo().id);
                } else {
                    DebugUtil.toast(value.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                DebugUtil.toast("网络异常~");
            }
        });
    }

    /**
     * A missing object is treated like a failure, and the server message is shown instead of the
     * dialog.
     */
    private void getLikeAndColl(int aid, int uid) {
        HttpUtil.getInstance().getLikeAndColl(aid, uid).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<ChannelDetailBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(ChannelDetailBean value) {
                if (value.code == 1 && value.object != null) {
                    likeNum = value.getObject().getLike();
                    collNum = value.getObject().getColl();
                    showSafeDialog();
                } else {
                    DebugUtil.toast(value.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                DebugUtil.toast("网络异常~");
            }
        });
    }

    /**
     * Fills the dialog with the latest counts before showing it.
     */
    private void showSafeDialog() {
        dialog.setStatus(likeNum, collNum);
        dialog.show();
    }

    private void seePdf(File file) {
        try {
            // Only exceptions thrown while setting up or starting the load are caught here and
            // shown as a format error.
            PDFView.Configurator configurator = mPdfView.fromFile(file);

            configurator.enableSwipe(true);
            configurator.swipeHorizontal(false);
            configurator.enableDoubletap(true);
            configurator.enableAnnotationRendering(false);
            configurator.enableAntialiasing(true);
            configurator.spacing(0);
            configurator.load();
        } catch (Exception e) {
            DebugUtil.toast("文件格式错误");
        }
    }
}
