/*
 * Bundles a login response: a token string and a nested UserInfoBean with profile fields and
 * linked account ids. Only the nested bean implements Serializable, so it can be passed or stored
 * on its own while the token stays in the outer object. Both types go through plain accessors,
 * except the three market_level fields, which are public and read directly. Each toString
 * concatenates its fields, and the outer one embeds the nested output.
 */
package com.tt.yanzhum.my_ui.bean;

import java.io.Serializable;

public class LoginResult {

	private String token;
	/**
	 * May be null. toString then prints user_info=null rather than failing, because string
	 * concatenation accepts null.
	 */
	private UserInfoBean user_info;

	/**
	 * The session token string. The class neither checks nor transforms it; it is stored and
	 * returned as given.
	 */
	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public UserInfoBean getUser_info() {
		return user_info;
	}

	/**
	 * Stores the reference as passed, so later changes to that bean show through getUser_info.
	 */
	public void setUser_info(UserInfoBean user_info) {
		this.user_info = user_info;
	}


	public static class UserInfoBean implements Serializable {
		/**
		 * The id is fixed so that a copy serialized by one build reads back in another as long as
		 * the fields stay compatible. Changing this number makes earlier serialized copies
		 * unreadable.
		 */
		private static final long serialVersionUID = 7444202666281653582L;
		/**
		 * user_id is a String, not a number, so compare it with equals rather than ==.
		 */
		private String user_id;
		private String phone;
		private String name;
		private String nick_name;
		private String email;
		/**
		 * The weixin_, qq_ and taobao_ groups each hold id and nickname strings for one account
		 * kind. Any field left unset stays null.
		 */
		private String weixin_unionid;
		private String weixin_openid;
		private String weixin_openid_app;
		private String weixin_nick;
		private String qq_openid;
		private String qq_unionid;
		private String qq_nick;
		private String taobao_unionid;
		private String taobao_openid;
		private String taobao_nick;
		/**
		 * An int, unlike most fields here, so it is 0 rather than null when never set.
		 */
		private int reg_datetime;
		private String tui_jian_ren_id;
		private String tui_jian_ma;
		private String head;
		private String tui_jian_ren_nickname;
		/**
		 * 区分是否是推广会员（推广者）
		 */
		private int is_shop;

		/**
		 * An int like is_shop. The setter enforces no range and stores whatever it receives.
		 */
		private int is_buyer;
		/**
		 * 严知币币值
		 */
		private String user_scores;

		public int getIs_buyer() {
			return is_buyer;
		}

		public void setIs_buyer(int is_buyer) {
			this.is_buyer = is_buyer;
		}

		public int getIs_shop() {
			return is_shop;
		}

		public void setIs_shop(int is_shop) {
			this.is_shop = is_shop;
		}

		public String getUser_id() {
			return user_id;
		}

		public void setUser_id(String user_id) {
			this.user_id = user_id;
		}

		public String getPhone() {
			return phone;
		}

