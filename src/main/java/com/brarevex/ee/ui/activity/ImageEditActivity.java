/*
 * Lets the user draw strokes over an image file and bakes those strokes into a new saved image.
 * init reads the hashCode, index and filepath extras. initData shows the decoded file in photoView
 * and, after 500 ms, hands PhotoViewPaint the screen rectangle the image occupies. The "完成" button
 * calls complete, which redraws the original into a new bitmap and maps every recorded stroke
 * point from view coordinates to image pixels through the inverted image matrix. It then saves the
 * result, deletes the source file and posts a PhotoEditEvent carrying hashCode, index and the new
 * path before finishing.
 */
package com.brarevex.ee.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.widget.PhotoViewPaint;
import com.brarevex.ee.utils.BitmapSaveUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.Arrays;
import java.util.List;

import me.bzcoder.mediapicker.cameralibrary.util.FileUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能:图片编辑
 */
public class ImageEditActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = "ImageEditActivity";

    @ViewInject(id = R.id.photoView)
    private ImageView photoView;
    @ViewInject(id = R.id.photoViewPaint)
    private PhotoViewPaint photoViewPaint;
    @ViewInject(id = R.id.ll_recall, needClick = true)
    private LinearLayout ll_recall;

    private String filepath;
    /**
     * hashCode and index default to 0 when missing. They are only echoed back in PhotoEditEvent so
     * the receiver can tell which image the edit belongs to.
     */
    private int hashCode;
    private int index;

    @Override
    public void init() {
        hashCode = getIntent().getIntExtra("hashCode", 0);
        index =  getIntent().getIntExtra("index", 0);
        filepath = getIntent().getStringExtra("filepath");
    }

    @Override
    public void initData(){
        Bitmap bitmap = BitmapFactory.decodeFile(filepath);
        photoView.setImageBitmap(bitmap);
        // The matrix and drawable bounds are read after a 500 ms delay, giving the view time to
        // lay out and scale the image first.
        photoView.postDelayed(this::updatePaintRect, 500);
    }

    @Override
    public void initView() {
        setTitleStr("编辑图片");
        setRightClickViews(RIGHT_BUTTON.BUTTON_STRING, Arrays.asList("完成"), this::onCompleteClick);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_recall:
                photoViewPaint.recall();
                break;
        }
    }

    private void complete() {
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(filepath);
            // The output copy uses RGB_565, which has no alpha channel and stores 16 bits per
            // pixel.
            Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(newBitmap);
            canvas.drawBitmap(bitmap, 0, 0, null);
            List<List<Pair<Integer, PointF>>> pathList = photoViewPaint.getPathList();
            Paint linePaint = photoViewPaint.getLinePaint();
            Matrix invert = new Matrix();
            // Inverting the displayed image matrix turns view coordinates into bitmap pixels. For
            // example, at scale 0.5 with offset (0, 100), a view point (50, 150) maps to pixel
            // (100, 100).
            photoView.getImageMatrix().invert(invert);
            float[] imageValue = new float[9];
            invert.getValues(imageValue);
            // Converts a 3 dp on-screen stroke to image pixels using the inverse x scale. For
            // example, inverse scale 2 with density 3 gives 3 × 2 × 3 = 18 px.
            linePaint.setStrokeWidth(3 * imageValue[0] * getResources().getDisplayMetrics().density);
            if(pathList != null && pathList.size() > 0){
                for(List<Pair<Integer, PointF>> pairList : pathList){
                    Path path = new Path();
                    for(Pair<Integer, PointF> pair : pairList){
                        float[] original = new float[]{pair.second.x, pair.second.y};
                        float[] target = new float[2];
                        invert.mapPoints(target, original);
                        // A pair whose first value is 0 starts a new subpath; any other value
                        // continues the line from the previous point.
                        if(pair.first == 0){
                            path.moveTo(target[0], target[1]);
                        } else{
                            path.lineTo(target[0], target[1]);
                        }
                    }
                    canvas.drawPath(path, linePaint);
                }
            }
            String markPath = BitmapSaveUtil.saveBitmap(this, 100, newBitmap);
            if(bitmap != null && !bitmap.isRecycled()){
                bitmap.recycle();
            }
            // The source file is deleted only after the new bitmap has been saved without an
            // exception. Any exception in this method leaves the activity open with a toast
            // instead.
            FileUtil.deleteFile(filepath);
            MainBus.PhotoEditEvent event = new MainBus.PhotoEditEvent();
            event.hashCode = hashCode;
            event.index = index;
            event.markPath = markPath;
            EventBus.getDefault().post(event);
            finish();
        } catch(Exception e){
            e.printStackTrace();
            Toast.makeText(this, "图片保存失败", Toast.LENGTH_SHORT).show();
        }
    }

    private void updatePaintRect(){
        float[] imageValue = new float[9];
        photoView.getImageMatrix().getValues(imageValue);
        Rect bounds = photoView.getDrawable().getBounds();
        // The rectangle's left and top come from the matrix translation (indices 2 and 5), and its
        // size is the drawable bounds times the x scale (index 0). For example, a 1000×500 image
        // at scale 0.5 and offset (0, 200) gives (0, 200, 500, 450).
        RectF rectF = new RectF(imageValue[2], imageValue[5], imageValue[2] + bounds.width()*imageValue[0], imageValue[5] + bounds.height()*imageValue[0]);
        photoViewPaint.setRectF(rectF);
    }

    /**
     * The position and view arguments are ignored; any right-button click completes the edit.
     */
    private void onCompleteClick(int position, View view) {
        complete();
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.image_edit_activity;
    }
}
