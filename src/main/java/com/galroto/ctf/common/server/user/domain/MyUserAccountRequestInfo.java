/*
 * Carries the result of a user account request: whether a user was created, plus the resulting
 * user and request record, all settable after construction.
 */
package com.galroto.ctf.common.server.user.domain;

import com.galroto.ctf.common.server.requestapproval.domain.UserRequest;

import java.io.Serializable;

public class MyUserAccountRequestInfo implements Serializable {

	private static final long serialVersionUID = -8094300561868187187L;

	private boolean mUserCreated;
	/**
	 * Transient, as is the request, so serialization keeps only the created flag and both objects
	 * come back null.
	 */
	private transient User mUser;
	private transient UserRequest mRequest;

	public MyUserAccountRequestInfo(boolean userCreated, User user,
			UserRequest request) {
		mUserCreated = userCreated;
		mUser = user;
		mRequest = request;
	}

	public boolean isUserCreated() {
		return mUserCreated;
	}

	public void setUserCreated(boolean userCreated) {
		mUserCreated = userCreated;
	}

	public User getUser() {
		return mUser;
	}

	public void setUser(User user) {
		mUser = user;
	}

	public UserRequest getRequestDO() {
		return mRequest;
	}

	public void setRequestDO(UserRequest request) {
		mRequest = request;
	}
}
