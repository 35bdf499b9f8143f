/*
 * Holds a score total, userScores, and a list of score entries, each an IntegralListBean with four
 * String fields. The sample in the doc comment shows entries with both positive and negative
 * integral_scores, such as -2, so code that reads the list must handle a leading minus sign.
 * toString joins the total and the list, and the list's own toString calls each entry's toString.
 */
package com.tt.yanzhum.my_ui.bean;

import java.util.List;

public class MyIntegral {


	/**
	 * userScores : 202
	 * integralList : [{"integral_scores":"100","create_time":"1596522251","integral_name":"通过抢购京东获得","integral_scores_user":"0"},{"integral_scores":"100","create_time":"1596521595","integral_name":"通过抢购京东获得","integral_scores_user":"0"},{"integral_scores":"-2","create_time":"1596521824","integral_name":"邀请大礼包兑换消耗","integral_scores_user":"100"},{"integral_scores":"-2","create_time":"1596521824","integral_name":"邀请大礼包兑换消耗","integral_scores_user":"100"}]
	 */

	private String userScores;
	/**
	 * Has no initializer, so it is null until setIntegralList runs. Iterating it without a check
	 * would throw NullPointerException.
	 */
	private List<IntegralListBean> integralList;

	public String getUserScores() {
		return userScores;
	}

	public void setUserScores(String userScores) {
		this.userScores = userScores;
	}

	/**
	 * Returns the stored list itself, so any edit the caller makes changes this object's contents.
	 */
	public List<IntegralListBean> getIntegralList() {
		return integralList;
	}

	public void setIntegralList(List<IntegralListBean> integralList) {
		this.integralList = integralList;
	}


	@Override
	public String toString() {
		return "MyIntegral{" +
				"userScores='" + userScores + '\'' +
				", integralList=" + integralList +
				'}';
	}

	public static class IntegralListBean {
		/**
		 * integral_scores : 100
		 * create_time : 1596522251
		 * integral_name : 通过抢购京东获得
		 * integral_scores_user : 0
		 */

		private String integral_scores;
		/**
		 * In the sample, create_time is a String of digits, not a number, so it must be converted
		 * before any numeric comparison.
		 */
		private String create_time;
		private String integral_name;
		private String integral_scores_user;

		public String getIntegral_scores() {
			return integral_scores;
		}

		public void setIntegral_scores(String integral_scores) {
			this.integral_scores = integral_scores;
		}

		public String getCreate_time() {
			return create_time;
		}

		public void setCreate_time(String create_time) {
			this.create_time = create_time;
		}

		public String getIntegral_name() {
			return integral_name;
		}

		public void setIntegral_name(String integral_name) {
			this.integral_name = integral_name;
		}

		public String getIntegral_scores_user() {
			return integral_scores_user;
		}

		public void setIntegral_scores_user(String integral_scores_user) {
			this.integral_scores_user = integral_scores_user;
		}

		@Override
		public String toString() {
			return "IntegralListBean{" +
					"integral_scores='" + integral_scores + '\'' +
					", create_time='" + create_time + '\'' +
					", integral_name='" + integral_name + '\'' +
					", integral_scores_user='" + integral_scores_user + '\'' +
					'}';
		}
	}
}
