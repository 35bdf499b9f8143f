/*
 * Connects the fragment's view fields to the views of an inflated layout and sends clicks from
 * three of those views to the fragment's onViewClicked. The constructor looks each view up by id,
 * and a lookup fails if the view is missing or has the wrong type. It keeps the three clickable
 * views in their own fields so that unbind can detach their listeners later. unbind clears every
 * field and listener, and it may run only once for each binding.
 */
package com.tt.yanzhum.my_ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.yanzhum.R;

public class ReceiveWagesInfoActivityFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; null afterwards marks this binding as already cleared.
     */
    private ReceiveWagesInfoActivityFragment target;

    /**
     * Kept only so that unbind can remove the click listener from the get-vcode button.
     */
    private View view2131230933;
    /**
     * Kept only so that unbind can remove the click listener from the default checkbox.
     */
    private View view2131230969;
    /**
     * Kept only so that unbind can remove the click listener from the submit button.
     */
    private View view2131230934;

    /**
     * Must run on the UI thread, and source must be the root that contains every id looked up
     * below.
     */
    @UiThread
    public ReceiveWagesInfoActivityFragment_ViewBinding(final ReceiveWagesInfoActivityFragment target, View source) {
        this.target = target;

        // Reused for each clickable view, because each of these needs both a typed field and a
        // listener.
        View view;
        target.tablReceiveWagesInfo = Utils.findRequiredViewAsType(source, R.id.tabl_receive_wages_info, "field 'tablReceiveWagesInfo'", TabLayout.class);
        target.edtReceiveWagesInfoName = Utils.findRequiredViewAsType(source, R.id.edt_receive_wages_info_name, "field 'edtReceiveWagesInfoName'", EditText.class);
        target.edtReceiveWagesInfoPhone = Utils.findRequiredViewAsType(source, R.id.edt_receive_wages_info_phone, "field 'edtReceiveWagesInfoPhone'", EditText.class);
        // Found and cast in two steps so that the untyped view can take a listener; the
        // description names both the field and the method, so an error message points at whichever
        // one is wrong.
        view = Utils.findRequiredView(source, R.id.btn_receive_wages_info_get_vcode, "field 'btnReceiveWagesInfoGetVcode' and method 'onViewClicked'");
        target.btnReceiveWagesInfoGetVcode = Utils.castView(view, R.id.btn_receive_wages_info_get_vcode, "field 'btnReceiveWagesInfoGetVcode'", Button.class);
        view2131230933 = view;
        // The debouncing listener ignores rapid repeat taps, so one tap reaches onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three clickable views share onViewClicked, and the fragment tells them apart
                // by the view it is passed.
                target.onViewClicked(p0);
            }
        });
        target.edtReceiveWagesInfoVcode = Utils.findRequiredViewAsType(source, R.id.edt_receive_wages_info_vcode, "field 'edtReceiveWagesInfoVcode'", EditText.class);
        target.edtReceiveWagesInfoAlipay = Utils.findRequiredViewAsType(source, R.id.edt_receive_wages_info_alipay, "field 'edtReceiveWagesInfoAlipay'", EditText.class);
        target.llReceiveWagesInfoAlipay = Utils.findRequiredViewAsType(source, R.id.ll_receive_wages_info_alipay, "field 'llReceiveWagesInfoAlipay'", LinearLayout.class);
        target.edtReceiveWagesInfoBankCardNumber = Utils.findRequiredViewAsType(source, R.id.edt_receive_wages_info_bank_card_number, "field 'edtReceiveWagesInfoBankCardNumber'", EditText.class);
        target.llReceiveWagesInfoBankCardNumber = Utils.findRequiredViewAsType(source, R.id.ll_receive_wages_info_bank_card_number, "field 'llReceiveWagesInfoBankCardNumber'", LinearLayout.class);
        target.edtReceiveWagesInfoOpenBank = Utils.findRequiredViewAsType(source, R.id.edt_receive_wages_info_open_bank, "field 'edtReceiveWagesInfoOpenBank'", EditText.class);
        target.llReceiveWagesInfoOpenBank = Utils.findRequiredViewAsType(source, R.id.ll_receive_wages_info_open_bank, "field 'llReceiveWagesInfoOpenBank'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.chb_receive_wages_info_default, "field 'chbReceiveWagesInfoDefault' and method 'onViewClicked'");
        target.chbReceiveWagesInfoDefault = Utils.castView(view, R.id.chb_receive_wages_info_default, "field 'chbReceiveWagesInfoDefault'", CheckBox.class);
        view2131230969 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_receive_wages_info_submit, "field 'btnReceiveWagesInfoSubmit' and method 'onViewClicked'");
        target.btnReceiveWagesInfoSubmit = Utils.castView(view, R.id.btn_receive_wages_info_submit, "field 'btnReceiveWagesInfoSubmit'", Button.class);
        view2131230934 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edtReceiveWagesInfoIdcard = Utils.findRequiredViewAsType(source, R.id.edt_receive_wages_info_idcard, "field 'edtReceiveWagesInfoIdcard'", EditText.class);
        target.yj_img = Utils.findRequiredViewAsType(source, R.id.yj_img, "field 'yj_img'", ImageView.class);
    }

    /**
     * Subclasses that override this must call it, or the fields and listeners stay set.
     */
    @Override
    @CallSuper
    public void unbind() {
        ReceiveWagesInfoActivityFragment target = this.target;
        // A second call reaches this check with a null target and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding counts as finished from this point on.
        this.target = null;

        target.tablReceiveWagesInfo = null;
        target.edtReceiveWagesInfoName = null;
        target.edtReceiveWagesInfoPhone = null;
        target.btnReceiveWagesInfoGetVcode = null;
        target.edtReceiveWagesInfoVcode = null;
        target.edtReceiveWagesInfoAlipay = null;
        target.llReceiveWagesInfoAlipay = null;
        target.edtReceiveWagesInfoBankCardNumber = null;
        target.llReceiveWagesInfoBankCardNumber = null;
        target.edtReceiveWagesInfoOpenBank = null;
        target.llReceiveWagesInfoOpenBank = null;
        target.chbReceiveWagesInfoDefault = null;
        target.btnReceiveWagesInfoSubmit = null;
        target.edtReceiveWagesInfoIdcard = null;
        target.yj_img = null;

        // The anonymous listeners capture target, so removing them stops the views from keeping
        // the fragment reachable.
        view2131230933.setOnClickListener(null);
        view2131230933 = null;
        view2131230969.setOnClickListener(null);
        view2131230969 = null;
        view2131230934.setOnClickListener(null);
        view2131230934 = null;
    }
}
