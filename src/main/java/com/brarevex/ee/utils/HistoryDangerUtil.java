/*
 * Fills a LinearLayout with one history_danger_layout row per record. Each row shows a 1-based
 * title, the discovery time, the media, the description and the discoverer's name. The
 * ImgVideoLayout views of all rows are kept in one shared list, so tapping media in any row opens
 * the gallery over every row's media.
 */
package com.brarevex.ee.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.NotZgRiskDetailRecord;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;

import java.util.ArrayList;
import java.util.List;

public class HistoryDangerUtil {

    public static final String TAG = "HistoryDangerUtil";

    @SuppressLint("SetTextI18n")
    public static void showHistoryDanger(Activity ctx, LinearLayout layout, List<NotZgRiskDetailRecord.ObjectBean> list) {
        LayoutInflater inflater = LayoutInflater.from(ctx);
        List<ImgVideoLayout> imgVideoLayoutList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            NotZgRiskDetailRecord.ObjectBean item = list.get(i);
            // Rows are appended in list order, after any children the layout already has.
            View view = inflater.inflate(R.layout.history_danger_layout, layout, false);
            layout.addView(view);
            TextView tv_title = view.findViewById(R.id.tv_title);
            TextView tv_found_time = view.findViewById(R.id.tv_found_time);
            ImgVideoLayout img_video = view.findViewById(R.id.img_video);
            TextView tv_desc = view.findViewById(R.id.tv_desc);
            TextView tv_discover_name = view.findViewById(R.id.tv_discover_name);

            tv_title.setText("历史隐患" + (i + 1) + "：");
            // String concatenation shows a null field as the text "null".
            tv_found_time.setText("" + item.discoverTime);
            // The handler reads imgVideoLayoutList when it is tapped, not now, so it also sees the
            // layouts of rows added later in this loop.
            img_video.setNetData(ctx, "", item.dangerPhoto, s -> {
                GalleryUtil.toGalleryWithArray(ctx, s, imgVideoLayoutList);
            });
            imgVideoLayoutList.add(img_video);
            tv_desc.setText("" + item.dangerDesc);
            tv_discover_name.setText("" + item.discoverUserName);

        }
    }
}
