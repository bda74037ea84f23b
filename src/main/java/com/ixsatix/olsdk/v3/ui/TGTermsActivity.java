package com.ixsatix.olsdk.v3.ui;

import android.app.Activity;

/**
 * The SDK's terms list, which a closed terms page returns to.
 */
public class TGTermsActivity extends Activity
{
}
