package com.example.bujoandroid;

/**
 * Injection entry point for the application class.
 */
public interface BujoApp_GeneratedInjector {
  /**
   * Fills BujoApp's injected members from the singleton component's bindings.
   */
  void injectBujoApp(BujoApp bujoApp);
}
