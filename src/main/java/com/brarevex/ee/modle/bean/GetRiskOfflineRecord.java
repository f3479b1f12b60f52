package com.brarevex.ee.modle.bean;

import com.brarevex.ee.greendao.GetRiskOfflineRecordDao;

import java.util.ArrayList;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Reply of the offline risk-point download (/OfflineCaching/getQrCode): object holds, per risk
 * unit, the list of its check contents. The reply itself is kept as JSON in SP "NEW_RICK_DATA";
 * the table is only ever cleared.
 */
@Entity
public class GetRiskOfflineRecord {

    @Id(autoincrement = true)
    public Long _id;
    public int code;
    public String message;
    @Convert(converter = GetRiskOfflineRecordDao.ObjectConverter.class, columnType = String.class)
    public ArrayList<ArrayList<TasksRecord.RiskContentBean>> object;
}
