/*
 * Wraps one int count, nums, which can be read but has no setter.
 */
package com.tt.yanzhum.my_ui.bean;

public class BlackNum {

	/**
	 * nums : 18
	 */

	private int nums;

	public int getNums() {
		return nums;
	}
}
