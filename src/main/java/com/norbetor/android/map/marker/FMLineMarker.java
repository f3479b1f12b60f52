/*
 * Holds a polyline marker's segments and drawing style (width, color, line type, render mode,
 * depth mode, smoothing ratio) together with the texture's source and path. The enums carry
 * integer codes that the int getters pass on in place of the enum values. Segments are stored in
 * two lists, segments and mDrawSegments, which are filled from the same input and so share the
 * same segment objects. The texture setters pick both source and path, and getTexturePath joins
 * the path to the source's suffix. clear() empties both lists and the handle array and sets handle
 * back to 0.
 */
package com.norbetor.android.map.marker;

import android.graphics.Color;

import com.norbetor.android.analysis.navi.FMNaviLineMarker;
import com.norbetor.android.map.geometry.FMMapCoord;
import com.norbetor.android.utils.FMLog;

import java.util.ArrayList;

/**
 * 类名称：线图 <br>
 * 类描述：当多个点相互连接，并且可以长度可以测量时，可以看作线 <br>
 * 功能：管理线图信息<br>
 *
 */
public class FMLineMarker extends FMNode {
	
	/**
	 * 深度绘制模式
	 */
	public enum FMLineDepthMode {
		/**
		 * less and equal绘制模式
		 */
		FMLINE_DEPTH_LESS_PASS(0),
		/**
		 * 任何时候都绘制
		 */
		FMLINE_DEPTH_ALAWYS_PASS(1);
		/**
		 * The integer code that LineMarkerStyle.getDepthMode and FMLineMarker.getDepthMode return
		 * in place of the enum.
		 */
		private int value;
		FMLineDepthMode(int value) {
			this.value = value;
		}
		
		public int getValue() {
			return value;
		}		
	}

	/**
	 * 线图绘制的模式
	 */
	public enum FMLineMode {
		/**
		 * 按照像素从左到右绘制
		 */
		@Deprecated
		FMLINE_PIXEL(0),
		/**
		 * 空间平面图
		 */
		FMLINE_PLANE(1),
		/**
		 * 空间立体图
		 */
		FMLINE_CIRCLE(2);

		/**
		 * Exposed as an int through LineMarkerStyle.getFMLineModeValue.
		 */
		private int value;

		FMLineMode(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}
	}
	
	/**
	 * 线样式
	 */
	public enum FMLineType {
		/**
		 * 实线
		 */
		FMLINE_FULL(0),
		
		FMLINE_DOTTED(1),
		FMLINE_DOTDASH(2),
		FMLINE_CENTER(3),
		FMLINE_DASHED(4),
		FMLINE_DOUBLEDOTDASH(5),
		FMLINE_TRIDOTDASH(6),
		
		/**
		 * 指定纹理线
		 */
		FMLINE_TEXTURE(7),
		/**
		 * 默认纹理线
		 */
		FMLINE_TEXTURE_DEFAULT(8);

		/**
		 * Exposed as an int through LineMarkerStyle.getFMLineTypeValue.
		 */
		private int value;

		FMLineType(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}
	}

	protected static class LineMarkerStyle {
		/**
		 * 线宽
		 * 默认:2
		 */
		private float lineWidth = 2f;

		/**
		 * 线填充颜色
		 * 默认:#33cc61
		 */
		private int fillColor = Color.parseColor("#33cc61");

		/**
		 * 线样式
		 * 默认:FMLINE_TEXTURE_DEFAULT
		 */
		private FMLineType lineType = FMLineType.FMLINE_TEXTURE_DEFAULT;
		
		/**
		 * 线图渲染模式
		 * 默认:FMLINE_PLANE
		 */
		private FMLineMode lineMode = FMLineMode.FMLINE_PLANE;
		
        /**
         * By default the less-or-equal depth test applies, rather than drawing regardless of
         * depth.
         */
        private FMLineDepthMode depthMode = FMLineDepthMode.FMLINE_DEPTH_LESS_PASS; //默认值

		/**
         * 平滑比例
         */
		private float smoothRatio = 1f;

		public LineMarkerStyle() {
		}
		
