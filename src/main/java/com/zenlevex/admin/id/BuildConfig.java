package com.zenlevex.admin.id;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
