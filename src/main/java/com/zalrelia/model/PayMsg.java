/*
 * Reply with a pay URL and a bill number; only the URL can be read back.
 */
package com.zalrelia.model;

public class PayMsg extends Msg {
	private String payUrl, billno;

	public void setPayUrl(String payUrl) {
		this.payUrl = payUrl;
	}

	public String getPayUrl() {
		return payUrl;
	}

	public void setBillno(String billno) {
		this.billno = billno;
	}
}
