/*
 * Holds one collected item row: product fields plus two UI flags, checked and isEdit, that a list
 * screen can toggle per row. All members are plain accessors, and toString writes out every field
 * for logging.
 */
package com.tt.yanzhum.my_ui.bean;

/**
 * 说明: 采集的商品列表
 **/
public class Collection {

	private String sku_id;
	/**
	 * This is an int. create_time_alias below is a separate String field, and nothing here derives
	 * it from this value.
	 */
	private int create_time;
	private int status;
	private String sku_name;
	private String img_sm;
	/**
	 * A double, so toString prints it in Java's double form, for example 12.5 or 12.0, wrapped in
	 * quotes.
	 */
	private double price;
	private String create_time_alias;
	private String cuxiao_tag;
	private String cuxiao;
	/**
	 * No code here sets either flag, so both stay false until a setter is called.
	 */
	private boolean checked; //item是否选中
	private boolean isEdit; //item是否在编辑状态

	public String getSku_id() {
		return sku_id;
	}

	public void setSku_id(String sku_id) {
		this.sku_id = sku_id;
	}

	public int getCreate_time() {
		return create_time;
	}

	public void setCreate_time(int create_time) {
		this.create_time = create_time;
	}

	public String getSku_name() {
		return sku_name;
	}

	public void setSku_name(String sku_name) {
		this.sku_name = sku_name;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public String getCreate_time_alias() {
		return create_time_alias;
	}

	public void setCreate_time_alias(String create_time_alias) {
		this.create_time_alias = create_time_alias;
	}

	public String getCuxiao_tag() {
		return cuxiao_tag;
	}

	public void setCuxiao_tag(String cuxiao_tag) {
		this.cuxiao_tag = cuxiao_tag;
	}

	public String getCuxiao() {
		return cuxiao;
	}

	public void setCuxiao(String cuxiao) {
		this.cuxiao = cuxiao;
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
	 * The setter is named setEdit while the field is isEdit, so the accessor pair is isEdit() and
	 * setEdit(boolean).
	 */
	public void setEdit(boolean edit) {
		isEdit = edit;
	}

	public String getImg_sm() {
		return img_sm;
	}

	public void setImg_sm(String img_sm) {
		this.img_sm = img_sm;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	@Override
	public String toString() {
		return "Collection{" +
				"sku_id='" + sku_id + '\'' +
				", create_time=" + create_time +
				", sku_name='" + sku_name + '\'' +
				", img_sm='" + img_sm + '\'' +
				", price='" + price + '\'' +
				", create_time_alias='" + create_time_alias + '\'' +
				", status=" + status +
				", cuxiao_tag='" + cuxiao_tag + '\'' +
				", cuxiao='" + cuxiao + '\'' +
				", checked=" + checked +
				", isEdit=" + isEdit +
				'}';
	}
}
