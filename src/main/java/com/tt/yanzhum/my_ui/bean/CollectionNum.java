/*
 * Carries two int counts, all_num and cuxiao_num, with plain accessors; each stays 0 if never set.
 */
package com.tt.yanzhum.my_ui.bean;

/**
 * 说明: 采集数量里面的特价（cuxiao）和所有数量(all)
 **/
public class CollectionNum {

	/**
	 * cuxiao_num : 15
	 * all_num : 29
	 */

	private int all_num;
	private int cuxiao_num;

	public int getAll_num() {
		return all_num;
	}

	public void setAll_num(int all_num) {
		this.all_num = all_num;
	}

	public int getCuxiao_num() {
		return cuxiao_num;
	}

	public void setCuxiao_num(int cuxiao_num) {
		this.cuxiao_num = cuxiao_num;
	}
}
