// Replacement for the address picker library: one province of the address dictionary (AddressDictManager).
package com.haowan.addressselector.bean;

public class Province {
    public int code;
    public String name;

    public Province(int code, String name) {
        this.code = code;
        this.name = name;
    }

    @Override
    public String toString() {
        return name + "(" + code + ")";
    }
}
