/*
 * Template directive that lists content rows with is_publication='1', optionally filtered by lbid
 * and by a title substring, in a checked caller-chosen order, and exposes them to the nested body
 * as list.
 */
package com.zp.directive;

import com.zp.entity.CmsContent;
import com.zp.tools.StringUtil;

import freemarker.core.Environment;
import freemarker.template.ObjectWrapper;
import freemarker.template.TemplateDirectiveBody;
import freemarker.template.TemplateDirectiveModel;
import freemarker.template.TemplateException;
import freemarker.template.TemplateModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class CmsContentListDirective implements TemplateDirectiveModel{

	/**
	 * Allows only column names, each with optional asc or desc, separated by commas, such as
	 * 'lbid, id desc'; anything else fails to match.
	 */
	private static final Pattern ORDER_BY = Pattern.compile(
			"\\s*[A-Za-z_][A-Za-z0-9_.]*(\\s+(?i:asc|desc))?(\\s*,\\s*[A-Za-z_][A-Za-z0-9_.]*(\\s+(?i:asc|desc))?)*\\s*");

	public CmsContentListDirective() {
    }
	
	public void execute(Environment env, Map params, TemplateModel[] loopVar, TemplateDirectiveBody body)
	            throws TemplateException, IOException 
	{
        String sql="select * from cms_content where is_publication='1' ";
        List<Object> paras=new ArrayList<Object>();
        String lbid=StringUtil.toStr(params.get("lbid"));
        String title=StringUtil.toStr(params.get("title"));
        String orderby=StringUtil.toStr(params.get("orderby"));
        
		if(lbid.length()>0)
		{
			sql+=" and lbid=?";
			paras.add(lbid);
		}
		
		if(title.length()>0)
		{
			sql+=" and title like ?";
			paras.add("%"+title+"%");
		}
		// There is no fallback order here: an absent or non-matching orderby leaves the query
		// unordered, so row order is up to the database.
		if(orderby.length()>0 && ORDER_BY.matcher(orderby).matches())
		{
			sql+=" order by "+orderby;
		}
		
		List<CmsContent> list=CmsContent.dao.find(sql, paras.toArray());
        env.setVariable("list", ObjectWrapper.DEFAULT_WRAPPER.wrap(list));
        body.render(env.getOut());
	}

}
