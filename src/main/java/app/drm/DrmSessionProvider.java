/*
 * Turns a media item's DRM configuration into a DefaultDrmSession, which is returned as a
 * DrmSessionReference. acquireSession keeps the last configuration and the session built from it,
 * both guarded by one lock. A new session is built only when the incoming configuration differs
 * from the stored one. createSession wires an HTTP license callback with the configured headers
 * and passes the scheme, keepalive modes and flags to the session. It then presets the session's
 * mode and key set id.
 */
package app.drm;

import android.net.Uri;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import app.bundle.MediaItem;
import app.bundle.Uuids;
import app.datasource.HttpDataSource;
import app.media.MediaDrmProvider;
import app.primitives.IntArrays;
import app.upstream.LoadErrorPolicy;
import app.util.BuildInfo;

public final class DrmSessionProvider implements DrmSessionManager {
    /**
     * Guards lastConfig and cachedSession together, so a reader never sees one updated without the
     * other.
     */
    public final Object lock = new Object();
    public MediaItem.DrmConfiguration lastConfig;
    public DefaultDrmSession cachedSession;

    /**
     * The license URL stays null when the configuration has no URI. The callback is then built
     * from the null URL, the force-default flag and the HTTP builder.
     */
    public static DefaultDrmSession createSession(MediaItem.DrmConfiguration config) {
        HttpDataSource.Builder http_builder = new HttpDataSource.Builder();

        http_builder.url = null;
        String license_url = null;
        Uri license_uri_raw = config.url;
        if (license_uri_raw != null) {
            license_url = license_uri_raw.toString();
        }
        HttpMediaDrmCallback http_callback = new HttpMediaDrmCallback(license_url, config.forceDefaultLicenseUri, http_builder);
        // The header view is stored in field c the first time it is needed, then reused by later
        // calls.
        com.google.common.collect.t_2 config_headers = config.requestHeaders;
        com.google.common.collect.u_2 header_set = config_headers.c;
        if (header_set == null) {
            com.google.common.collect.u_2 header_map = config_headers.b();
            config_headers.c = header_map;
            header_set = header_map;
        }
        Iterator header_iterator = header_set.m_3();
        while (header_iterator.hasNext()) {
            Map.Entry next_entry = (Map.Entry) header_iterator.next();
            String hdr_name = (String) next_entry.getKey();
            String hdr_value = (String) next_entry.getValue();
            // These getClass calls throw NullPointerException on a null header name or value
            // before anything is stored.
            hdr_name.getClass();
            hdr_value.getClass();
            Object sid = http_callback.headers;
            // Each put holds the callback's header map as its monitor, so writes are serialised
            // with any other code that locks the same map.
            synchronized (sid) {
                http_callback.headers.put(hdr_name, hdr_value);
            }
        }
        HashMap empty_params = new HashMap();
        UUID clearkey_cls = Uuids.CLEARKEY;
        LoadErrorPolicy drm_event_handler = new LoadErrorPolicy();
        UUID provided_scheme = config.scheme;
        MediaDrmProvider drm_callback = DefaultDrmSessionManager.DEFAULT_PROVIDER;
        provided_scheme.getClass();
        boolean exclusive_session = config.multiSession;
        boolean partial_sessions = config.playClearSamples;
        // Any keepalive mode other than 1 or 2 makes valid_mode false for that entry's check.
        int[] keepalive_modes = IntArrays.toArray(config.sessionKeepaliveModes);

        // Only modes 1 and 2 are accepted.
        for (int keepalive_mode : keepalive_modes) {
            boolean valid_mode = true;
            if (keepalive_mode != 2 && keepalive_mode != 1) {
                valid_mode = false;
            }
            androidx.lifecycle.x_2.a(valid_mode);
        }
        // The session gets its own copy of the mode array, separate from the one that was checked.
        int[] keepalive_result = (int[])keepalive_modes.clone();
        DefaultDrmSession built_session = new DefaultDrmSession(provided_scheme, drm_callback, http_callback, empty_params, exclusive_session, keepalive_result, partial_sessions, drm_event_handler, 300000L);
        byte[] init_data = config.initData;
        byte[] init_copy = null;
        // Init data is copied so that later changes to the configuration's array cannot reach the
        // session. Null init data leaves the key set id null.
        if (init_data != null) {
            int init_len = init_data.length;
            byte[] init_dup = Arrays.copyOf(init_data, init_len);

            init_copy = init_dup;
        }
        byte[] init_bytes = init_copy;
        androidx.lifecycle.x_2.d(built_session.sessions.isEmpty());
        // Mode and key set id are assigned after construction, directly on the new session.
        built_session.mode = 0;
        built_session.keySetId = init_bytes;
        return built_session;
    }

    /**
     * Returns UNSUPPORTED when the item has no DRM configuration or the platform SDK is below 18.
     * A call whose configuration equals the stored one gets the same session object back, with no
     * rebuild. For example, two items sharing one configuration both receive the session built for
     * the first item.
     */
    @Override
    public final DrmSessionReference acquireSession(MediaItem item) {
        item.properties.getClass();
        MediaItem.DrmConfiguration source_config = item.properties.drmConfiguration;
        if (source_config == null || BuildInfo.SDK_INT < 18) {
            return DrmSessionReference.UNSUPPORTED;
        }

        DrmSessionReference fallback_result;
        synchronized (this.lock) {
            if (!BuildInfo.areEqual(source_config, this.lastConfig)) {
                this.lastConfig = source_config;
                this.cachedSession = DrmSessionProvider.createSession(source_config);
            }
            DefaultDrmSession cached_session = this.cachedSession;
            cached_session.getClass();
            fallback_result = cached_session;
        }
        return fallback_result;
    }
}
