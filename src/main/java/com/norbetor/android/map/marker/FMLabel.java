/*
 * Turns a label's text into an ARGB_8888 bitmap sized to the measured text, for either one string
 * or a list of lines, with or without a rounded frame behind it. Every drawing and measuring
 * method first reconfigures the one static TextPaint from the LabelStyle (font size times device
 * density, typeface) and reads its font metrics. It then paints an outline pass when strokeWidth
 * is above zero, followed by a fill pass. draw, drawMulti, drawMultiTextFrameBitmap and
 * getTextSize (when it has text) store the measured size in markerWidth and markerHeight;
 * getTextSize also writes it into the reused textBounds array.
 */
package com.norbetor.android.map.marker;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.FontMetrics;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.norbetor.android.FMDevice;
import com.norbetor.android.map.geometry.FMMapCoord;

import java.util.ArrayList;

/**
 * 类名称：文本信息 <br>
 * 类描述：标记可以是单行文字或多行文字<br>
 * 功能：绘制文字标注<br>
 *
 */
public final class FMLabel extends FMNode {
	/**
	 * Shared by every label, so each method must set style, color, size and alignment itself; any
	 * setting a method leaves alone keeps whatever the previous call on any label put there.
	 */
	private static TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

	/**
	 * 样式设置类
	 */
	protected static class LabelStyle {

		/**
		 * 边框填充色
		 */
		protected int frameFillColor;

		/**
		 * 边框圆角
		 */
		protected float frameRadius = 20;

		/**
		 * 边框大小
		 */
		protected float frameSize = -1;

		/**
		 * 边框描边色
		 */
		protected int frameStrokeColor;

		/**
		 * 字体描边色
		 */
		protected int strokeColor;

		/**
		 * 字体描边宽
		 */
		protected float strokeWidth = 2f;

		/**
		 * 字体大小
		 */
		protected float fontSize = 12;

		/**
		 * 字体填充色
		 */
		protected int fillColor;

		/**
		 * 字型
		 */
        protected Typeface typeface = Typeface.SANS_SERIF;

		public LabelStyle() {
		}

        /**
		 * 获取字体前景色
		 * 
		 * @return
		 */
		public int getFillColor() {
			return fillColor;
		}

		/**
		 * 获取字体大小
		 * 
		 * @return
		 */
		public float getFontSize() {
			return fontSize;
		}

		/**
		 * 获取框的前景色
		 * 
		 * @return
		 */
		public int getFrameFillColor() {
			return frameFillColor;
		}

		/**
		 * 获取边框圆角大小
		 * 
		 * @return
		 */
		public float getFrameRadius() {
			return frameRadius;
		}

		/**
		 * 获取边框大小
		 * 
		 * @return
		 */
		public float getFrameSize() {
			return frameSize;
		}

		/**
		 * 获取边框描边色
		 * 
		 * @return
		 */
		public int getFrameStrokeColor() {
			return frameStrokeColor;
		}

		/**
		 * 获取字体描边色
		 * 
		 * @return
		 */
		public int getStrokeColor() {
			return strokeColor;
		}

		/**
		 * 获取字体描边宽
		 * 
		 * @return
		 */
		public float getStrokeWidth() {
			// The default of 2 means labels get an outline pass unless this is set to zero or
			// below.
			return strokeWidth;
		}

		/**
		 * 获取字型
		 * 
		 * @return
		 */
		public Typeface getTypeface() {
			return typeface;
		}

		/**
		 * 设置字体前景色
		 * 
		 * @param fillColor
		 */
		public void setFillColor(int fillColor) {
			this.fillColor = fillColor;
		}

		/**
		 * 设置字体大小
		 * 
		 * @param fontSize
		 */
		public void setFontSize(float fontSize) {
			// Given in density-independent units and multiplied by FMDevice.getDeviceDensity()
			// when drawn, so 12 at density 2.0 becomes a 24-pixel text size.
			this.fontSize = fontSize;
		}

