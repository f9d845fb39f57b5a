/*
 * Holds one listing's data (sums, rates, limits, bank details, award settings and times), mostly
 * as strings, and converts it into a Product in getProduct. Amounts and rates stay as text until
 * that conversion parses them, so their format only matters there: whole-number text for the four
 * sums, decimal text for the rate and progress, and digit text for bid_kind. getProduct reads
 * every value through the getters in a fixed order inside one try block, so the fields it uses
 * must be set before it is called. Fields it never reads, such as the bank account details and
 * award window times, pass only through their accessors.
 */
package com.ixlenia.app.model.entity.respond;

import com.ixlenia.app.model.entity.Product;

import java.math.BigInteger;
import java.util.Date;

public class Project extends BaseRespond{

private  Time related_allow_tender_time;//关联的项目的允许投标时间
private  String proportionmulriple;// 提审价值比放大的倍数
private  String borrow_sequence;// 排序
private  Time award_start_time;// 领奖开始时间
private  int tender_times;// 投标次数
/**
 * This int, not the borrow_status string, is what getProduct copies as the Product status.
 */
private  int STATUS;// 当前标状态
private  String relatedId;
private  String user_id;
private  String id;
private  String site_id;
private  Time related_publish_time;
private  String proportion_rate;// 上浮利率（年）
private  String erelatedId;// 关联项目(子集项目id集)
private  String borrowResidue;// 剩余可投金额（元）
private  String min_wait_repossess;// 最小待处理值
private  String proi;// 旺财项目
private  String award_amount;// 奖励金额（元）/ 人
private  String max_amount;// 最大投标金额（元）
private  String min_amount;// 最小投标金额（元）
/**
 * getProduct forwards this flag as the cycle type and borrow_time_limit as the period, so the two
 * belong together: a limit of 3 means 3 days with flag 1 and 3 months with flag 0.
 */
private  int is_day;// 期限天（1） 月（0）
private  String borrow_no;
private  String repayment_style;
private  String tender_sum;// 已投金额（元）
private  Time publish_datetime;// 发布时间
private  String part_amount;// 允许分投最小金额(元)
/**
 * Must be plain digit text such as "15", because getProduct runs it through Integer.parseInt
 * before Product.Type.getType. Text like "15a" throws there, so neither the type nor any later
 * field is set.
 */
private  String bid_kind;// 标种（10净值标，15抵押标，20信用标，25担保标，30净值认购标）
private  String borrow_status;// 标状态, 型如10
private  String bid_rank;// 标等级，型如AAA
private  String borrow_content;// 借款说明
/**
 * Read with Long.valueOf, so "50000" works, but "50000.00" or a value beyond the long range throws
 * NumberFormatException in getProduct. The same holds for tender_sum, min_amount and max_amount.
 */
private  String borrow_sum;// 借款金额（元）
private  String borrow_hits;// 已关注人数
private  int borrow_time_limit;// 借款期限（月，天）
private  String borrow_bank_branch;// 支行名称
private  String related_period_num;// 第几期
private  String borrow_title;// 借款标题
private  String eid;
private  String borrow_exchange_bank;// 开户支行
private  String amount_per_copies;// 每份金额（元）
private  String borrow_exchangeMoney;// 级差（每份）（元）
private  String borrow_accountName;// 开户人
private  Time award_end_time;// 领奖结束时间
private  String borrow_account;// 开户银行
private  String award_style;// 奖励类型（01人、02比例）
private  Time borrow_addtime;
/**
 * Parsed with Double.parseDouble in getProduct, so "8.5" becomes 8.5. A null here throws right
 * after the id and eid are copied.
 */
private  String annual_interest_rate;// 年化收益率（%）
/**
 * This int, not award_style, is what getProduct passes as the Product award type.
 */
private  int tender_award;
private  String borrow_exchangeNo;// 共计份数（份）
private  String borrowTypeName;
private  Time end_time;
/**
 * getProduct uses this, not end_time, as the Product end time, while publish_datetime becomes the
 * start time.
 */
private  Time allow_tender_time;// 允许起投时间
private  Time nowTime;
private long serviceTime;
/**
 * Parsed as a double for the Product progress, with whatever scale the text carries passed through
 * unchanged.
 */
private String tenderProgressRate;// 参投进度比例
private String valid_time;
private Time borrow_exchange_endtime;
public Time getRelated_allow_tender_time() {
    return related_allow_tender_time;
}

public void setRelated_allow_tender_time(Time related_allow_tender_time) {
    this.related_allow_tender_time = related_allow_tender_time;
}

public Time getAward_start_time() {
    return award_start_time;
}

public void setAward_start_time(Time award_start_time) {
    this.award_start_time = award_start_time;
}

private String borrow_status_d;

    public String getBorrow_status_d() {
        return borrow_status_d;
    }

