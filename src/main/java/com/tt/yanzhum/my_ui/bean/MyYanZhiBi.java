/*
 * Wraps one double value, colo, with a getter and setter.
 */
package com.tt.yanzhum.my_ui.bean;

/**
 * 说明: 我的严知币
 **/
public class MyYanZhiBi {

	/**
	 * colo : 202
	 */

	private double colo;

	public double getColo() {
		return colo;
	}

	public void setColo(double colo) {
		this.colo = colo;
	}
}
