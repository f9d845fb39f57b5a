/*
 * Product-list response carrying serviceTime, totalMoney and totalReg as long, awardRate as
 * double, and the list itself as a Result in borrowResult. Unlike most sibling responses it has no
 * Jackson annotations, so how it binds depends on the mapper's own settings and its public getters
 * and setters.
 */
package com.ixlenia.app.model.entity.respond;

/**
 * 产品列表
 */
public class ProductRespond extends BaseRespond {
    private long serviceTime;//服务器当前时间
    private long totalMoney;//财富总值
    private double awardRate;//征期奖励利率
    private long totalReg;
    private Result borrowResult;


    public long getTotalReg() {
        return totalReg;
    }

    public void setTotalReg(long totalReg) {
        this.totalReg = totalReg;
    }

    public Result getBorrowResult() {
        return borrowResult;
    }

    public void setBorrowResult(Result borrowResult) {
        this.borrowResult = borrowResult;
    }

    public long getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(long totalMoney) {
        this.totalMoney = totalMoney;
    }

    public long getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(long serviceTime) {
        this.serviceTime = serviceTime;
    }

    public double getAwardRate() {
        return awardRate;
    }

    public void setAwardRate(double awardRate) {
        this.awardRate = awardRate;
    }
}
