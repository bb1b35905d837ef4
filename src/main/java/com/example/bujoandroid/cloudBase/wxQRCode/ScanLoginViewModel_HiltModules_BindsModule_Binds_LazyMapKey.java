package com.example.bujoandroid.cloudBase.wxQRCode;

public final class ScanLoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Fully qualified name of the ViewModel class used as the lazy map key.
   */
  public static String lazyClassKeyName = "com.example.bujoandroid.cloudBase.wxQRCode.ScanLoginViewModel";

  /**
   * Unused field keeps a typed reference to ScanLoginViewModel beside the string key.
   */
  @SuppressWarnings("unused")
  static ScanLoginViewModel keepFieldType;
}
