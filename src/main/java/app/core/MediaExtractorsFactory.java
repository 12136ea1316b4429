/*
 * Acts both as an extractor factory limited to MP4 parsing and as a listener event that only casts
 * its listener to AnalyticsListener.
 */
package app.core;

import androidx.media3.extractor.mp4.Mp4Extractor;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;

import androidx.media3.common.util.ListenerSet;

/**
 * The constructor arguments are discarded. Each call returns one new Mp4Extractor.
 */
public final class MediaExtractorsFactory implements ListenerSet.Event, ExtractorsFactory {
    public MediaExtractorsFactory(int kind, AnalyticsListener.EventTime eventTime, boolean enabled) {
    }

    @Override
    public void invoke(Object listener) {
        ((AnalyticsListener) listener).getClass();
    }

    @Override
    public Extractor[] createExtractors() {

        // With only an MP4 extractor offered, media in any other container is not recognized.
        return new Extractor[]{new Mp4Extractor()};

    }
}
