// Stand-in for the WeChat SDK's pay callback: a billing service, so every answer is unpaid.
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class IWXAPI {

    /** -2, cancelled; only tests may change it (by reflection). */
    private static int answer = -2;

    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        BaseResp resp = new BaseResp();
        resp.errCode = answer;
        handler.onResp(resp);
        return true;
    }
}
