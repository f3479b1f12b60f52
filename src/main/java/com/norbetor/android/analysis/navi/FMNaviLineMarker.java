/*
 * Extends FMLineMarker with the style and texture settings of a navigation line and with updates
 * that advance the drawn line as the user moves. Package-level setters change width, colour, mode,
 * type, depth and texture, and getTexturePath joins the texture name with its source suffix.
 * updateNaviLineByLocation passes the native line handles, the current group and coordinate, and
 * the index of each stretch in acrosses to JniNavi, taking the direction from the group ids at the
 * two ends of the segment list.
 */
package com.norbetor.android.analysis.navi;

import android.graphics.Color;

import com.norbetor.android.map.geometry.FMGeoCoord;
import com.norbetor.android.map.marker.FMLineMarker;
import com.norbetor.android.map.marker.FMSegment;
import com.norbetor.android.utils.FMLog;

import java.util.ArrayList;

/**
 * 动态导航线
 */
public class FMNaviLineMarker extends FMLineMarker {
    /**
     * 线的纹理图片
     */
    private String textureFile = "pic/line_track.png";
    /**
     * 纹理图片的来源
     */
    private TextureSource textureSource = TextureSource.RESOURCE_PIC_ASSETS;
    /**
     * 线宽
     */
    private float lineWidth = 2;
    /**
     * 线填充颜色
     */
    private int lineFillColor = Color.parseColor("#33cc61");


    private FMLineType lineType = FMLineType.FMLINE_TEXTURE_DEFAULT;
    private FMLineMode lineMode = FMLineMode.FMLINE_PLANE;
    private FMLineDepthMode depthMode = FMLineDepthMode.FMLINE_DEPTH_LESS_PASS;

    protected FMNaviLineMarker(ArrayList<FMSegment> segments) {
        super(segments);
    }


    protected int getNaviDepthMode() {
        return depthMode.getValue();
    }

    protected int getNaviLineFillColor() {
        return lineFillColor;
    }

    protected int getNaviLineMode() {
        return lineMode.getValue();
    }

    protected int getNaviLineType() {
        return lineType.getValue();
    }

    protected float getNaviLineWidth() {
        return lineWidth;
    }

    protected void setNaviDepthMode(FMLineDepthMode depthMode) {
        this.depthMode = depthMode;
    }

    protected void setNaviLineFillColor(int fillColor) {
        this.lineFillColor = fillColor;
    }

    protected void setNaviLineMode(FMLineMode fmLineMode) {
        this.lineMode = fmLineMode;
    }

    protected void setNaviLineType(FMLineType fmLineType) {
        this.lineType = fmLineType;
    }

    protected void setNaviLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    /**
     * A null or empty name is ignored, keeping the current texture and source.
     */
    protected void setNaviTextureImageFromAssets(String marker) {
        if (marker == null || marker.equals("")) {
            return;
        }
        this.textureSource = TextureSource.RESOURCE_PIC_ASSETS;
        this.textureFile = marker;
    }

    /**
     * Zero is ignored; the id is stored as its decimal string, so 42 becomes "42".
     */
    protected void setNaviTextureImageFromRes(int marker) {
        if (marker == 0) {
            return;
        }
        this.textureSource = TextureSource.RESOURCE_PIC_RES;
        this.textureFile = String.valueOf(marker);
    }

    protected void setNaviTextureImageFromSdcard(String marker) {
        if (marker == null || marker.equals("")) {
            return;
        }
        this.textureSource = TextureSource.RESOURCE_PIC_SDCARD;
        this.textureFile = marker;
    }

    @Override
    protected String getTexturePath() {
        // An empty name is only logged; the suffix is still appended, so the default gives
        // "pic/line_track.png" followed by the assets suffix.
        if (this.textureFile == null || "".equals(this.textureFile)) {
            FMLog.le("FMLineMarker#getTexturePath", "can't find texture resource..");
        }
        return this.textureFile + textureSource.getSuffix();
    }

    @Override
    protected ArrayList<FMSegment> getDrawSegments() {
        return mDrawSegments;
    }

    /**
     * 提供权限给这个包中的类
     */
    protected ArrayList<Across> getAcrosss() {
        return this.acrosses;
    }

    @Override
    public long[] getHandlesInGaodeMarker() {
        return mHandlesInGaodeMarker;
    }

