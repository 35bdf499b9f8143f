package com.tt.yanzhum.yimei.bean;

/**
 * A city with its pinyin for the city picker; YiCityActivity only keeps an empty list of them.
 * No caller reads its fields.
 */
public class PinCity {
}