		/**
		 * Returns the integer code rather than the enum, so a null depthMode would fail here.
		 */
		protected int getDepthMode() {
			return depthMode.getValue();
		}

		protected int getFMLineModeValue() {
			return lineMode.getValue();
		}

		protected int getFMLineTypeValue() {
			return lineType.getValue();
		}

        public int getFillColor() {
			return fillColor;
		}

		public FMLineMode getLineMode() {
			return lineMode;
		}

		public FMLineType getLineType() {
			return lineType;
		}

		public float getLineWidth() {
			return lineWidth;
		}

        protected float getSmoothRatio() {
            return smoothRatio;
        }

		public void setDepthMode(FMLineDepthMode depthMode) {
			this.depthMode = depthMode;
		}

        public void setFillColor(int fillColor) {
			this.fillColor = fillColor;
		}

		public void setLineMode(FMLineMode lineMode) {
			this.lineMode = lineMode;
		}

		public void setLineType(FMLineType lineType) {
			this.lineType = lineType;
		}

		public void setLineWidth(float lineWidth) {
			this.lineWidth = lineWidth;
		}

        public void setSmoothRatio(float smoothRatio) {
            this.smoothRatio = smoothRatio;
        }
	}

	/**
	 * 线段集合
	 */
	private ArrayList<FMSegment> segments = new ArrayList<FMSegment>();

	/**
	 * 绘制段集合
	 */
	protected ArrayList<FMSegment> mDrawSegments = new ArrayList<FMSegment>();

	/**
	 * 样式设置
	 */
	private LineMarkerStyle lineStyle = new LineMarkerStyle();

	/**
	 * 指定线纹理图
	 */
	private String texturePath = "pic/line_track.png";

	/**
	 * 纹理资源
	 */
	private ImageSource textureSource = ImageSource.RESOURCE_PIC_ASSETS;
	
	/**
	 * 渲染高德实例Id
	 */
	protected long[] mHandlesInGaodeMarker = {};
	
	protected ArrayList<FMNaviLineMarker.Across> acrosses = new ArrayList<FMNaviLineMarker.Across>();	

	protected FMLineMarker(long handle) {
		this.handle = handle;
		nodeType = 2048L;
	}

	/**
	 * A null list leaves both lists empty. If any segment has null or no points, the method
	 * returns before adding anything, so segments are taken all together or not at all.
	 */
	public FMLineMarker(ArrayList<FMSegment> segments) {
		nodeType = 2048L;
		if (segments == null) {
			return;
		}
		for (FMSegment segment : segments) { // 标记所有的线段点个数，防止0个点的线段存在
			ArrayList<FMMapCoord> points = segment.getPoints();
			if (points == null || points.size() <= 0) {
				return;
			}
		}
		this.segments.addAll(segments);
		if (segments != null) {
			// Both lists hold references to the same FMSegment objects, so a change to one segment
			// shows through both.
			for (FMSegment segment : segments) {
				if (segment != null)
					this.mDrawSegments.add(segment);
			}
		}
	}

	/**
	 * Segments shared by both lists get clear() called twice. layerHandle is left as it was, and
	 * only handle goes back to 0.
	 */
	public void clear() {
		for (FMSegment segment : segments) {
			segment.clear();
		}
		segments.clear();
		for (FMSegment segment : mDrawSegments) {
			segment.clear();
		}
		mDrawSegments.clear();
		mHandlesInGaodeMarker = new long[0]; 
		this.handle = 0;
	}
	
	public ArrayList<FMNaviLineMarker.Across> getAcrosses() {
		return acrosses;
	}
	
	public int getDepthMode() {
		return this.lineStyle.getDepthMode();
	}
	
	protected ArrayList<FMSegment> getDrawSegments() {
		return mDrawSegments;
	}

	public long[] getHandlesInGaodeMarker() {
		return mHandlesInGaodeMarker;
	}

	public int getLineFillColor() {
		return lineStyle.getFillColor();
	}

	public FMLineMode getLineMode() {
		return lineStyle.getLineMode();
	}

	protected LineMarkerStyle getLineStyle() {
		return lineStyle;
	}

	public FMLineType getLineType() {
		return lineStyle.getLineType();
	}

