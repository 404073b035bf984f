/*
 * Relays session events to a SessionController. An attach stores the session, builds its
 * SettingsStore and signals the host that it is ready, while an error goes straight to the host.
 */
package unnamed;

import android.os.Build;

public final class WindowSessionCallback extends Icons {
    public final SessionController controller;

    public WindowSessionCallback(SessionController e) {
        this.controller = e;
    }

    @Override
    public final void onAttach(AttachedSession e) {
        // This assignment comes first because the SettingsStore below reads controller.session.
        controller.session = e;
        controller.settings = new SettingsStore(controller.session, controller.host.settingsSource, controller.host.settingsOptions,
                Build.VERSION.SDK_INT >= 34 ? ImageUiUtils.getEmojiConsistencySet() :
                        ImageUiUtils.getEmojiConsistencySet()
                        );
        controller.host.onReady();
    }

    @Override
    public final void onError(Throwable e) {
        controller.host.onFailure(e);
    }
}
