package com.telririo.svip.object;

/**
 * One mission (onInfoNhiemvu, updated by onUpdateNhiemvu).
 */
public class NhiemVu {
	public byte id;
	public String des;
	public int xuBonus;
	public String giftcode;
	public boolean check;
}
