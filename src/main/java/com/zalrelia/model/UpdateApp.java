/*
 * Reply about an announcement and an app update: two flags, announcement and version URLs, update
 * text and update type, where only the type can be read back. MainActivityTest expects
 * parseUpdateApp to throw when the reply's data lacks updatetype.
 */
package com.zalrelia.model;

public class UpdateApp extends Msg {
	private boolean announcemenstatus, newversion;
	private String announcementurl, updatecontent, versionurl, updatetype;

	public void setAnnouncemenstatus(boolean announcemenstatus) {
		this.announcemenstatus = announcemenstatus;
	}

	public void setAnnouncementurl(String announcementurl) {
		this.announcementurl = announcementurl;
	}

	public void setUpdatecontent(String updatecontent) {
		this.updatecontent = updatecontent;
	}

	public void setNewversion(boolean newversion) {
		this.newversion = newversion;
	}

	public void setVersionurl(String versionurl) {
		this.versionurl = versionurl;
	}

	public void setUpdatetype(String updatetype) {
		this.updatetype = updatetype;
	}

	public String getUpdatetype() {
		return updatetype;
	}
}
