/*
 * Shows a two-column grid of video monitor entries, each a player page address string held in
 * list_data and handed to HuiLongVideoAdapter in initView. The title and the fixed entries are set
 * up once when the view is created. Tapping the search icon opens a HuiLongSearchVideoDialog that
 * takes a company and area callback.
 */
package com.brarevex.ee.ui.activity.huiLong;

import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.HuiLongVideoAdapter;
import com.brarevex.ee.ui.dialog.HuiLongSearchVideoDialog;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class HLVideoMonitorActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Player page addresses, one per grid cell; initView fills this list before handing it to the
     * adapter.
     */
    private List<String> list_data = new ArrayList<>();

    @ViewInject(id = R.id.rv_video, needClick = true)
    RecyclerView rv_video;

    @ViewInject(id = R.id.iv_search, needClick = true)
    ImageView iv_search;

    private HuiLongVideoAdapter mAdapter;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_video_monitor;
    }

    @Override
    public void initView() {
        super.initView();

        setTitleStr("可视化视频监控");

        list_data.add("https://platform.example/wx/dist/index.html#/player?vname=老BHT一楼东侧2&deviceId=34020000001110000053&channelId=34020000001320000001");
        list_data.add("https://platform.example/wx/dist/index.html#/player?vname=液氯储罐底部&deviceId=34020000001110000053&channelId=34020000001320000002");
        list_data.add("https://platform.example/wx/dist/index.html#/player?vname=BHT离心车间下料口&deviceId=34020000001110000053&channelId=34020000001320000003");
        list_data.add("https://platform.example/wx/dist/index.html#/player?vname=丙烯罐区2&deviceId=34020000001110000053&channelId=34020000001320000004");

        // Two spans per row, so the four entries form a 2 by 2 grid.
        rv_video.setLayoutManager(new GridLayoutManager(this, 2));
        rv_video.addItemDecoration(new MyDecoration());
        mAdapter = new HuiLongVideoAdapter();
        // The data is set before the adapter is attached, so the first layout pass already has
        // every entry.
        mAdapter.setNewData(list_data);
        rv_video.setAdapter(mAdapter);

    }

    @Override
    public void onClick(View v) {
        // Only the search icon has a case; a click from any other view, including the
        // RecyclerView, does nothing here.
        switch (v.getId()) {
            case R.id.iv_search: // 搜索
                HuiLongSearchVideoDialog hlSearchVideoDialog = new HuiLongSearchVideoDialog(this, new HuiLongSearchVideoDialog.OnOKCancelListener() {
                    @Override
                    public void ok(String company, String area) {

                    }
                });
                hlSearchVideoDialog.show();
                break;
        }
    }

    class MyDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Offsets are in pixels: each cell gets 5 on the left and right and 10 on the top and
            // bottom, so neighbouring cells sit 10 pixels apart across and 20 pixels apart down.
            outRect.set(5, 10, 5, 10);
        }
    }
}
