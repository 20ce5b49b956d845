// Stand-in for Crosswalk's JavascriptInterface (a renderer): marks a method the page may call.
package org.xwalk.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface JavascriptInterface {
}
