// Stand-in for the indoor-map SDK's GL texture view: a plain view that runs queued work on the UI thread.
package com.norbetor.android.map;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class FMGLTextureView extends View {

	private final FMGLRenderer renderer;

	private final Handler handler = new Handler(Looper.getMainLooper());

	private final Runnable drawFrame = new Runnable() {
		@Override
		public void run() {
			renderer.onDrawFrame();
		}
	};

	public FMGLTextureView(Context context, FMMap map) {
		super(context);
		this.renderer = new FMGLRenderer(map);
	}

	public FMGLRenderer getRenderer() {
		return renderer;
	}

	public void queueEvent(Runnable run) {
		handler.post(run);
	}

	public void requestRender() {
		handler.removeCallbacks(drawFrame);
		handler.post(drawFrame);
	}
}
