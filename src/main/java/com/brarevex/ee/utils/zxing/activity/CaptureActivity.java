package com.brarevex.ee.utils.zxing.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.FaceEntry;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * 扫一扫。"scan_type" 决定扫码结果的去向：
 * "4"（三钢温度）以结果码 101 带 "result" 返回，"8"（维修申请）以结果码 101 带 "scanResult" 返回；
 * 其余类型把 "result" 和 "scan_type"（"5" 另带 "entryType"）交给 ResultActivity 处理。
 * 画面来源是相机（设备）；没有相机画面时，结果取自启动它的 Intent：已解码的文本放在 EXTRA_TEXT，
 * 或者一张图片（Intent 的 data 或 EXTRA_IMAGE_PATH），由 zxing 解码。
 */
public class CaptureActivity extends BaseActivity {

    /** 已解码的二维码文本 */
    public static final String EXTRA_TEXT = "decoded_text";
    /** 待解码的图片路径 */
    public static final String EXTRA_IMAGE_PATH = "image_path";

    @ViewInject(id = R.id.tv_scan_tip)
    private TextView tv_scan_tip;

    private String mScanType;
    private FaceEntry mEntry;

    /**
     * 设备巡检：扫描设备二维码，ResultActivity 用 entryType 核对设备 id
     */
    public static void start(Context context, FaceEntry entryType) {
        Intent intent = new Intent(context, CaptureActivity.class);
        intent.putExtra("scan_type", "5");
        intent.putExtra("entryType", entryType);
        context.startActivity(intent);
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_capture_scan;
    }

    @Override
    public void init() {
        setTitleStr("扫一扫");
        Intent intent = getIntent();
        if (intent != null) {
            mScanType = intent.getStringExtra("scan_type");
            if (intent.hasExtra("entryType")) {
                mEntry = intent.getParcelableExtra("entryType");
            }
        }
    }

    @Override
    public void initData() {
        handleFrame(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleFrame(intent);
    }

    /**
     * 读取 Intent 带来的扫码文本或图片；都没有时停留在扫码页等待
     */
    private void handleFrame(Intent intent) {
        if (intent == null) {
            return;
        }
        String text = intent.getStringExtra(EXTRA_TEXT);
        if (!TextUtils.isEmpty(text)) {
            handleDecode(text);
            return;
        }
        Bitmap bitmap = null;
        String path = intent.getStringExtra(EXTRA_IMAGE_PATH);
        if (!TextUtils.isEmpty(path)) {
            bitmap = BitmapFactory.decodeFile(path);
        } else if (intent.getData() != null) {
            bitmap = loadBitmap(intent.getData());
        } else {
            return;
        }
        String result = decodeBitmap(bitmap);
        if (TextUtils.isEmpty(result)) {
            tv_scan_tip.setText("未识别到二维码，请重新扫描");
            DebugUtil.toast("未识别到二维码");
        } else {
            handleDecode(result);
        }
    }

    private Bitmap loadBitmap(Uri uri) {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * zxing 解码，识别不出时返回 null
     */
    private String decodeBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        List<BarcodeFormat> formats = new ArrayList<>();
        formats.add(BarcodeFormat.QR_CODE);
        formats.add(BarcodeFormat.CODE_128);
        formats.add(BarcodeFormat.EAN_13);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
            return result.getText();
        } catch (Exception e) {
            DebugUtil.log("scan=", "decode failed: " + e);
            return null;
        }
    }

    /**
     * 按 scan_type 交出扫码结果
     */
    private void handleDecode(String result) {
        DebugUtil.log("scan=", mScanType + ":" + result);
        if ("4".equals(mScanType)) {
            Intent data = new Intent();
            data.putExtra("result", result);
            setResult(101, data);
            finish();
        } else if ("8".equals(mScanType)) {
            Intent data = new Intent();
            data.putExtra("scanResult", result);
            setResult(101, data);
            finish();
        } else {
            Intent intent = new Intent(this, ResultActivity.class);
            intent.putExtra("result", result);
            intent.putExtra("scan_type", mScanType);
            if (mEntry != null) {
                intent.putExtra("entryType", mEntry);
            }
            startActivity(intent);
            finish();
        }
    }
}
