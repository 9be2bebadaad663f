package com.tencent.android.tpush;

/**
 * Stand-in for the closed Tencent XG push SDK: the result of a registration, as handed to
 * XGPushBaseReceiver.onRegisterResult.
 */
public class XGPushRegisterResult {
    private final String token;
    private final String account;

    public XGPushRegisterResult(String token, String account) {
        this.token = token;
        this.account = account;
    }

    public String getToken() {
        return token;
    }

    public String getAccount() {
        return account;
    }

    @Override
    public String toString() {
        return "XGPushRegisterResult [token=" + token + ", account=" + account + "]";
    }
}
