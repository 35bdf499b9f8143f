// Replacement for the address picker library: one city of the address dictionary (AddressDictManager).
package com.haowan.addressselector.bean;

public class City {
    public int code;
    public String name;

    public City(int code, String name) {
        this.code = code;
        this.name = name;
    }

    @Override
    public String toString() {
        return name + "(" + code + ")";
    }
}
