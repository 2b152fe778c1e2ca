// Stand-in for the in-app billing helper's purchase: the SKU that was bought.
package com.example.android.trivialdrivesample.util;

public class Purchase {
	private final String mSku;

	public Purchase(String sku) {
		mSku = sku;
	}

	public String getSku() {
		return mSku;
	}

	@Override
	public String toString() {
		return "Purchase: " + mSku;
	}
}
