/*
 * ActiveRecord model for the cms_nrfl table; dao is the shared instance used for queries.
 */
package com.zp.entity;

import com.jfinal.plugin.activerecord.Model;

/**
 * 内容分类 cms_nrfl
 */
public class CmsNrfl extends Model<CmsNrfl> {
	public static final CmsNrfl dao = new CmsNrfl();
}
