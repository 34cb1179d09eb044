package com.telririo.svip.object;

/**
 * One in-app product offered by the store of the platform (BaseInfo.listPurchaseIOS).
 */
public class ProductPurchase {
	/**
	 * The product id that is passed to the payment.
	 */
	public String id;
	public String name;
	/**
	 * The xu it gives, as digits.
	 */
	public String value;

	public ProductPurchase(String id, String name, String value) {
		this.id = id;
		this.name = name;
		this.value = value;
	}
}
