package com.galroto.ctf.common.server.user.domain;

/**
 * A user account, as MyUserAccountRequestInfo holds it.
 */
public class User {
}
