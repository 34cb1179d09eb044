package com.telririo.svip.object;

/**
 * One player that can be invited to the table (onListInvite, GroupMoiBan).
 */
public class InProfile {
	public String name;
	public String displayName;
	/**
	 * The money, already formatted for display.
	 */
	public String value;
	/**
	 * onListInvite passes 0 and false; nothing reads these two yet.
	 */
	public int idAvata;
	public boolean isInvited;

	/**
	 * Stores the arguments as given. value must already be formatted, since nothing here formats
	 * it.
	 */
	public InProfile(String name, String displayName, String value, int idAvata, boolean isInvited) {
		this.name = name;
		this.displayName = displayName;
		this.value = value;
		this.idAvata = idAvata;
		this.isInvited = isInvited;
	}
}
