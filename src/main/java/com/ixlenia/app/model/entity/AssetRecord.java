package com.ixlenia.app.model.entity;

import java.util.Date;

/**
 * 名 称： AssetRecord
 * 说 明： 资金流水。type is null for an unknown trade code.
 */
public class AssetRecord extends BaseEntity {

    private Type type;// 交易类型
    private double amount;// 资金
    private Date date;// 交易时间

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    /**
     * Trade codes (TradeRecord.tradeCode) and their labels. The server stand-in uses the same codes.
     */
    public enum Type {
        /**
         * The index values are the trade codes; changing one breaks lookups through getType.
         */
        TYPE_RECHARGE("充值", 1),
        TYPE_WITHDRAW("取现", 2),
        TYPE_INVEST("投资", 3),
        TYPE_PAYBACK_CAPITAL("回款本金", 4),
        TYPE_PAYBACK_INTEREST("回款利息", 5),
        TYPE_REDBAG("红包返现", 6);

        /**
         * Separate from Enum.name(): getName gives the label such as "充值", while name() still
         * gives TYPE_RECHARGE.
         */
        private String name;
        private int index;

        // 构造函数，枚举类型只能为私有
        private Type(String name, int index) {
            this.name = name;
            this.index = index;
        }

        /**
         * Linear search over the six values; an unknown code gives null, so check before calling
         * getName.
         */
        public static Type getType(int index) {
            for (Type type : Type.values()) {
                if (type.getIndex() == index) {
                    return type;
                }
            }
            return null;
        }

        public String getName() {
            return name;
        }

        public int getIndex() {
            return index;
        }
    }
}
