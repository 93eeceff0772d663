// Stand-in for the Kunlun SDK's signed-in account.
package com.kunlun.platform.android;

public class KunlunEntity {
	private final String userId;
	private final String uname;
	private final String klsso;

	public KunlunEntity(String userId, String uname, String klsso) {
		this.userId = userId;
		this.uname = uname;
		this.klsso = klsso;
	}

	public String getUserId() {
		return userId;
	}

	public String getUname() {
		return uname;
	}

	public String getKLSSO() {
		return klsso;
	}
}
