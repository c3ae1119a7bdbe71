/*
 * FgInit calls Success with the reply text, or fail with it or 网络异常-1.
 */
package com.zalrelia.common;

public interface InitListener {
	void fail(String msg);

	void Success(String msg);
}
