/*
 * Plain holder for a page built by hand: the current page number, page size, total row count and
 * that page's rows as ActiveRecord Records. Whatever builds the page fills it through the setters,
 * and readers such as templates get the values back through the getters, with no checks linking
 * the fields.
 */
package com.zp.handler;

import com.jfinal.plugin.activerecord.Record;

import java.util.List;

/**
 * 手动分页结果
 */
public class PageUtil {

	private int curPage;
	private int pageSize;
	private int totalRow;
	private List<Record> list;

	public int getCurPage() {
		return curPage;
	}

	public void setCurPage(int curPage) {
		this.curPage = curPage;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public int getTotalRow() {
		return totalRow;
	}

	public void setTotalRow(int totalRow) {
		this.totalRow = totalRow;
	}

	public List<Record> getList() {
		return list;
	}

	public void setList(List<Record> list) {
		this.list = list;
	}
}
