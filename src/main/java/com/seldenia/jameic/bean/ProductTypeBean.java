/*
 * Wraps the public list of top-level ProductTypeListBean nodes; the list is null until assigned.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;
import java.util.List;

public class ProductTypeBean implements Serializable {
	public List<ProductTypeListBean> productTypes;
}
