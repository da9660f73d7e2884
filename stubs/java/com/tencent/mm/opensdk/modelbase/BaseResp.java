// Stand-in for the WeChat SDK's response: only the result code.
package com.tencent.mm.opensdk.modelbase;

public class BaseResp {

    /** 0: paid. */
    public int errCode;
}
