/*
 * Template directive that narrows products by up to four optional ids and a name substring, orders
 * them by seq_num, and hands them to the nested body as list before rendering it once.
 */
package com.zp.directive;

import com.zp.entity.AbMerchantProduct;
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

public class AbProductListDirective implements TemplateDirectiveModel {

    public AbProductListDirective() {
    }

    public void execute(Environment env, Map params, TemplateModel[] loopVar, TemplateDirectiveBody body)
            throws TemplateException, IOException 
    {
        List<AbMerchantProduct> list=new ArrayList<AbMerchantProduct>();
        // Each appended ? adds its bind value here at the same time, keeping placeholders and
        // values in matching order.
        List<Object> paras=new ArrayList<Object>();
        
        String mid=StringUtil.toStr(params.get("mid"));
        String subject_id=StringUtil.toStr(params.get("subject_id"));
        String sub_id=StringUtil.toStr(params.get("sub_id"));
        String thr_id=StringUtil.toStr(params.get("thr_id"));

        String mc=StringUtil.toStr(params.get("mc"));
        
        String sql="select * from ab_merchant_product where id is not null ";
        
        // Each filter is skipped when its parameter is empty; giving only mid and thr_id yields
        // where id is not null and mid=? and thr_id=? with two bound values.
        if(mid.length()>0)
        {
        	sql+=" and mid=?";
        	paras.add(mid);
        }
        if(subject_id.length()>0)
        {
        	sql+=" and subject_id=?";
        	paras.add(subject_id);
        }
        if(sub_id.length()>0)
        {
        	sql+=" and sub_id=?";
        	paras.add(sub_id);
        }
        if(thr_id.length()>0)
        {
        	sql+=" and thr_id=?";
        	paras.add(thr_id);
        }
        
        if(mc.length()>0)
        {
        	// Wrapped in % on both sides for a contains match; a % or _ typed in mc still acts as
        	// a LIKE wildcard.
        	sql+=" and mc like ?";
        	paras.add("%"+mc+"%");
        }
        sql+=" order by seq_num";
        list=AbMerchantProduct.dao.find(sql, paras.toArray());

        env.setVariable("list", ObjectWrapper.DEFAULT_WRAPPER.wrap(list));
        body.render(env.getOut());
    }

}
