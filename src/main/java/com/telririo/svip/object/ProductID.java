package com.telririo.svip.object;

/**
 * One in-app product listed by the server (onListProduct).
 */
public class ProductID {
	public String productid;
	/**
	 * In USD.
	 */
	public int price;
	public int xu;
}
