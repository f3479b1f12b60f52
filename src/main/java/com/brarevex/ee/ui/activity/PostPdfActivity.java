/*
 * Takes a PDF, either handed in as the launching intent's data Uri or picked with the system
 * document picker, uploads it through QiNiuUploadUtil, and keeps the returned key in pdf. Both
 * routes end in uploadFile with a local path. onUploadFinished shows the key in tv_pdf_path, and
 * tapping that view opens PdfDisplayActivity for it. Whether the screen was opened with a file
 * decides what Back does.
 */
package com.brarevex.ee.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.PdfDisplayBean;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.FileChooseUtil;
import com.brarevex.ee.utils.GetRealPath;
import com.brarevex.ee.utils.QiNiuUploadUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.qiniu.android.http.ResponseInfo;

import java.io.File;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

/**
 * 选择pdf上传
 */
public class PostPdfActivity extends BaseActivity implements View.OnClickListener {


    @ViewInject(id = R.id.tv_pdf_name, needClick = true)
    TextView tv_pdf_name;
    @ViewInject(id = R.id.tv_pdf_path, needClick = true)
    TextView tv_pdf_path;
    @ViewInject(id = R.id.tv_pdf, needClick = true)
    TextView tv_pdf;
    /**
     * Upload key of the last successful upload; it stays null until an upload succeeds.
     */
    private String pdf;
    /**
     * Path resolved from the launching intent's data; it is set only when the screen was opened
     * with a file, which onBackPressed checks.
     */
    private String weiXinPath;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_post_pdf;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void init() {
        setTitleStr("选择pdf");
        Intent shareIntent = getIntent();
        Uri uri =shareIntent.getData();
        String url=shareIntent.getDataString();
        DebugUtil.log("kl= url=",url);
        DebugUtil.log("kl= url2=", Uri.decode(url));
        // Only when launched with data: the content Uri is resolved to a file path and uploaded at
        // once, and the label shows StringUtil.getLastCommaSeparatedPart of that path.
        if (!TextUtils.isEmpty(url)) {
            weiXinPath = GetRealPath.getFilePathFromContentUri(this,uri);
            uploadFile(weiXinPath);
            DebugUtil.log("kl= uri=",weiXinPath);
            tv_pdf_name.setText(StringUtil.getLastCommaSeparatedPart(weiXinPath));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pdf_path: {
                PdfDisplayActivity.start(this, new PdfDisplayBean(3, pdf));
                break;
            }
            case R.id.tv_pdf:{
                openPdf();
                break;
            }

        }
    }

    /**
     * 打开文档
     */
    private void openPdf() {
        // Hint for where the picker should open, the Download/WeiXin folder on primary storage.
        // Any MIME type is allowed, only openable documents are offered, and the result returns to
        // onActivityResult.
        Uri uri = Uri.parse("content://com.android.externalstorage.documents/document/primary:"
                + "%2fDownload%2fWeiXin%2f");
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        intent.putExtra("android.provider.extra.INITIAL_URI", uri);
        startActivityForResult(intent, 1111);
    }

    /**
     * 上传文件
     */
    private void uploadFile(String path) {
        // Shows the dialog before the upload starts; onUploadFinished dismisses it whatever the
        // outcome.
        loadingDialog.show();
        QiNiuUploadUtil.upLoadFile(path, "hycg/", (key, info, response) -> onUploadFinished(key, info, response),
                null);
    }


    private void onUploadFinished(String key, ResponseInfo info, JSONObject jsonObject){
        loadingDialog.dismiss();
        // Counts as success only with a non-blank key and an OK response; anything else keeps the
        // previous pdf value and shows a network error toast.
        if (StringUtils.isNoneBlank(key) && info != null && info.isOK()) {
            pdf = key;
            tv_pdf_path.setText(key);
        } else {
            DebugUtil.toast("网络异常~");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no intent or no Uri stops here with a toast, and nothing is uploaded.
        Uri uri = data != null ? data.getData() : null;
        if(uri == null) {
            DebugUtil.toast("获取文件失败");
            return;
        }
        // The picked content is first copied into the app's private storage because uploadFile
        // takes a file path; a failed copy stops with a toast.
        File file = FileChooseUtil.copyUriToPrivateDir(this, uri, null);
        if(file == null) {
            DebugUtil.toast("文件读取失败");
            return;
        }
        uploadFile(file.getAbsolutePath());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // When opened normally, Back just closes the screen; when opened with a shared file, it
        // starts MainActivity in a new task instead, and this method does not finish the screen.
        if(TextUtils.isEmpty(weiXinPath)){
            finish();
        }else {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

}
