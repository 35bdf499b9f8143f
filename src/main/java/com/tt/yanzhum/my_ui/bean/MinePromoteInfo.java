/*
 * Holds promotion summary values. yong_jin and the four counters in the sample are Strings, while
 * order_num and is_buyer are ints. The accessors are plain, and toString prints all seven fields.
 */
package com.tt.yanzhum.my_ui.bean;

/**
 * 说明: 我的推广
 **/
public class MinePromoteInfo {

	/**
	 * A String, so callers must parse it before doing arithmetic; the class itself never converts
	 * it.
	 */
	private String yong_jin;
	private int order_num;
	private int is_buyer;

	/**
	 * user_num : 0
	 * wages_num : 0
	 * fan_li : 0
	 * yu_e : 0
	 */

	private String user_num;
	/**
	 * The sample shows 0 for each, but these four are Strings, so an unset one prints as null in
	 * toString, not 0.
	 */
	private String wages_num;
	private String fan_li;
	private String yu_e;

	public String getYong_jin() {
		return yong_jin;
	}

	public void setYong_jin(String yong_jin) {
		this.yong_jin = yong_jin;
	}

	public int getOrder_num() {
		return order_num;
	}

	public void setOrder_num(int order_num) {
		this.order_num = order_num;
	}

	public int getIs_buyer() {
		return is_buyer;
	}

	public void setIs_buyer(int is_buyer) {
		this.is_buyer = is_buyer;
	}

	public String getUser_num() {
		return user_num;
	}

	public void setUser_num(String user_num) {
		this.user_num = user_num;
	}

	public String getWages_num() {
		return wages_num;
	}

	public void setWages_num(String wages_num) {
		this.wages_num = wages_num;
	}

	public String getFan_li() {
		return fan_li;
	}

	public void setFan_li(String fan_li) {
		this.fan_li = fan_li;
	}

	public String getYu_e() {
		return yu_e;
	}

	public void setYu_e(String yu_e) {
		this.yu_e = yu_e;
	}


	@Override
	public String toString() {
		return "MinePromoteInfo{" +
				"yong_jin='" + yong_jin + '\'' +
				", order_num=" + order_num +
				", is_buyer=" + is_buyer +
				", user_num='" + user_num + '\'' +
				", wages_num='" + wages_num + '\'' +
				", fan_li='" + fan_li + '\'' +
				", yu_e='" + yu_e + '\'' +
				'}';
	}
}
