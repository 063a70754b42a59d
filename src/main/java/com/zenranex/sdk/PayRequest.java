/*
 * Mutable holder for one purchase: an item count and total, the unit id and name, the game's
 * callback string, and the app user name, user id and server id. Every field starts unset: the two
 * ints are 0 and the strings are null until their setters run. The three app-user fields can only
 * be written through this class, since it gives them no getters.
 */
package com.zenranex.sdk;

public class PayRequest {
	private int count;
	private int total;
	private String unitID;
	private String unitName;
	private String callBackInfo;
	private String appUserName;
	private String appUserId;
	private String appServerId;

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public String getUnitID() {
		return unitID;
	}

	public void setUnitID(String unitID) {
		this.unitID = unitID;
	}

	public String getUnitName() {
		return unitName;
	}

	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}

	public String getCallBackInfo() {
		return callBackInfo;
	}

	public void setCallBackInfo(String callBackInfo) {
		this.callBackInfo = callBackInfo;
	}

	public void setAppUserName(String appUserName) {
		this.appUserName = appUserName;
	}

	public void setAppUserId(String appUserId) {
		this.appUserId = appUserId;
	}

	public void setAppServerId(String appServerId) {
		this.appServerId = appServerId;
	}
}
