// Replacement for the address picker library: one county of the address dictionary (AddressDictManager).
package com.haowan.addressselector.bean;

public class County {
    public int code;
    public String name;

    public County(int code, String name) {
        this.code = code;
        this.name = name;
    }

    @Override
    public String toString() {
        return name + "(" + code + ")";
    }
}
