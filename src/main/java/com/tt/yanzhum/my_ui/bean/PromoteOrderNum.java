/*
 * Holds two int counts, wei_que_ren_num and yi_que_ren_num, with plain accessors; each stays 0 if
 * never set.
 */
package com.tt.yanzhum.my_ui.bean;

/**
 * 说明: 已确认订单和未确认订单
 **/
public class PromoteOrderNum {

	/**
	 * wei_que_ren_num : 8
	 * yi_que_ren_num : 0
	 */

	private int wei_que_ren_num;
	private int yi_que_ren_num;

	public int getWei_que_ren_num() {
		return wei_que_ren_num;
	}

	public void setWei_que_ren_num(int wei_que_ren_num) {
		this.wei_que_ren_num = wei_que_ren_num;
	}

	public int getYi_que_ren_num() {
		return yi_que_ren_num;
	}

	public void setYi_que_ren_num(int yi_que_ren_num) {
		this.yi_que_ren_num = yi_que_ren_num;
	}
}
