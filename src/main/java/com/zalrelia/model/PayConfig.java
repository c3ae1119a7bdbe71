/*
 * Reply with glod, money and rate numbers and a list of PayData entries; only the list can be read
 * back.
 */
package com.zalrelia.model;

import java.util.List;

public class PayConfig extends Msg {
	private long glod, money, rate;
	private List<PayData> paylist;

	public void setGlod(long glod) {
		this.glod = glod;
	}

	public void setMoney(long money) {
		this.money = money;
	}

	public void setRate(long rate) {
		this.rate = rate;
	}

	public void setPaylist(List<PayData> paylist) {
		this.paylist = paylist;
	}

	public List<PayData> getPaylist() {
		return paylist;
	}
}
