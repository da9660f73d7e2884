/*
 * Receives the WeChat SDK's payment response, shows a short success or failure toast, and closes.
 */
package net.duohuo.magappx.common.pay.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/** WeChat pay callback: tells whether the payment went through, then closes. */
public class UserWXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hands the launching intent to the SDK, which calls onResp on this activity.
        new IWXAPI().handleIntent(getIntent(), this);
    }

    @Override
    public void onResp(BaseResp resp) {
        // errCode 0 is success; any other value, a cancel included, shows the failure text.
        Toast.makeText(this, resp.errCode == 0 ? "支付成功" : "支付失败", Toast.LENGTH_SHORT).show();
        finish();
    }
}
