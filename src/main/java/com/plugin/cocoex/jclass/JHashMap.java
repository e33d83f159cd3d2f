package com.plugin.cocoex.jclass;

import java.util.HashMap;

/**
 * String-to-String map handed to native code.
 */
public class JHashMap extends HashMap<String, String> {
}
