/*
 * ActiveRecord model for the ab_merchant_comment table; dao is the shared instance used for
 * queries.
 */
package com.zp.entity;

import com.jfinal.plugin.activerecord.Model;

/**
 * 商家评论 ab_merchant_comment
 */
public class AbMerchantComment extends Model<AbMerchantComment> {
	public static final AbMerchantComment dao = new AbMerchantComment();
}
