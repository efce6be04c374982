/*
 * Declares the app's activity, which takes all its behavior from Capacitor's BridgeActivity and
 * overrides nothing.
 */
package de.dalsato.app;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
