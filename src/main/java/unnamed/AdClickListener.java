package unnamed;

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
    public final void a() {
        super.a();
    }

    @Override
    public final void b() {
        super.b();
    }

    @Override
    public final void c() {
        super.c();
    }

    /**
     * Only d reports to the API; a, b and c just defer to the superclass.
     */
    @Override
    public final void d() {
        super.d();
        rd params = new rd();

        // Ngomik.currentUser must be set, or building the report throws.
        params.a("google_token", Ngomik.currentUser.getEmailHash());
        params.a("item_id", adItemId.trim());
        params.a("type", "clicked");
        RequestFactory.createPostRequest("https://api.comicreader.example/v1/users/adsviewed", params,
                new AdClickResponseHandler(this));
    }
}
