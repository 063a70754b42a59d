// Stand-in for the TalkingData game analytics SDK (not available here): the current account, which keeps
// its fields and logs every change under the tag "TalkingData".
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAAccount {
	public enum AccountType { REGISTERED }

	private static TDGAAccount current = null;

	public final String accountId;
	public AccountType accountType;
	public int level;
	public String gameServer;

	private TDGAAccount(String accountId) {
		this.accountId = accountId;
	}

	public static TDGAAccount setAccount(String accountId) {
		if (current == null || !current.accountId.equals(accountId)) {
			current = new TDGAAccount(accountId);
		}
		Log.d(TalkingDataGA.TAG, "GA.setAccount " + accountId);
		return current;
	}

	public void setAccountType(AccountType accountType) {
		this.accountType = accountType;
		Log.d(TalkingDataGA.TAG, "GA.account " + accountId + " type=" + accountType);
	}

	public void setLevel(int level) {
		this.level = level;
		Log.d(TalkingDataGA.TAG, "GA.account " + accountId + " level=" + level);
	}

	public void setGameServer(String gameServer) {
		this.gameServer = gameServer;
		Log.d(TalkingDataGA.TAG, "GA.account " + accountId + " server=" + gameServer);
	}
}
