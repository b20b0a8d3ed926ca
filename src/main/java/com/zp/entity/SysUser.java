/*
 * ActiveRecord model for the sys_user table, which the login check queries through dao.
 */
package com.zp.entity;

import com.jfinal.plugin.activerecord.Model;

/**
 * 用户 sys_user
 */
public class SysUser extends Model<SysUser> {
	public static final SysUser dao = new SysUser();
}
