/*
 * Each setter assigns its field as given, with no checks, so the fields can be filled directly or
 * through the setters alike.
 */
package com.telririo.svip.object;

/**
 * One room of the room list (onListRoom).
 */
public class RoomInfo {
	public String name;
	public byte id;
	public long money;
	public long needMoney;
	public short nUser;
	public byte level;

	public void setName(String name) {
		this.name = name;
	}

	public void setId(byte id) {
		this.id = id;
	}

	public void setMoney(long money) {
		this.money = money;
	}

	public void setNeedMoney(long needMoney) {
		this.needMoney = needMoney;
	}

	public void setnUser(short nUser) {
		this.nUser = nUser;
	}

	public void setLevel(byte level) {
		this.level = level;
	}
}
