/*
 * Stand-in for the old WeChat SDK's login (SendAuth) messages.
 */
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseResp;

public final class SendAuth {
    /** The command type of a login. */
    public static final int COMMAND = 1;

    public static class Resp extends BaseResp {
        public String code;
        public String state;
    }
}
