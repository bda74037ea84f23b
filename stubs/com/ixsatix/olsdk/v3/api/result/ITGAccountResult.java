package com.ixsatix.olsdk.v3.api.result;

/**
 * Stand-in for the channel SDK's sign-in callback (the SDK is not here); see TGSDK.
 */
public interface ITGAccountResult
{
	void loginSuccess(String uid, String token);

	void loginFail();

	void logout();
}
