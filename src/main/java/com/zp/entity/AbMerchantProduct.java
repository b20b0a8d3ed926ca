/*
 * ActiveRecord model for the ab_merchant_product table; dao is the shared instance used for
 * queries.
 */
package com.zp.entity;

import com.jfinal.plugin.activerecord.Model;

/**
 * 商家产品 ab_merchant_product
 */
public class AbMerchantProduct extends Model<AbMerchantProduct> {
	public static final AbMerchantProduct dao = new AbMerchantProduct();
}
