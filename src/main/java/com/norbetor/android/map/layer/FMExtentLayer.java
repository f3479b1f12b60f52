/*
 * Floor outline layer that forwards taps and long presses on its nodes to the layer's node
 * listener and returns that listener's answer. Instances built through the factory get layer
 * handle 0.
 */
package com.norbetor.android.map.layer;

import android.view.MotionEvent;

import com.norbetor.android.map.FMMap;
import com.norbetor.android.map.event.FMGesture;
import com.norbetor.android.map.marker.FMNode;

/**
 * FMMap提供的楼层外轮廓图层，点击、长按交给图层监听
 */
public final class FMExtentLayer extends FMLayer {

    protected FMExtentLayer(long layerHandle, FMMap map, int groupId) {
        super(map, layerHandle);
        this.groupId = groupId;
    }

    protected static FMExtentLayer getFMExtentLayer(FMMap map, int groupId) {
        return new FMExtentLayer(0L, map, groupId);
    }

    @Override
    public boolean onGesture(FMGesture gesture, Object obj, MotionEvent event1,
            MotionEvent event2, float velocityX, float velocityY,
            float distanceX, float distanceY) {
        // Without a listener, or when the hit object is not an FMNode, the gesture is reported as
        // unhandled so it passes on.
        if (listener == null || !(obj instanceof FMNode)) {
            return false;
        }
        FMNode node = (FMNode) obj;
        // The node is bound to this layer's map before the listener sees it.
        node.setFMMap(map);
        if (gesture == FMGesture.SINGLETAP) {
            return listener.onClick(node);
        } else if (gesture == FMGesture.LONGPRESS) {
            return listener.onLongPress(node);
        }
        // Double taps and swipes are never claimed.
        return false;
    }
}
