/*
 * Holds one shared-item row: ids, name, image, two double prices, a String commission with its
 * tag, the int values hide_earned_money, hide_jd_price and status, and the UI flags checked and
 * isEdit. Only accessors are defined. With no toString override, logging shows Object's default
 * class@hash form.
 */
package com.tt.yanzhum.my_ui.bean;

/**
 * 说明: 我的分享列表
 **/
public class MyShare {

	/**
	 * share_id and sku_id are both Strings, kept independently; nothing here ties one to the
	 * other.
	 */
	private String share_id;
	private String commission;
	/**
	 * Both prices are doubles, but commission is a String, so it must be parsed before any
	 * arithmetic with them.
	 */
	private double jd_price;
	private double price;
	private String commission_tag;
	private String sku_id;
	private String img_sm;
	private String sku_name;
	/**
	 * Plain ints with no range checks; the setter stores whatever it receives.
	 */
	private int hide_earned_money;
	private int hide_jd_price;
	private int status;
	private boolean checked; //item是否选中
	private boolean isEdit; //item是否在编辑状态

	public String getShare_id() {
		return share_id;
	}

	public void setShare_id(String share_id) {
		this.share_id = share_id;
	}

	public double getJd_price() {
		return jd_price;
	}

	public void setJd_price(double jd_price) {
		this.jd_price = jd_price;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public int getHide_earned_money() {
		return hide_earned_money;
	}

	public void setHide_earned_money(int hide_earned_money) {
		this.hide_earned_money = hide_earned_money;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getSku_name() {
		return sku_name;
	}

	public void setSku_name(String sku_name) {
		this.sku_name = sku_name;
	}

	public String getCommission_tag() {
		return commission_tag;
	}

	public void setCommission_tag(String commission_tag) {
		this.commission_tag = commission_tag;
	}

	public int getHide_jd_price() {
		return hide_jd_price;
	}

	public void setHide_jd_price(int hide_jd_price) {
		this.hide_jd_price = hide_jd_price;
	}

	public String getSku_id() {
		return sku_id;
	}

	public void setSku_id(String sku_id) {
		this.sku_id = sku_id;
	}

	public String getImg_sm() {
		return img_sm;
	}

	public void setImg_sm(String img_sm) {
		this.img_sm = img_sm;
	}

	public String getCommission() {
		return commission;
	}

	public void setCommission(String commission) {
		this.commission = commission;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public boolean isEdit() {
		return isEdit;
	}

	/**
	 * The flag field is isEdit, so the accessor pair is isEdit() and setEdit(boolean). Both flags
	 * start as false.
	 */
	public void setEdit(boolean edit) {
		isEdit = edit;
	}
}