	public float getLineWidth() {
		return lineStyle.getLineWidth();
	}

	/**
	 * 线段集合
	 * 
	 * @return
	 */
	public ArrayList<FMSegment> getSegments() {
		return segments;
	}
	
	public float getSmoothRatio() {
		return lineStyle.getSmoothRatio();
	}
	
	/**
	 * An error is logged when the path is null or empty, but the concatenation is still returned.
	 * A resource set by id 2131 gives "2131" followed by the resource source's suffix.
	 */
	protected String getTexturePath() {
		if (this.texturePath == null 
				|| "".equals(this.texturePath)) {
			FMLog.le("FMLineMarker#getTexturePath", 
					"can't find texture resource..");
		}
		return this.texturePath + this.textureSource.getSuffix();
	}

	public void setAcrosses(ArrayList<FMNaviLineMarker.Across> acrosses) {
		this.acrosses = acrosses;
	}

	public void setDepthMode(FMLineDepthMode depthMode) {
		lineStyle.setDepthMode(depthMode);
	}

	@Override
	protected void setHandle(long handle) {
		this.handle = handle;
	}	

	protected void setHandlesInGaodeMarker(long[] handles) {
		this.mHandlesInGaodeMarker = handles;
	}

	@Override
	protected void setLayerHandle(long layerHandle) {
		this.layerHandle = layerHandle;
	}

	/**
	 * 设置线图颜色
	 * 
	 * @param color
	 */
	public void setLineFillColor(int color) {
		lineStyle.setFillColor(color);
	}

	/**
	 * 设置线图渲染模式
	 * 默认:FMLINE_PLANE
	 * @param lineMode
	 */
	public void setLineMode(FMLineMode lineMode) {
		lineStyle.setLineMode(lineMode);
	}

	/**
	 * 线样式
	 * 
	 * @param lineType
	 */
	public void setLineType(FMLineType lineType) {
		lineStyle.setLineType(lineType);
	}

	/**
	 * 设置线宽
	 * 
	 * @param lineWidth
	 */
	public void setLineWidth(float lineWidth) {
		lineStyle.setLineWidth(lineWidth);
	}

    public void setSmoothRatio(float smoothRatio) {
        lineStyle.setSmoothRatio(smoothRatio);
    }

	/**
	 * 设置指定地址的纹理图(Assets下)
	 * 
	 * @param path
	 *            自定义纹理图路径
	 */
	public void setTextureImageFromAssets(String path) {
		// A null or empty path is ignored, keeping the previous source and path together.
		if (path != null && !path.equals("")) {
			this.textureSource = ImageSource.RESOURCE_PIC_ASSETS;
			this.texturePath = path;
		}
	}

	/**
	 * 设置res资源下的纹理图
	 * 
	 * @param drawableId
	 *            自定义纹理图id
	 */
	public void setTextureImageFromRes(int drawableId) {
		// An id of 0 is ignored; otherwise the id is stored as its decimal string.
		if (drawableId != 0) {
			this.textureSource = ImageSource.RESOURCE_PIC_RES;
			this.texturePath = String.valueOf(drawableId);
		}
	}

	/**
	 * 设置指定地址的纹理图(SdCard下)
	 * 
	 * @param path
	 *            自定义纹理图路径
	 */
	public void setTextureImageFromSdcard(String path) {
		// A null or empty path is ignored, so the source and path stay matched.
		if (path != null && !path.equals("")) {
			this.textureSource = ImageSource.RESOURCE_PIC_SDCARD;
			this.texturePath = path;
		}
	}

	/**
	 * The argument must be non-null. Valid segments are appended to both lists rather than
	 * replacing them, and one segment with no points rejects the whole call.
	 */
	public void setmSegments(ArrayList<FMSegment> segments) {
		for (FMSegment segment : segments) { // 标记所有的线段点个数，防止0个点的线段存在
			ArrayList<FMMapCoord> points = segment.getPoints();
			if (points == null || points.size() <= 0) {
				return;
			}
		}
		nodeType = 2048L;
		this.segments.addAll(segments);
		this.mDrawSegments.addAll(segments);
	}
}
