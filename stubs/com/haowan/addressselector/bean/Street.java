// Replacement for the address picker library: one street of the address dictionary (AddressDictManager).
package com.haowan.addressselector.bean;

public class Street {
    public int code;
    public String name;

    public Street(int code, String name) {
        this.code = code;
        this.name = name;
    }

    @Override
    public String toString() {
        return name + "(" + code + ")";
    }
}
