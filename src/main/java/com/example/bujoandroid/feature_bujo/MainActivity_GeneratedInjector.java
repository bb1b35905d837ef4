/*
 * Declares the one method that injects dependencies into a MainActivity.
 */
package com.example.bujoandroid.feature_bujo;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
