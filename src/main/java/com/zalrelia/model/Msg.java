/*
 * Base of the reply types: result starts false and msg null until a parser or caller sets them.
 */
package com.zalrelia.model;

public class Msg {
	private boolean result;
	private String msg;

	public void setResult(boolean result) {
		this.result = result;
	}

	public boolean isResult() {
		return result;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getMsg() {
		return msg;
	}
}
