/*
 * Holds a wages total and a list of WagesListBean entries, each with money, name and create_time
 * as Strings. The sample shows signed amounts such as -0.01, so parsing must accept a minus sign.
 * toString prints the total in quotes and the list through each entry's toString.
 */
package com.tt.yanzhum.my_ui.bean;

import java.util.List;

/**
 * 说明: 我的工资
 **/
public class MyWages {

	/**
	 * wagesTotal : 0.19
	 * wagesList : [{"wages_money":"0.1","wages_name":"邀请奖励","create_time":"1596689603"},{"wages_money":"0.1","wages_name":"邀请奖励","create_time":"1596522251"},{"wages_money":"0.1","wages_name":"邀请奖励","create_time":"1596521595"},{"wages_money":"-0.01","wages_name":"提现扣除手续费","create_time":"1596521824"}]
	 */

	private String wagesTotal;
	/**
	 * Null until setWagesList is called. getWagesList returns this same list, not a copy.
	 */
	private List<WagesListBean> wagesList;

	/**
	 * The total is a String kept separate from the list; nothing here computes it from the
	 * entries.
	 */
	public String getWagesTotal() {
		return wagesTotal;
	}

	public void setWagesTotal(String wagesTotal) {
		this.wagesTotal = wagesTotal;
	}

	public List<WagesListBean> getWagesList() {
		return wagesList;
	}

	public void setWagesList(List<WagesListBean> wagesList) {
		this.wagesList = wagesList;
	}


	@Override
	public String toString() {
		return "MyWages{" +
				"wagesTotal='" + wagesTotal + '\'' +
				", wagesList=" + wagesList +
				'}';
	}

	public static class WagesListBean {
		/**
		 * wages_money : 0.1
		 * wages_name : 邀请奖励
		 * create_time : 1596689603
		 */

		private String wages_money;
		private String wages_name;
		private String create_time;

		public String getWages_money() {
			return wages_money;
		}

		/**
		 * Stored as given, so a value like 0.1 stays the text "0.1" until a caller parses it.
		 */
		public void setWages_money(String wages_money) {
			this.wages_money = wages_money;
		}

		public String getWages_name() {
			return wages_name;
		}

		public void setWages_name(String wages_name) {
			this.wages_name = wages_name;
		}

		public String getCreate_time() {
			return create_time;
		}

		public void setCreate_time(String create_time) {
			this.create_time = create_time;
		}

		@Override
		public String toString() {
			return "WagesListBean{" +
					"wages_money='" + wages_money + '\'' +
					", wages_name='" + wages_name + '\'' +
					", create_time='" + create_time + '\'' +
					'}';
		}
	}
}
