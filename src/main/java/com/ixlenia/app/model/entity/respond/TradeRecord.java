/*
 * Holds one trade entry from a server reply and converts it into an AssetRecord. Jackson fills the
 * private fields directly and skips unknown JSON properties instead of failing the parse.
 * getAssetRecord reads dealMoney, tradeCode and logAddtime; alLogAddTime is carried but that
 * conversion does not use it.
 */
package com.ixlenia.app.model.entity.respond;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.ixlenia.app.model.entity.AssetRecord;

import java.util.Date;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
public class TradeRecord extends BaseRespond{
    /**     * 资金     */
    private double dealMoney;
    private String alLogAddTime;
    /**     * 交易代码     */
    private int tradeCode;
    /**
     * Must be set before getAssetRecord is called, because its getTime() value becomes the
     * AssetRecord date.
     */
    private Time logAddtime;

    public double getDealMoney() {
        return dealMoney;
    }

    public void setDealMoney(double dealMoney) {
        this.dealMoney = dealMoney;
    }

    public String getAlLogAddTime() {
        return alLogAddTime;
    }

    public void setAlLogAddTime(String alLogAddTime) {
        this.alLogAddTime = alLogAddTime;
    }

    public int getTradeCode() {
        return tradeCode;
    }

    public void setTradeCode(int tradeCode) {
        this.tradeCode = tradeCode;
    }

    public Time getLogAddtime() {
        return logAddtime;
    }

    public void setLogAddtime(Time logAddtime) {
        this.logAddtime = logAddtime;
    }

    /**
     * Converts this trade record into an asset record.
     */
    public AssetRecord getAssetRecord() {
        AssetRecord assetRecord = new AssetRecord();
        assetRecord.setAmount(getDealMoney());
        // The numeric trade code is mapped to a record type by AssetRecord.Type.getType.
        assetRecord.setType(AssetRecord.Type.getType(getTradeCode()));
        // The Date constructor reads the value as milliseconds since the epoch.
        assetRecord.setDate(new Date(getLogAddtime().getTime()));
        return assetRecord;
    }
}
