/*
 * ActiveRecord model for product image rows, whose table mapping is registered in ZpConfig; dao is
 * the shared query instance.
 */
package com.zp.entity;

import com.jfinal.plugin.activerecord.Model;

/**
 * 产品图片，f_id为所属产品 ab_merchant_product
 */
public class AbProductImg extends Model<AbProductImg> {
	public static final AbProductImg dao = new AbProductImg();
}
