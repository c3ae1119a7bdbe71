/*
 * One PayConfig list entry with overdrawn, paychar and payname; only payname can be read back.
 */
package com.zalrelia.model;

public class PayData {
	private long overdrawn;
	private String paychar, payname;

	public void setOverdrawn(long overdrawn) {
		this.overdrawn = overdrawn;
	}

	public void setPaychar(String paychar) {
		this.paychar = paychar;
	}

	public void setPayname(String payname) {
		this.payname = payname;
	}

	public String getPayname() {
		return payname;
	}
}
