/*
 * Supplies ScanLoginViewModel instances to Dagger: get forwards to newInstance, which calls the
 * no-argument constructor, so each call yields a new object.
 */
package com.example.bujoandroid.cloudBase.wxQRCode;

import dagger.internal.Factory;

public final class ScanLoginViewModel_Factory implements Factory<ScanLoginViewModel> {
  @Override
  public ScanLoginViewModel get() {
    return newInstance();
  }

  public static ScanLoginViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ScanLoginViewModel newInstance() {
    return new ScanLoginViewModel();
  }

  /**
   * The holder class delays building the single shared factory until create first reads it.
   */
  private static final class InstanceHolder {
    static final ScanLoginViewModel_Factory INSTANCE = new ScanLoginViewModel_Factory();
  }
}
