/*
 * Lets the user file a feedback report: pick one of four fixed categories, type a message, attach
 * images, and submit it to the server with the logged-in user's enterprise id, user id and user
 * name. init wires everything. The category list reports taps through setSelectedType, a watcher
 * keeps the character counter current, and the ImgVideoLayout slots open chooseMedia to pick media
 * or openGallery to view it. chooseMedia records the slot in photoIndex before launching a picker,
 * and onActivityResult uses that slot to place the returned path, so the two must run in that
 * order. submit refuses to send until a category is chosen, then packs the attachment paths as
 * JSON and posts them. The title-bar image button opens FeedBackListActivity.
 */
package com.brarevex.ee.ui.activity.feedback;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.feedback.adapter.FeedBackAdapter;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.PhotoSelBottomDialog;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.photo.utils.PhotoSelUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeedBackActivity extends BaseActivity {

    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    @ViewInject(id = R.id.img_video_layout)
    private ImgVideoLayout img_video_layout;

    @ViewInject(id = R.id.feed_content_edt)
    private EditText feed_content_edt;

    private List<String> list = new ArrayList<>();
    private FeedBackAdapter adapter;
    private int type = 0;

    @ViewInject(id = R.id.tv_commit)
    private TextView tv_commit;

    @ViewInject(id = R.id.tv_word_num)
    private TextView tv_word_num;

    @ViewInject(id = R.id.tv_word_total)
    private TextView tv_word_total;

    @Override
    public void init() {
        setTitleStr("意见反馈");
        // The single image button in the title bar opens the list of earlier feedback, whatever
        // position the callback reports.
        setRightClickViews(RIGHT_BUTTON.BUTTON_IMAGE, Arrays.asList(new Object[]{R.drawable.feed_back_black_icon}), (position, view) -> {
            openFeedBackList(position, view);
        });

        // The order of these four labels fixes the category numbers sent to the server (first is
        // 1, last is 4); FeedBackDetailActivity maps the numbers back to the same labels in the
        // same order.
        list.add("功能异常：功能故障或不可用");
        list.add("产品建议：用的鸡肋，我有建议");
        list.add("安全问题：密码、隐私、欺诈等");
        list.add("其他问题");

        // The adapter reports the tapped row through this callback; setSelectedType turns the
        // 0-based row into the category number.
        adapter = new FeedBackAdapter(list, (type, item) -> {
            setSelectedType(type, item);
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(manager);
        recycler_view.setAdapter(adapter);

        feed_content_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // isNoneBlank treats whitespace-only text as blank, so three spaces show "0" even
                // though the text length is 3.
                if (StringUtils.isNoneBlank(editable)) {
                    String content = editable.toString();
                    // At most 240 characters count as valid; at 241 or more the counter is
                    // replaced by a warning and the total label is hidden.
                    if (content.length() > 240) {
                        tv_word_num.setText("输入长度超过限制");
                        tv_word_total.setVisibility(View.GONE);
                    } else {
                        tv_word_num.setText(content.length() + "");
                        tv_word_total.setVisibility(View.VISIBLE);
                    }
                } else {
                    tv_word_num.setText("0");
                    tv_word_total.setVisibility(View.VISIBLE);
                }
            }
        });


        // The first callback receives the tapped slot index for picking media, and the second a
        // path to preview in the gallery.
        img_video_layout.setLocalPick(this, "意见反馈", index -> {
            chooseMedia(index);
        }, path -> {
            openGallery(path);
        });

        tv_commit.setOnClickListener(this::onCommitClick);

    }

    private void chooseMedia(int index) {
        // Stored before any picker opens because onActivityResult has no other way to know which
        // slot the chosen media belongs to.
        photoIndex = index;
        new PhotoSelBottomDialog(this, new PhotoSelBottomDialog.SelectListener() {
            @Override
            public void camera() {
                // Slot 0 launches the camera with the selectable-video limit set to zero, while
                // any other slot uses the picker's default limits.
                if (photoIndex == 0) {
                    me.bzcoder.mediapicker.SmartMediaPicker.Builder e = me.bzcoder.mediapicker.SmartMediaPicker.builder(FeedBackActivity.this);
                    e.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
                    e.withMaxVideoSelectable(0);
                    e.build().show();
                } else {
                    me.bzcoder.mediapicker.SmartMediaPicker.Builder e = me.bzcoder.mediapicker.SmartMediaPicker.builder(FeedBackActivity.this);
                    e.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
                    e.build().show();
                }
            }
            @Override
            public void photo() {
                // Opens the single-photo picker; its result comes back through onActivityResult
                // with request code 0 and a "result" string list.
                PhotoSelUtil.singlePhoto(FeedBackActivity.this,false);
            }
        }).show();
    }

    private void openFeedBackList( int position, View view) {
        startActivity(new Intent(this, FeedBackListActivity.class));
    }

    // Categories are 1-based; 0 means nothing selected
    private void setSelectedType(int type, Object item) {
        // For example, tapping the third row (position 2) stores category 3.
        this.type = type + 1;
    }

    private void openGallery( String path) {
        GalleryUtil.toGallery(this, path, img_video_layout);
    }

    private void onCommitClick(View view){
        submit();
    }

    /**
     * Index of the media slot that the open picker will fill; chooseMedia sets it and
     * onActivityResult reads it.
     */
    private int photoIndex = 0;

    private void submit() {
        if (type == 0) {
            DebugUtil.toast("请选择您想反馈的问题~");
            return;
        }

        // Builds one object per non-blank local path, for example two picked images give
        // [{"type":1,"src":"a.jpg"},{"type":1,"src":"b.jpg"}]; empty slots are skipped, and with
        // no images the array is "[]".
        JSONArray ja = new JSONArray();
        ArrayList<String> path = img_video_layout.getLocalUploadList();
        for (int i = 0; i < path.size(); i++) {
            if (StringUtils.isNoneBlank(path.get(i))) {

                JSONObject jo = new JSONObject();
                try {
                    jo.put("type", 1);
                    jo.put("src", path.get(i));
                    ja.put(jo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        String content = ja.toString();

        // Sends the attachment JSON, category number and typed text along with the enterprise id,
        // user id and user name of the logged-in user.
        HttpUtil.getInstance().sumbitFeedBack(content,type,feed_content_edt.getText().toString(), LoginUtil.getUserInfo().enterpriseId
                ,LoginUtil.getUserInfo().id,LoginUtil.getUserInfo().userName).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<BaseRecord>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onSuccess(BaseRecord bean) {
                // On code 1 a confirm-only dialog is shown (its cancel button hidden), and
                // confirming it closes this screen; any other code shows the server message.
                if (bean != null&&bean.code==1) {
                    CommonDialog commonDialog = new CommonDialog(FeedBackActivity.this, "提交成功", "谢谢您的建议，我们将持续为您改进", "确定", "", () -> {
                        closeActivity();
                    });
                    commonDialog.set_cancelTvGone();
                    commonDialog.show();
                } else {
                    DebugUtil.toast(bean.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                DebugUtil.toast("网络异常~");
            }
        });
    }

    private void closeActivity() {
        finish();
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_feed_back;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The media picker's result is checked first; only when it yields no paths is the
        // single-photo picker's "result" extra read.
        List<String> pathList = me.bzcoder.mediapicker.SmartMediaPicker.getResultData(this,requestCode, resultCode, data);
        if (pathList.size() > 0) {
            String path = pathList.get(0);
            // The final argument separates media from the media picker (true) from a photo from
            // the single-photo picker (false).
            img_video_layout.setLocalImgByIndex(photoIndex,path,true);
        } else if (requestCode == 0 && resultCode == RESULT_OK && data != null) {
            String path = data.getStringArrayListExtra("result").get(0);
            img_video_layout.setLocalImgByIndex(photoIndex,path,false);
        }
    }
}
