package unnamed;

import com.loopj.android.http.RequestParams;
import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.pelrilio.app.Ngomik;

/**
 * Ad listener that reports ad clicks to the API
 */
public final class AdClickListener extends AdListener {
    /**
     * Must be non-null; it is trimmed before being sent.
     */
    private String adItemId;

    public AdClickListener(Context context, String itemId) {
        super();
        this.adItemId = itemId;
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
    }

    @Override
    public final void onAdOpened() {
        super.onAdOpened();
    }

    /**
     * Only the click (onAdLeftApplication) reports to the API; the others just defer to the superclass.
     */
    @Override
    public final void onAdLeftApplication() {
        super.onAdLeftApplication();
        RequestParams params = new RequestParams();

        // Ngomik.currentUser must be set, or building the report throws.
        params.put("google_token", Ngomik.currentUser.getEmailHash());
        params.put("item_id", adItemId.trim());
        params.put("type", "clicked");
        RequestFactory.createPostRequest("https://api.comicreader.example/v1/users/adsviewed", params,
                new AdClickResponseHandler(this));
    }
}
