package com.brarevex.ee.modle.bean;

/**
 * Request data for a safety commitment. Flag fields use 0 for no and 1 for yes, as noted on
 * isIntrialproductionstage. The operation fields hold one int per job type.
 */
public class SeccommitBean {

    public String promisorName;   //许诺人姓名
    public String includingHazardProcess;   //涉及的主要危险工艺
    public int hasMajorhiddendanger;   //是否有重大事故隐患
    public String riskLevel;    //安全风险等级
    public int runNumber;   //开车数量
    public int stopNumber;  //停车数量
    public int isIntrialproductionstage;    //是否处于试生产阶段 0:不处于试生产阶段 1:处于试生产阶段
    public int isPilottest;    //是否有中间产品试产 0:无 1:有
    public int isWeatherwarning;    //气象是否预警
    public int isInparkingstate;    //国家重大活动等期间是否处于停产停工状态
    public int isInspecialtimeperiod;   //是否处于重要节假日或特殊时间段
    public int enterpriseId;    //企业id
    public int productionEquiments; //生产急停装置

    public int hoistingOperation;   //吊装作业
    public int confinedSpaceOperation;  //受限空间
    public int heightOperation; //高处作业
    public int soilMovingOperation; //动土作业
    public int interruptRoadOperation;   //断路作业
    public int overHaulOperation;   //检维修
    public int firstLevelFireOperation; //一级动火作业
    public int secondLevelFireOperation;    //二级动火作业
    public int blindPlatePluggingOperation; //盲板抽堵作业
    public int specialLevelFireOperation;   //特级动火作业
    public int temporaryElectricityOperation;    //临时用电作业
    public int includingContractorOperation;    //承包商作业总数

}
