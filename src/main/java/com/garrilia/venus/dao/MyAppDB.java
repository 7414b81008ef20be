/*
 * Application subclass with no members, so it keeps the default Application behavior.
 */
package com.garrilia.venus.dao;

import android.app.Application;

public class MyAppDB extends Application {
}
