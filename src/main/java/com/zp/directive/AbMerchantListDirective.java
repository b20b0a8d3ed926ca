/*
 * Template directive that builds a merchant query from up to five optional parameters, each
 * narrowing the result, and exposes the rows ordered by seq_num to the nested body as list.
 */
package com.zp.directive;

import com.zp.entity.AbMerchant;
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

public class AbMerchantListDirective implements TemplateDirectiveModel {

    public AbMerchantListDirective() {
    }

    public void execute(Environment env, Map params, TemplateModel[] loopVar, TemplateDirectiveBody body)
            throws TemplateException, IOException 
    {
        List<AbMerchant> list=new ArrayList<AbMerchant>();
        // Bind values are added at the same moment as their ? placeholder, so both grow in
        // matching order.
        List<Object> paras=new ArrayList<Object>();
        
        String type_id=StringUtil.toStr(params.get("type_id"));
        String subject_id=StringUtil.toStr(params.get("subject_id"));
        String city_id=StringUtil.toStr(params.get("city_id"));
        String area_id=StringUtil.toStr(params.get("area_id"));
        String mc=StringUtil.toStr(params.get("mc"));
        
        // The always-true id is not null clause lets every optional filter begin with and.
        String sql="select * from ab_merchant where id is not null ";
        
        // An empty parameter skips its filter, so with no parameters every merchant row is
        // returned.
        if(type_id.length()>0)
        {
        	sql+=" and type_id=?";
        	paras.add(type_id);
        }
        if(subject_id.length()>0)
        {
        	sql+=" and subject_id=?";
        	paras.add(subject_id);
        }
        if(city_id.length()>0)
        {
        	sql+=" and city_id=?";
        	paras.add(city_id);
        }
        
        if(area_id.length()>0)
        {
        	sql+=" and area_id=?";
        	paras.add(area_id);
        }
        // A substring match: mc=tea binds %tea%, keeping any name that contains tea.
        if(mc.length()>0)
        {
        	sql+=" and mc like ?";
        	paras.add("%"+mc+"%");
        }
        sql+=" order by seq_num";
        list=AbMerchant.dao.find(sql, paras.toArray());

        env.setVariable("list", ObjectWrapper.DEFAULT_WRAPPER.wrap(list));
        body.render(env.getOut());
    }

}
