/*
 * Handles WeChat open SDK intents delivered to this activity, chiefly payment responses. onCreate
 * and onNewIntent hand each incoming intent to the IWXAPI, which calls back onReq or onResp.
 * onResp shows the error code, returns it to the caller as the activity result, then forwards the
 * order id and code to the shopping or activity screen chosen by the orderType in the extension
 * data.
 */
package com.tt.yanzhum.wxapi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tt.yanzhum.home_ui.fragment.HuoDongActivityFragment;
import com.tt.yanzhum.shopping_ui.fragment.PayActivityFragment;

import org.json.JSONObject;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
	
	private static final String TAG = "WXPayEntryActivity";
    /**
     * Result code passed to setResult together with the errCode extra after a payment response.
     */
    public final static int RequestAndResultCode=12;
    
    private IWXAPI api;
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
    	api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        // handleIntent dispatches the intent's payload to onReq or onResp of this handler.
        api.handleIntent(getIntent(), this);
		Logger.t(TAG).d("onCreate: getIntent()=" + getIntent().toString());
		Logger.t(TAG).d("onCreate: getExtras()=" + getIntent().getExtras().toString());

		Bundle bundle = getIntent().getExtras();
		int is_wx_auth_result = bundle.getInt("_wxapi_command_type");

		// When the extras carry command type 5, the extension data JSON is parsed here and the
		// activity finishes; a parse failure is only printed.
		if(is_wx_auth_result == 5){
			String extData = bundle.getString("_wxapi_payresp_extdata");
			bundle.getInt("_wxapi_baseresp_errcode");

			// {"oid":"201710241448520123654","orderType":"1"}
			try {
				JSONObject jsonObject = new JSONObject(extData);
				jsonObject.getString("oid");
				jsonObject.getString("orderType");
			} catch (Exception e) {
				e.printStackTrace();
			}

			finish();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent() pointing at the newest intent when the activity is reused.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq baseReq) {
		Logger.t(TAG).d("onReq() called with: req = [" + baseReq + "]");

		// Requests are only logged; any exception is swallowed.
		try{
			if(baseReq instanceof PayReq){
				PayReq req = (PayReq) baseReq;
				Logger.t(TAG).d("onReq: extData=" + req.extData);
			}

			Bundle bundle = new Bundle();
			baseReq.toBundle(bundle);

			Logger.t(TAG).d("onReq: " + bundle.toString());

		}catch (Exception e){

		}
	}

	@Override
	public void onResp(BaseResp resp) {


		Bundle bundle = new Bundle();
		resp.toBundle(bundle);

		// Only pay responses are handled; other response types leave the activity open.
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);  
	        builder.setTitle("提示");  
	        builder.setMessage("微信支付结果："+String.valueOf(resp.errCode));
	        builder.show();
			Intent intent = new Intent();
			intent.putExtra("errCode",resp.errCode);
			setResult(RequestAndResultCode, intent);
			finish();
			String extData = bundle.getString("_wxapi_payresp_extdata");
			try {
				JSONObject jsonObject = new JSONObject(extData);
				String oid = jsonObject.getString("oid");
				String orderType = jsonObject.getString("orderType");

				// orderType "1" goes to the shopping payment fragment and "2" to the activity
				// fragment, through their static instance fields; any other value is ignored, and
				// a missing key or bad JSON lands in the catch.
				if(orderType.equals("1")){
					PayActivityFragment.instance.onWXPayResult(oid, resp.errCode);
				}else if(orderType.equals("2")){
					HuoDongActivityFragment.instance.onWXPayResult(oid, resp.errCode);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			finish();
		}
	}
	
	
}
