/*
 * ActiveRecord model for the ab_cityarea table; dao is the shared instance used for queries.
 */
package com.zp.entity;

import com.jfinal.plugin.activerecord.Model;

/**
 * 商圈 ab_cityarea
 */
public class AbCityarea extends Model<AbCityarea> {
	public static final AbCityarea dao = new AbCityarea();
}
