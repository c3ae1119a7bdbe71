/*
 * Callback pair for exiting: fail or ExitSuccess, each with a message.
 */
package com.zalrelia.common;

public interface ExitListener {
	void fail(String msg);

	void ExitSuccess(String msg);
}
