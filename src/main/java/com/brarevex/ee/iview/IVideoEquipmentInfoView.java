/*
 * A single callback delivers a VideoEquipmentInfoResponse.ObjectBean list; no failure path is
 * declared.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.response.VideoEquipmentInfoResponse;

import java.util.List;

public interface IVideoEquipmentInfoView {

    void onVideoEquipmentInfoReturned(List<VideoEquipmentInfoResponse.ObjectBean> objectBeans);
}
