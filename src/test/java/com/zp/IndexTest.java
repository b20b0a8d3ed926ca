/*
 * Checks the home page against a live server: it loads, its header links and section marker
 * render, and its city-area and subject lists apply request parameters as filters, ordering and
 * city joins. Each test inserts its rows into freshly emptied tables first.
 */
package com.zp;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class IndexTest extends SiteTestBase {

	@Test
	public void siteStartsAndServesTheHomePage() throws Exception {
		// open does not read the body, so this checks only the status; get then reads the page
		// text.
		assertEquals(200, open("/", null).getResponseCode());
		assertTrue(get("/").contains("<h1>易生活网站管理系统</h1>"));
	}

	@Test
	public void headerHasLinksAndLoginButNoExpiredCurrcity() throws Exception {
		insert("ab_cityarea", "id,p_id,mc,seq_num", "109100", null, "DefaultCity", 1);
		String page = get("/");
		assertTrue(page.contains("<a href=\"/cms\">"));
		assertTrue(page.contains("<a href=\"/ab/login\">"));
		// currcity only reaches the view before 2015-08-01: the header must not show the default city.
		assertFalse(page.substring(0, page.indexOf("<h2>")).contains("DefaultCity"));
	}

	@Test
	public void strkitMarksTheCurrentSection() throws Exception {
		String page = get("/");
		assertTrue(page.contains("<a href=\"/\" class=\"on\">"));
		assertTrue(page.contains("<a href=\"/merchant\">"));
	}

	@Test
	public void cityareaListShowsEveryRowOrChildrenOfPidWithHassub() throws Exception {
		// There are four columns, so each group of four values is one row. a2 and a3 are children
		// of a1 with seq_num 3 and 2, so the filtered list must put KidA before KidB.
		insert("ab_cityarea", "id,p_id,mc,seq_num", "a1", null, "Top", 1, "a2", "a1", "KidB", 3, "a3", "a1", "KidA", 2);
		String all = get("/");
		// Without p_id every row is listed, and a1 gets a link carrying p_id=a1 because it has
		// children.
		assertTrue(all.contains("<li>a1 Top <a href=\"?p_id=a1\">"));
		assertTrue(all.contains("<li>a2 KidB</li>"));
		String kids = get("/?p_id=a1");
		assertFalse(kids.contains("Top"));
		assertTrue(kids.contains("<li>a3 KidA</li><li>a2 KidB</li>"));
	}

	@Test
	public void subjectListCombinesFiltersAndCityThroughCityareaSubject() throws Exception {
		insert("ab_subject", "id,p_id,mc,is_type,is_display,is_enable,seq_num",
				"s1", "p", "Tea", "1", "1", "1", 1,
				"s2", "p", "Cake", "2", "1", "1", 2,
				"s3", "q", "Rice", "1", "1", "0", 3);
		// The c1–s2 pair is inserted twice; the last assertion checks that Cake still appears only
		// once after the city join.
		insert("ab_cityarea_subject", "city_id,subject_id", "c1", "s2", "c1", "s2", "c1", "s3");
		assertTrue(get("/").contains("Tea</a></li><li>s2 <a href=\"/merchant?subject_id=s2\">Cake</a></li><li>s3"));
		// is_type=1 with is_enable=1 keeps only s1, because s2 has another type and s3 is
		// disabled.
		String typed = get("/?is_type=1&is_enable=1");
		assertTrue(typed.contains("Tea") && !typed.contains("Cake") && !typed.contains("Rice"));
		// City c1 links to s2 and s3, and p_id=p drops s3, leaving only Cake.
		String city = get("/?cityid=c1&p_id=p");
		assertTrue(city.contains("Cake") && !city.contains("Tea") && !city.contains("Rice"));
		assertEquals(city.indexOf("Cake"), city.lastIndexOf("Cake"));
	}
}