    public void setBorrow_status_d(String borrow_status_d) {
        this.borrow_status_d = borrow_status_d;
    }

public String getProportionmulriple() {
    return proportionmulriple;
}

public void setProportionmulriple(String proportionmulriple) {
    this.proportionmulriple = proportionmulriple;
}

public String getBorrow_sequence() {
    return borrow_sequence;
}

public void setBorrow_sequence(String borrow_sequence) {
    this.borrow_sequence = borrow_sequence;
}

public int getTender_times() {
    return tender_times;
}

public void setTender_times(int tender_times) {
    this.tender_times = tender_times;
}

public int getSTATUS() {
    return STATUS;
}

public void setSTATUS(int STATUS) {
    this.STATUS = STATUS;
}

public String getRepayment_style() {
    return repayment_style;
}

public void setRepayment_style(String repayment_style) {
    this.repayment_style = repayment_style;
}

public String getRelated_period_num() {
    return related_period_num;
}

public void setRelated_period_num(String related_period_num) {
    this.related_period_num = related_period_num;
}

public String getBorrow_bank_branch() {
    return borrow_bank_branch;
}

public void setBorrow_bank_branch(String borrow_bank_branch) {
    this.borrow_bank_branch = borrow_bank_branch;
}

public String getBid_rank() {
    return bid_rank;
}

public void setBid_rank(String bid_rank) {
    this.bid_rank = bid_rank;
}

public Time getRelated_publish_time() {
    return related_publish_time;
}

public void setRelated_publish_time(Time related_publish_time) {
    this.related_publish_time = related_publish_time;
}

public String getId() {
    return id;
}

public void setId(String id) {
    this.id = id;
}

public String getProportion_rate() {
    return proportion_rate;
}

public void setProportion_rate(String proportion_rate) {
    this.proportion_rate = proportion_rate;
}

public int getBorrow_time_limit() {
    return borrow_time_limit;
}

public void setBorrow_time_limit(int borrow_time_limit) {
    this.borrow_time_limit = borrow_time_limit;
}

public String getBorrow_exchangeNo() {
    return borrow_exchangeNo;
}

public void setBorrow_exchangeNo(String borrow_exchangeNo) {
    this.borrow_exchangeNo = borrow_exchangeNo;
}

public String getBorrowTypeName() {
    return borrowTypeName;
}

public void setBorrowTypeName(String borrowTypeName) {
    this.borrowTypeName = borrowTypeName;
}

public String getTender_sum() {
    return tender_sum;
}

public void setTender_sum(String tender_sum) {
    this.tender_sum = tender_sum;
}

public String getBid_kind() {
    return bid_kind;
}

public void setBid_kind(String bid_kind) {
    this.bid_kind = bid_kind;
}

public String getMin_amount() {
    return min_amount;
}

public void setMin_amount(String min_amount) {
    this.min_amount = min_amount;
}

public int getIs_day() {
    return is_day;
}

public void setIs_day(int is_day) {
    this.is_day = is_day;
}

public String getPart_amount() {
    return part_amount;
}

public void setPart_amount(String part_amount) {
    this.part_amount = part_amount;
}

public String getBorrow_status() {
    return borrow_status;
}

public void setBorrow_status(String borrow_status) {
    this.borrow_status = borrow_status;
}

public Time getPublish_datetime() {
    return publish_datetime;
}

public void setPublish_datetime(Time publish_datetime) {
    this.publish_datetime = publish_datetime;
}

public Time getBorrow_exchange_endtime() {
    return borrow_exchange_endtime;
}

public void setBorrow_exchange_endtime(Time borrow_exchange_endtime) {
    this.borrow_exchange_endtime = borrow_exchange_endtime;
}

public String getRelatedId() {
    return relatedId;
}

public void setRelatedId(String relatedId) {
    this.relatedId = relatedId;
}

public String getUser_id() {
    return user_id;
}

public void setUser_id(String user_id) {
    this.user_id = user_id;
}

public String getBorrow_content() {
    return borrow_content;
}

public void setBorrow_content(String borrow_content) {
    this.borrow_content = borrow_content;
}

public String getSite_id() {
    return site_id;
}

public void setSite_id(String site_id) {
    this.site_id = site_id;
}

public String getBorrow_sum() {
    return borrow_sum;
}

public void setBorrow_sum(String borrow_sum) {
    this.borrow_sum = borrow_sum;
}

public String getBorrow_hits() {
    return borrow_hits;
}

public void setBorrow_hits(String borrow_hits) {
    this.borrow_hits = borrow_hits;
}

public int getTender_award() {
    return tender_award;
}

public void setTender_award(int tender_award) {
    this.tender_award = tender_award;
}

public String getAnnual_interest_rate() {
    return annual_interest_rate;
}

public void setAnnual_interest_rate(String annual_interest_rate) {
    this.annual_interest_rate = annual_interest_rate;
}

public String getBorrow_title() {
    return borrow_title;
}

public void setBorrow_title(String borrow_title) {
    this.borrow_title = borrow_title;
}

public String getEid() {
    return eid;
}

public void setEid(String eid) {
    this.eid = eid;
}

public String getBorrow_exchange_bank() {
    return borrow_exchange_bank;
}

public void setBorrow_exchange_bank(String borrow_exchange_bank) {
    this.borrow_exchange_bank = borrow_exchange_bank;
}

public String getAmount_per_copies() {
    return amount_per_copies;
}

public void setAmount_per_copies(String amount_per_copies) {
    this.amount_per_copies = amount_per_copies;
}

public String getBorrow_exchangeMoney() {
    return borrow_exchangeMoney;
}

public void setBorrow_exchangeMoney(String borrow_exchangeMoney) {
    this.borrow_exchangeMoney = borrow_exchangeMoney;
}

public String getBorrow_accountName() {
    return borrow_accountName;
}

public void setBorrow_accountName(String borrow_accountName) {
    this.borrow_accountName = borrow_accountName;
}

public String getTenderProgressRate() {
    return tenderProgressRate;
}

public void setTenderProgressRate(String tenderProgressRate) {
    this.tenderProgressRate = tenderProgressRate;
}

public Time getNowTime() {
    return nowTime;
}

public void setNowTime(Time nowTime) {
    this.nowTime = nowTime;
}

public Time getAward_end_time() {
    return award_end_time;
}

public void setAward_end_time(Time award_end_time) {
    this.award_end_time = award_end_time;
}

public String getBorrow_account() {
    return borrow_account;
}

public void setBorrow_account(String borrow_account) {
    this.borrow_account = borrow_account;
}

public String getAward_style() {
    return award_style;
}

public void setAward_style(String award_style) {
    this.award_style = award_style;
}

public Time getBorrow_addtime() {
    return borrow_addtime;
}

public void setBorrow_addtime(Time borrow_addtime) {
    this.borrow_addtime = borrow_addtime;
}

public Time getAllow_tender_time() {
    return allow_tender_time;
}

public void setAllow_tender_time(Time allow_tender_time) {
    this.allow_tender_time = allow_tender_time;
}

public String getErelatedId() {
    return erelatedId;
}

public void setErelatedId(String erelatedId) {
    this.erelatedId = erelatedId;
}

public String getBorrowResidue() {
    return borrowResidue;
}

public void setBorrowResidue(String borrowResidue) {
    this.borrowResidue = borrowResidue;
}

public Time getEnd_time() {
    return end_time;
}

public void setEnd_time(Time end_time) {
    this.end_time = end_time;
}

public String getMin_wait_repossess() {
    return min_wait_repossess;
}

public void setMin_wait_repossess(String min_wait_repossess) {
    this.min_wait_repossess = min_wait_repossess;
}

public String getProi() {
    return proi;
}

public void setProi(String proi) {
    this.proi = proi;
}

public String getAward_amount() {
    return award_amount;
}

public void setAward_amount(String award_amount) {
    this.award_amount = award_amount;
}

public String getMax_amount() {
    return max_amount;
}

public void setMax_amount(String max_amount) {
    this.max_amount = max_amount;
}

public String getValid_time() {
    return valid_time;
}

public void setValid_time(String valid_time) {
    this.valid_time = valid_time;
}

public String getBorrow_no() {
    return borrow_no;
}

public void setBorrow_no(String borrow_no) {
    this.borrow_no = borrow_no;
}


