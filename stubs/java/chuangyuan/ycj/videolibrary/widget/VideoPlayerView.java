// Stand-in for the yjPlay video player view (chuangyuan.ycj.videolibrary); it shows a preview image and a title, and decodes nothing.
package chuangyuan.ycj.videolibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class VideoPlayerView extends FrameLayout {

    private final ImageView previewImage;
    private final TextView titleView;
    private boolean wGh;
    private boolean showBack = true;

    public VideoPlayerView(Context context) {
        this(context, null);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        previewImage = new ImageView(context);
        previewImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(previewImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleView = new TextView(context);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
    }

    public ImageView getPreviewImage() {
        return previewImage;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /** Whether the player keeps the video's own aspect (width by height) in fullscreen. */
    public void setWGh(boolean wGh) {
        this.wGh = wGh;
    }

    public void setShowBack(boolean showBack) {
        this.showBack = showBack;
    }

    /** Shows or hides the controls; this view has none besides the title. */
    public void hideController(boolean hide) {
        titleView.setVisibility(hide ? GONE : VISIBLE);
    }
}
