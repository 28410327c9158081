/*
 * Product-type tree node: children holds more nodes of this same type, so types nest; level and
 * seq default to 0.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;
import java.util.List;

public class ProductTypeListBean implements Serializable{
	public String id;
	public String name;
	public String image;
	public String isShow;
	public int level;
	public int seq;
	public List<ProductTypeListBean> children;
}
