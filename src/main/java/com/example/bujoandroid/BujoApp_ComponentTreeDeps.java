package com.example.bujoandroid;

/**
 * Marker class for the application's Hilt component tree.
 */
public final class BujoApp_ComponentTreeDeps {
}