		public void setPhone(String phone) {
			this.phone = phone;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getNick_name() {
			return nick_name;
		}

		public void setNick_name(String nick_name) {
			this.nick_name = nick_name;
		}

		public String getEmail() {
			return email;
		}

		public void setEmail(String email) {
			this.email = email;
		}

		public String getWeixin_unionid() {
			return weixin_unionid;
		}

		public void setWeixin_unionid(String weixin_unionid) {
			this.weixin_unionid = weixin_unionid;
		}

		public String getWeixin_openid() {
			return weixin_openid;
		}

		public void setWeixin_openid(String weixin_openid) {
			this.weixin_openid = weixin_openid;
		}

		public String getWeixin_openid_app() {
			return weixin_openid_app;
		}

		public void setWeixin_openid_app(String weixin_openid_app) {
			this.weixin_openid_app = weixin_openid_app;
		}

		public String getWeixin_nick() {
			return weixin_nick;
		}

		public void setWeixin_nick(String weixin_nick) {
			this.weixin_nick = weixin_nick;
		}

		public String getQq_openid() {
			return qq_openid;
		}

		public void setQq_openid(String qq_openid) {
			this.qq_openid = qq_openid;
		}

		public String getQq_unionid() {
			return qq_unionid;
		}

		public void setQq_unionid(String qq_unionid) {
			this.qq_unionid = qq_unionid;
		}

		public String getQq_nick() {
			return qq_nick;
		}

		public void setQq_nick(String qq_nick) {
			this.qq_nick = qq_nick;
		}

		public String getTaobao_unionid() {
			return taobao_unionid;
		}

		public void setTaobao_unionid(String taobao_unionid) {
			this.taobao_unionid = taobao_unionid;
		}

		public String getTaobao_openid() {
			return taobao_openid;
		}

		public void setTaobao_openid(String taobao_openid) {
			this.taobao_openid = taobao_openid;
		}

		public String getTaobao_nick() {
			return taobao_nick;
		}

		public void setTaobao_nick(String taobao_nick) {
			this.taobao_nick = taobao_nick;
		}

		public int getReg_datetime() {
			return reg_datetime;
		}

		public void setReg_datetime(int reg_datetime) {
			this.reg_datetime = reg_datetime;
		}

		public String getTui_jian_ren_id() {
			return tui_jian_ren_id;
		}

		public void setTui_jian_ren_id(String tui_jian_ren_id) {
			this.tui_jian_ren_id = tui_jian_ren_id;
		}

		public String getTui_jian_ma() {
			return tui_jian_ma;
		}

		public void setTui_jian_ma(String tui_jian_ma) {
			this.tui_jian_ma = tui_jian_ma;
		}

		public String getHead() {
			return head;
		}

		public void setHead(String head) {
			this.head = head;
		}

		public String getTui_jian_ren_nickname() {
			return tui_jian_ren_nickname;
		}

		public void setTui_jian_ren_nickname(String tui_jian_ren_nickname) {
			this.tui_jian_ren_nickname = tui_jian_ren_nickname;
		}

		/**
		 * Kept as a String, so callers must parse it before any arithmetic.
		 */
		public String getUser_scores() {
			return user_scores;
		}

		public void setUser_scores(String user_scores) {
			this.user_scores = user_scores;
		}

		/**
		 * Concatenates field values in declaration order up to is_shop, then user_scores and the
		 * three market_level fields. Null Strings print as null.
		 */
		@Override
		public String toString() {
			return "UserInfoBean{" +
					"user_id='" + user_id + '\'' +
					", phone='" + phone + '\'' +
					", name='" + name + '\'' +
					", nick_name='" + nick_name + '\'' +
					", email='" + email + '\'' +
					", weixin_unionid='" + weixin_unionid + '\'' +
					", weixin_openid='" + weixin_openid + '\'' +
					", weixin_openid_app='" + weixin_openid_app + '\'' +
					", weixin_nick='" + weixin_nick + '\'' +
					", qq_openid='" + qq_openid + '\'' +
					", qq_unionid='" + qq_unionid + '\'' +
					", qq_nick='" + qq_nick + '\'' +
					", taobao_unionid='" + taobao_unionid + '\'' +
					", taobao_openid='" + taobao_openid + '\'' +
					", taobao_nick='" + taobao_nick + '\'' +
					", reg_datetime=" + reg_datetime +
					", tui_jian_ren_id='" + tui_jian_ren_id + '\'' +
					", tui_jian_ma='" + tui_jian_ma + '\'' +
					", head='" + head + '\'' +
					", tui_jian_ren_nickname='" + tui_jian_ren_nickname + '\'' +
					", is_shop=" + is_shop +
					", user_scores='" + user_scores + '\'' +
					", market_level_icon='" + market_level_icon + '\'' +
					", market_level='" + market_level + '\'' +
					", markey_level_title='" + market_level_title + '\'' +
					'}';
		}

		/**
		 * 市场级别icon路径
		 */
		public String market_level_icon;
		/**
		 * 会员身份级别
		 */
		public int market_level;

		/**
		 * 市场级别名
		 */
		public String market_level_title;
	}


	/**
	 * Delegates the user part to UserInfoBean.toString, so the output nests one bracketed block
	 * inside the other.
	 */
	@Override
	public String toString() {
		return "LoginResult{" +
				"token='" + token + '\'' +
				", user_info=" + user_info +
				'}';
	}
}
