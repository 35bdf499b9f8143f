/*
 * Holds a single activity_url string, with a plain getter and setter.
 */
package com.tt.yanzhum.my_ui.bean;

public class ActivityLink {

	private String activity_url;

	public String getActivity_url() {
		return activity_url;
	}

	public void setActivity_url(String activity_url) {
		this.activity_url = activity_url;
	}
}
