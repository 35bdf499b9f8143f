/*
 * Holds two int order counts, daizhifu and daishouhuo, with accessors and a toString that prints
 * both, for example MineOrderInfo{daizhifu=0, daishouhuo=8} for the sample values.
 */
package com.tt.yanzhum.my_ui.bean;

/**
 * 说明: 订单信息
 **/
public class MineOrderInfo {

	/**
	 * daizhifu : 0
	 * daishouhuo : 8
	 */

	private int daizhifu;
	private int daishouhuo;

	public int getDaizhifu() {
		return daizhifu;
	}

	public void setDaizhifu(int daizhifu) {
		this.daizhifu = daizhifu;
	}

	public int getDaishouhuo() {
		return daishouhuo;
	}

	public void setDaishouhuo(int daishouhuo) {
		this.daishouhuo = daishouhuo;
	}

	@Override
	public String toString() {
		return "MineOrderInfo{" +
				"daizhifu=" + daizhifu +
				", daishouhuo=" + daishouhuo +
				'}';
	}
}
