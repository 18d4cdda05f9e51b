// Stand-in for the WeChat open SDK's BaseResp (billing): the answer handed to IWXAPIEventHandler.onResp.
package com.tencent.mm.opensdk.modelbase;

public class BaseResp {
    /** 0 paid, -2 cancelled by the user. */
    public int errCode;
}
