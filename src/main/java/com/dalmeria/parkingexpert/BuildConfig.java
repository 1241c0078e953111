package com.dalmeria.parkingexpert;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
