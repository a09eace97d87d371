// Stand-in for the channel's sign-in and pay SDK (not rebuilt).
package com.wandoujia.mariosdk.plugin.api.model.model;

public class MirevoPlayer {
	private final String id;
	private final String nick;

	public MirevoPlayer(String id, String nick) {
		this.id = id;
		this.nick = nick;
	}

	public String getId() {
		return id;
	}

	public String getNick() {
		return nick;
	}
}
