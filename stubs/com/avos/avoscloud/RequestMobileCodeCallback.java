// Stand-in for the cloud SDK's RequestMobileCodeCallback (com.avos.avoscloud).
package com.avos.avoscloud;

public abstract class RequestMobileCodeCallback {
	public abstract void done(AVException e);
}
