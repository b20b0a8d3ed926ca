/*
 * Template directive that lists merchant comments, optionally for one mid, in a checked order and
 * up to a count, then exposes them to the nested body as list.
 */
package com.zp.directive;

import com.zp.entity.AbMerchantComment;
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

public class AbMerchantCommentListDirective implements TemplateDirectiveModel
{

    /**
     * Accepts only a comma-separated list of column names, each optionally followed by asc or desc
     * in any case, such as 'createtime desc, id'; text with parentheses, quotes or other symbols
     * fails to match.
     */
    private static final Pattern ORDER_BY = Pattern.compile(
            "\\s*[A-Za-z_][A-Za-z0-9_.]*(\\s+(?i:asc|desc))?(\\s*,\\s*[A-Za-z_][A-Za-z0-9_.]*(\\s+(?i:asc|desc))?)*\\s*");

    public AbMerchantCommentListDirective() {
    }

    public void execute(Environment env, Map params, TemplateModel[] loopVar, TemplateDirectiveBody body)
            throws TemplateException, IOException 
    {
        List<AbMerchantComment> list=new ArrayList<AbMerchantComment>();
        List<Object> paras=new ArrayList<Object>();
        
        String mid=StringUtil.toStr(params.get("mid"));
        String cnt=StringUtil.toStr(params.get("cnt"));
        String orderby=StringUtil.toStr(params.get("orderby"));
        
        String sql="select * from ab_merchant_comment where id is not null ";
        
        if(mid.length()>0)
        {
        	sql+=" and mid=?";
        	paras.add(mid);
        }
        
        // The whole orderby text must match ORDER_BY before it is spliced into the SQL; an absent
        // or non-matching value falls back to newest first by createtime.
        if(orderby.length()>0 && ORDER_BY.matcher(orderby).matches())
        {
        	sql+=" order by "+orderby;
        }
        else
        {
        	sql+=" order by createtime desc";
        }
        // The limit is appended only when cnt is all digits, so cnt=5 gives limit 0,5; any other
        // value returns every matching comment.
        if(cnt.matches("\\d+"))
        {
        	sql+=" limit 0,"+cnt;
        }
        list=AbMerchantComment.dao.find(sql, paras.toArray());

        env.setVariable("list", ObjectWrapper.DEFAULT_WRAPPER.wrap(list));
        body.render(env.getOut());
    }

}
