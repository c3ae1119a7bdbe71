/*
 * Logout callback base class; onLogout does nothing unless overridden.
 */
package com.zalrelia.common;

public class UserApiListenerInfo {
	public void onLogout(Object obj) {
	}
}
