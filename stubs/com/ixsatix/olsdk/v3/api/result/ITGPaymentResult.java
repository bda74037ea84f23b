package com.ixsatix.olsdk.v3.api.result;

/**
 * Stand-in for the channel SDK's payment callback (the SDK is not here); see TGSDK.
 */
public interface ITGPaymentResult
{
	void paymentSuccess(String orderId, String extInfo);

	void paymentFail();
}
