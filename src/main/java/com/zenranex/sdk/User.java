/*
 * Plain holder for a logged-in channel user: the channel id, the channel user id and name, and a
 * session string, each with a getter and setter. It also keeps a game key and game id, which can
 * be set but have no getter here.
 */
package com.zenranex.sdk;

public class User {
	private String channelID;
	private String channelUserID;
	private String channelUserName;
	private String session;
	private String gameKey;
	private String gameId;

	public String getChannelID() {
		return channelID;
	}

	public void setChannelID(String channelID) {
		this.channelID = channelID;
	}

	public String getChannelUserID() {
		return channelUserID;
	}

	public void setChannelUserID(String channelUserID) {
		this.channelUserID = channelUserID;
	}

	public String getChannelUserName() {
		return channelUserName;
	}

	public void setChannelUserName(String channelUserName) {
		this.channelUserName = channelUserName;
	}

	public String getSession() {
		return session;
	}

	public void setSession(String session) {
		this.session = session;
	}

	public void setGameKey(String gameKey) {
		this.gameKey = gameKey;
	}

	public void setGameId(String gameId) {
		this.gameId = gameId;
	}
}
