/*
 * Supplies the four IShowItem values from fields set once by the constructor, with no setters; the
 * constructor takes imageUrl, title, id, hrefUrl in that order, which differs from the field
 * order.
 */
package com.brarevex.ee.modle.bean;

import com.brarevex.ee.utils.interfac.IShowItem;

public class AutoRollItemObject implements IShowItem {
	private String id;
	private String imageUrl;
	private String title;
	private String hrefUrl;

	public AutoRollItemObject(String imageUrl, String title,String id,String hrefUrl) {
		this.imageUrl = imageUrl;
		this.title = title;
		this.id = id;
		this.hrefUrl = hrefUrl;
	}

	@Override
	public String getHrefUrl() {
		return hrefUrl;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public String getImageUrl() {
		return imageUrl;
	}

	@Override
	public String getTitle() {
		return title;
	}
}
