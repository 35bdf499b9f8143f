/*
 * Carries one shipping address between screens: the recipient's name and phone, three region
 * levels that each pair an int with a display name, a fourth level stored as text, the detail
 * line, a default flag, an assembled full address, a disabled flag and a selection flag for the
 * UI. Getters and setters only store and return fields, and toString prints every field for
 * logging. writeToParcel and the Parcel constructor, which CREATOR calls, copy all fields across
 * an Android Parcel. Those two methods must keep the same field order and types, because a Parcel
 * is read back strictly in the order it was written.
 */
package com.tt.yanzhum.my_ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

//收货地址实体类
public class ShippingAddress implements Parcelable {
    private int address_id;
    private String name;
    private String phone;
    /**
     * address1 to address3 are ints paired with *_name strings, but address4 is a String, so it
     * travels through writeString and readString rather than the int calls.
     */
    private int address1;
    private String address1_name;
    private int address2;
    private String address2_name;
    private int address3;
    private String address3_name;
    private String address4;
    private String address4_name;
    private String detail;//详细地址
    /**
     * An int, not a boolean, copied as-is; this class gives no meaning to any particular value.
     */
    private int is_default;
    /**
     * Starts false on a new object but is written to the Parcel, so a checked state survives being
     * handed to another screen.
     */
    private boolean isChecked = false;//是否选中

    /**
     * Package-private, unlike the fields above, yet still included in the Parcel and in toString.
     */
    String whole_address;//整个地址

    int is_disable;//是否被禁用

    public int getAddress_id() {
        return address_id;
    }

    public void setAddress_id(int address_id) {
        this.address_id = address_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getAddress1() {
        return address1;
    }

    public void setAddress1(int address1) {
        this.address1 = address1;
    }

    public String getAddress1_name() {
        return address1_name;
    }

    public void setAddress1_name(String address1_name) {
        this.address1_name = address1_name;
    }

    public int getAddress2() {
        return address2;
    }

    public void setAddress2(int address2) {
        this.address2 = address2;
    }

    public String getAddress2_name() {
        return address2_name;
    }

    public void setAddress2_name(String address2_name) {
        this.address2_name = address2_name;
    }

    public int getAddress3() {
        return address3;
    }

    public void setAddress3(int address3) {
        this.address3 = address3;
    }

    public String getAddress3_name() {
        return address3_name;
    }

    public void setAddress3_name(String address3_name) {
        this.address3_name = address3_name;
    }

    public String getAddress4() {
        return address4;
    }

    public void setAddress4(String address4) {
        this.address4 = address4;
    }

    public String getAddress4_name() {
        return address4_name;
    }

    public void setAddress4_name(String address4_name) {
        this.address4_name = address4_name;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getWhole_address() {
        return whole_address;
    }

    public void setWhole_address(String whole_address) {
        this.whole_address = whole_address;
    }

    public int getIs_disable() {
        return is_disable;
    }

    public void setIs_disable(int is_disable) {
        this.is_disable = is_disable;
    }

    @Override
    public String toString() {
        return "ShippingAddress{" +
                "address_id=" + address_id +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", address1=" + address1 +
                ", address1_name='" + address1_name + '\'' +
                ", address2=" + address2 +
                ", address2_name='" + address2_name + '\'' +
                ", address3=" + address3 +
                ", address3_name='" + address3_name + '\'' +
                ", address4=" + address4 +
                ", address4_name='" + address4_name + '\'' +
                ", detail='" + detail + '\'' +
                ", is_default=" + is_default +
                ", isChecked=" + isChecked +
                ", whole_address='" + whole_address + '\'' +
                ", is_disable=" + is_disable +
                '}';
    }

    /**
     * Returns 0 because no field holds a file descriptor that would need special marshalling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes all 16 fields in declaration order; the constructor below must read them in
        // exactly this sequence.
        dest.writeInt(this.address_id);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeInt(this.address1);
        dest.writeString(this.address1_name);
        dest.writeInt(this.address2);
        dest.writeString(this.address2_name);
        dest.writeInt(this.address3);
        dest.writeString(this.address3_name);
        dest.writeString(this.address4);
        dest.writeString(this.address4_name);
        dest.writeString(this.detail);
        dest.writeInt(this.is_default);
        // Parcel is given the boolean as one byte, 1 for true and 0 for false.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        dest.writeString(this.whole_address);
        dest.writeInt(this.is_disable);
    }

    /**
     * Mirrors writeToParcel step for step. Swapping two string reads, such as address4 and
     * address4_name, would silently exchange their values. Reading an int where a string was
     * written would shift every later field.
     */
    protected ShippingAddress(Parcel in) {
        this.address_id = in.readInt();
        this.name = in.readString();
        this.phone = in.readString();
        this.address1 = in.readInt();
        this.address1_name = in.readString();
        this.address2 = in.readInt();
        this.address2_name = in.readString();
        this.address3 = in.readInt();
        this.address3_name = in.readString();
        this.address4 = in.readString();
        this.address4_name = in.readString();
        this.detail = in.readString();
        this.is_default = in.readInt();
        // Any nonzero byte becomes true, so the 1 or 0 written above round-trips exactly.
        this.isChecked = in.readByte() != 0;
        this.whole_address = in.readString();
        this.is_disable = in.readInt();
    }

    /**
     * Android rebuilds the object through this public static CREATOR field: createFromParcel
     * delegates to the Parcel constructor, and newArray returns an array of nulls of the requested
     * size.
     */
    public static final Parcelable.Creator<ShippingAddress> CREATOR = new Parcelable.Creator<ShippingAddress>() {
        @Override
        public ShippingAddress createFromParcel(Parcel source) {
            return new ShippingAddress(source);
        }

        @Override
        public ShippingAddress[] newArray(int size) {
            return new ShippingAddress[size];
        }
    };
}
