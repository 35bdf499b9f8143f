// Replacement for the address picker library: told the picked address when the pick ends; the
// levels below the last one that has entries are null.
package com.haowan.addressselector.widget;

import com.haowan.addressselector.bean.City;
import com.haowan.addressselector.bean.County;
import com.haowan.addressselector.bean.Province;
import com.haowan.addressselector.bean.Street;

public interface OnAddressSelectedListener {
    void onAddressSelected(Province province, City city, County county, Street street);
}
