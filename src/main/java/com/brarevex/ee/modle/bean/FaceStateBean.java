package com.brarevex.ee.modle.bean;

public class FaceStateBean {
    public int isFace;
    public int isZyFace;
    public int hasRecordFace;

    /**
     * hasRecordFace is not a constructor argument; it stays 0 until setHasRecordFace is called.
     */
    public FaceStateBean(int isFace, int isZyFace) {
        this.isFace = isFace;
        this.isZyFace = isZyFace;
    }

    public void setHasRecordFace(int hasRecordFace) {
        this.hasRecordFace = hasRecordFace;
    }
}