		/**
		 * 设置框的前景色
		 * 
		 * @param frameFillColor
		 */
		protected void setFrameFillColor(int frameFillColor) {
			this.frameFillColor = frameFillColor;
		}

		/**
		 * 设置边框圆角大小
		 * 
		 * @param frameRadius
		 */
		protected void setFrameRadius(float frameRadius) {
			this.frameRadius = frameRadius;
		}

		/**
		 * 设置边框大小
		 * 
		 * @param frameSize
		 */
		protected void setFrameSize(float frameSize) {
			this.frameSize = frameSize;
		}

		/**
		 * 设置边框描边色
		 * 
		 * @param frameStrokeColor
		 */
		protected void setFrameStrokeColor(int frameStrokeColor) {
			this.frameStrokeColor = frameStrokeColor;
		}

		/**
		 * 设置字体描边色
		 * 
		 * @param strokeColor
		 */
		public void setStrokeColor(int strokeColor) {
			this.strokeColor = strokeColor;
		}

		/**
		 * 设置字体描边宽
		 * 
		 * @param strokeWidth
		 */
		public void setStrokeWidth(float strokeWidth) {
			// Any value of zero or below makes every draw method skip the outline pass and paint
			// only the fill.
			this.strokeWidth = strokeWidth;
		}

		/**
		 * 设置字型
		 * 
		 * @param typeface
		 */
		public void setTypeface(Typeface typeface) {
			this.typeface = typeface;
		}


	}

	/**
	 * 文字样式
	 */
	private LabelStyle labelStyle = new LabelStyle();

	/**
	 * 标记宽度
	 */
	private int markerWidth;

	/**
	 * 标记高度
	 */
	private int markerHeight;

	/**
	 * 文字矩形大小(int[0]: 矩形宽度；int[1]: 矩形高度)
	 */
	private int[] textBounds = new int[2];

	/**
	 * Marker的位置点
	 */
	private FMMapCoord position;

	/**
	 * 文字信息
	 */
	private String text;

	/**
	 * 多行文字
	 */
	private ArrayList<String> multiText;

	/**
	 * fmdata body ID
	 */
	private String fid;
	
	/**
	 * 分组ID
	 */
	private int groupId;	 	

	protected FMLabel() {
		nodeType = 512L;
	}

	/**
	 * Single-line form: only text is set, and multiText stays null.
	 */
	protected FMLabel(long handle, String text) {
		this.handle = handle;
		this.text = text;
		nodeType = 512L;
	}

	/**
	 * 多行文字标注
	 * 
	 * @param handle
	 * @param multiText
	 */
	protected FMLabel(long handle, ArrayList<String> multiText) {
		// Multi-line form: only multiText is set, and draw() would return null here because text
		// stays null.
		this.handle = handle;
		this.multiText = multiText;
		nodeType = 512L;
	}