    /**
     * 根据当前位置更新导航线
     *
     * @param fmGeoCoord 当前FMGeoCoord
     * @param isFinished 是否已到达终点
     */
    protected synchronized void updateNaviLineByLocation(FMGeoCoord fmGeoCoord, boolean isFinished) {
        // The native calls get a private copy of the handle array; with no handles there is
        // nothing to update.
        long[] mainLineAgain = getHandlesInGaodeMarker();
        if (mainLineAgain.length == 0) return;
        int mMainLineCount = mainLineAgain.length;
        long[] mMainLineHandles = new long[mMainLineCount];
        System.arraycopy(mainLineAgain, 0, mMainLineHandles, 0, mMainLineCount);

        ArrayList<FMSegment> segments = getSegments();
        if (segments.size() == 0) {
            return;
        }
        //终点
        if (isFinished) {
            // On arrival the whole line is finished in one call, with no location needed.
            JniNavi.finishNaviLine(mMainLineHandles);
        } else {
            // Without a location nothing is updated unless isFinished is true.
            if (null == fmGeoCoord) {
                return;
            }
            //通过判断第一个与最后一个的groupID大小确定排序
            if (segments.get(0).getGroupId() < segments.get(segments.size() - 1).getGroupId()) {
                // Ascending route, where the first segment's group is below the last's: each
                // stretch whose start group is below the current group is updated with the last
                // flag true, and a stretch that starts and ends on the current group gets false.
                // With acrosses {1,2},{2,3} and the user on group 2, index 0 is updated (2>1);
                // index 1 is not, since 2 equals its start but not its end of 3.
                for (int i = 0; i < acrosses.size(); i++) {
                    if (fmGeoCoord.getGroupId() > acrosses.get(i).start) {
                        JniNavi.updateNaviLineByLocation(mMainLineHandles, fmGeoCoord.getGroupId(),
                                fmGeoCoord.getCoord(), i, true, true);
                    }
                    if (fmGeoCoord.getGroupId() == acrosses.get(i).start && fmGeoCoord.getGroupId() == acrosses.get(i).end) {
                        JniNavi.updateNaviLineByLocation(mMainLineHandles, fmGeoCoord.getGroupId(),
                                fmGeoCoord.getCoord(), i, true, false);
                    }
                }

            } else {
                // Descending route, or one whose end groups are equal, mirrors this with the
                // direction flag false: a stretch is updated with the last flag true when the
                // current group is below its start, and false when it starts and ends on the
                // current group.
                for (int i = 0; i < acrosses.size(); i++) {
                    if (fmGeoCoord.getGroupId() < acrosses.get(i).start) {
                        JniNavi.updateNaviLineByLocation(mMainLineHandles, fmGeoCoord.getGroupId(),
                                fmGeoCoord.getCoord(), i, false, true);
                    } else if (fmGeoCoord.getGroupId() == acrosses.get(i).start && fmGeoCoord.getGroupId() == acrosses.get(i).end) {
                        JniNavi.updateNaviLineByLocation(mMainLineHandles, fmGeoCoord.getGroupId(),
                                fmGeoCoord.getCoord(), i, false, false);
                    }
                }

            }
        }
    }

    /**
     * Start and end group ids of one stretch of the line; updateNaviLineByLocation compares them
     * with the current group, and a stretch may start and end on the same group.
     */
    public static class Across {
        public int start;
        public int end;

        public Across(int start, int end) {
            this.start = start;
            this.end = end;
        }

        public void setEnd(int end) {
            this.end = end;
        }

        public void setStart(int start) {
            this.start = start;
        }

        @Override
        public String toString() {
            return "Across{" +
                    "start=" + start +
                    ", end=" + end +
                    '}';
        }
    }

    /**
     * Each source tags the texture name with a fixed suffix that getTexturePath appends; no setter
     * in this class selects RESOURCE_PIC_URL.
     */
    enum TextureSource {
        /**
         * 来自于SD卡
         */
        RESOURCE_PIC_SDCARD("_pic_device_sdcard_2015_"),
        /**
         * 来自于App内的assets下面的文件
         */
        RESOURCE_PIC_ASSETS("_pic_app_assets_2015_"),
        /**
         * 来自于App内的res下的图片
         */
        RESOURCE_PIC_RES("_pic_app_res_2015_"),
        /**
         * 来自于URL
         */
        RESOURCE_PIC_URL("_pic_url_2015_");

        private String suffix;

        TextureSource(String suffix) {
            this.suffix = suffix;
        }

        public String getSuffix() {
            return suffix;
        }
    }


}
