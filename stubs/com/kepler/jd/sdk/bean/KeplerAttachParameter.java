package com.kepler.jd.sdk.bean;

/**
 * Stand-in for the closed JD Kepler SDK: the affiliate data of a JD page (its position id).
 */
public class KeplerAttachParameter {
    private int positionId;

    public int getPositionId() {
        return positionId;
    }

    public void setPositionId(int positionId) {
        this.positionId = positionId;
    }
}
