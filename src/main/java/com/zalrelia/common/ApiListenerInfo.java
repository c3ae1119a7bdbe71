/*
 * Callback base class; onSuccess does nothing unless a subclass overrides it.
 */
package com.zalrelia.common;

public class ApiListenerInfo {
	public void onSuccess(Object obj) {
	}
}