	/**
	 * Draw text into bitmap
	 * @return bitmap of text
	 */
	protected Bitmap draw() {		
		// A null or empty string yields no bitmap, so callers must handle null; an empty string
		// would measure 0 pixels wide, and Bitmap.createBitmap rejects a zero width.
		if(text == null || text.equals("")){
			return null;
		}		
		textPaint.setTextSize(labelStyle.getFontSize() * FMDevice.getDeviceDensity());
		textPaint.setTypeface(labelStyle.getTypeface());
		textPaint.setAntiAlias(true);
		FontMetrics fm = textPaint.getFontMetrics();
		// bottom minus top spans the whole font box, including glyphs that reach past ascent and
		// descent; ceil rounds up so no pixel row is cut off.
		int h = (int) Math.ceil(fm.bottom - fm.top);
		// The cast truncates the measured width, so a 40.7-pixel string gets a 40-pixel bitmap.
		int w = (int) textPaint.measureText(text);
		this.markerWidth = w;
		this.markerHeight = h;
		Bitmap bitmap = Bitmap.createBitmap(w, h, Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		
		float centerX = (canvas.getWidth() / 2);
		// Puts the baseline where the ascent-to-descent box is centered vertically. With ascent
		// -22, descent 6, top -25 and bottom 7, h is 32, and 16 - 6 + 28/2 gives a baseline at 24.
		float centerY = (int) (canvas.getHeight() / 2 - fm.descent + (fm.descent - fm.ascent) / 2);
		// With center alignment, x is the middle of the string; centerX is w/2 from integer
		// division, so a 41-pixel bitmap gives 20.
		textPaint.setTextAlign(Align.CENTER);
		
		// The outline is drawn first so the fill pass lands on top of it and leaves only the outer
		// half of the stroke visible.
		if (labelStyle.getStrokeWidth() > 0) {
			textPaint.setStyle(Style.STROKE);
			textPaint.setStrokeWidth(labelStyle.getStrokeWidth());
			textPaint.setColor(labelStyle.getStrokeColor());
			canvas.drawText(text, centerX, centerY, textPaint);
		}
		
		// The style must be switched back to FILL here because the outline pass left the shared
		// paint in STROKE.
		textPaint.setStyle(Style.FILL);
		textPaint.setColor(labelStyle.getFillColor());
		canvas.drawText(text, centerX, centerY, textPaint);
	
		return bitmap;
	}

	/**
	 * 绘制多行文字
	 * 
	 * @return
	 */
	protected Bitmap drawMulti() {

		// There is no guard: multiText must be non-null, and an empty list gives a 0 by 0 size
		// that Bitmap.createBitmap rejects.
		textPaint.setTypeface(labelStyle.getTypeface());
		textPaint.setTextSize(labelStyle.getFontSize() * FMDevice.getDeviceDensity());
		FontMetrics fm = textPaint.getFontMetrics();
		textPaint.setAntiAlias(true);
		markerWidth = 0;
		markerHeight = 0;
		for (int i = 0; i < multiText.size(); i++) {
			if (markerWidth < (int) textPaint.measureText(multiText.get(i))) {
				markerWidth = (int) textPaint.measureText(multiText.get(i));
			}
			markerHeight += (int) Math.ceil(fm.bottom - fm.top);
		}
		Bitmap bitmap = Bitmap.createBitmap(markerWidth, markerHeight, Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		int len = multiText.size();
		float centerX = (canvas.getWidth() / 2);
		textPaint.setTextAlign(Align.CENTER);
		for (int i = 0; i < len; i++) {
			// The first term is integer arithmetic placing line i's middle at (2i+1)/(2·len) of
			// the height, then the baseline offset from draw() is added. For height 64 and two
			// lines, the middles are 16 and 48, and with ascent -22 and descent 6 the baselines
			// are 24 and 56.
			float centerY = canvas.getHeight() * (2 * i + 1) / (len * 2) - fm.descent + (fm.descent - fm.ascent) / 2;
			if (labelStyle.getStrokeWidth() > 0) {
				textPaint.setStyle(Style.STROKE);
				textPaint.setStrokeWidth(labelStyle.getStrokeWidth());
				textPaint.setColor(labelStyle.getStrokeColor());
				canvas.drawText(multiText.get(i), centerX, centerY, textPaint);
			}
			textPaint.setStyle(Style.FILL);
			textPaint.setColor(labelStyle.getFillColor());
			canvas.drawText(multiText.get(i), centerX, centerY, textPaint);
		}

		return bitmap;
	}

	/**
	 * 绘制带框多行文字
	 * 
	 * @return
	 */
	protected Bitmap drawMultiTextFrameBitmap() {
		// Measures exactly as drawMulti does and has the same precondition on multiText.
		textPaint.setAntiAlias(true);
		textPaint.setTypeface(labelStyle.getTypeface());
		textPaint.setTextSize(labelStyle.getFontSize() * FMDevice.getDeviceDensity());
		FontMetrics fm = textPaint.getFontMetrics();
		markerWidth = 0;
		markerHeight = 0;
		for (int i = 0; i < multiText.size(); i++) {
			if (markerWidth < (int) textPaint.measureText(multiText.get(i))) {
				markerWidth = (int) textPaint.measureText(multiText.get(i));
			}
			markerHeight += (int) Math.ceil(fm.bottom - fm.top);
		}
		Bitmap bitmap = Bitmap.createBitmap(markerWidth, markerHeight, Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		// Frame fill, then frame outline, then text, so the text ends up above the frame. The
		// frame fills the whole bitmap with a fixed 10-pixel corner radius and no padding around
		// the text.
		textPaint.setStyle(Style.FILL);
		textPaint.setColor(labelStyle.getFrameFillColor());
		canvas.drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), 10f,
				10f, textPaint);
		// No stroke width is set before this outline, so it uses whatever width the shared paint
		// last held, such as a previous label's text stroke width.
		textPaint.setStyle(Style.STROKE);
		textPaint.setColor(labelStyle.getFrameStrokeColor());
		canvas.drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), 10f,
				10f, textPaint);
		int len = multiText.size();
		float centerX = (canvas.getWidth() / 2);
		textPaint.setTextAlign(Align.CENTER);
		for (int i = 0; i < len; i++) {
			float centerY = canvas.getHeight() * (2 * i + 1) / (len * 2) - fm.descent + (fm.descent - fm.ascent) / 2;     
			textPaint.setTextAlign(Align.CENTER);
			if (labelStyle.getStrokeWidth() > 0) {
				textPaint.setStyle(Style.STROKE);
				textPaint.setStrokeWidth(labelStyle.getStrokeWidth());
				textPaint.setColor(labelStyle.getStrokeColor());
				canvas.drawText(multiText.get(i), centerX, centerY, textPaint);
			}
			textPaint.setStyle(Style.FILL);
			textPaint.setColor(labelStyle.getFillColor());
			canvas.drawText(multiText.get(i), centerX, centerY, textPaint);
		}

