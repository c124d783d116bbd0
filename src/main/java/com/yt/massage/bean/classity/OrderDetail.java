/*
 * Serializable record of one transaction step on an order. It links an OrderInfo with a phase, a
 * status, a double amount, creator and modifier ids with their times, and a deletion flag. It can
 * be built empty, in full through the ten-argument constructor, or with only an id and a delete
 * flag. Every field is also reachable through a getter and a setter.
 */
package com.yt.massage.bean.classity;

import java.io.Serializable;

public class OrderDetail implements Serializable {

	private String orderDetailId;
	private OrderInfo order;
	private String orderTransactionPhase;
	private String orderTransactionStatus;
	/**
	 * A double, so decimal sums are inexact, for example 0.1 + 0.2 gives 0.30000000000000004.
	 * Round before showing the amount.
	 */
	private double orderTransactionAmt;
	private String creatorId;
	private String createdTime;
	private String lastModifierId;
	private String lastModifiedTime;
	private String delFlag;
	
	/**
	 * Leaves every reference field null and the amount at 0.0.
	 */
	public OrderDetail(){}

	/**
	 * The argument order matches the field order. Swapping two adjacent String parameters, such as
	 * createdTime and lastModifierId, still compiles and stores each value in the wrong field.
	 */
	public OrderDetail(String orderDetailId, OrderInfo order, String orderTransactionPhase, String orderTransactionStatus, double orderTransactionAmt, 
			String creatorId, String createdTime, String lastModifierId, String lastModifiedTime,
			String delFlag) {
		super();
		this.orderDetailId = orderDetailId;
		this.order = order;
		this.orderTransactionPhase = orderTransactionPhase;
		this.orderTransactionStatus = orderTransactionStatus;
		this.orderTransactionAmt = orderTransactionAmt;
		this.creatorId = creatorId;
		this.createdTime = createdTime;
		this.lastModifierId = lastModifierId;
		this.lastModifiedTime = lastModifiedTime;
		this.delFlag = delFlag;
	}
	
	/**
	 * Only the id and deletion flag are set, so the order stays null, the amount stays 0.0, and
	 * getOrder() needs a null check.
	 */
	public OrderDetail(String orderDetailId, String delFlag) {
		super();
		this.orderDetailId = orderDetailId;
		this.delFlag = delFlag;
	}
	
	public String getCreatedTime() {
		return createdTime;
	}
	public String getCreatorId() {
		return creatorId;
	}
	public String getDelFlag() {
		return delFlag;
	}
	public String getLastModifiedTime() {
		return lastModifiedTime;
	}
	public String getLastModifierId() {
		return lastModifierId;
	}
	public OrderInfo getOrder() {
		return order;
	}
	public String getOrderDetailId() {
		return orderDetailId;
	}
	public double getOrderTransactionAmt() {
		return orderTransactionAmt;
	}
	public String getOrderTransactionPhase() {
		return orderTransactionPhase;
	}
	public String getOrderTransactionStatus() {
		return orderTransactionStatus;
	}
	public void setCreatedTime(String createdTime) {
		this.createdTime = createdTime;
	}
	public void setCreatorId(String creatorId) {
		this.creatorId = creatorId;
	}
	public void setDelFlag(String delFlag) {
		this.delFlag = delFlag;
	}
	public void setLastModifiedTime(String lastModifiedTime) {
		this.lastModifiedTime = lastModifiedTime;
	}
	public void setLastModifierId(String lastModifierId) {
		this.lastModifierId = lastModifierId;
	}
	public void setOrder(OrderInfo order) {
		this.order = order;
	}
	public void setOrderDetailId(String orderDetailId) {
		this.orderDetailId = orderDetailId;
	}
	public void setOrderTransactionAmt(double orderTransactionAmt) {
		this.orderTransactionAmt = orderTransactionAmt;
	}
	public void setOrderTransactionPhase(String orderTransactionPhase) {
		this.orderTransactionPhase = orderTransactionPhase;
	}
	public void setOrderTransactionStatus(String orderTransactionStatus) {
		this.orderTransactionStatus = orderTransactionStatus;
	}
}
