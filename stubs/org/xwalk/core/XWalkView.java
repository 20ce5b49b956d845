// Stand-in for Crosswalk's XWalkView (a renderer): the platform's WebView loads the url.
package org.xwalk.core;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class XWalkView extends WebView {

    public XWalkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * content is ignored here, unlike in Crosswalk.
     */
    public void load(String url, String content) {
        loadUrl(url);
    }

    public void onDestroy() {
        destroy();
    }
}
