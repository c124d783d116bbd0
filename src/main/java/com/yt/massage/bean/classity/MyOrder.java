/*
 * Mirrors a payment charge record as a mutable bean. Every scalar field is kept as a String,
 * including the amounts, the paid, refunded and livemode flags, and the timestamps. Channel data
 * sits in a nested Credential and refund listing data in a nested Refunds. Each field has one
 * getter and one setter that read or assign it directly, with no conversion or validation, so
 * callers must parse the strings themselves. Both nested objects stay null until their setters are
 * called.
 */
package com.yt.massage.bean.classity;

public class MyOrder {
    private String act;     //Alipay.wap:支付宝 Alipay.pc:支付宝
    /**
     * Kept as text, so any arithmetic needs a parse first, and the setter accepts any string,
     * including null or a non-number.
     */
    private String amount;
    private String amountRefunded;          //退款总金额，单位为分
    private String amountSettle;    //已结算总金额
    private String app;
    private String body;        //订单描述
    private String channel;         //Wx.pub:微信公共帐号 Wx.app:微信 Ali.wap:支付宝WAP Ali.pc:支付宝PC Ali.app:支付宝app
    private String clientIp;
    private String created;         //Unix 时间戳 ，表示该条charge对象的创建时间
    /**
     * Null unless setCredential assigns it.
     */
    private Credential credential;
    private String currency;        //三位货币代码，人民币:CNY
    
    private String description;
    private String err;             //失败时，信息会存储在ERR中
    private String failureCode;     //失败的错误代码
    private String failureMsg;      //失败的详细信息
    private String id;              //chargeId
    /**
     * Stored as a string, so a flag check must compare text rather than test a boolean.
     */
    private String livemode;
    private String object;
    private String orderNo;     //订单号
    /**
     * A string, not a boolean: "true".equals(getPaid()) gives false when the field is unset, while
     * getPaid().equals("true") throws a NullPointerException in that case.
     */
    private String paid;         //该字段判断是否支付
    
    private String refunded;        //是否发生退款，true: 产生了退款，false:未产生退款
    private Refunds refunds;        //ChargeRefund列表，仅当refunded为true时有值
    private String subject;        //订单显示名称
    private String timeExpire;      //失效时间
    private String timePaid;        //支付完成时间
    private String timeSettle;     //结算时间
    private String transactionNo;   //订单流水号
    private String version;         //获取支付的SDK版本

    public String getAct() {
        return act;
    }

    public String getAmount() {
        return amount;
    }

    public String getAmountRefunded() {
        return amountRefunded;
    }

    public String getAmountSettle() {
        return amountSettle;
    }

    public String getApp() {
        return app;
    }

    public String getBody() {
        return body;
    }

    public String getChannel() {
        return channel;
    }

    public String getClientIp() {
        return clientIp;
    }

    /**
     * Returns the raw string; turning it into a Java date needs Long.parseLong and a multiply by
     * 1000 for millisecond APIs, so "1500000000" becomes 1500000000000 ms.
     */
    public String getCreated() {
        return created;
    }

    /**
     * May return null, so getCredential().getWx() needs a null check first.
     */
    public Credential getCredential() {
        return credential;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDescription() {
        return description;
    }

    public String getErr() {
        return err;
    }

    public String getFailureCode() {
        return failureCode;
    }

    public String getFailureMsg() {
        return failureMsg;
    }

    public String getId() {
        return id;
    }

    public String getLivemode() {
        return livemode;
    }

    public String getObject() {
        return object;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPaid() {
        return paid;
    }

    public String getRefunded() {
        return refunded;
    }

    /**
     * Null unless setRefunds has assigned a value, so check it before calling getHasMore or
     * getURL.
     */
    public Refunds getRefunds() {
        return refunds;
    }

    public String getSubject() {
        return subject;
    }

    public String getTimeExpire() {
        return timeExpire;
    }

    public String getTimePaid() {
        return timePaid;
    }

    public String getTimeSettle() {
        return timeSettle;
    }

    public String getTransactionNo() {
        return transactionNo;
    }

    public String getVersion() {
        return version;
    }

    public void setAct(String act) {
        this.act = act;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAmountRefunded(String amountRefunded) {
        this.amountRefunded = amountRefunded;
    }

    public void setAmountSettle(String amountSettle) {
        this.amountSettle = amountSettle;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    /**
     * Stores the reference itself, so later changes to the passed Credential show through
     * getCredential.
     */
    public void setCredential(Credential credential) {
        this.credential = credential;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setErr(String err) {
        this.err = err;
    }

    public void setFailureCode(String failureCode) {
        this.failureCode = failureCode;
    }

    public void setFailureMsg(String failureMsg) {
        this.failureMsg = failureMsg;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLivemode(String livemode) {
        this.livemode = livemode;
    }

    public void setObject(String object) {
        this.object = object;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPaid(String paid) {
        this.paid = paid;
    }

    public void setRefunded(String refunded) {
        this.refunded = refunded;
    }

    /**
     * Replaces the nested Refunds reference only; the refunded flag string is not updated to
     * match, so the two can disagree.
     */
    public void setRefunds(Refunds refunds) {
        this.refunds = refunds;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTimeExpire(String timeExpire) {
        this.timeExpire = timeExpire;
    }

    public void setTimePaid(String timePaid) {
        this.timePaid = timePaid;
    }

    public void setTimeSettle(String timeSettle) {
        this.timeSettle = timeSettle;
    }

    public void setTransactionNo(String transactionNo) {
        this.transactionNo = transactionNo;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
