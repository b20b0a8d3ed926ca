/*
 * Pages raw SQL: the query is wrapped in a subquery with a limit, and the total row count comes
 * from loading the unwrapped query in full.
 */
package com.zp.handler;

import com.jfinal.plugin.activerecord.Db;

public class DbPage extends Db {
	
	//手动分页
	public static PageUtil paginate(int curPage, int pageSize, String sql) {
		StringBuffer sb = new StringBuffer();
		sb.append("select * from (").append(sql);
		if (curPage > 1) {
			// Page 3 of size 10 gives limit 20 , 10.
			sb.append(" ) t limit ").append((curPage - 1) * pageSize).append(" , ").append(pageSize);
		} else {
			sb.append(" ) t limit 0,").append(pageSize);
		}
		PageUtil page = new PageUtil();
		page.setCurPage(curPage);
		page.setPageSize(pageSize);
		page.setTotalRow(DbPage.find(sql).size());
		page.setList(find(sb.toString()));
		return page;
	}
}
