/*
 * ActiveRecord model for the ab_merchant table; dao is the shared instance used for queries.
 */
package com.zp.entity;

import com.jfinal.plugin.activerecord.Model;

/**
 * 商家 ab_merchant
 */
public class AbMerchant extends Model<AbMerchant> {
	public static final AbMerchant dao = new AbMerchant();
}
