/*
 * Stamps lines of white text onto a photo loaded from a file path and returns the new bitmap, or
 * null if the context, the path or the decoded image is missing. addWaterMark decodes the file,
 * decides orientation from its size and passes it to getMarks. getMarks builds one WatermarkText
 * per line, stacked down the left edge. The four-argument overload follows the same path but
 * stamps empty strings.
 */
package com.brarevex.ee.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.watermark.androidwm.WatermarkBuilder;
import com.watermark.androidwm.bean.WatermarkText;

import java.util.ArrayList;
import java.util.List;

public class WaterMarkUtil {

    public static Bitmap addWaterMark(Context ctx, String orignPath, String locationStr) {
        if(ctx == null || TextUtils.isEmpty(orignPath)) {
            return null;
        }

        Bitmap orignBitmap = BitmapFactory.decodeFile(orignPath);

        if(orignBitmap == null){
            return null;
        }

        boolean isPortrait = false;
        // Only a strictly taller image counts as portrait; a square one uses the wider landscape
        // spacing.
        if(orignBitmap.getHeight() > orignBitmap.getWidth()){//竖屏
            isPortrait = true;
        }

        WatermarkBuilder watermark = WatermarkBuilder.create(ctx, orignBitmap);
        watermark.loadWatermarkTexts(getMarks(ctx, isPortrait, locationStr));

        Bitmap bitmap = watermark.getWatermark().getOutputImage();

        return bitmap;
    }

    /**
     * @param isPortrait 是否竖屏
     */
    private static List<WatermarkText> getMarks(Context ctx, boolean isPortrait, String locationStr) {
        LoginRecord.object user = LoginUtil.getUserInfo();

        String nameStr = user.userName;

        List<WatermarkText> finalMarks = new ArrayList<>();
        List<String> stringList = new ArrayList<>();

        stringList.add("检查人:" + nameStr);
        stringList.add("检查时间:" + DateUtil.getNowTime());

        String location = "定位:" + locationStr;

        //基于空格拆分地址字符串
        String[] addressArray = location.split("  ");
        if(addressArray.length == 2)
        {
            stringList.add(addressArray[0]);
            stringList.add(addressArray[1]);
        } else {
            stringList.add(location);
        }

        stringList.add("单位名称:" + user.enterpriseName);

        for (int j = 0; j < stringList.size(); j++) {
            if(stringList.size() == 5 && j == 3){
                WatermarkText mark1 = new WatermarkText(stringList.get(j));

                int drawId = ctx.getResources().getColor(R.color.cl_white);

                mark1.setPositionX(0.015);
                // Lines are stacked from 0.1 down the image, 0.038 apart in portrait and 0.076 in
                // landscape: the fourth line (j = 3) sits at 0.214 or 0.328.
                mark1.setPositionY((0.1 + (double)j * (isPortrait?0.038:0.076)));
                mark1.setTextColor(drawId);
                mark1.setTextFont(R.font.kt);
                mark1.setTextShadow(0.25f, 0.25f, 0.25f, ctx.getResources().getColor(R.color.cl_white));
                mark1.setTextAlpha(255);
                mark1.setTextSize(8.0);
                finalMarks.add(mark1);
            }else{
                WatermarkText mark1 = new WatermarkText(stringList.get(j));

                int drawId = ctx.getResources().getColor(R.color.cl_white);

                mark1.setPositionX(0.015);
                mark1.setPositionY((0.1 + (double)j * (isPortrait?0.038:0.076)));
                mark1.setTextColor(drawId);
                mark1.setTextFont(R.font.kt);
                mark1.setTextShadow(0.25f, 0.25f, 0.25f, ctx.getResources().getColor(R.color.cl_white));
                mark1.setTextAlpha(255);
                mark1.setTextSize(8.0);
                finalMarks.add(mark1);
            }

        }

        return finalMarks;
    }

    /**
     * The emptyText argument is passed through to getMarks, but the lines produced are empty
     * strings.
     */
    public static Bitmap addWaterMark(Context ctx, String orignPath, String locationStr, boolean emptyText) {
        if(ctx == null || TextUtils.isEmpty(orignPath)) {
            return null;
        }

        Bitmap orignBitmap = BitmapFactory.decodeFile(orignPath);

        if(orignBitmap == null){
            return null;
        }

        boolean isPortrait = false;
        if(orignBitmap.getHeight() > orignBitmap.getWidth()){//竖屏
            isPortrait = true;
        }

        WatermarkBuilder watermark = WatermarkBuilder.create(ctx, orignBitmap);
        watermark.loadWatermarkTexts(getMarks(ctx, isPortrait, locationStr, emptyText));

        Bitmap bitmap = watermark.getWatermark().getOutputImage();

        return bitmap;
    }

    /**
     * Produces the same layout as the other getMarks, with every text empty; the user info call's
     * result is not kept.
     */
    private static List<WatermarkText> getMarks(Context ctx, boolean isPortrait, String locationStr, boolean emptyText) {
        LoginUtil.getUserInfo();

        List<WatermarkText> finalMarks = new ArrayList<>();
        List<String> stringList = new ArrayList<>();

        stringList.add("");
        stringList.add("");

        // Splitting an empty string yields one element, so the else branch adds a single entry and
        // four marks are produced.
        String[] addressArray = "".split("  ");
        if(addressArray.length == 2)
        {
            stringList.add(addressArray[0]);
            stringList.add(addressArray[1]);
        } else {
            stringList.add("");
        }

        stringList.add("");

        for (int j = 0; j < stringList.size(); j++) {
            if(stringList.size() == 5 && j == 3){
                WatermarkText mark1 = new WatermarkText(stringList.get(j));

                int drawId = ctx.getResources().getColor(R.color.cl_white);

                mark1.setPositionX(0.015);
                mark1.setPositionY((0.1 + (double)j * (isPortrait?0.038:0.076)));
                mark1.setTextColor(drawId);
                mark1.setTextFont(R.font.kt);
                mark1.setTextShadow(0.25f, 0.25f, 0.25f, ctx.getResources().getColor(R.color.cl_white));
                mark1.setTextAlpha(255);
                mark1.setTextSize(8.0);
                finalMarks.add(mark1);
            }else{
                WatermarkText mark1 = new WatermarkText(stringList.get(j));

                int drawId = ctx.getResources().getColor(R.color.cl_white);

                mark1.setPositionX(0.015);
                mark1.setPositionY((0.1 + (double)j * (isPortrait?0.038:0.076)));
                mark1.setTextColor(drawId);
                mark1.setTextFont(R.font.kt);
                mark1.setTextShadow(0.25f, 0.25f, 0.25f, ctx.getResources().getColor(R.color.cl_white));
                mark1.setTextAlpha(255);
                mark1.setTextSize(8.0);
                finalMarks.add(mark1);
            }

        }

        return finalMarks;
    }

}
