/*
 * Shows the face image stored for the logged-in user. init asks FaceDisplayPresenter for the face
 * info, and the view callbacks either toast a network error or decode the returned Base64 image
 * into iv_face.
 */
package com.brarevex.ee.ui.activity.bd;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.ImageView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.IFaceDisplayView;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.response.CheckFaceInfoResponse;
import com.brarevex.ee.presenter.FaceDisplayPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

/*人脸信息*/
public class FaceDisplayActivity extends BaseActivity implements IFaceDisplayView {
    @ViewInject(id = R.id.iv_face)
    private ImageView iv_face;

    private FaceDisplayPresenter mPresenter;

    public static void start(Context context) {
        Intent intent = new Intent(context, FaceDisplayActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void bindMvp() {
        // The presenter is created once and reused, and init relies on it already being set.
        if (mPresenter == null) {
            mPresenter = new FaceDisplayPresenter(this);
        }
    }

    @Override
    public void init() {
        setTitleStr("人脸信息");
        LoginRecord.object userInfo = LoginUtil.getUserInfo();
        // Without a logged-in user no request is sent and the image stays as the layout set it.
        if (userInfo != null) {
            mPresenter.checkFaceInfo(userInfo.id, userInfo.enterpriseId);
        }
    }

    @Override
    public void onCheckFaceInfoError() {
        DebugUtil.toast("网络异常");
    }

    @Override
    public void onCheckFaceInfoSuccess(CheckFaceInfoResponse.ObjectBean objectBean) {
        String faceImg = objectBean.getFaceImg();
        // An empty string leaves the image unchanged; if the bytes are not a decodable image,
        // decodeByteArray returns null and the view is cleared.
        if (!TextUtils.isEmpty(faceImg)) {
            byte[] decode = Base64.decode(faceImg, Base64.DEFAULT);
            Bitmap decodeByteArray = BitmapFactory.decodeByteArray(decode, 0, decode.length);
            iv_face.setImageBitmap(decodeByteArray);
        }
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_display_face;
    }

}
