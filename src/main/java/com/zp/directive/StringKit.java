/*
 * Template method that returns whether its first two arguments are equal; any further arguments
 * are ignored.
 */
package com.zp.directive;

import freemarker.template.TemplateMethodModel;
import freemarker.template.TemplateModelException;

import java.util.List;

/**
 * 模板判断字符串是否相等
 */
public class StringKit implements TemplateMethodModel 
{
	public Object exec(List arguments) throws TemplateModelException 
	{
		return arguments.get(0).equals(arguments.get(1));
	}
}
