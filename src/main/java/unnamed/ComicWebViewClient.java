package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

/**
 * WebViewClient of a chapter page. With openLinksOutside a link tapped in the chapter opens in
 * the browser and the page stays; the loader view, when given, goes once the page has loaded and
 * the text view, when given, tells of a load error.
 */
final class ComicWebViewClient extends WebViewClient {

    private Context context;
    private View loaderView;
    private TextView messageView;
    private boolean openLinksOutside;

    ComicWebViewClient(Context context, View loaderView, TextView messageView, boolean openLinksOutside) {
        this.context = context;
        this.loaderView = loaderView;
        this.messageView = messageView;
        this.openLinksOutside = openLinksOutside;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (!openLinksOutside || context == null) {
            return false;
        }
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            // No app can open the link; the page stays as it is.
        }
        return true;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        if (loaderView != null) {
            loaderView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (messageView != null) {
            messageView.setText("Internet connection error!");
        }
    }
}
