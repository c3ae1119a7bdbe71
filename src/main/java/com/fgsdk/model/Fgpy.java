/*
 * Reply to the fusionpay request: Msg's result and text plus uid, order id, payself and pay page
 * URL; FgPay reads only the order id and URL.
 */
package com.fgsdk.model;

import com.zalrelia.model.Msg;

public class Fgpy extends Msg {
	private String uid, orderid, payself, purl;

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}

	public String getOrderid() {
		return orderid;
	}

	public void setPayself(String payself) {
		this.payself = payself;
	}

	public void setPurl(String purl) {
		this.purl = purl;
	}

	public String getPurl() {
		return purl;
	}
}