		return bitmap;

	}

	/**
     * Draw text frame into bitmap
     * @return bitmap of text frame
     */
	protected Bitmap drawTextFrameBitmap() {
		// Unlike draw(), there is no check on text, so it must be non-null and non-empty, and this
		// method leaves markerWidth and markerHeight unchanged.
		textPaint.setAntiAlias(true);	
		textPaint.setTextSize(labelStyle.getFontSize() * FMDevice.getDeviceDensity());
		textPaint.setTypeface(labelStyle.getTypeface());
		FontMetrics fm = textPaint.getFontMetrics();
		int h = (int) Math.ceil(fm.bottom - fm.top);
		int w = (int) textPaint.measureText(text);
		Bitmap bitmap = Bitmap.createBitmap(w, h, Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		
		textPaint.setStyle(Style.FILL);
		textPaint.setColor(labelStyle.getFrameFillColor());
		canvas.drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), 10f,
				10f, textPaint);		
		textPaint.setStyle(Style.STROKE);
		textPaint.setColor(labelStyle.getFrameStrokeColor());
		canvas.drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), 10f,
				10f, textPaint);
		
		float centerX = (canvas.getWidth() / 2);
		// There is no int cast here, so the baseline may fall on a fractional pixel, while draw()
		// truncates it.
		float centerY = canvas.getHeight() / 2 - fm.descent + (fm.descent - fm.ascent) / 2;
		textPaint.setTextAlign(Align.CENTER);
		
		if (labelStyle.getStrokeWidth() > 0) {
			textPaint.setStyle(Style.STROKE);
			textPaint.setStrokeWidth(labelStyle.getStrokeWidth());
			textPaint.setColor(labelStyle.getStrokeColor());
			canvas.drawText(text, centerX, centerY, textPaint);
		}
		
		textPaint.setStyle(Style.FILL);
		textPaint.setColor(labelStyle.getFillColor());
		canvas.drawText(text, centerX, centerY, textPaint);
	
		return bitmap;
	}

	/**
	 * 分组ID
	 * 
	 * @return
	 */
	public int getGroupId() {
		return groupId;
	}

	protected LabelStyle getLabelStyle() {
		return labelStyle;
	}

	public int getMarkerHeight() {
		return markerHeight;
	}

	public int getMarkerWidth() {
		return markerWidth;
	}

	/**
	 * 获取多行文字
	 * 
	 * @return
	 */
	public ArrayList<String> getMultiText() {
		return multiText;
	}

	/**
	 * 获取标记位置
	 * 
	 * @return 位置点坐标
	 */
	public FMMapCoord getPosition() {
		return position;
	}

	/**
	 * 获取文字内容。
	 * 
	 * @return
	 */
	public String getText() {
		return text;
	}
	
	/**
	 * Get text size
	 * @return w and h of text size
	 */
	protected int[] getTextSize() {
		// text takes precedence over multiText. The returned array is the same textBounds instance
		// every time, so a caller holding it sees later calls overwrite it.
		textPaint.setTextSize(labelStyle.getFontSize() * FMDevice.getDeviceDensity());
		textPaint.setTypeface(labelStyle.getTypeface());
		FontMetrics fm = textPaint.getFontMetrics();
		// An empty string still counts as text, giving width 0 with a full font-box height.
		if (text != null) {
			markerWidth = (int) textPaint.measureText(text);
			markerHeight = (int) Math.ceil(fm.bottom - fm.top);
			textBounds[0] = markerWidth;
			textBounds[1] = markerHeight;
		}else if (multiText != null && multiText.size() > 0){
			// Width keeps the widest line and height adds one font-box height per line.
			markerWidth = 0;
			markerHeight = 0;
			for (int i = 0; i < multiText.size(); i++) {
				if (markerWidth < (int) textPaint.measureText(multiText.get(i))) {
					markerWidth = (int) textPaint.measureText(multiText.get(i));
				}
				markerHeight += (int) Math.ceil(fm.bottom - fm.top);
				// These are written on every pass, and the values after the last line are the ones
				// returned.
				textBounds[0] = markerWidth;
				textBounds[1] = markerHeight;
			}	
		}else{
			// With no text at all, the result is 0 by 0, but markerWidth and markerHeight keep
			// their earlier values.
			textBounds[0] = 0;
			textBounds[1] = 0;
		}
		return textBounds;
	}

	protected void setFid(String fid) {
		this.fid = fid;
	}

	/**
	 * 分组ID
	 * 
	 * @param groupId
	 */
	protected void setGroupId(int groupId) {
		this.groupId = groupId;
	}

	@Override
	protected void setHandle(long handle) {
		this.handle = handle;
	}

	/**
	 * The next draw call or getTextSize overwrites a value set here, except drawTextFrameBitmap,
	 * which stores no size.
	 */
	protected void setHeight(int markerHeight) {
		this.markerHeight = markerHeight;
	}

	@Override
	protected void setLayerHandle(long layerHandle) {
		this.layerHandle = layerHandle;
	}

	/**
	 * 设置标记位置
	 * 
	 * @param position
	 */
	protected void setPosition(FMMapCoord position) {
		this.position = position;
	}

	/**
	 * 设置文字内容。
	 * 
	 * @param text
	 */
	protected void setText(String text) {
		// This does not clear multiText; getTextSize and draw() both go by text whenever it is
		// non-null.
		this.text = text;
	}

	protected void setWidth(int markerWidth) {
		this.markerWidth = markerWidth;

	}

	/**
	 * 设置多行文字
	 * 
	 * @param multiText
	 */
	protected void setText(ArrayList<String> multiText) {
		// This does not clear text, so a label that already has text is still measured as
		// single-line by getTextSize.
		this.multiText = multiText;
	}

}
