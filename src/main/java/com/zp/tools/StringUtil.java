/*
 * Turns any object into text, mapping null to an empty string instead of throwing.
 */
package com.zp.tools;

public class StringUtil {

	/**
	 * null 为空串，其余取其文本
	 */
	public static String toStr(Object o) {
		return o == null ? "" : o.toString();
	}
}
