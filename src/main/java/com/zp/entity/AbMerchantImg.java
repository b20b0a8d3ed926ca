/*
 * ActiveRecord model for the ab_merchant_img table; dao is the shared instance used for queries.
 */
package com.zp.entity;

import com.jfinal.plugin.activerecord.Model;

/**
 * 商家图片 ab_merchant_img
 */
public class AbMerchantImg extends Model<AbMerchantImg> {
	public static final AbMerchantImg dao = new AbMerchantImg();
}
