/*
 * Covers the merchant and CMS pages that IndexController serves under /merchant and /cms. It tests
 * merchant lists filtered by several columns and by a substring of mc, comments limited and
 * ordered by parameters, and images and products scoped to one merchant. It also tests CMS lists
 * and the article view. Each test inserts only the rows it reads and asserts on exact HTML
 * fragments, so both list order and exclusions are checked.
 */
package com.zp;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MerchantCmsTest extends SiteTestBase {

	@Test
	public void merchantListCombinesFiltersAndMatchesMcSubstring() throws Exception {
		// m2 has seq_num 1 and m1 has 2, so the unfiltered list must show Tea Bar before Green Tea
		// House.
		insert("ab_merchant", "id,type_id,subject_id,city_id,area_id,mc,seq_num",
				"m1", "t1", "s1", "c1", "a1", "Green Tea House", 2,
				"m2", "t1", "s1", "c1", "a2", "Tea Bar", 1,
				"m3", "t2", "s2", "c2", "a1", "Cake Shop", 3);
		String all = get("/merchant");
		assertTrue(all.contains("<li>m2 <a href=\"/merchant/view?mid=m2\">Tea Bar</a></li><li>m1 "));
		assertTrue(all.contains("Cake Shop"));
		// All four filters combine: only m1 has type t1, area a1, subject s1 and city c1, while m2
		// differs only in its area.
		String typed = get("/merchant?type_id=t1&area_id=a1&subject_id=s1&city_id=c1");
		assertTrue(typed.contains("Green Tea House") && !typed.contains("Tea Bar") && !typed.contains("Cake Shop"));
		// mc matches as a substring, so "Tea" hits both Green Tea House and Tea Bar.
		String named = get("/merchant?mc=Tea");
		assertTrue(named.contains("Green Tea House") && named.contains("Tea Bar") && !named.contains("Cake Shop"));
	}

	@Test
	public void merchantCommentsFollowMidOrderbyAndCnt() throws Exception {
		// Two comments belong to m1 with different createtime values and one belongs to m2, to
		// check both scoping by mid and ordering.
		insert("ab_merchant_comment", "id,mid,content,createtime",
				"c1", "m1", "Older", "2020-01-01 10:00:00",
				"c2", "m1", "Newer", "2021-01-01 10:00:00",
				"c3", "m2", "Elsewhere", "2022-01-01 10:00:00");
		// With no orderby the newest comment comes first.
		String page = get("/merchant/view?mid=m1");
		assertTrue(page.contains("<li>Newer 2021-01-01 10:00:00</li><li>Older"));
		assertFalse(page.contains("Elsewhere"));
		// %20 decodes to a space, giving the orderby value "createtime asc".
		assertTrue(get("/merchant/view?mid=m1&orderby=createtime%20asc").contains("<li>Older 2020-01-01 10:00:00</li><li>Newer"));
		// an orderby that fails the check falls back to createtime desc
		assertTrue(get("/merchant/view?mid=m1&orderby=createtime%20asc;drop%20table%20x").contains("<li>Newer 2021-01-01 10:00:00</li><li>Older"));
		// cnt=1 keeps one row, the newest under the default order.
		String one = get("/merchant/view?mid=m1&cnt=1");
		assertTrue(one.contains("Newer") && !one.contains("Older"));
		// cnt=0 shows no comments at all.
		String none = get("/merchant/view?mid=m1&cnt=0");
		assertFalse(none.contains("Newer") || none.contains("Older"));
		// A non-numeric cnt applies no limit, so both comments appear.
		String unlimited = get("/merchant/view?mid=m1&cnt=x");
		assertTrue(unlimited.contains("Newer") && unlimited.contains("Older"));
	}

	@Test
	public void merchantImagesAreTheMerchantsOwn() throws Exception {
		insert("ab_merchant_img", "id,mid,url", "i1", "m1", "/img/m1.jpg", "i2", "m2", "/img/m2.jpg");
		String page = get("/merchant/view?mid=m1");
		assertTrue(page.contains("<img src=\"/img/m1.jpg\">"));
		assertFalse(page.contains("/img/m2.jpg"));
	}

	@Test
	public void productListCombinesFiltersWithImagesUnderEachProduct() throws Exception {
		// g1 has no mid but has f_id p1, which makes it an image row of product p1 in the same
		// table. It must appear under p1, not as a product of its own.
		insert("ab_merchant_product", "id,mid,f_id,subject_id,sub_id,thr_id,mc,url,seq_num",
				"p1", "m1", null, "s1", "u1", "h1", "Milk Tea", null, 2,
				"p2", "m1", null, "s1", "u2", "h1", "Lemon Tea", null, 1,
				"p3", "m2", null, "s1", "u1", "h1", "Milk Tea Large", null, 3,
				"g1", null, "p1", null, null, null, null, "/img/p1.jpg", 9);
		String page = get("/merchant/view?mid=m1");
		// p2 comes before p1 because of seq_num 1 versus 2, and p3 is left out because it belongs
		// to m2.
		assertTrue(page.contains("<li>p2 Lemon Tea\n</li><li>p1 Milk Tea\n<img src=\"/img/p1.jpg\"></li></ul>"));
		// Without mid the filters span all merchants: p1 and p3 match subject s1, sub_id u1,
		// thr_id h1 and an mc containing "Milk", while p2 fails on sub_id.
		String narrowed = get("/merchant/view?subject_id=s1&sub_id=u1&thr_id=h1&mc=Milk");
		assertTrue(narrowed.contains("p1 Milk Tea") && narrowed.contains("p3 Milk Tea Large") && !narrowed.contains("Lemon"));
	}

	@Test
	public void cmsListShowsPublishedArticlesOfACategory() throws Exception {
		insert("cms_nrfl", "id,mc", "n1", "News");
		// Of the rows in category n1, a3 is unpublished; a4 is published but belongs to another
		// category.
		insert("cms_content", "id,lbid,title,content,is_publication",
				"a1", "n1", "Alpha notes", "x", "1",
				"a2", "n1", "Beta notes", "x", "1",
				"a3", "n1", "Draft notes", "x", "0",
				"a4", "n2", "Other notes", "x", "1");
		// title desc lists Beta before Alpha, and the heading shows the category's mc looked up by
		// lbid.
		String page = get("/cms?lbid=n1&orderby=title%20desc");
		assertTrue(page.contains("<h2>News</h2>"));
		assertTrue(page.contains("<li><a href=\"/cms/view?id=a2\">Beta notes</a></li><li><a href=\"/cms/view?id=a1\">Alpha notes</a></li></ul>"));
		// title matches as a substring: "pha" hits only Alpha notes.
		String titled = get("/cms?title=pha");
		assertTrue(titled.contains("Alpha notes") && !titled.contains("Beta notes"));
		// a rejected orderby adds no order by: every published row is still listed
		String rejected = get("/cms?orderby=1;drop%20table%20cms_content");
		assertTrue(rejected.contains("Alpha notes") && rejected.contains("Other notes") && !rejected.contains("Draft"));
	}

	@Test
	public void cmsViewShowsOneArticleOrNotFound() throws Exception {
		// The article is unpublished yet still shown by id, and its content renders as HTML rather
		// than escaped text.
		insert("cms_content", "id,lbid,title,content,is_publication", "a1", "n1", "Alpha notes", "<p>Body text</p>", "0");
		String page = get("/cms/view?id=a1");
		assertTrue(page.contains("<h2>Alpha notes</h2>\n<p>Body text</p>"));
		// An unknown id renders the not-found message instead of an article.
		assertTrue(get("/cms/view?id=zz").contains("<p>文章不存在</p>"));
	}

}
