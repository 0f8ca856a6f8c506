/*
 * Passes the ad library's loaded callback on to the owning screen's Handler; the context argument
 * is never kept.
 */
package welletia.latestallstatus;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.ads.AdListener;

/**
 * Tells the screen's handler, with message 121, that its banner has loaded.
 */
public class BannerAdListener extends AdListener {
    private final Handler handler;

    public BannerAdListener(Context context, Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onAdLoaded() {
        // The message is queued on the handler's looper, so the screen reacts on that thread, not
        // inside the callback.
        handler.sendEmptyMessage(121);
    }
}
