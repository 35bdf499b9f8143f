/*
 * Holds balance figures. yong_jin, dai_dao_zhang, used_money and can_tixian are doubles; yu_e,
 * fan_li and wages are Strings; yi_dao_zhang is a public String with no accessors. toString prints
 * all eight fields.
 */
package com.tt.yanzhum.my_ui.bean;

/**
 * 说明: 推广数据列表之余额
 **/
public class PromotePriceInfo {


	/**
	 * yong_jin : 4.7707
	 * dai_dao_zhang : 3.8921
	 * used_money : 1.2989
	 * can_tixian : 2.592
	 * yu_e : 2.582
	 * fan_li : 0
	 * wages : 30
	 * yi_dao_zhang : 0
	 */

	private double yong_jin;
	private double dai_dao_zhang;
	private double used_money;
	private double can_tixian;
	private String yu_e;
	private String fan_li;
	private String wages;

	/**
	 * Public and without a getter or setter, so code reads and writes this field directly.
	 */
	public String yi_dao_zhang;

	public double getYong_jin() {
		return yong_jin;
	}

	public void setYong_jin(double yong_jin) {
		this.yong_jin = yong_jin;
	}

	public double getDai_dao_zhang() {
		return dai_dao_zhang;
	}

	public void setDai_dao_zhang(double dai_dao_zhang) {
		this.dai_dao_zhang = dai_dao_zhang;
	}

	public double getUsed_money() {
		return used_money;
	}

	public void setUsed_money(double used_money) {
		this.used_money = used_money;
	}

	public double getCan_tixian() {
		return can_tixian;
	}

	public void setCan_tixian(double can_tixian) {
		this.can_tixian = can_tixian;
	}

	public String getYu_e() {
		return yu_e;
	}

	public void setYu_e(String yu_e) {
		this.yu_e = yu_e;
	}

	/**
	 * The accessor pair is named getFanli and setFanli, so bean tools that go by accessor names
	 * see a property called fanli, while the field itself is fan_li.
	 */
	public String getFanli() {
		return fan_li;
	}

	public void setFanli(String fan_li) {
		this.fan_li = fan_li;
	}

	public String getWages() {
		return wages;
	}

	public void setWages(String wages) {
		this.wages = wages;
	}


	@Override
	public String toString() {
		return "PromotePriceInfo{" +
				"yong_jin=" + yong_jin +
				", dai_dao_zhang=" + dai_dao_zhang +
				", used_money=" + used_money +
				", can_tixian=" + can_tixian +
				", yu_e='" + yu_e + '\'' +
				", fan_li='" + fan_li + '\'' +
				", wages='" + wages + '\'' +
				", yi_dao_zhang='" + yi_dao_zhang + '\'' +
				'}';
	}
}
