/*
 * Groups four independent Page<Project> collections named HJTYB, DING, QD and ZL. Each is stored
 * and returned as is, so any of them is null until set, and each Project inside can be converted
 * with getProduct.
 */
package com.ixlenia.app.model.entity.respond;

public class Result extends BaseRespond{
    private Page<Project> HJTYB;
    private Page<Project> DING;
    private Page<Project> QD;
    private Page<Project> ZL;


    public Page<Project> getHJTYB() {
        return HJTYB;
    }

    public void setHJTYB(Page<Project> HJTYB) {
        this.HJTYB = HJTYB;
    }

    public Page<Project> getDING() {
        return DING;
    }

    public void setDING(Page<Project> DING) {
        this.DING = DING;
    }

    public Page<Project> getQD() {
        return QD;
    }

    public void setQD(Page<Project> QD) {
        this.QD = QD;
    }

    public Page<Project> getZL() {
        return ZL;
    }

    public void setZL(Page<Project> ZL) {
        this.ZL = ZL;
    }
}
