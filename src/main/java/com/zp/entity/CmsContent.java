/*
 * ActiveRecord model for the cms_content table; dao is the shared instance used for queries.
 */
package com.zp.entity;

import com.jfinal.plugin.activerecord.Model;

/**
 * 文章 cms_content
 */
public class CmsContent extends Model<CmsContent> {
	public static final CmsContent dao = new CmsContent();
}
