/*
 * Pairs one PromoteRank, my, with a list, top_list, of the same type. Both fields are
 * package-private, and toString labels top_list as list.
 */
package com.tt.yanzhum.my_ui.bean;

import java.util.List;

/**
 * 说明: 推广的排行
 **/
public class PromoteRankResult {

	PromoteRank my;
	List<PromoteRank> top_list;

	public List<PromoteRank> getTop_list() {
		return top_list;
	}

	public void setTop_list(List<PromoteRank> top_list) {
		this.top_list = top_list;
	}

	public PromoteRank getMy() {
		return my;
	}

	public void setMy(PromoteRank my) {
		this.my = my;
	}

	@Override
	public String toString() {
		return "PromoteRankResult{" +
				"my=" + my +
				", list=" + top_list +
				'}';
	}
}
