/*
 * Stand-in for the sign-in service, which is not rebuilt. A controller takes it as an argument, and
 * the current user's id is bound from the request parameter loginUserId.
 */
package com.fentanix.core.context;

public class LoginAccountContext {

    private Long loginUserId;

    public void setLoginUserId(Long loginUserId) {
        this.loginUserId = loginUserId;
    }

    public Long currentLoginUserId() {
        return loginUserId;
    }
}
