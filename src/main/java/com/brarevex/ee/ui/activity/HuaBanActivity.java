/*
 * A drawing board screen: initView prepares the Drawing view with a new drawing, no background and
 * pen size 5, and onClick sends each toolbar button to clear, undo, save, colour, pen size or
 * eraser. Saving takes a snapshot of the canvas and writes it as a JPEG into the app cache
 * directory. It also tries to add a copy to the system gallery, then returns the cache file path
 * to the caller with result code 101 and finishes. The colour and pen size actions switch the pen
 * to type 1 before opening their dialogs, and the eraser action switches it to type 2. textSize
 * carries the chosen pen size from one dialog opening to the next.
 */
package com.brarevex.ee.ui.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.SelectPenSizeDialog;
import com.brarevex.ee.utils.ColorPickerDialog;
import com.brarevex.ee.utils.Drawing;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.zdc.broad.callback.DrawingCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class HuaBanActivity extends BaseActivity implements View.OnClickListener {
    @ViewInject(id = R.id.paintView)
    Drawing paintView;

    @ViewInject(id = R.id.tv_pen, needClick = true)
    TextView tv_pen; //笔
    @ViewInject(id = R.id.tv_eraser, needClick = true)
    TextView tv_eraser; //橡皮擦
    @ViewInject(id = R.id.tv_revoke, needClick = true)
    TextView tv_revoke; //撤消
    @ViewInject(id = R.id.tv_clean, needClick = true)
    TextView tv_clean; //清除
    @ViewInject(id = R.id.tv_save, needClick = true)
    TextView tv_save; //保存
    @ViewInject(id = R.id.tv_color, needClick = true)
    TextView tv_color; //颜色
    @ViewInject(id = R.id.tv_style, needClick = true)
    TextView tv_style; //画笔风格

    private LoadingDialog loadingDialog;

    /**
     * Current pen size, starting at 5. It is passed to the size dialog as its initial value and
     * replaced when the dialog commits, so the next opening shows the last choice.
     */
    private int textSize = 5;

    @Override
    public void initView() {
        setTitleStr("绘图");
        loadingDialog = new LoadingDialog(this, -1, null);
        // Both callback hooks are empty, so the view's touch-down and has-drawn events cause no
        // action in this screen.
        paintView.setCallBack(new DrawingCallBack() {
            @Override
            public void onTouchDown() {

            }

            @Override
            public void onHasDraw() {

            }
        });


        paintView.addNewDrawing();
        /*设置画布背景*/
        paintView.setBackground(null);
        paintView.setPenSize(textSize);
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_hua_ban;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_clean:
                clean();
                break;
            case R.id.tv_revoke:
                revokeLeft();
                break;
            case R.id.tv_save:
                // saveBitmap runs only from the dialog's confirm callback, so every save needs an
                // explicit confirmation.
                new CommonDialog(HuaBanActivity.this, "提示", "确认保存？", "确认", "取消", new CommonDialog.OnCommitClickListener() {
                    @Override
                    public void onCommitClick() {
                        saveBitmap();
                    }
                }).show();
                break;
            case R.id.tv_color:
                selectColors();
                break;
            case R.id.tv_pen:
                selectPenSize();
                break;
            case R.id.tv_eraser:
                selectRudder();
                break;
            default:
                break;
        }
    }

    /*
     * 清屏
     * */
    private void clean(){
        // Clearing only happens when there is something to undo or redo, so pressing clear on an
        // untouched canvas does nothing. After a clear, onHasDraw is called on the view.
        if (paintView.canRedo() || paintView.canUndo()){
            paintView.clearAll(true);
            paintView.onHasDraw();
        }
    }

    /*撤销*/
    private void revokeLeft() {
        paintView.undo();
    }

    /**
     * Runs on the calling thread. The loading dialog is shown first and dismissed on every path. A
     * null snapshot stops with a toast. If the cache write fails, filePath stays null, so the
     * activity shows "save failed" and stays open.
     */
    private void saveBitmap() {
        loadingDialog.show();
        Bitmap bitmap = paintView.getSnapShoot();
        if (bitmap == null) {
            loadingDialog.dismiss();
            DebugUtil.toast("绘图内容为空");
            return;
        }
        
        // 生成文件名
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String fileName = "draw_" + timeStamp + ".jpg";
        
        // 保存到缓存目录（用于返回路径）
        String filePath = null;
        File imageFile = new File(getCacheDir(), fileName);
        try (FileOutputStream out = new FileOutputStream(imageFile)){
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            filePath = imageFile.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 保存到相册（系统相册目录），失败不影响返回
        boolean savedToGallery = saveToGallery(bitmap, fileName);
        loadingDialog.dismiss();

        if (filePath != null) {
            DebugUtil.toast(savedToGallery ? "图片已保存到相册" : "图片已保存");
            saveFinish(filePath);
        } else {
            DebugUtil.toast("保存失败");
        }
    }

    /**
     * Hands the absolute cache path back under the extra "result" with result code 101, then
     * closes the screen.
     */
    private void saveFinish(String save){
        Intent intent = new Intent();
        intent.putExtra("result", save);
        setResult(101, intent);
        finish();
    }

    /**
     * 保存到手机相册（系统相册目录）
     * @param bitmap 要保存的图片
     * @param fileName 文件名
     * @return 是否保存成功
     */
    private boolean saveToGallery(Bitmap bitmap, String fileName) {
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Android 10及以上使用相对路径
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            } else {
                // Android 9及以下直接指定文件路径
                values.put(MediaStore.Images.Media.DATA,
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/" + fileName);
            }

            Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return false;
            }
            try (OutputStream out = getContentResolver().openOutputStream(uri)) {
                if (out == null) {
                    return false;
                }
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /*颜色选择*/
    private ColorPickerDialog colorPickerDialog;

    private void selectColors(){
        // Switching to type 1 first means that opening the colour picker also leaves type 2
        // (eraser) mode.
        setPenType();
        colorPickerDialog = new ColorPickerDialog(HuaBanActivity.this, new ColorPickerDialog.OnColorChangedListener() {
            @Override
            public void colorChanged(int color) {
                paintView.setPenColor(color);
            }
        }, Color.BLACK);
        colorPickerDialog.show();
    }

    /*设置画笔粗细*/
    private void selectPenSize(){
        setPenType();
        // The current textSize is the dialog's starting value. The committed int becomes both the
        // stored size and the view's pen size.
        SelectPenSizeDialog dialog = new SelectPenSizeDialog(HuaBanActivity.this, textSize, new SelectPenSizeDialog.OnCommitClickListener() {
            @Override
            public void onCommitClick(int inputString) {
                textSize = inputString;
                paintView.setPenSize(textSize);
            }
        });
        dialog.show();
    }

    /*橡皮擦*/
    private void selectRudder(){
        // Type 2 stays active until the colour or pen size action resets the view to type 1.
        paintView.setPenType(2);
    }

    /*画笔*/
    private void setPenType(){
        paintView.setPenType(1);
    }
}
