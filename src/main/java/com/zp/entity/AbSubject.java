/*
 * ActiveRecord model for the ab_subject table; dao is the shared instance used for queries.
 */
package com.zp.entity;

import com.jfinal.plugin.activerecord.Model;

/**
 * 主题 ab_subject
 */
public class AbSubject extends Model<AbSubject> {
	public static final AbSubject dao = new AbSubject();
}