    /**
     * Builds a new Product by copying id and eid straight across and parsing the textual values in
     * a fixed order, so the first failure ends the copying. Example: with annual_interest_rate
     * "8.5" and tenderProgressRate null, the product gets the ID, the encoded ID, rate 8.5, the
     * status and the period, then stops at the progress parse.
     */
    public Product getProduct() {
      Product product = new Product();
    try {
        product.setID(getId());
        product.setEncodedID(getEid());
        product.setAnnualizedRates(Double.parseDouble(getAnnual_interest_rate()));
        product.setStatus(getSTATUS());
        product.setPeriod(getBorrow_time_limit());
        product.setProgress(Double.parseDouble(getTenderProgressRate()));
        // Each sum is limited to the long range by the Long.valueOf step, even though the setter
        // takes a BigInteger.
        product.setTotalAmount(BigInteger.valueOf(Long.valueOf(getBorrow_sum())));
        product.setInvestedAmount(BigInteger.valueOf(Long.valueOf(getTender_sum())));
        product.setMinInvest(BigInteger.valueOf(Long.valueOf(getMin_amount())));
        product.setMaxInvest(BigInteger.valueOf(Long.valueOf(getMax_amount())));
        product.setTitle(getBorrow_title());
        product.setType(Product.Type.getType(Integer.parseInt(getBid_kind())));
        product.setCycleType(getIs_day());
        // A null publish_datetime or allow_tender_time throws NullPointerException here. That
        // leaves title, type and cycle type set, but no start or end time and no award type.
        product.setStartTime(new Date(getPublish_datetime().getTime()));
        product.setEndTime(new Date(getAllow_tender_time().getTime()));
        product.setAwardType(getTender_award());
    } catch (Exception e) {
        e.printStackTrace();
    }
        return product;

}
}
