package com.galroto.ctf.common.server.requestapproval.domain;

/**
 * A request for a user account awaiting approval, as MyUserAccountRequestInfo holds it.
 */
public class UserRequest {
}
